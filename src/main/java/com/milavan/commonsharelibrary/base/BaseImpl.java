package com.milavan.commonsharelibrary.base;

import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Base presenter. The screen registers it on the default EventBus while it is shown, so its
 * onEvent methods receive what its business posts (the screen registers the business itself).
 */
public abstract class BaseImpl {

    protected EventBus mEventBus = EventBus.getDefault();

    /**
     * Registers this presenter on the EventBus; a second call does nothing.
     */
    public void registeEventBusImpl() {
        if (!mEventBus.isRegistered(this)) {
            try {
                mEventBus.register(this);
            } catch (EventBusException e) {
                // A presenter without onEvent methods has nothing to receive.
            }
        }
    }

    public void unregisterEventBus() {
        if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    /**
     * Releases the view: unregisters from the EventBus. Subclasses also drop their view.
     */
    public void destoryView() {
        unregisterEventBus();
    }

    protected abstract void responseType();

    public abstract BaseMTopBusiness getBusiness();
}

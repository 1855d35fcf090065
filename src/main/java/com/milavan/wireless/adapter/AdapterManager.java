package com.milavan.wireless.adapter;

import com.milavan.wireless.adapter.img.IImageAdapter;
import com.milavan.wireless.adapter.impl.img.AnyImageAdapter;
import com.milavan.wireless.adapter.impl.share.SystemShareAdapter;
import com.milavan.wireless.adapter.share.IShareAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the app finds the implementation of a service interface (image loading, sharing). The
 * app's own implementations are registered from the start.
 */
public class AdapterManager {

    private static AdapterManager sInstance;

    private final Map<Class<?>, Object> mAdapters = new HashMap<Class<?>, Object>();

    private AdapterManager() {
        mAdapters.put(IImageAdapter.class, new AnyImageAdapter());
        mAdapters.put(IShareAdapter.class, new SystemShareAdapter());
    }

    public static synchronized AdapterManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdapterManager();
        }
        return sInstance;
    }

    public synchronized <T> T findAdapter(Class<T> type) {
        return type.cast(mAdapters.get(type));
    }
}

package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.milavan.commonsharelibrary.base.BaseNotifyHandler;

/**
 * A push-message handler: BaseNotifyHandler that turns one push payload into a notification.
 */
public abstract class it extends BaseNotifyHandler {

    public it(Context context) {
        super(context);
    }

    public abstract void handle(JSONObject jsonObject);
}

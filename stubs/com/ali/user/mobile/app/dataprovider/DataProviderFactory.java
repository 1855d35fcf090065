// Stand-in for the sign-in UI SDK (com.ali.user.mobile): holds the app's sign-in settings.
package com.ali.user.mobile.app.dataprovider;

import com.taobao.login4android.login.DefaultTaobaoAppProvider;

public class DataProviderFactory {
    private static DefaultTaobaoAppProvider dataProvider = new DefaultTaobaoAppProvider();

    public static DefaultTaobaoAppProvider getDataProvider() {
        return dataProvider;
    }

    public static void setDataProvider(DefaultTaobaoAppProvider provider) {
        dataProvider = provider;
    }
}

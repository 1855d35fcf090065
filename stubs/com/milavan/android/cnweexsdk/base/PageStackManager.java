// Stand-in for the Weex page SDK (cnweexsdk), whose renderer is not rebuilt: remembers the name
// each hosting page gives itself.
package com.milavan.android.cnweexsdk.base;

import java.util.Map;
import java.util.WeakHashMap;

public class PageStackManager {
    private static final PageStackManager INSTANCE = new PageStackManager();
    private final Map<Object, String> pageNames = new WeakHashMap<>();

    public static PageStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void updatePageName(String name, Object page) {
        pageNames.put(page, name);
    }
}

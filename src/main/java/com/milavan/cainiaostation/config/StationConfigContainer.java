/*
 * Keeps one shared instance, created lazily on first request, that owns a Hashtable mapping string
 * keys to BaseConfig objects.
 */
package com.milavan.cainiaostation.config;

import java.util.Hashtable;
import java.util.Map;

public final class StationConfigContainer {

    private static StationConfigContainer instance;
    private static final String TAG = StationConfigContainer.class
            .getSimpleName();
    private Map<String, BaseConfig> mConfigCache;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized StationConfigContainer getInstance() {
        if (instance == null) {
            instance = new StationConfigContainer();
        }
        return instance;
    }

    private StationConfigContainer() {
        this.mConfigCache = new Hashtable<String, BaseConfig>();
    }

}

// Stand-in for the remote configuration service (unnamed.ConfigManager): answers each caller's default.
package unnamed;

/**
 * Stand-in for the remote configuration service, which this build cannot reach: no value is ever
 * pushed, so every key answers the default its caller passes.
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getConfig(String group, String key, String defaultValue) {
        return defaultValue;
    }
}

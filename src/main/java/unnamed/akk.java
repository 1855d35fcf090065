package unnamed;

/**
 * The home splash settings from the remote configuration; answers defaultValue while none is set.
 */
public final class akk {

    public static String M(String defaultValue) {
        return ConfigManager.getInstance().getConfig("common", "home_splash", defaultValue);
    }
}

package unnamed;

/**
 * Another name for the remote configuration, {@link ConfigManager}.
 */
public final class cig {

    public static ConfigManager a() {
        return ConfigManager.getInstance();
    }
}

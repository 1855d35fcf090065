package unnamed;

/**
 * Another name for {@link LoginManager}.
 */
public final class SentRecordCacheManager {

    public static LoginManager getInstance() {
        return LoginManager.getInstance();
    }
}

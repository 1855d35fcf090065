package unnamed;

/**
 * Another name for {@link LoginManager}.
 */
public final class AccountManager {

    public static LoginManager getInstance() {
        return LoginManager.getInstance();
    }
}

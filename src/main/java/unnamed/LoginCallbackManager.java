package unnamed;

/**
 * Another name for {@link LoginManager}.
 */
public final class LoginCallbackManager {

    private LoginCallbackManager() {
    }

    public static LoginManager getInstance() {
        return LoginManager.getInstance();
    }
}

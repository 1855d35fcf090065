package unnamed;

/**
 * Another name for {@link LoginManager}.
 */
public final class LoginCallbackManager {

    public static LoginManager getInstance() {
        return LoginManager.getInstance();
    }
}

package unnamed;

/**
 * Another name for {@link LoginManager}.
 */
public final class LoginNotifier {

    public static LoginManager getInstance() {
        return LoginManager.getInstance();
    }
}

package unnamed;

/**
 * Another name for {@link StatusBarUtils}.
 */
public class StatusBarHelper extends StatusBarUtils {
}

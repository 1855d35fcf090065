package unnamed;

/**
 * Another name for {@link UrlUtils}.
 */
public class amz extends UrlUtils {
}

package unnamed;

/**
 * Another name for PtrDefaultHandler: its static checkContentCanBePulledDown(frame, content,
 * header) tells whether the content is at its top and may be pulled down.
 */
public abstract class bij extends com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrDefaultHandler {
}

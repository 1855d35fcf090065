package unnamed;

/**
 * Another name for the pull-to-refresh handler that PtrFrameLayout.setPtrHandler takes.
 */
public interface bik extends com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrHandler {
}

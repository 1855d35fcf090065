package unnamed;

/**
 * Another name for the pull-to-refresh handler that PtrFrameLayout.setPtrHandler takes.
 */
public interface PullRefreshHandler extends com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrHandler {
}

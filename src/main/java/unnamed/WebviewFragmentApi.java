package unnamed;

import android.view.View;

import com.milavan.wireless.uikit.view.component.TitleBarView;

/**
 * What a page host asks of the H5 page fragment it shows.
 */
public interface WebviewFragmentApi {

    void loginSuccess();

    void loginFailure();

    void showDialog();

    void hideDialog();

    void loadErrorView();

    TitleBarView getTitleBarView();

    String getPageInput();

    void setPullDownRefresh(boolean isPullDownRefresh);

    View getBrowserContentView();

    String getCurrentUrl();
}

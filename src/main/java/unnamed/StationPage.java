package unnamed;

import android.view.KeyEvent;

/**
 * A weex or H5 page fragment as StationWeexActivity drives it: back-key handling, spm and the
 * page's go-back hooks.
 */
public interface StationPage {

    void hideLeftButton();

    boolean onKeyDown(int keyCode, KeyEvent event);

    String getSpmCnt();

    void setSpmCnt(String spmCnt, String stackName);

    void setComeBackHandlerCallback(String callback);

    void setComeBackHandlerId(String comeBackHandlerId);

    void setComeBackHandler(boolean yes, String comeBackHandlerId);

    void setNativeGoBackCatcher(boolean yes, String nativeGoBackCatcherId);

    void setNativeGoBackCatcherId(String nativeGoBackCatcherId);

    void setNativeGoBackCatcherCallback(String callback);

    void measureEndRender();
}

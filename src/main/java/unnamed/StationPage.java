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

    // The page scripts' go-back hooks and the render timing: nothing in this build acts on them,
    // so a page takes them and does nothing.

    default void setComeBackHandlerCallback(String callback) {
    }

    default void setComeBackHandlerId(String comeBackHandlerId) {
    }

    default void setComeBackHandler(boolean yes, String comeBackHandlerId) {
    }

    default void setNativeGoBackCatcher(boolean yes, String nativeGoBackCatcherId) {
    }

    default void setNativeGoBackCatcherId(String nativeGoBackCatcherId) {
    }

    default void setNativeGoBackCatcherCallback(String callback) {
    }

    default void measureEndRender() {
    }
}

package unnamed;

import com.milavan.android.cnweexsdk.weex.view.CNWXTopBar;

/**
 * What a page host asks of the weex page fragment it shows.
 */
public interface WeexFragmentApi {

    CNWXTopBar getTopBar();
}

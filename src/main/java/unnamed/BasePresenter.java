package unnamed;

import com.milavan.commonsharelibrary.base.BaseImpl;

/**
 * Another name for the presenter base, BaseImpl.
 */
public abstract class BasePresenter extends BaseImpl {
}

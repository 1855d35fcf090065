/*
 * Subclass of BaseMTopBusiness that adds no behaviour of its own. Each of its four constructors
 * passes its arguments straight to the matching base constructor. The cache and login-UI flags,
 * the isUseWua flag, the request method and the listener are therefore all decided by the caller
 * and the base class.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.submitevalution.getinfo;

import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.net.BaseRemoteBusinessListener;

import mtopsdk.mtop.domain.MethodEnum;

public class GetProxyOrderCommentInfoMtopBusiness extends BaseMTopBusiness {
    public GetProxyOrderCommentInfoMtopBusiness(boolean isUseCache, boolean showLoginUI, boolean isUseWua, BaseRemoteBusinessListener mTopBusinessListener) {
        super(isUseCache, showLoginUI, isUseWua, mTopBusinessListener);
    }

    public GetProxyOrderCommentInfoMtopBusiness(boolean isUseCache, boolean showLoginUI, BaseRemoteBusinessListener mTopBusinessListener) {
        super(isUseCache, showLoginUI, mTopBusinessListener);
    }

    public GetProxyOrderCommentInfoMtopBusiness(BaseRemoteBusinessListener mTopBusinessListener) {
        super(mTopBusinessListener);
    }

    public GetProxyOrderCommentInfoMtopBusiness(MethodEnum requestMode, BaseRemoteBusinessListener mMTopBusinessListener) {
        super(requestMode, mMTopBusinessListener);
    }

}

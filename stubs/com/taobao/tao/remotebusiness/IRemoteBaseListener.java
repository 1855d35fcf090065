// Stand-in for the MTOP gateway SDK (com.taobao.tao.remotebusiness): the callbacks of one call,
// delivered on the main looper by RemoteBusiness.
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public interface IRemoteBaseListener {

    void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo outDo, Object requestContext);

    void onError(int requestType, MtopResponse mtopResponse, Object requestContext);

    void onSystemError(int requestType, MtopResponse mtopResponse, Object requestContext);
}

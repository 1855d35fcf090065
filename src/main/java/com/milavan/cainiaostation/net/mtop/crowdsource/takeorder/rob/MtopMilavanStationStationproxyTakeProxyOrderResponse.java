/*
 * Typed response for the takeProxyOrder call: getData overrides the BaseOutDo method, so callers
 * receive the payload as an STResultModel wrapping a Boolean.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.rob;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationproxyTakeProxyOrderResponse extends BaseOutDo
{
  private STResultModel<Boolean> data;

  @Override
  public STResultModel<Boolean> getData()
  {
    return this.data;
  }

  public void setData(STResultModel<Boolean> data) {
    this.data = data;
  }
}

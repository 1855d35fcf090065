package com.milavan.cainiaostation.net.mtop.datamodel;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Work order data object. Primitive fields default to 0 when no value is set. isPicked is boxed,
 * so null means no pick state was given, as opposed to false.
 */
public class ZBWorkingOrderInfo implements IMTOPDataObject {

      //收件人电话
      public String clientMobile;
      //收件人姓名
      public String clientName;
      //收件人地址
      public String address;
      //收件人性别
      public int clientGender;
      //收件人头像 URL
      public String clientPicURL;
      //收件人标签
      public List<String> clientTags;
      //费用
      public double fee;
      //送达标记
      public int options;
      //代取单号
      public String proxyOrderCode;
      //站点 ID
      public long stationId;
      //状态
      public int status;
      //取件码
      public String authCode;
      //备注信息
      public String additionalRemarks;
      //工单的指派时间
      public String assignTime;
      //工单到站时间
      public String arriveStationTime;
      public String addedToClientPingjiaScore;
      //是否已取件
      public Boolean isPicked;

}

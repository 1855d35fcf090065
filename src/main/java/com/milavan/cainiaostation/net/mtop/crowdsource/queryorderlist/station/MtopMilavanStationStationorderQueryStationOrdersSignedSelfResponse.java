package com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station;

/**
 * 查询可主动签收的订单
 *
 */
public class MtopMilavanStationStationorderQueryStationOrdersSignedSelfResponse extends MtopMilavanStationStationorderQueryStationOrdersResponse {
}

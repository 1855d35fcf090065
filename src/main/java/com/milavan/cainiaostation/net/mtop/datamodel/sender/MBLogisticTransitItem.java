package com.milavan.cainiaostation.net.mtop.datamodel.sender;

import java.io.Serializable;

/**
 * 一条物流轨迹 (the code reads none of its fields).
 */
public class MBLogisticTransitItem implements Serializable {
}

package com.milavan.cainiaostation.net.mtop.datamodel;

import java.io.Serializable;

/**
 * 驿站的一项服务 (the code reads none of its fields).
 */
public class StationServiceInfoDTO implements Serializable {
}

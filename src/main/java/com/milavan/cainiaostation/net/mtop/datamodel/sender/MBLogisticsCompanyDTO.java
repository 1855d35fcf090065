package com.milavan.cainiaostation.net.mtop.datamodel.sender;

import java.io.Serializable;

/**
 * 物流公司 (the code reads none of its fields).
 */
public class MBLogisticsCompanyDTO implements Serializable {
}

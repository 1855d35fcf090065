package com.milavan.cainiaostation.net.mtop.datamodel.sender;

import java.io.Serializable;

public class MBLogisticsCompanyDTO implements Serializable {
}

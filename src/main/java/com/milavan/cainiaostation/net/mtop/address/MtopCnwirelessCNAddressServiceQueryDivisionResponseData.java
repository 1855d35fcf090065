package com.milavan.cainiaostation.net.mtop.address;

import java.io.Serializable;

public class MtopCnwirelessCNAddressServiceQueryDivisionResponseData implements Serializable {
}

package com.milavan.cainiaostation.pay.mtop.coupon;

import java.io.Serializable;

public class MtopCnwirelessNBCouponMtopServiceQueryCouponListRequest implements Serializable {
}

package com.milavan.cainiaostation.net.mtop.crowdsource.pickupgoods;

import java.io.Serializable;

public class MtopMilavanStationProxyExtradiscountGetResponseData implements Serializable {
}

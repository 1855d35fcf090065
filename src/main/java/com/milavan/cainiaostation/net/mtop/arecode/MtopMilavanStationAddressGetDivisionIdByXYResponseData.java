package com.milavan.cainiaostation.net.mtop.arecode;

import java.io.Serializable;

public class MtopMilavanStationAddressGetDivisionIdByXYResponseData implements Serializable {
}

package com.milavan.cainiaostation.net.mtop.datamodel;

import java.io.Serializable;

public class StationServiceInfoDTO implements Serializable {
}

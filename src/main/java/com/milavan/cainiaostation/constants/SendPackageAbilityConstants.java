package com.milavan.cainiaostation.constants;

import java.io.Serializable;

public class SendPackageAbilityConstants implements Serializable {
}

package com.milavan.cainiaostation.net.param;

import java.io.Serializable;

public class EvaluateSubmitInfo implements Serializable {
}

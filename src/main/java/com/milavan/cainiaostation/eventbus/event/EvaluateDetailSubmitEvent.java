package com.milavan.cainiaostation.eventbus.event;

import java.io.Serializable;

public class EvaluateDetailSubmitEvent implements Serializable {
}

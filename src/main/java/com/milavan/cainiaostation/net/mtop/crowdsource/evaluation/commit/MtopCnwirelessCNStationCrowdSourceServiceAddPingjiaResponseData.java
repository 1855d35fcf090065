/*
 * Response body with one public boolean, result, read directly with no accessors.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.commit;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNStationCrowdSourceServiceAddPingjiaResponseData implements IMTOPDataObject {
    public boolean result;//提交评价结果
}

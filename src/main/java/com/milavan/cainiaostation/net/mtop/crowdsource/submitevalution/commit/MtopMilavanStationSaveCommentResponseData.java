/*
 * Payload inside the save-comment result. result is a primitive boolean, so it reads false unless
 * it is set.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.submitevalution.commit;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationSaveCommentResponseData implements IMTOPDataObject {

    public boolean result;

}

/*
 * Builds a MARK_READ JSON payload for the message_box topic, with msgId spliced raw into its ids
 * array, and passes it to aot.g on a new thread so the caller never waits.
 */
package com.milavan.commonsharelibrary.utils.dorado;

import unnamed.aot;

public class DoradoUtil {

    private static final String CDSS_MESSAGE_BOX_TOPIC = "message_box";

    /**
     * 上报已读
     */
    public static void doradoStatusUpload(final String msgId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                aot.g(CDSS_MESSAGE_BOX_TOPIC, "{\"optType\": \"MARK_READ\",\"ids\": [" + msgId + "]}", null);
            }
        }).start();
    }
}

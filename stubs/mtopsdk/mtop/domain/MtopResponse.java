// Stand-in for the MTOP gateway SDK (mtopsdk): the outcome of one gateway call, made by
// RemoteBusiness from the answer file (or from its absence).
package mtopsdk.mtop.domain;

public class MtopResponse {

    public enum ResponseSource {
        FRESH_CACHE, EXPIRED_CACHE, NETWORK_REQUEST
    }

    public static final String SUCCESS = "SUCCESS";
    public static final String NETWORK_ERROR = "ANDROID_SYS_NETWORK_ERROR";
    public static final String SESSION_EXPIRED = "FAIL_SYS_SESSION_EXPIRED";

    private final String retCode;
    private final String retMsg;

    public MtopResponse(String retCode, String retMsg) {
        this.retCode = retCode;
        this.retMsg = retMsg;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    /** The stand-in keeps no cache, so every answer comes from the gateway. */
    public ResponseSource getSource() {
        return ResponseSource.NETWORK_REQUEST;
    }

    public boolean isApiSuccess() {
        return SUCCESS.equals(retCode);
    }

    public boolean isSessionInvalid() {
        return SESSION_EXPIRED.equals(retCode) || "ERR_SID_INVALID".equals(retCode)
                || "FAIL_SYS_SESSION_INVALID".equals(retCode);
    }

    public boolean isNetworkError() {
        return NETWORK_ERROR.equals(retCode) || "ANDROID_SYS_NO_NETWORK".equals(retCode);
    }

    /** Gateway-side or client-side failures, as opposed to a business answer (FAIL_BIZ_...). */
    public boolean isSystemError() {
        return retCode != null && (retCode.startsWith("FAIL_SYS_") || retCode.startsWith("ANDROID_SYS_")
                || retCode.startsWith("ERR_SID"));
    }
}

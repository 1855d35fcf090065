// Stand-in for the file-upload service: the error type of UploadManager.
package unnamed;

/**
 * A failed upload: code (the kind), subCode (the cause) and info (a readable message).
 */
public class UploadError {

    public final String code;
    public final String subCode;
    public final String info;

    public UploadError(String code, String subCode, String info) {
        this.code = code;
        this.subCode = subCode;
        this.info = info;
    }
}

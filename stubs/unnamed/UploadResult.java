// Stand-in for the file-upload service: the result type of UploadManager.
package unnamed;

/**
 * A finished upload: the URL the file can be read back from.
 */
public class UploadResult {

    private final String url;

    public UploadResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

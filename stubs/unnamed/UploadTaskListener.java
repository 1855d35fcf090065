// Stand-in for the file-upload service: the listener type of UploadManager.
package unnamed;

/**
 * Progress and outcome of one upload, told on the main thread.
 */
public interface UploadTaskListener {

    void onWait(UploadTaskItem item);

    void onStart(UploadTaskItem item);

    void onResume(UploadTaskItem item);

    void onPause(UploadTaskItem item);

    void onSuccess(UploadTaskItem item, UploadResult result);

    void onFailure(UploadTaskItem item, UploadError error);

    void onCancel(UploadTaskItem item);

    /**
     * progress is a percentage, 0 to 100.
     */
    void onProgress(UploadTaskItem item, int progress);
}

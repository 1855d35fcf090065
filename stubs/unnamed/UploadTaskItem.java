// Stand-in for the file-upload service: the task type of UploadManager.
package unnamed;

import java.util.Map;

/**
 * One file to upload: its business type, local path, extension (".jpg") and extra fields.
 */
public interface UploadTaskItem {

    String getBizType();

    String getFilePath();

    String getFileType();

    Map<String, String> getMetaInfo();
}

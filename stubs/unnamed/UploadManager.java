// Stand-in for the file-upload service (unnamed.UploadManager): stores the file under the app's files folder.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.milavan.commonlibrary.base.CommonLibraryApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the file upload service (a CDN), which this build cannot reach. An upload copies
 * the file under the app's files dir (upload/BIZTYPE/) on a background thread, and its result URL
 * is that copy's file:// URL, so the app can read the file back. Events go to the listener on the
 * given handler's thread, or the main thread when it is null; after cancel only onCancel comes.
 */
public final class UploadManager {

    private static final UploadManager INSTANCE = new UploadManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<UploadTaskItem, Job> jobs = new HashMap<UploadTaskItem, Job>();

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Queues the upload; starting an item again replaces its earlier upload.
     */
    public void start(UploadTaskItem item, UploadTaskListener listener, Handler handler) {
        if (item == null) {
            return;
        }
        final Job job = new Job(item, listener,
                handler != null ? handler : new Handler(Looper.getMainLooper()));
        Job previous;
        synchronized (jobs) {
            previous = jobs.put(item, job);
        }
        if (previous != null) {
            previous.cancelled = true;
        }
        job.post(Event.WAIT, 0, null, null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                upload(job);
            }
        });
    }

    public void cancel(UploadTaskItem item) {
        Job job;
        synchronized (jobs) {
            job = jobs.remove(item);
        }
        if (job != null) {
            job.cancelled = true;
            job.post(Event.CANCEL, 0, null, null);
        }
    }

    private void upload(Job job) {
        if (job.cancelled) {
            return;
        }
        job.post(Event.START, 0, null, null);
        UploadTaskItem item = job.item;
        String path = item.getFilePath();
        File source = path == null ? null : new File(path);
        Context context = CommonLibraryApplication.applicationContext;
        if (source == null || !source.isFile()) {
            finish(job, null, new UploadError("FILE_ERROR", "FILE_NOT_FOUND", "no file at " + path));
            return;
        }
        if (context == null) {
            finish(job, null, new UploadError("UPLOAD_ERROR", "NO_STORAGE", "the app is not started"));
            return;
        }
        String bizType = item.getBizType() == null ? "default" : item.getBizType();
        String fileType = item.getFileType() == null ? "" : item.getFileType();
        File dir = new File(new File(context.getFilesDir(), "upload"), bizType);
        File target = new File(dir, UUID.randomUUID() + fileType);
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            if (!copy(job, source, target)) {
                target.delete();
                return;
            }
        } catch (IOException e) {
            target.delete();
            finish(job, null, new UploadError("UPLOAD_ERROR", "IO_ERROR", e.getMessage()));
            return;
        }
        finish(job, new UploadResult(Uri.fromFile(target).toString()), null);
    }

    /**
     * Copies with progress; false when the upload was cancelled on the way.
     */
    private boolean copy(Job job, File source, File target) throws IOException {
        long length = source.length();
        long copied = 0;
        int reported = -1;
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (job.cancelled) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    copied += read;
                    int progress = length > 0 ? (int) Math.min(99, copied * 100 / length) : 0;
                    if (progress != reported) {
                        reported = progress;
                        job.post(Event.PROGRESS, progress, null, null);
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return !job.cancelled;
    }

    private void finish(Job job, UploadResult result, UploadError error) {
        synchronized (jobs) {
            if (jobs.get(job.item) == job) {
                jobs.remove(job.item);
            }
        }
        if (result != null) {
            job.post(Event.PROGRESS, 100, null, null);
            job.post(Event.SUCCESS, 0, result, null);
        } else {
            job.post(Event.FAILURE, 0, null, error);
        }
    }

    private enum Event { WAIT, START, PROGRESS, SUCCESS, FAILURE, CANCEL }

    private static final class Job {
        final UploadTaskItem item;
        final UploadTaskListener listener;
        final Handler handler;
        volatile boolean cancelled;

        Job(UploadTaskItem item, UploadTaskListener listener, Handler handler) {
            this.item = item;
            this.listener = listener;
            this.handler = handler;
        }

        void post(final Event event, final int progress, final UploadResult result, final UploadError error) {
            if (listener == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled && event != Event.CANCEL) {
                        return;
                    }
                    switch (event) {
                        case WAIT:
                            listener.onWait(item);
                            break;
                        case START:
                            listener.onStart(item);
                            break;
                        case PROGRESS:
                            listener.onProgress(item, progress);
                            break;
                        case SUCCESS:
                            listener.onSuccess(item, result);
                            break;
                        case FAILURE:
                            listener.onFailure(item, error);
                            break;
                        default:
                            listener.onCancel(item);
                            break;
                    }
                }
            });
        }
    }
}

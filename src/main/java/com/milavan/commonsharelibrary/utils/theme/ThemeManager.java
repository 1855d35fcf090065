/*
 * Keeps the current theme as a JSONObject parsed from theme/theme.txt under the app's files
 * directory. start() sets the state to RUNNING and launches a Worker. The Worker downloads
 * theme.zip, unzips it into that directory, re-reads theme.txt and posts SUCCEED or FAILED to the
 * main thread, where listeners are notified. initLocalTheme does the same unzip and read from the
 * bundled theme.zip asset, without the network. Each successful read also copies the theme version
 * and raw text into SharePreferenceHelper.
 */
package com.milavan.commonsharelibrary.utils.theme;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class ThemeManager {
    private static final String TAG ="thememanager";
    private final Context context;
    private JSONObject theme;
    /**
     * Compared by reference with != in start(), so it must only ever hold one of the STATE_
     * constants.
     */
    private String state = STATE_NONE;
    /**
     * Set only by a successful Worker run; start() measures its cache window from this value.
     */
    private long lastSucceedMillis = 0;
    /**
     * The app's files directory; downloads and both unzip routines write here, so archives must
     * contain theme/theme.txt for read() to find it.
     */
    File dir;
    /**
     * Plain list; start() notifies it on the calling thread and the Worker on the main thread.
     */
    private final ArrayList<StatusChangeListener> listeners = new ArrayList<StatusChangeListener>();
    public final static String STATE_NONE = "NONE";
    public final static String STATE_SUCCEED = "SUCCEED";
    public final static String STATE_FAILED = "FAILED";
    public final static String STATE_RUNNING = "RUNNING";

    public ThemeManager(Context context) {
        this.context = context;
        dir = new File(context.getFilesDir().getAbsolutePath());
    }

    public String url() {
        return "";
    }

    /**
     * 获取主題的 JSONObject
     * @return JSONObject
     */
    public synchronized JSONObject theme() {
        // Loads from disk lazily; if the file is missing or unparsable, theme stays null and the
        // next call tries again.
        if (theme == null) {
            read();
        }
        return theme;
    }

    /**
     * 下载主题的状态
     * STATE_SUCCEED: succeed with new theme downloaded from server
     * STATE_FAILED: failed in downloading new theme from server
     * STATE_NONE: no more recent theme to be downloaded from server
     * STATE_RUNNING: server is working on theme downloading
     */
    public synchronized String state() {
        return state;
    }

    private void read() {
        // Reads the whole file into one buffer sized by available() and decodes it as UTF-8. A
        // missing or empty file has length 0 and leaves theme untouched. If the version field is
        // not numeric, parseInt throws after theme has already been assigned, so the new theme
        // stays set but neither preference is updated.
        File dir = new File(context.getFilesDir(), "theme");
        File file = new File(dir, "theme.txt");
        if (file.length() > 0) {
            try {
                FileInputStream in = new FileInputStream(file);
                byte[] d;
                int n;
                try {
                    d = new byte[in.available()];
                    n = in.read(d);
                } finally {
                    in.close();
                }
                String text = new String(d, 0, n, "UTF-8");
                theme = new JSONObject(text);
                SharePreferenceHelper.getInstance(context).setThemeVersion(Integer.parseInt(theme.getString("version")));
                SharePreferenceHelper.getInstance(context).setThemeInfo(text);
            } catch (Exception e) {
                Log.w("loader", "fail to load theme.txt from " + file, e);
            }
        }
    }

    /**
     * 添加监听器
     */
    public void addListener(StatusChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * 删除监听器
     */
    public void removeListener(StatusChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * 开始下载主题
     */
    public synchronized void start(long cacehDuration) {
        // A positive duration skips the call while too little time has passed: with a last success
        // at 10000 ms and a duration of 5000, a call at 12000 returns because 12000 < 15000. Zero
        // or a negative value always proceeds.
        if (cacehDuration > 0) {
            if (SystemClock.elapsedRealtime() < lastSucceedMillis + cacehDuration) {
                return;
            }
        }
        // Ignored while a download is running, and in that case no listener is notified.
        if (state != STATE_RUNNING) {
            final String url = url();
            if (TextUtils.isEmpty(url)) {
                // With an empty url(), as the base implementation returns, the state goes straight
                // to SUCCEED without a download and without touching lastSucceedMillis.
                state = STATE_SUCCEED;
            } else {
                state = STATE_RUNNING;
                Worker worker = new Worker(url);
                worker.start();
            }
            // Listeners hear the new state synchronously, before start() returns.
            for (StatusChangeListener l : listeners) {
                l.onStatusChanged(state);
            }
        }
    }
    public void initLocalTheme(){
        try {
            // unZipAsset skips files that already exist, so a theme.txt left by an earlier
            // extraction or download is kept and re-read instead of being replaced by the asset
            // copy.
            unZipAsset(context, "theme.zip", dir.getAbsolutePath() + '/');
            read();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 解压缩主题文件到本地
     */
    public static void unzip(String zipFile, String location) throws IOException {
        // location must end with a separator because entry names are appended to it directly.
        // Empty names and names containing ../ are skipped. Every exception is logged rather than
        // thrown, so callers never see a failure. A file whose parent directory has not been
        // created yet makes FileOutputStream throw, which ends the whole extraction.
        try {
            File f = new File(location);
            if(!f.isDirectory()) {
                f.mkdirs();
            }
            ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
            try {
                ZipEntry ze = null;
                while ((ze = zin.getNextEntry()) != null) {
                    String fileName = ze.getName();
                    // skip entries that could escape the target directory
                    if(TextUtils.isEmpty(fileName) || fileName.contains("../")) {
                        continue;
                    }
                    String path = location + ze.getName();
                    if(ze.isDirectory()) {
                        File unzipFile = new File(path);
                        if(!unzipFile.isDirectory()) {
                            unzipFile.mkdirs();
                        }
                    } else {
                        FileOutputStream out = new FileOutputStream(path, false);
                        try {
                            // Copies one byte per read call until the current entry ends.
                            int value = zin.read();
                            while (value != -1) {
                                out.write(value);
                                value = zin.read();
                            }
                            zin.closeEntry();
                        } finally {
                            out.close();
                        }
                    }
                }
            } finally {
                zin.close();
            }
        }
        catch (Exception e) {
            Log.e(TAG, "Unzip exception", e);
        }
    }

    /**
     * Unlike unzip, this uses a 1 MB buffer and lets I/O errors reach the caller. Directory
     * entries are created with mkdir, so their parent directories must already exist.
     */
    public static void unZipAsset(Context context, String filePath, String outPath) throws IOException {
        File ff = new File(outPath);
        if(!ff.exists()){
            ff.mkdirs();
        }
        InputStream open = context.getAssets().open(filePath);
        ZipInputStream in = new ZipInputStream(open);
        try {
        ZipEntry z = in.getNextEntry();
        byte[] buf = new byte[1024 * 1024];
        int len = 0;
        while(z!=null) {
            if (z.isDirectory()) {
                File f = new File(outPath + File.separator + z.getName());
                if (!f.exists()) {
                    f.mkdir();
                }
            } else {
                File file = new File(outPath + File.separator + z.getName());
                // Existing files are left alone; their bytes are not read here, and getNextEntry
                // moves past them.
                if (!file.exists()) {
                    file.createNewFile();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                    while((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    } finally {
                    out.close();
                    }
                }
            }
            z = in.getNextEntry();
        }
        } finally {
        in.close();
        }
    }
    /**
     * Runs one download, unzip and read cycle off the main thread, then reports the result by
     * posting to the main looper.
     */
    class Worker extends Thread {
        private String url;

        public Worker(String url) {
            this.url = url;
        }

        public void copyStream(InputStream in, OutputStream out) throws IOException {
            byte[] buffer = new byte[8192];
            copyStream(in, out, buffer, buffer.length);
        }

        /**
         * Loops until read returns -1; a read of zero bytes simply loops again.
         */
        public void copyStream(InputStream in, OutputStream out, byte[] buffer, int bufferSize) throws IOException {
            while (true) {
                int n = in.read(buffer, 0, bufferSize);
                if (n == -1) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        }
        /**
         * Streams this.url into a temp file in dir and renames it to theme.zip; the url parameter
         * appears only in the warning. Returns the empty string on success and null on failure,
         * and run() turns null into an IOException.
         */
        private String get(String url) {
            File tmp = null;
            InputStream in = null;
            OutputStream out = null;
            String text = null;
            try {
                dir.mkdir();
                File file = new File(dir, "theme.zip");
                tmp = new File(dir, "theme_tmp");
                tmp = File.createTempFile("download", ".tmp", dir);
                in = new URL(this.url).openStream();
                out = new BufferedOutputStream(new FileOutputStream(tmp));
                copyStream(in, out);
                tmp.renameTo(file.getAbsoluteFile());
                // the temp file is only removed when the download fails
                tmp = null;
                text = "";
            } catch (Exception e) {
                Log.w("loader", "fail to download theme from " + url, e);
            } finally {
                if (null != tmp) {
                    try {
                        tmp.delete();
                    } catch (Exception ee) {
                    }
                }
                if (null != in) {
                    try {
                        in.close();
                    } catch (Exception ee) {
                    }
                }
                if (null != out) {
                    try {
                        out.close();
                    } catch (Exception ee) {
                    }
                }
            }
            return text;
        }

        @Override
        public void run() {
            // Success is posted only after the download, unzip and read have run.
            try {
                // A null here takes the same FAILED path as an unzip or read exception.
                if (get(url) == null) {
                    throw new IOException("download failed");
                }
                dir.mkdir();
                final File file = new File(dir, "theme.zip");
                unzip(file.getAbsolutePath(), dir.getAbsolutePath() + '/');
                // Holds the manager's lock so this read does not interleave with theme() or
                // start() on other threads.
                synchronized (ThemeManager.this) {
                    read();
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        state = STATE_SUCCEED;
                        // Starting the cache window here makes later start() calls with a positive
                        // duration return early until it expires.
                        lastSucceedMillis = SystemClock.elapsedRealtime();
                        for (StatusChangeListener l : listeners) {
                            l.onStatusChanged(STATE_SUCCEED);
                        }
                    }
                });
            } catch (Exception e) {
                Log.w("loader", "fail to process theme.txt", e);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // lastSucceedMillis stays unchanged on failure, so a failure does not
                        // start a new cache window.
                        state = STATE_FAILED;
                        for (StatusChangeListener l : listeners) {
                            l.onStatusChanged(STATE_FAILED);
                        }
                    }
                });
            }
        }
    }
    /**
     * Receives one of the STATE_ strings, on the caller's thread from start() or on the main
     * thread from the Worker.
     */
    public interface StatusChangeListener {
        void onStatusChanged(String newStatus);
    }
}

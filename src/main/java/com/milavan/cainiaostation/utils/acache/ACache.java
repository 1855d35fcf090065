/*
 * Keeps string values in files under an ACache folder in the app's cache directory, one file per
 * key; get hands out one shared instance per folder path, put writes a value and getAsString reads
 * it back.
 */
package com.milavan.cainiaostation.utils.acache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache in the app's cache folder: one file per key holding the string value.
 */
public class ACache {

    /**
     * Keyed by absolute folder path; get is synchronized so two threads cannot both create an
     * instance for one path.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();
    private static final String CHARSET = "UTF-8";

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * Saves the value under the key, replacing any earlier one.
     */
    public void put(String key, String value) {
        // The folder is made on the first write; if it cannot be made, the value is dropped
        // without notice.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, which is how a new value replaces the
            // old one.
            out = new FileOutputStream(newFile(key));
            out.write(value.getBytes(CHARSET));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * The value saved under the key, or null when there is none.
     */
    public String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // read may return fewer bytes than asked, so the loop keeps reading; if the file ends
            // early only the bytes read are decoded, and an empty file gives "".
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private File newFile(String key) {
        // The file name is the key's hashCode in decimal: key "a" maps to file "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}

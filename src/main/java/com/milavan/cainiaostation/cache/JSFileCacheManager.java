/*
 * Caches downloaded data as files in a weex_js_cache folder under the app cache directory, one
 * file per URL, with each file name produced from the URL by cje.md5. saveData2File writes bytes
 * once per URL, and hasCache and getFilePathByName look a URL up. getDataFromFile reads a path
 * back as a String, and cleanCache empties the folder. The instance is created lazily and shared,
 * and it holds only the application context.
 */
package com.milavan.cainiaostation.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.cje;

public class JSFileCacheManager {
    private static final String CACHE_FILE_DIR = "weex_js_cache";
    private static JSFileCacheManager INSTANCE = null;
    private Context mContext = null;
    private File mFileDir = null;

    private JSFileCacheManager(Context context) {
        mContext = context.getApplicationContext();
        // The folder is created once here; cleanCache deletes only the files inside it, so the
        // folder stays for later saves.
        mFileDir = new File(mContext.getCacheDir(), CACHE_FILE_DIR);
        if (!mFileDir.exists()) {
            mFileDir.mkdirs();
        }
    }

    public static JSFileCacheManager getInstance(Context context) {
        if(INSTANCE == null) {
            INSTANCE = new JSFileCacheManager(context);
        }
        return INSTANCE;
    }

    public boolean saveData2File(String url, byte[] data) {
        if(TextUtils.isEmpty(url) || data==null) {
            return false;
        }
        String filename = cje.md5(url);
        File saveFile = new File(mFileDir, filename);
        // An existing file is left as it is and the call still returns true, so the first data
        // saved for a URL stays until cleanCache runs.
        if(!saveFile.exists()) {
            FileOutputStream fileOutputStream = null;
            try {
                boolean sucess = saveFile.createNewFile();
                if(sucess) {
                    fileOutputStream = new FileOutputStream(saveFile);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    bufferedOutputStream.write(data);
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                // On a write failure the stream is closed and the partial file removed, so
                // hasCache does not report a truncated entry.
                e.printStackTrace();
                closeQuietly(fileOutputStream);
                saveFile.delete();
                return false;
            }
        }
        return true;
    }

    public boolean hasCache(String url) {
        if(TextUtils.isEmpty(url)) {
            return false;
        }
        // Uses the same URL-to-name mapping as saveData2File, so both agree on which file belongs
        // to a URL.
        String filename = cje.md5(url);
        File saveFile = new File(mFileDir, filename);
        return saveFile.exists();
    }


    /**
     * Returns null both for an empty URL and for a URL with nothing cached.
     */
    public String getFilePathByName(String url) {
        if(TextUtils.isEmpty(url)) {
            return null;
        }
        String filename = cje.md5(url);
        File saveFile = new File(mFileDir, filename);
        if(saveFile.exists()) {
            return saveFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    public String getDataFromFile(String filepath) {
        if(TextUtils.isEmpty(filepath)) {
            return null;
        }
        String content = null;
        File file = new File(filepath);
        if(file.exists()){
            FileInputStream is = null;
            try {
                // The whole file is read in one call into a buffer of its length; content is set
                // only if that read returned every byte, otherwise null is returned.
                int fileSize = (int)file.length();
                is = new FileInputStream(file);
                BufferedInputStream reader = new BufferedInputStream(is);
                byte[] tempContent = new byte[fileSize];
                int bytesread = reader.read(tempContent);
                reader.close();
                is.close();
                if(bytesread ==  fileSize) {
                    // Bytes are decoded with the platform default charset.
                    content = new String(tempContent);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path; after a normal read the stream is already closed, and
                // closing it again has no effect.
                closeQuietly(is);
            }
        }
        return content;
    }

    private static void closeQuietly(Closeable closeable) {
        if(closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void cleanCache() {
        if(mFileDir.exists()) {
            File[] files = mFileDir.listFiles();
            if(files!=null) {
                int len = files.length;
                if(len>0) {
                    for(int i=0; i<len; i++) {
                        files[i].delete();
                    }
                }
            }
        }
    }
}

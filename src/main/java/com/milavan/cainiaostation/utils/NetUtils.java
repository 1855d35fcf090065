/*
 * Provides blocking HTTP GET helpers built on HttpURLConnection. httpGetByte reads the whole body
 * into memory, using one-second connect and read timeouts. Both httpGet overloads decode those
 * bytes with a charset, UTF-8 by default. httpGetFile streams the body into a file under the
 * external storage root and reports success as a boolean. Every method catches exceptions, prints
 * them and signals failure by returning null or false instead of throwing.
 */
package com.milavan.cainiaostation.utils;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtils {
    public static byte[] httpGetByte(String reqURL) {
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(reqURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(false);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            // Connect and read timeouts are 1000 ms each, so a server that pauses longer than a
            // second between reads makes this return null.
            connection.setConnectTimeout(1000);
            connection.setReadTimeout(1000);
            connection.setInstanceFollowRedirects(true);
            connection.connect();
            inputStream = connection.getInputStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Copies the body in 2048-byte chunks until read returns -1 at end of stream; the
            // whole body is held in memory.
            byte[] buffer = new byte[2048];
            int length = -1;
            while ((length = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
            if (connection != null) {
                connection.disconnect();
            }
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e1) {
                }
            }
        }
        // Reached only after an exception, including a malformed URL or an HTTP error status
        // thrown by getInputStream.
        return null;
    }

    public static String httpGet(String reqURL) {
        return httpGet(reqURL, "UTF-8");
    }

    public static String httpGet(String reqURL, String encoding) {
        String str = null;
        try {
            byte[] data = httpGetByte(reqURL);
            // A null from httpGetByte leaves the result null; an unknown encoding name throws, is
            // caught and also yields null.
            if (data != null) {
                str = new String(data, encoding);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static boolean httpGetFile(String reqURL, String outFileName) {
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        FileOutputStream fout = null;
        try {
            URL url = new URL(reqURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(false);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(1000);
            // The read timeout is 30 * 60 * 1000 = 1,800,000 ms (30 minutes) for large downloads,
            // while connecting still must succeed within 1000 ms.
            connection.setReadTimeout(30 * 60 * 1000);
            connection.setInstanceFollowRedirects(true);
            connection.connect();
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                // outFileName is resolved against the external storage root, and FileOutputStream
                // replaces any existing file of that name.
                File file = new File(Environment.getExternalStorageDirectory(), outFileName);
                fout = new FileOutputStream(file);
                byte[] buffer = new byte[2048];
                int length = -1;
                while ((length = inputStream.read(buffer)) != -1) {
                    fout.write(buffer, 0, length);
                }
                fout.flush();
            }
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from the connection through the file writes, returns false; the streams
            // are still closed in finally.
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e1) {
                }
            }
            if (fout != null) {
                try {
                    fout.close();
                } catch (Exception e1) {
                }
            }
        }
        return true;
    }
}

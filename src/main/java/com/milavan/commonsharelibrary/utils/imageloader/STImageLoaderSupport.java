/*
 * Forwards image-loading requests to the IImageAdapter that AdapterManager returns, looking the
 * adapter up again on every call instead of keeping it. Callers reach these methods through the
 * lazily created instance from getInstance. Two helpers need no adapter: getPathByUrl maps a URL
 * to a file through AnyImageViewManager, and adapterImageUrl turns bare paths into full CDN URLs.
 */
package com.milavan.commonsharelibrary.utils.imageloader;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.anyimageview.AnyImageViewManager;
import com.alibaba.android.anyimageview.AnyImageViewParam;
import com.milavan.wireless.adapter.AdapterManager;
import com.milavan.wireless.adapter.img.IImageAdapter;
import com.milavan.wireless.adapter.img.IImageRenderCallback;
import com.milavan.wireless.adapter.img.ILoadCallback;

import java.io.File;
import java.net.URI;

public class STImageLoaderSupport {
    public static final int EMPTY_IMAGE_RES = 0;
    private STImageLoaderSupport(){

    }

    private static STImageLoaderSupport instance = null;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static STImageLoaderSupport getInstance() {
        if (instance == null) {
            instance = new STImageLoaderSupport();
        }
        return instance;
    }
    public static final String HTTPS_PREFIX = "https://";
    public static final String CDN_PICTURE_PREFIX = "http://gw1.alicdn.com/";

    public static final String HTTP_PREFIX = "http://";

    /**
     * 加载网络图片
     * @param url 图片资源在网络中统一标识
     */
    public void loadImage(ImageView imageView, String url){
        // The adapter is found at call time, so whichever IImageAdapter AdapterManager holds at
        // that moment serves this request; each overload below does the same lookup.
        IImageAdapter imageAdapter = AdapterManager.getInstance().findAdapter(IImageAdapter.class);
        imageAdapter.loadImage(imageView,url);
    }

    /**
     * 加载网络图片
     * @param url 图片资源在网络中统一标识
     * @param imageRenderCallback 加载图片过程中结果回调
     */
    public void loadImage(ImageView imageView, String url, IImageRenderCallback imageRenderCallback){
        IImageAdapter imageAdapter = AdapterManager.getInstance().findAdapter(IImageAdapter.class);
        imageAdapter.loadImage(imageView,url,imageRenderCallback);
    }

    /**
     * 加载本地图片
     * @param uri 图片资源在设备中的统一标识
     */
    public void loadImage(ImageView imageView, Uri uri){
        IImageAdapter imageAdapter = AdapterManager.getInstance().findAdapter(IImageAdapter.class);
        imageAdapter.loadImage(imageView, uri);
    }

    /**
     * 加载本地图片
     * @param imageRenderCallback 加载图片过程中结果回调
     */
    public void loadImage(ImageView imageView, Uri uri, IImageRenderCallback imageRenderCallback){
        IImageAdapter imageAdapter = AdapterManager.getInstance().findAdapter(IImageAdapter.class);
        imageAdapter.loadImage(imageView, uri, imageRenderCallback);
    }
    public void loadImage(ImageView imageView, AnyImageViewParam anyImageViewParam){
        IImageAdapter imageAdapter = AdapterManager.getInstance().findAdapter(IImageAdapter.class);
        imageAdapter.loadImage(imageView, anyImageViewParam);
    }

    public void loadImage(ImageView imageView, AnyImageViewParam anyImageViewParam, IImageRenderCallback imageRenderCallback){
        IImageAdapter imageAdapter = AdapterManager.getInstance().findAdapter(IImageAdapter.class);
        imageAdapter.loadImage(imageView,anyImageViewParam, imageRenderCallback);
    }

    /**
     * 拿到本地路径
     */
    public URI getPathByUrl(String url){
        // Gives null when AnyImageViewManager returns no file for the URL, otherwise that file's
        // file: URI.
        File file = AnyImageViewManager.getFilePathByUrl(url);
        return file!=null ? file.toURI() : null;
    }

    /**
     * 加载网络图片
     * @param uri 网络图片统一资源
     */
    public void loadImage(String uri, ILoadCallback loadCallback) {
        // No target view here; the outcome reaches the caller only through loadCallback.
        IImageAdapter imageAdapter = AdapterManager.getInstance().findAdapter(IImageAdapter.class);
        imageAdapter.loadImage(uri,loadCallback);
    }
    public static String adapterImageUrl(String url) {
        String newUrl = null;
        if (TextUtils.isEmpty(url)) {
            return newUrl;
        } else {
            if (url.startsWith(HTTP_PREFIX)||url.startsWith(HTTPS_PREFIX)) {
                return url;
            }
            newUrl = CDN_PICTURE_PREFIX + url;
        }
        return newUrl;
    }
}

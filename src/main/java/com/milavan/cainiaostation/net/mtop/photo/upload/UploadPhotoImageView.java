/*
 * Shows one local photo, shrinks and rotates it, writes a JPEG copy to a cache file and uploads
 * that copy through UploadManager, drawing progress as an overlay that shrinks. setImageUrl(url)
 * loads the preview, stores the path and runs uploadImage on a background AsyncTask. uploadImage
 * builds one UploadTask from getImage, compressImage and saveMyBitmap, then starts it while
 * holding the view's lock. Upload callbacks post progress and failure messages to mHandler for the
 * view changes and report results to the UploadPhotoListener. onSuccess and onFailure call that
 * listener without a null check, so it must be set before an upload ends.
 */
package com.milavan.cainiaostation.net.mtop.photo.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.view.PopupWindowController;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.eventbus.event.DeletePhotoEvent;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import unnamed.UploadManager;
import unnamed.UploadResult;
import unnamed.UploadError;
import unnamed.UploadTaskItem;
import unnamed.UploadTaskListener;

public class UploadPhotoImageView extends FrameLayout {

    /**
     * Value of arg2 for every progress message, not only for completion; arg1 then carries the
     * percentage.
     */
    private static final int MSG_KIND_SUCCESS = 1;

    private UploadPhotoListener uploadPhotoListener;

    private UploadTaskListener mTaskListener;

    /**
     * Value of arg2 for a failure message; it shows the retry button and hides the overlay.
     */
    private static final int MSG_KIND_FAILED = 2;

    private AnyImageView mUploadImageView;

    private ImageView mUploadLoadingImageView;

    private Button mRetryBtn;

    /**
     * The only imgType for which the two-argument setImageUrl does anything.
     */
    public static final String IMG_TYPE_INTERNET = "internet";

    private PopupWindowController mPopupController;

    private Context mContext;

    private UploadTask mTask;

    /**
     * The source file path given to setImageUrl. compressImage reads EXIF from it, and it is the
     * key passed to the listener and to DeletePhotoEvent.
     */
    private String path;

    /**
     * These labels also serve as the popup item tags that popupClickListener compares, so index 0
     * must stay re-upload and index 1 delete.
     */
    private String[] mPopupMenuTags = new String[]{
            "重新上传",
            "删除图片",
    };

    //存在本地的压缩过的图片cache地址
    private String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/milavan/" + "uploadcache" + ".nomedia";

    /**
     * Fixed once per view, so repeated saves overwrite the same file. filepath has no trailing
     * separator, so the file is created in the milavan directory with a name that begins
     * "uploadcache.nomedia".
     */
    private String cacheImagePath = filepath + UUID.randomUUID() + ".jpg";
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Restores the overlay to the full image height before retrying. uploadImage runs here
            // on the UI thread; if mTask survives from a failed attempt, the same task, file and
            // listener are started again without decoding the image again.
            if (mPopupMenuTags[0].equals(v.getTag())) {
                mPopupController.hide();
                mRetryBtn.setVisibility(View.GONE);
                mUploadLoadingImageView.setVisibility(View.VISIBLE);
                LayoutParams rl = (LayoutParams) mUploadLoadingImageView.getLayoutParams();
                rl.height = mUploadImageView.getHeight();
                mUploadLoadingImageView.setLayoutParams(rl);
                uploadImage();
            } else if (mPopupMenuTags[1].equals(v.getTag())) {
                mPopupController.hide();
                // The view only announces the deletion; removing it is left to whoever handles the
                // event.
                DeletePhotoEvent event = new DeletePhotoEvent();
                event.setPhotoPath(path);
                EventBus.getDefault().post(event);
            }
        }
    };

    public UploadPhotoImageView(Context context) {
        super(context);
        initView(context);
    }

    public UploadPhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public UploadPhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The Handler is created during field initialization on the constructing thread, so view
     * changes requested by the upload callbacks run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg2 == MSG_KIND_SUCCESS) {
                LayoutParams rl = (LayoutParams) mUploadLoadingImageView.getLayoutParams();
                // Example: with an image height of 300 and progress 40, the overlay becomes
                // 300*60/100 = 180. At 100 it becomes 0 and is hidden.
                rl.height = mUploadImageView.getHeight() * (100 - msg.arg1) / 100;
                mUploadLoadingImageView.setLayoutParams(rl);
                if (msg.arg1 == 100) {
                    mUploadLoadingImageView.setVisibility(View.GONE);
                }

            } else if (msg.arg2 == MSG_KIND_FAILED) {
                mRetryBtn.setVisibility(View.VISIBLE);
                mUploadLoadingImageView.setVisibility(View.GONE);
            }
        }
    };


    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.st_upload_photo_view, this, true);
        mUploadImageView = ((AnyImageView) findViewById(R.id.upload_image));
        mUploadLoadingImageView = ((ImageView) findViewById(R.id.upload_image_loading));
        mRetryBtn = ((Button) findViewById(R.id.retry_btn));
        mRetryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created and anchored to the retry button on every click.
                mPopupController = new PopupWindowController(getContext(), v,
                        mPopupMenuTags, popupClickListener);
                mPopupController.show();
            }
        });
    }

    public void setUploadPhotoListener(UploadPhotoListener uploadPhotoListener) {
        this.uploadPhotoListener = uploadPhotoListener;
    }

    /**
     * Runs uploadImage on a background thread, so file decoding, compression and the cache write
     * happen off the UI thread. The returned value is unused.
     */
    private class uploadImageTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            uploadImage();
            return true;
        }
    }

    /**
     * url must be a local file path, because getImage decodes it with decodeFile. path is set
     * before the background task starts, which reads it.
     */
    public void setImageUrl(String url) {
        STImageLoaderSupport.getInstance().loadImage(mUploadImageView, url);
        path = url;
        new uploadImageTask().execute(new Object());
    }

    /**
     * The first call creates and stores the task. Later calls reuse mTask and skip straight to the
     * locked start.
     */
    private void uploadImage() {
        UploadTask task = mTask;
        if (task == null) {
            task = new UploadTask();
            mTask = task;
            Bitmap bitmap = getImage(path);
            if (bitmap != null) {
                task.bizType = "public_tfs";
                // If writing fails, saveMyBitmap returns the original path, so the unprocessed
                // source file is uploaded instead.
                task.filePath = saveMyBitmap(bitmap, path);
                task.fileType = ".jpg";
                mTaskListener = new UploadTaskListener() {
                    @Override
                    public void onWait(UploadTaskItem item) {
                    }

                    @Override
                    public void onStart(UploadTaskItem item) {

                    }

                    @Override
                    public void onResume(UploadTaskItem item) {

                    }

                    @Override
                    public void onPause(UploadTaskItem item) {

                    }

                    @Override
                    public void onSuccess(UploadTaskItem item, final UploadResult result) {
                        uploadPhotoListener.onUploadSuccess(result.getUrl(), path);
                        // The cache file is removed only after success. On failure it stays, so a
                        // retry can upload the same filePath.
                        deleteCacheImage();
                    }

                    @Override
                    public void onFailure(UploadTaskItem item, final UploadError error) {
                        Message message = new Message();
                        message.arg2 = MSG_KIND_FAILED;
                        mHandler.sendMessage(message);

                        uploadPhotoListener.onUploadFailed(path, error.code, error.subCode, error.info);
                    }

                    @Override
                    public void onCancel(UploadTaskItem item) {
                    }

                    @Override
                    public void onProgress(UploadTaskItem item, final int progress) {
                        Message message = new Message();
                        message.arg2 = MSG_KIND_SUCCESS;
                        message.arg1 = progress;
                        mHandler.sendMessage(message);
                    }
                };
            } else {
                // Clears mTask only if it is still this task, so the next retry builds a new one
                // and decodes the image again.
                synchronized (this) {
                    if (mTask == task) {
                        mTask = null;
                    }
                }
                Message message = new Message();
                message.arg2 = MSG_KIND_FAILED;
                mHandler.sendMessage(message);
                // Posted so the listener runs on the handler's thread. All error details are null
                // here, and unlike the task callbacks this path checks the listener for null.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uploadPhotoListener != null) {
                            uploadPhotoListener.onUploadFailed(path, null, null, null);
                        }
                    }
                });
                return;
            }
        }

        // Checked again under the lock: if onDestroy cleared mTask in the meantime, the task is
        // not started.
        synchronized (this) {
            if (mTask != task) {
                return;
            }
            UploadManager.getInstance().start(task, mTaskListener, null);
        }
    }

    private void deleteCacheImage() {
        try {
            File pic = new File(cacheImagePath);
            if (pic.exists() && pic.isFile()) {
                pic.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels whatever task is current (null if none was created) and drops it, so a later
     * uploadImage would build a new one.
     */
    public void onDestroy() {
        synchronized (this) {
            UploadManager.getInstance().cancel(mTask);
            mTask = null;
        }
    }

    /**
     * uploadImage fills only bizType, filePath and fileType; metaInfo is left as it is.
     */
    class UploadTask implements UploadTaskItem {
        public String bizType;
        public String filePath;
        public String fileType;
        public Map<String, String> metaInfo;

        @Override
        public String getBizType() {
            return bizType;
        }

        @Override
        public String getFilePath() {
            return filePath;
        }

        @Override
        public String getFileType() {
            return fileType;
        }

        @Override
        public Map<String, String> getMetaInfo() {
            return metaInfo;
        }
    }


    public Bitmap getImage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        // If the file cannot be decoded, both sizes are -1, w*h is 1, be stays 1, the second
        // decode returns null, and compressImage's exception makes this method return null.
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Worked example: a 3000x4000 image exceeds 480*800 and is taller, so be = (int)(4000 /
        // 800 + 0.5) = 5. When width equals height, the width branch applies.
        if (w * h > ww * hh) {
            // 如果宽度大的话根据宽度固定大小缩放
            if (w >= h && w > ww) {
                // Adding 0.5 rounds to the nearest integer, e.g. 1000/480 = 2.08 gives 2. The
                // decoder may round inSampleSize down to a power of two, so 5 can act as 4.
                be = (int) ((float) newOpts.outWidth / (float) ww + 0.5);
            } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
                be = (int) ((float) newOpts.outHeight / (float) hh + 0.5);
            }
            // Guards against a ratio that rounds to 0, which would disable subsampling.
            if (be <= 0)
                be = 1;
        }
        newOpts.inSampleSize = be;// 设置缩放比例
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        try {
            // A null bitmap makes compressImage throw; the catch turns that into null, which
            // uploadImage treats as failure.
            return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 80 in memory and decodes it back. It then rotates
     * the result by the EXIF orientation read from the field path, not from the parameter.
     */
    public Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            // If the EXIF data cannot be read, the compressed bitmap is returned without rotation.
            return newBitmap;
        }
        int angle = 0;
        if (exif != null) {

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // Only pure 90, 180 and 270 degree orientations are handled; mirrored orientations
            // leave angle at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        }

        if (angle != 0) {

            // 下面的方法主要作用是把图片转一个存储方向

            Matrix m = new Matrix();

            int width = newBitmap.getWidth();

            int height = newBitmap.getHeight();

            m.postRotate(angle);

            // For 90 and 270 degrees the new bitmap has width and height swapped.
            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, width, height, m, true);

        }
        return newBitmap;
    }

    /**
     * Writes the bitmap as quality-100 JPEG to cacheImagePath and returns its absolute path. On
     * any write error it returns data unchanged, which uploadImage passes as the source path.
     */
    public String saveMyBitmap(Bitmap mBitmap, String data) {
        try {
            File dir = new File(filepath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File f = new File(cacheImagePath);
        FileOutputStream fOut = null;
        try {
            f.createNewFile();
            fOut = new FileOutputStream(f);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException ignored) {
                }
            }
            return data;
        }
        return f.getAbsolutePath();
    }

    /**
     * Displays a remote image and hides the progress overlay without setting path or starting an
     * upload. Any other imgType is ignored.
     */
    public void setImageUrl(String url, String imgType) {
        if (IMG_TYPE_INTERNET.equals(imgType)) {
            STImageLoaderSupport.getInstance().loadImage(mUploadImageView, url);
            mUploadLoadingImageView.setVisibility(GONE);
        }
    }

    public void hideMRetryBtn() {
        mRetryBtn.setVisibility(GONE);
    }
}

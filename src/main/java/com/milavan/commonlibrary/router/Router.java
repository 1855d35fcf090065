package com.milavan.commonlibrary.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.milavan.commonsharelibrary.activity.BaseH5Activity;
import com.milavan.commonsharelibrary.utils.H5NavUtils;

import java.util.List;

/**
 * Opens a page of this app by its URL: an ACTION_VIEW intent for the URL, limited to this app's
 * package and resolved through the PackageManager (the activities' intent filters are the
 * routes). The URL's query parameters become string extras, beside the caller's extras (which
 * win). An http(s) URL that no activity serves opens in BaseH5Activity; for any other URL that
 * none serves nothing happens, and toUri answers false.
 */
public class Router {

    protected final Context mContext;
    private Bundle mExtras;
    private int mRequestCode = -1;

    protected Router(Context context) {
        mContext = context;
    }

    public static Router from(Context context) {
        return new Router(context);
    }

    public Router withExtras(Bundle extras) {
        mExtras = extras;
        return this;
    }

    /** Starts the page for a result with this request code (when started from an activity). */
    public Router forResult(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public boolean toUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return toUri(Uri.parse(url));
    }

    public boolean toUri(Uri uri) {
        if (mContext == null || uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(mContext.getPackageName());
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        if (mExtras != null) {
            intent.putExtras(mExtras);
        }
        List<ResolveInfo> activities = mContext.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities != null && !activities.isEmpty()) {
            ResolveInfo target = activities.get(0);
            intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        } else if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            intent.setClass(mContext, BaseH5Activity.class);
            H5NavUtils.handleNavH5Intent(intent);
        } else {
            return false;
        }
        if (mContext instanceof Activity) {
            if (mRequestCode >= 0) {
                ((Activity) mContext).startActivityForResult(intent, mRequestCode);
            } else {
                mContext.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        return true;
    }
}

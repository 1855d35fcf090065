/*
 * Shows a picture preview: start() puts the url into an Intent extra, and onCreate passes all of
 * the Intent's extras as arguments to a new PicturePreviewFragment, which it adds to the window's
 * content container.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.milavan.cainiaostation.R;
import com.milavan.wireless.uikit.view.component.fragment.PicturePreviewFragment;

public class PicturePreviewActivity extends FragmentActivity {

    /**
     * Set only when onCreate builds a new fragment, so it stays null after the activity is
     * recreated from saved state.
     */
    private PicturePreviewFragment mPicturePreviewFragment;

    /**
     * Opens the preview of the picture at url.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        // Stored under the fragment's own ARG_URL key, so the fragment can read the url from its
        // arguments.
        intent.putExtra(PicturePreviewFragment.ARG_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_activity_picture_preview);
        
        // On recreation the FragmentManager restores the fragment it already holds, so adding
        // another here would stack a second copy.
        if(savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = supportFragmentManager.beginTransaction();
            mPicturePreviewFragment = new PicturePreviewFragment();
            mPicturePreviewFragment.setArguments(getIntent().getExtras());
            mFragmentTransaction.add(android.R.id.content, mPicturePreviewFragment);
            // Unlike commit(), this does not throw if the activity's state was already saved, but
            // the add can then be lost.
            mFragmentTransaction.commitAllowingStateLoss();
        }
    }
    
    
}

/*
 * Builds the fragment's only view in code, a full-size image view, with no layout resource. The
 * image comes from the URL stored under ARG_URL in the fragment arguments, and the host activity
 * ends on a tap.
 */
package com.milavan.wireless.uikit.view.component.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.anyimageview.AnyImageView;

/**
 * Shows the picture of the argument "url" on a black screen; a tap closes the page.
 */
public class PicturePreviewFragment extends Fragment {

    public static final String ARG_URL = "url";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnyImageView imageView = new AnyImageView(inflater.getContext());
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER scales the whole picture into the view and keeps its aspect ratio, so any
        // spare space shows the black background.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle args = getArguments();
        // When there are no arguments or no "url" entry, url stays null and nothing is loaded, so
        // the page stays plain black.
        String url = args == null ? null : args.getString(ARG_URL);
        if (url != null) {
            imageView.setImageUrl(url);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so a late tap then does
                // nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        return imageView;
    }
}

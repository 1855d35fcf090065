/*
 * Wraps one inflated sample-sending layout and hands out the scrollable list inside it through
 * getListView, so the caller fills that list. Each constructor runs the same inflation, so the
 * list reference exists before any getter call.
 */
package com.milavan.cainiaostation.view.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.view.ScrollListView;

public class SendSamplesView extends LinearLayout{

    private View view;
    private Context context;
    private ScrollListView listView;

    public SendSamplesView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SendSamplesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SendSamplesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added below without params, so the child gets this
        // LinearLayout's default layout params rather than the layout file's root size.
        view = inflater.inflate(R.layout.st_send_sample_layout, null);
        // The cast requires this id to be a ScrollListView in the layout; any other view type
        // makes construction throw a ClassCastException.
        listView = (ScrollListView) view.findViewById(R.id.st_home_send_samples_list_view);

        addView(view);
    }

    public ScrollListView getListView() {
        return listView;
    }
}

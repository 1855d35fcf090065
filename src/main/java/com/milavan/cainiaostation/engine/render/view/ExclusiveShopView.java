/*
 * Compound LinearLayout that inflates the exclusive-shop layout into itself and exposes its image,
 * name, current-price, original-price and preferential-price child views through getters. Callers
 * fill these views themselves. Every constructor stores the context and runs initView, so the
 * child references exist right after construction, except in edit mode.
 */
package com.milavan.cainiaostation.engine.render.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;

public class ExclusiveShopView extends LinearLayout {

    private View exclusiveShopView;
    private ImageView exclusiveShopImageView;
    private TextView exclusiveShopNameView;
    private TextView currentPriceView;
    private PriceTextView oldPriceView;
    private TextView preferentialPriceTextView;

    private Context context;

    /**
     * Delegates with null attributes, so code-created and XML-inflated instances share one setup
     * path.
     */
    public ExclusiveShopView(Context context) {
        this(context, null);
    }

    public ExclusiveShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ExclusiveShopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, so this overload is
     * limited to that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExclusiveShopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // In edit mode, such as a layout preview, nothing is inflated, and every getter then
        // returns null.
        if (!isInEditMode()) {
            // Inflating with this as root attaches the layout to this view and returns this view,
            // so the lookups below search its new children.
            exclusiveShopView = inflater.inflate(R.layout.st_exclusive_shop_view,this);
            // The cast requires the layout's image view to be an AnyImageView; it is stored as a
            // plain ImageView.
            exclusiveShopImageView = (AnyImageView) exclusiveShopView.findViewById(R.id.st_exclusive_shop_image_view);
            exclusiveShopNameView = (TextView) exclusiveShopView.findViewById(R.id.st_exclusive_shop_name_view);
            currentPriceView = (TextView) exclusiveShopView.findViewById(R.id.st_current_price_view);
            oldPriceView = (PriceTextView) exclusiveShopView.findViewById(R.id.st_original_price_view);
            preferentialPriceTextView = (TextView) exclusiveShopView.findViewById(R.id.st_preferential_price_text_view);
        }
    }

    /**
     * Returns the live child views rather than copies, so callers bind shop data by changing them
     * in place.
     */
    public ImageView getExclusiveShopImageView() {
        return exclusiveShopImageView;
    }

    public PriceTextView getOldPriceView() {
        return oldPriceView;
    }

    public TextView getCurrentPriceView() {
        return currentPriceView;
    }

    public TextView getPreferentialPriceTextView() {
        return preferentialPriceTextView;
    }

    public TextView getExclusiveShopNameView() {
        return exclusiveShopNameView;
    }

}

/*
 * List item view that shows a public-account feed entry: setValue loads the small picture and
 * title from the DTO and wires two click targets. The content area routes to the entry link, and
 * the title area routes to the more link after recording a statistics page marker chosen by the
 * hosting activity. getLayoutId and bindViewsById are hooks for BaseItemView, and setValue uses
 * the views bound in bindViewsById, so binding must happen first.
 */
package com.milavan.cainiaostation.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.StationActivity;
import com.milavan.cainiaostation.activitys.StationDetailActivity;
import com.milavan.cainiaostation.net.domain.PubAccountFeedsDTO;
import com.milavan.cainiaostation.view.item.BaseItemView;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

public class StationPubAccountFeedsView extends BaseItemView<PubAccountFeedsDTO> {

    private AnyImageView mMessageIcon;
    private TextView mMessageText;
    private View mTitleLayout;
    private View mContentLayout;
    /**
     * Kept from the constructor and checked by type in the title click to tell which activity
     * hosts the view.
     */
    private Context context;

    public StationPubAccountFeedsView(Context context) {
        super(context);
        this.context = context;
    }

    public StationPubAccountFeedsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public StationPubAccountFeedsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    protected int getLayoutId() {
        return R.layout.st_pub_account_feeds_view;
    }

    protected void bindViewsById(View rootView) {
        mMessageIcon = (AnyImageView) rootView.findViewById(R.id.st_pub_account_imageview);
        mMessageText = (TextView) rootView.findViewById(R.id.st_pub_account_text);
        mTitleLayout = (View) rootView.findViewById(R.id.st_pub_account_title_layout);
        mContentLayout = (View) rootView.findViewById(R.id.st_pub_account_content_layout);
    }

    @Override
    public void setValue(PubAccountFeedsDTO pubAccountFeedsDTO, int position) {
        // A null DTO changes nothing, so the icon, text and click listeners from the previous bind
        // stay in place.
        if (pubAccountFeedsDTO != null) {
            STImageLoaderSupport.getInstance().loadImage(mMessageIcon, pubAccountFeedsDTO.smallPicUrl);
            // Null or empty titles become an empty string, which also clears any earlier text.
            mMessageText.setText(TextUtils.isEmpty(pubAccountFeedsDTO.title) ? "" : pubAccountFeedsDTO.title);
            // The link is copied into a final local at bind time, so a click routes to the value
            // read now even if the DTO's field changes later.
            final String messageLink = pubAccountFeedsDTO.link;
            mContentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    YzRouter.from(getContext()).toUri(messageLink);
                }
            });
            final String moreLink = pubAccountFeedsDTO.moreLink;
            mTitleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The statistics marker depends on the host activity; in any other activity no
                    // marker is updated and only the routing happens.
                    if(context instanceof StationActivity) {
                        MilavanStatistics.updateSpmUrl("a312p.8571756.2.14");
                    } else if(context instanceof StationDetailActivity) {
                        MilavanStatistics.updateSpmUrl("a312p.8573485.2.14");
                    }
                    YzRouter.from(getContext()).toUri(moreLink);
                }
            });
        }
    }
}

/*
 * Shows the receiver and sender of a send order in a bar that starts collapsed to a fixed
 * dimension height. Tapping the wrapper toggles it: the arrow rotates between -180 and 0 over 150
 * ms, and ExpandAnimationUtil animates the wrapper's height. An optional listener hears just
 * before expanding and just after the collapse animation ends. When there is no receiver, the
 * toggle is hidden and the wrapper loses its click handler, so the bar cannot change state.
 */
package com.milavan.cainiaostation.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBAddressInfoItem;
import com.milavan.cainiaostation.utils.ExpandAnimationUtil;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StringUtil;

public class SendOrderAddressBarView extends RelativeLayout {

    private View mWrapperLayout;
    private View mReceiverInfoLayout;
    private TextView mReceiverNameTv;
    private TextView mReceiverAddressTv;
    private TextView mReceiverPhoneTv;

    private TextView mSenderNameTv;
    private TextView mSenderPhoneTv;

    private View mToggle;
    private View mArrowView;

    private TextView mMarginBottomView;

    /**
     * The collapsed height in pixels, read from a dimension resource.
     */
    private int mCollapseHeight;

    /**
     * Starts true, but the constructor immediately calls initStatus(false), so a new bar is
     * collapsed.
     */
    private boolean isExpand = true;


    public SendOrderAddressBarView(Context context) {
        this(context, null);
    }

    public SendOrderAddressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendOrderAddressBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCollapseHeight = getResources().getDimensionPixelSize(R.dimen.st_send_order_detail_address_infobar_height);
        // Inflating with this as the root attaches the layout directly inside the bar before any
        // child is looked up.
        bindViewsById(inflate(getContext(), getLayoutId(), this));
        initStatus(false);
    }

    /**
     * Collapsing fixes the wrapper height to mCollapseHeight, turns the arrow to -180 and limits
     * the address to a single line. The expanded branch leaves the height as it is.
     */
    private void initStatus(boolean expand) {
        this.isExpand = expand;
        if (expand) {
            mArrowView.setRotation(0);
            mReceiverAddressTv.setSingleLine(false);
        } else {
            mWrapperLayout.getLayoutParams().height = mCollapseHeight;
            mArrowView.setRotation(-180);
            mReceiverAddressTv.setSingleLine();
        }
        requestLayout();
    }

    protected int getLayoutId() {
        return R.layout.st_send_detail_address_bar_view;
    }

    protected void bindViewsById(View rootView) {
        mWrapperLayout = rootView.findViewById(R.id.wrapper_layout);

        mReceiverInfoLayout = rootView.findViewById(R.id.receiver_address_info_layout);
        mReceiverNameTv = (TextView) rootView.findViewById(R.id.receiver_name);
        mReceiverAddressTv = (TextView) rootView.findViewById(R.id.receiver_address);
        mReceiverPhoneTv = (TextView) rootView.findViewById(R.id.receiver_mobile);

        mSenderNameTv = (TextView) rootView.findViewById(R.id.sender_name);
        mSenderPhoneTv = (TextView) rootView.findViewById(R.id.sender_mobile);

        mToggle = rootView.findViewById(R.id.toggle_layout);
        mArrowView = rootView.findViewById(R.id.toggle_view);

    }

    /**
     * A null or empty receiver hides its section, makes the toggle invisible and removes the
     * wrapper's click handler. A null sender leaves the sender views as they were.
     */
    public void setValue(MBAddressInfoItem receiver, MBAddressInfoItem sender) {

        if (receiver == null || receiver.isEmpty()) {
            mReceiverInfoLayout.setVisibility(GONE);

            mToggle.setVisibility(INVISIBLE);
            mWrapperLayout.setOnClickListener(null);
        } else {
            mReceiverInfoLayout.setVisibility(VISIBLE);

            mToggle.setVisibility(VISIBLE);
            mWrapperLayout.setOnClickListener(mClickListener);

            mReceiverNameTv.setText(receiver.getName());
            // The address is the province, city, area and street concatenated with no separator.
            mReceiverAddressTv.setText(receiver.getProvName()
                + receiver.getCityName()
                + receiver.getAreaName()
                + receiver.getAddress());

            // Uses the mobile number, falls back to the landline, and shows an empty string when
            // both are blank.
            String phone = receiver.getMobilePhone();
            if (StringUtil.isBlank(phone)) {
                if (StringUtil.isBlank(receiver.getTelePhone())) {
                    phone = "";
                } else {
                    phone = receiver.getTelePhone();
                }
            }
            mReceiverPhoneTv.setText(phone);
        }

        if (sender != null) {
            mSenderNameTv.setText(sender.getName());
            String phone = sender.getMobilePhone();
            if (StringUtil.isBlank(phone)) {
                if (StringUtil.isBlank(sender.getTelePhone())) {
                    phone = "";
                } else {
                    phone = sender.getTelePhone();
                }
            }
            mSenderPhoneTv.setText(phone);
        }

    }

    /**
     * Defined as a field so setValue can attach and detach the same instance.
     */
    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            MilavanStatistics.updateSpmUrl("a312p.7909619.2.1");
            // Cancelling any running arrow animation lets the new rotation start from the current
            // angle.
            mArrowView.animate().cancel();
            if (isExpand) {
                mArrowView.animate().rotation(-180).setDuration(150).start();
                ExpandAnimationUtil.collapse(mWrapperLayout, mCollapseHeight, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The address collapses to a single line only once the height animation
                        // has finished.
                        mReceiverAddressTv.setSingleLine();
                        if (listener != null) {
                            listener.afterCollapse();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                // The listener is told before anything changes. The address is allowed to wrap
                // before the height expands.
                if (listener != null) {
                    listener.beforeExpand();
                }
                mArrowView.animate().rotation(0).setDuration(150).start();
                mReceiverAddressTv.setSingleLine(false);
                ExpandAnimationUtil.expand(mWrapperLayout, mCollapseHeight);
            }
            // The state flips at tap time, not when the collapse animation ends, so a second tap
            // during that animation starts the opposite transition.
            isExpand = !isExpand;
        }
    };

    public interface AddressBarChangeListener {
        void beforeExpand();

        void afterCollapse();
    }

    /**
     * Optional listener. Both callbacks check it for null before use.
     */
    private AddressBarChangeListener listener;
    public void setAddressBarChangeListener(AddressBarChangeListener listener) {
        this.listener = listener;
    }
}

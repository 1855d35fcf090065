/*
 * A title bar built entirely in code: a white 48dp bar holding a left button, a centred title slot
 * and a right slot, with a divider line beneath. The title slot shows mTitleTV until a custom view
 * replaces it, and any later title update puts the text view back. The short-named methods forward
 * to updateTitle or updateLeftButton, or fill the right slot. The getters expose the built views
 * so callers can style them.
 */
package com.milavan.wireless.uikit.view.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.commonsharelibrary.R;

/**
 * A page's title bar, built in code: a back button on the left (finishes the activity until a
 * listener is given), the title (a text, or a custom view) in the middle, a right button (icon or
 * custom view) and a divider below.
 */
public class TitleBarView extends LinearLayout {

    private final FrameLayout mRootContent;
    private final ImageView mLeftBtn;
    private final FrameLayout mTitleContainer;
    private final TextView mTitleTV;
    private final LinearLayout mRightContainer;
    private final ImageView mRightBtn;
    private final TextView mRightTipsTV;
    private final View mBottomDivider;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // One height, the bar's 48dp, is also the side of the square left and right buttons.
        int height = dp(48);
        mRootContent = new FrameLayout(context);
        mRootContent.setBackgroundColor(Color.WHITE);
        addView(mRootContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        mLeftBtn = new ImageView(context);
        mLeftBtn.setImageResource(R.drawable.icon_back_selector_blue);
        mLeftBtn.setScaleType(ImageView.ScaleType.CENTER);
        mLeftBtn.setContentDescription("back");
        // The default back action finishes the view's context only when it is an Activity.
        // b(listener) and updateLeftButton replace this action.
        mLeftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        mRootContent.addView(mLeftBtn, new FrameLayout.LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleContainer = new FrameLayout(context);
        // The title is centred over the whole bar, not over the space between the buttons. It
        // stays in the middle however wide the right slot is, and a long title can overlap it.
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mRootContent.addView(mTitleContainer, titleParams);
        mTitleTV = new TextView(context);
        mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTV.setTextColor(Color.BLACK);
        mTitleTV.setSingleLine(true);
        mTitleTV.setGravity(Gravity.CENTER);
        mTitleContainer.addView(mTitleTV, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mRightContainer = new LinearLayout(context);
        mRightContainer.setGravity(Gravity.CENTER_VERTICAL);
        mRootContent.addView(mRightContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        mRightTipsTV = new TextView(context);
        // The tips text and the right button start hidden. a(...) shows the button; the tips text
        // is left to callers through getRightTipsTV.
        mRightTipsTV.setVisibility(GONE);
        mRightContainer.addView(mRightTipsTV);
        mRightBtn = new ImageView(context);
        mRightBtn.setScaleType(ImageView.ScaleType.CENTER);
        mRightBtn.setVisibility(GONE);
        mRightContainer.addView(mRightBtn, new LinearLayout.LayoutParams(height, height));

        mBottomDivider = new View(context);
        mBottomDivider.setBackgroundColor(Color.LTGRAY);
        // The divider is 1 pixel high, not 1dp.
        addView(mBottomDivider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 1.33125, dp(48) is 63.9 + 0.5 = 64.4, cast to
        // 64.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void updateTitle(String title) {
        showTitleText();
        mTitleTV.setText(title);
    }

    /** Sets the title text. */
    public void cj(String title) {
        updateTitle(title);
    }

    /** Sets the title from a string resource. */
    public void ap(int titleRes) {
        updateTitle(getResources().getString(titleRes));
    }

    /** Sets the title from a string resource. */
    public void aq(int titleRes) {
        ap(titleRes);
    }

    /** Shows a custom view in place of the title text. */
    public void c(View titleView, ViewGroup.LayoutParams params) {
        mTitleContainer.removeAllViews();
        // The text view is removed here; updateTitle later brings it back through showTitleText.
        mTitleContainer.addView(titleView, params);
    }

    /** Shows a custom view on the right. */
    public void b(View rightView, ViewGroup.LayoutParams params) {
        // This also removes the tips text and the right button, and nothing adds them back. A
        // later a(...) or getRightTipsTV() then changes views that are no longer in the bar.
        mRightContainer.removeAllViews();
        mRightContainer.addView(rightView, params);
    }

    /** What the back button does. */
    public void b(OnClickListener listener) {
        updateLeftButton(listener);
    }

    public void updateLeftButton(OnClickListener listener) {
        // Replaces the default finish action entirely; passing null leaves the button with no
        // action.
        mLeftBtn.setOnClickListener(listener);
    }

    /** A right button with the given icon. */
    public void a(int iconRes, OnClickListener listener) {
        mRightBtn.setImageResource(iconRes);
        mRightBtn.setOnClickListener(listener);
        mRightBtn.setVisibility(VISIBLE);
    }

    private void showTitleText() {
        // mTitleTV is re-added only when a custom title view has taken its place, so repeated
        // title updates don't rebuild the slot.
        if (mTitleTV.getParent() != mTitleContainer) {
            mTitleContainer.removeAllViews();
            mTitleContainer.addView(mTitleTV, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    public TextView getTitleTV() {
        return mTitleTV;
    }

    public ImageView getLeftBtn() {
        return mLeftBtn;
    }

    public TextView getRightTipsTV() {
        return mRightTipsTV;
    }

    public View getRootContent() {
        return mRootContent;
    }

    public View getBottomDivider() {
        return mBottomDivider;
    }
}

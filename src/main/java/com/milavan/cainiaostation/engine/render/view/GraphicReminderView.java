/*
 * Inflates the graphic reminder layout into this RelativeLayout and gives access to its name text,
 * badge text and icon view. The shorter constructors chain to the three-argument one, passing
 * R.attr.STDefaultGraphicReminder as the default style attribute. Only the four-argument
 * constructor calls initStyle, which reads the STGraphicReminder attributes into the gr* size and
 * color fields before the children are inflated.
 */
package com.milavan.cainiaostation.engine.render.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;

/**
 * 图文提醒控件：icon + 文字 + 右上角数字红点
 */
public class GraphicReminderView extends RelativeLayout {
    private View graphicReminderMainView; // 图文提示控件的主view ，Icon+Text
    private TextView tvCategoryNumberView;// 数字红点
    private TextView tvCategoryNameView;  // 类别名称
    private ImageView ivCategoryImageView;// 当前类别的icon标识
    private int grImageWidth;             // 图文提示条中 图标的宽度
    private int grImageHight;             // 图文提示条中 图标的高度
    private float grTextSize;              // 图文提示条中 文字大小
    private int grTextColor;              // 图文提示条中 文字颜色
    private float grCircleReminderTextSize;// 图文提示条中 红色数字圆圈 文字大小
    private int grCircleReminderTextColor; // 图文提示条中 红色数字圆圈 文字颜色
    private int grCircleReminderSize;      // 图文提示条中 红色数字圆圈 高度和宽度一致
    /**
     * Holds a drawable resource id (default R.drawable.st_number_red_point), not a color value.
     */
    private int grCircleReminderBgColor;    // 图文提示条中 红色数字圆圈 背景资源

    private Context context;

    public GraphicReminderView(Context context) {
        // Chains through the two-argument constructor with null attributes.
        this(context, null);
    }
    public GraphicReminderView(Context context, AttributeSet attrs) {
        this(context,attrs, R.attr.STDefaultGraphicReminder);
    }
    public GraphicReminderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
        this.context = context;
        // This path inflates the children without calling initStyle, so the gr* fields keep their
        // Java defaults of 0 and 0f.
        initView();
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public GraphicReminderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Both the superclass and initStyle receive R.attr.STDefaultGraphicReminder as the default
        // style attribute, whatever defStyleAttr is passed.
        super(context, attrs, R.attr.STDefaultGraphicReminder, defStyleRes);
        this.context = context;
        // Runs after context is assigned, because initStyle calls context.obtainStyledAttributes.
        initStyle(attrs,R.attr.STDefaultGraphicReminder);// 获取属性
        initView();
    }

    private void initStyle(AttributeSet attrs, int defStyleAttr){
        // Each value is resolved in this order: explicit attrs, then the theme's defStyleAttr,
        // then STDefaultGraphicReminderStyle, then the literal fallbacks below.
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.STGraphicReminder,
                defStyleAttr,
                R.style.STDefaultGraphicReminderStyle);
        // getDimension returns pixels as a float. The 10f fallback is not converted, so it means
        // 10 pixels, not 10 sp.
        grCircleReminderTextSize = a.getDimension(
                R.styleable.STGraphicReminder_grCircleReminderTextSize,
                10f);
        grCircleReminderTextColor = a.getColor(
                R.styleable.STGraphicReminder_grCircleReminderTextColor,
                getResources().getColor(R.color.st_circle_reminder_text_color));
        // The fallback is 12dp converted by dipToPixels, which gives 24 px at density 2.0.
        grCircleReminderSize = a.getDimensionPixelSize(
                R.styleable.STGraphicReminder_grCircleReminderSize,
                dipToPixels(12f));
        grCircleReminderBgColor = a.getResourceId(
                R.styleable.STGraphicReminder_grCircleReminderBgColor,
                R.drawable.st_number_red_point);
        grTextSize = a.getDimension(
                R.styleable.STGraphicReminder_grTextSize,
                10f);
        grTextColor = a.getColor(
                R.styleable.STGraphicReminder_grTextColor,
                getResources().getColor(R.color.st_gr_text_color));
        // The fallbacks are 25dp high and 29dp wide. At density 1.5 they become 37 and 43 pixels
        // after truncation.
        grImageHight = a.getDimensionPixelSize(R.styleable.STGraphicReminder_grImageHight, dipToPixels(25f));
        grImageWidth = a.getDimensionPixelSize(R.styleable.STGraphicReminder_grImageWidth, dipToPixels(29f));
        // Returns the TypedArray for reuse, so it must not be read after this line.
        a.recycle();
    }
    private void initView() {
        LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the root is this view, the layout's children go inside it and the returned view
        // is this view itself.
        graphicReminderMainView = inflater.inflate(R.layout.st_graphic_reminder_layout, this);
        ivCategoryImageView = (ImageView)graphicReminderMainView.findViewById(R.id.st_iv_category_image_view);
        tvCategoryNumberView = (TextView) graphicReminderMainView.findViewById(R.id.st_tv_category_number_view);
        tvCategoryNameView = (TextView) graphicReminderMainView.findViewById(R.id.st_tv_category_name_view);
    }

    /**
     * The int cast truncates toward zero, so 12.5 px becomes 12.
     */
    private int dipToPixels(float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getContext().getResources().getDisplayMetrics());
    }
    /********************************************************************************************
     *
     *      对外开放接口
     *
     ********************************************************************************************/

    /**
     * 设置Textview文字
     */
    public void setCategoryNameText(String categoryNameStr) {
        tvCategoryNameView.setText(categoryNameStr);
    }

    /**
     * 设置右上角数字
     */
    public void setCircleReminderText(String numberStr) {
        // Only sets the text and leaves the badge view's visibility as the layout defines it.
        tvCategoryNumberView.setText(numberStr);
    }

    /**
     * These getters expose the child views so callers can change things the setters don't cover,
     * such as the icon image.
     */
    public TextView getTvCategoryNameView() {
        return tvCategoryNameView;
    }

    public TextView getTvCategoryNumberView() {
        return tvCategoryNumberView;
    }

    public ImageView getIvCategoryImageView() {
        return ivCategoryImageView;
    }
}

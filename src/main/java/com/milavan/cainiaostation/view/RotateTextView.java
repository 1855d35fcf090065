/*
 * A TextView that shifts and rotates its drawn content. The offset is given as fractions of the
 * measured size and the angle in degrees. Values come either from the four-argument constructor or
 * from styled attributes, where the angle falls back to 45. onDraw applies the offset and rotation
 * to the canvas before the normal text drawing. The view's own bounds and measurement are
 * unchanged, so rotated text can be clipped at the edges.
 */
package com.milavan.cainiaostation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.milavan.cainiaostation.R;

/**
 * 旋转控件
 */
public class RotateTextView  extends TextView{

    private String NAME_SPACE = "";
    private static final String ATTR_ROTATE = "rotate";
    private static final String ATTR_TRANSLATE_X = "translateX";
    private static final String ATTR_TRANSLATE_Y = "translateY";

    /**旋转的角度*/
    private int rotate = 0;
    /**初始化偏移量*/
    private float translateX = 0;
    private float translateY = 0;
    /** 默认的角度值**/
    private static final int DEFAULT_VALUE_ROTATE = 0;
    /** 默认的位移值*/
    private static final float DEFAULT_VALUE_TRANSLATE_X = 0;
    private static final float DEFAULT_VALUE_TRANSLATE_Y = 0;

    private Context context;

    /**
     * Skips attribute loading, so the given values are used as they are; context stays null, which
     * only initStyle reads.
     */
    public RotateTextView(Context context, int rotate, float translateX, float translateY) {
        super(context);
        this.rotate = rotate;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    public RotateTextView(final Context context) {
        this(context, null);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        this(context, attrs,R.attr.RotateTextDefaultAttr);
    }

    /**
     * The angle falls back to 45 only on this path, when no attribute or style supplies rotate.
     */
    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initStyle(attrs,defStyleAttr);
    }

    /**
     * 加载styleable 赋值
     * @param attrs
     * @param defStyleAttr
     */
    private void initStyle(AttributeSet attrs, int defStyleAttr) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.RotateTextStyleable,defStyleAttr,R.style.RotateTextDefaultStyle);

        //初始化属性
        this.rotate = typedArray.getInteger(R.styleable.RotateTextStyleable_rotate, 45);
        // Offsets are fractions of the view size: 0.5 on a 200 px wide view moves the content 100
        // px right.
        this.translateX = typedArray.getFloat(R.styleable.RotateTextStyleable_translateX, 0);
        this.translateY = typedArray.getFloat(R.styleable.RotateTextStyleable_translateY, 0);
        typedArray.recycle();
    }

    /**
     * The translation comes first, so the rotation turns about the shifted origin instead of the
     * view's top-left corner.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 进行偏移的操作
        canvas.translate(getMeasuredWidth() * translateX, getMeasuredHeight() * translateY);
        // 画布旋转的角度，只旋转内容
        canvas.rotate(rotate);
        // 最后调用父类的onDraw
        super.onDraw(canvas);
    }

}

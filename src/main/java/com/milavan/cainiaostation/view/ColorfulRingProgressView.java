package com.milavan.cainiaostation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top to a percentage, its filled part shaded from a start
 * colour to an end colour over a light grey track. The colours are given as colour resource ids.
 */
public class ColorfulRingProgressView extends View {

    private static final int TRACK_COLOR = 0xFFE8E8E8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int percent;
    private int fgColorStart = Color.GRAY;
    private int fgColorEnd = Color.DKGRAY;
    private float strokeWidth;

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = 6 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercent(int percent) {
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void setFgColorStart(int colorResId) {
        this.fgColorStart = getResources().getColor(colorResId);
        invalidate();
    }

    public void setFgColorEnd(int colorResId) {
        this.fgColorEnd = getResources().getColor(colorResId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setStrokeWidth(strokeWidth);
        paint.setShader(null);
        paint.setColor(TRACK_COLOR);
        canvas.drawArc(oval, 0, 360, false, paint);
        if (percent > 0) {
            paint.setShader(new LinearGradient(oval.left, oval.top, oval.right, oval.bottom,
                    fgColorStart, fgColorEnd, Shader.TileMode.CLAMP));
            canvas.drawArc(oval, -90, 360f * percent / 100, false, paint);
        }
    }
}

/*
 * Shows a list of tags as one line of spanned text. A plain tag is only coloured; a framed tag is
 * drawn by StrokeSpan, which widens the text by its padding and draws a rounded outline and the
 * text in the tag's colour. setTags rebuilds the whole text on each call.
 */
package com.milavan.commonlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * A one-line row of tags: each tag's text in its colour, framed in that colour when asked, the
 * tags joined by the given separator.
 */
public class CustomTagView extends TextView {

    /**
     * One tag: its text, its colour and whether it is framed.
     */
    public static class a {
        public final String text;
        public final int color;
        public final boolean stroke;

        public a(String text, int color, boolean stroke) {
            this.text = text;
            this.color = color;
            this.stroke = stroke;
        }
    }

    public CustomTagView(Context context) {
        super(context);
        // All three constructors force single-line mode, so the row of tags never wraps.
        setSingleLine(true);
    }

    public CustomTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public CustomTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine(true);
    }

    /**
     * A null list gives empty text. Null tags and tags with null text are skipped and add no
     * separator. For example, "A" and "B" with separator " | " give "A | B", with spans over
     * characters 0–1 and 4–5.
     */
    public void setTags(List<a> tags, String separator) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (a tag : tags) {
                if (tag == null || tag.text == null) {
                    continue;
                }
                // A separator goes only between two shown tags and never before the first; a null
                // separator simply joins them.
                if (builder.length() > 0 && separator != null) {
                    builder.append(separator);
                }
                int start = builder.length();
                builder.append(tag.text);
                Object span = tag.stroke ? new StrokeSpan(tag.color,
                        getResources().getDisplayMetrics().density) : new ForegroundColorSpan(tag.color);
                // EXCLUSIVE_EXCLUSIVE keeps the span on exactly this tag's characters, so text
                // appended afterwards, such as the next separator, is not covered.
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /** Draws its text in a colour, inside a rounded frame of that colour. */
    private static class StrokeSpan extends ReplacementSpan {
        private final int mColor;
        private final float mPadding;
        private final float mStrokeWidth;

        StrokeSpan(int color, float density) {
            mColor = color;
            // Padding is 4dp on each side and the frame line is 1dp, both in pixels through
            // density; at density 2 that gives 8px of padding and a 2px line.
            mPadding = 4 * density;
            mStrokeWidth = density;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width given to the layout is the text width plus padding on both sides, the same
            // sum that draw uses for the frame.
            return Math.round(paint.measureText(text, start, end) + 2 * mPadding);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            // The paint is shared with the rest of the line, so its colour, style and stroke width
            // are saved here and restored at the end.
            int oldColor = paint.getColor();
            Paint.Style oldStyle = paint.getStyle();
            float oldWidth = paint.getStrokeWidth();
            float width = paint.measureText(text, start, end) + 2 * mPadding;
            paint.setColor(mColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);
            // The rectangle is inset by half the stroke, because the line is centred on the
            // rectangle's edge and would otherwise spill outside the span's box.
            RectF rect = new RectF(x + mStrokeWidth / 2, top + mStrokeWidth / 2,
                    x + width - mStrokeWidth / 2, bottom - mStrokeWidth / 2);
            canvas.drawRoundRect(rect, 2 * mStrokeWidth, 2 * mStrokeWidth, paint);
            paint.setStyle(Paint.Style.FILL);
            // The text is drawn filled, after the left padding, on the line's baseline y.
            canvas.drawText(text, start, end, x + mPadding, y, paint);
            paint.setColor(oldColor);
            paint.setStyle(oldStyle);
            paint.setStrokeWidth(oldWidth);
        }
    }
}

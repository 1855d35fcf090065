package com.milavan.cainiaostation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a picker: a vertical list of texts, five rows high, that the user drags; the row
 * in the middle is the selection. The listener hears each step while dragging (selecting) and the
 * row it settles on (endSelect), also when new data or a default position is set.
 */
public class StationScrollerPicker extends View {

    private static final int SHOW_COUNT = 5;
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    public interface OnSelectListener {
        void selecting(int id, String text);

        void endSelect(int id, String text);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private List<String> dataList = new ArrayList<String>();
    private int selected;
    private float offsetY;
    private float lastY;
    private boolean enable = true;
    private OnSelectListener onSelectListener;

    public StationScrollerPicker(Context context) {
        this(context, null);
    }

    public StationScrollerPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StationScrollerPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Shows the texts, keeping the selected row where it still exists, and reports the selection.
     */
    public void setData(List<String> list) {
        dataList = list == null ? new ArrayList<String>() : list;
        selected = Math.max(0, Math.min(selected, dataList.size() - 1));
        offsetY = 0;
        invalidate();
        notifyEndSelect();
    }

    /**
     * Selects the row at index (kept within the list) and reports it.
     */
    public void setDefault(int index) {
        selected = Math.max(0, Math.min(index, dataList.size() - 1));
        offsetY = 0;
        invalidate();
        notifyEndSelect();
    }

    public int getSelected() {
        return selected;
    }

    /**
     * The selected text, or "" when the column is empty.
     */
    public String getSelectedText() {
        return selected < dataList.size() ? dataList.get(selected) : "";
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    private void notifyEndSelect() {
        if (onSelectListener != null) {
            onSelectListener.endSelect(selected, getSelectedText());
        }
    }

    private float getItemHeight() {
        return getHeight() / (float) SHOW_COUNT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || dataList.isEmpty()) {
            return true;
        }
        float itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                int old = selected;
                while (offsetY > itemHeight / 2 && selected > 0) {
                    selected--;
                    offsetY -= itemHeight;
                }
                while (offsetY < -itemHeight / 2 && selected < dataList.size() - 1) {
                    selected++;
                    offsetY += itemHeight;
                }
                offsetY = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offsetY));
                if (old != selected && onSelectListener != null) {
                    onSelectListener.selecting(selected, getSelectedText());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offsetY = 0;
                invalidate();
                notifyEndSelect();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        float textSize = itemHeight * 0.36f;
        for (int i = 0; i < dataList.size(); i++) {
            float y = centerY + (i - selected) * itemHeight + offsetY;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            boolean isSelected = i == selected;
            textPaint.setColor(isSelected ? SELECTED_COLOR : NORMAL_COLOR);
            textPaint.setTextSize(isSelected ? textSize * 1.15f : textSize);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            String text = dataList.get(i) == null ? "" : dataList.get(i);
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
        if (!enable) {
            canvas.drawColor(Color.argb(60, 255, 255, 255));
        }
    }
}

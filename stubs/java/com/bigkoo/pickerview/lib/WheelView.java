// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.lib.WheelView): a column of text items
// with the current one in the middle between two divider lines. Dragging up or down moves through the
// items, a tap above or below the middle moves one step. The pickers in this package fill it and read
// the current index.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** Told when the current item changes by the user's hand. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int touchSlop;
    private int currentItem;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private float dragOffset;
    private float downY;
    private float lastY;
    private boolean dragged;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setItems(List<String> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return Math.max(1f, (fm.descent - fm.ascent) * 1.8f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, textPaint.measureText(item));
        }
        int wantedWidth = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Items are drawn flat, with only the middle one in the centre colour; the library's
        // WheelView draws them curved, as on a turning drum.
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = centerY + (i - currentItem) * h + dragOffset;
            boolean center = Math.abs(y - centerY) < h / 2;
            textPaint.setColor(center ? textColorCenter : textColorOut);
            canvas.drawText(items.get(i), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragged && Math.abs(y - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    dragOffset += y - lastY;
                    // A whole item's height dragged moves the current item by one.
                    while (dragOffset > h / 2 && currentItem > 0) {
                        currentItem--;
                        dragOffset -= h;
                    }
                    while (dragOffset < -h / 2 && currentItem < items.size() - 1) {
                        currentItem++;
                        dragOffset += h;
                    }
                    dragOffset = Math.max(-h / 2, Math.min(h / 2, dragOffset));
                    invalidate();
                }
                lastY = y;
                return true;
            // The stub drops the item into place the moment the finger lifts, with no fling or
            // eased scroll, and tells the listener at once; the library's wheel keeps turning
            // after a fling and reports the item once the scroll settles.
            case MotionEvent.ACTION_UP:
                int before = currentItem;
                if (!dragged) {
                    int steps = Math.round((event.getY() - getHeight() / 2f) / h);
                    currentItem = Math.max(0, Math.min(items.size() - 1, currentItem + steps));
                }
                dragOffset = 0;
                invalidate();
                if (dragged || currentItem != before) {
                    notifySelected();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                notifySelected();
                return true;
            default:
                return true;
        }
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }
}

// Stands in for the android-viewflow library's ViewFlow (not served by a registry): a horizontal
// pager that shows the adapter's view at the selected position. A horizontal swipe moves one page,
// setSelection jumps; each change is told to the flow indicator and the switch listener.
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

public class ViewFlow extends AdapterView<Adapter> {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private final int touchSlop;
    private Adapter adapter;
    private int selectedPosition = INVALID_POSITION;
    private View selectedView;
    private FlowIndicator indicator;
    private ViewSwitchListener switchListener;
    private float downX, downY;

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        setAdapter(adapter, 0);
    }

    public void setAdapter(Adapter adapter, int initialPosition) {
        this.adapter = adapter;
        selectedPosition = INVALID_POSITION;
        selectedView = null;
        removeAllViewsInLayout();
        setSelection(initialPosition);
    }

    @Override
    public View getSelectedView() {
        return selectedView;
    }

    @Override
    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /** Shows the page at position (kept within the adapter's pages) and tells the indicator and listener. */
    @Override
    public void setSelection(int position) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, adapter.getCount() - 1));
        View recycled = selectedView;
        removeAllViewsInLayout();
        // Only the selected page's view is kept as a child; the library's ViewFlow also keeps
        // views of neighbouring pages loaded for scrolling.
        selectedView = adapter.getView(position, recycled, this);
        selectedPosition = position;
        addViewInLayout(selectedView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        requestLayout();
        invalidate();
        if (indicator != null) {
            indicator.onSwitched(selectedView, position);
        }
        if (switchListener != null) {
            switchListener.onSwitched(selectedView, position);
        }
    }

    public void setFlowIndicator(FlowIndicator flowIndicator) {
        indicator = flowIndicator;
        indicator.setViewFlow(this);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        switchListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (selectedView != null) {
            selectedView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (selectedView != null) {
            selectedView.layout(0, 0, right - left, bottom - top);
        }
    }

    /** A swipe to the left shows the next page, to the right the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // The page changes at once on release; the library's ViewFlow drags the pages with
                // the finger and animates the snap with a scroller.
                int next = selectedPosition + (dx < 0 ? 1 : -1);
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)
                        && adapter != null && next >= 0 && next < adapter.getCount()) {
                    setSelection(next);
                }
                break;
        }
        return true;
    }
}

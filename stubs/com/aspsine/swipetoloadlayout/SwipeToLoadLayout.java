// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which can't be had here. A small
// working replacement: a ViewGroup holding the children with ids swipe_refresh_header (optional),
// swipe_target and swipe_load_more_footer (optional; a SwipeLoadMoreFooterLayout gets its hooks
// called). The target fills the layout; the header shows at the top while refreshing, the footer
// at the bottom while loading more. A pull down at the target's top, or up at its bottom, further
// than the header's / footer's height (64dp without one) starts a refresh / a load-more, as do
// setRefreshing(true) / setLoadingMore(true); the listener is then called on the next main-loop
// turn. setRefreshing(false) / setLoadingMore(false) end them.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private View header;
    private View target;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header gets no hook calls; the library calls a SwipeRefreshHeaderLayout's hooks as
        // the footer's are called below.
        header = child("swipe_refresh_header");
        target = child("swipe_target");
        footer = child("swipe_load_more_footer");
    }

    private View child(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            setLoadingMore(false);
        }
    }

    public void setRefreshing(boolean on) {
        if (on == refreshing || (on && loadingMore)) {
            return;
        }
        refreshing = on;
        requestLayout();
        if (on) {
            // There is no scroll animation here; the library first animates the header or footer
            // into view, then calls the listener.
            post(new Runnable() {
                @Override
                public void run() {
                    if (refreshing && refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
            });
        }
    }

    public void setLoadingMore(boolean on) {
        if (on == loadingMore || (on && (refreshing || !loadMoreEnabled))) {
            return;
        }
        loadingMore = on;
        requestLayout();
        SwipeLoadMoreFooterLayout hooks = footer instanceof SwipeLoadMoreFooterLayout ? (SwipeLoadMoreFooterLayout) footer : null;
        if (!on) {
            if (hooks != null) {
                hooks.onComplete();
                hooks.onReset();
            }
            return;
        }
        if (hooks != null) {
            hooks.onPrepare();
            hooks.onRelease();
            hooks.onLoadMore();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (loadingMore && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(width, height);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getMeasuredHeight();
            if (child == header) {
                int top = refreshing ? 0 : -h;
                child.layout(0, top, width, top + h);
            } else if (child == footer) {
                int top = loadingMore ? height - h : height;
                child.layout(0, top, width, top + h);
            } else {
                // The target stays at the top whatever the pull; in the library it moves with the
                // finger and with the shown header or footer.
                child.layout(0, 0, width, height);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return (dy > touchSlop && canPullDown()) || (-dy > touchSlop && canPullUp());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the footer's onMove is fed, and only on an upward pull; a downward pull
                // moves nothing until it is let go, where the library moves the header with it.
                if (dy < 0 && canPullUp() && footer instanceof SwipeLoadMoreFooterLayout) {
                    ((SwipeLoadMoreFooterLayout) footer).onMove((int) dy, false, false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dy >= pullDistance(header) && canPullDown()) {
                    setRefreshing(true);
                } else if (-dy >= pullDistance(footer) && canPullUp()) {
                    setLoadingMore(true);
                }
                break;
        }
        return true;
    }

    private boolean canPullDown() {
        return !refreshing && !loadingMore && refreshListener != null
                && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return !refreshing && !loadingMore && loadMoreEnabled && loadMoreListener != null
                && (target == null || !target.canScrollVertically(1));
    }

    private int pullDistance(View view) {
        if (view != null && view.getMeasuredHeight() > 0) {
            return view.getMeasuredHeight();
        }
        return (int) (64 * getResources().getDisplayMetrics().density);
    }
}

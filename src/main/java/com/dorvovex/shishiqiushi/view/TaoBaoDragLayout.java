/*
 * Lays both children out one full height apart and moves them with a ViewDragHelper. A touch is
 * intercepted only when the shown page can scroll no further toward the other page. The dragged
 * page is clamped to its range and the other page follows it. On release the helper slides them to
 * whichever page the drag distance chose, and computeScroll drives that slide frame by frame. The
 * first page counts as shown exactly when its top is 0.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two pages stacked one above the other (the goods summary and its details), each as tall as this
 * layout. Dragging the first page up past a fifth of the height shows the second; dragging the
 * second down again shows the first. The listener hears which page is now shown.
 */
public class TaoBaoDragLayout extends ViewGroup {

    /**
     * Named as the goods screen implements it: a() when the second page is now shown, b() when
     * the first page is.
     */
    public interface ShowNextPageNotifier {
        void a();

        void b();
    }

    private final ViewDragHelper dragHelper;
    private ShowNextPageNotifier nextPageListener;
    private View firstPage, secondPage;
    /**
     * Y of the last ACTION_DOWN, so dy in onInterceptTouchEvent is the distance moved in the
     * current gesture.
     */
    private float downY;

    public TaoBaoDragLayout(Context context) {
        this(context, null);
    }

    public TaoBaoDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 10 divides the helper's touch slop by ten, so a drag can start after a
        // very short move.
        dragHelper = ViewDragHelper.create(this, 10f, new DragCallback());
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first two children take part. With fewer, the pages stay null and layout and
        // touch handling do nothing.
        firstPage = getChildAt(0);
        secondPage = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get this layout's own specs. The layout needs an exact size, since under
        // wrap_content it resolves to the suggested minimum.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (firstPage == null || secondPage == null) {
            return;
        }
        // Keeps the pages where a drag left them when laid out again.
        int top = firstPage.getTop() <= -getHeight() / 2 && firstPage.getHeight() > 0 ? -getHeight() : 0;
        // With height 1000, a first-page top of -1000 stays -1000 and anything above -500 goes
        // back to 0, so a relayout in mid-drag snaps to the nearer page. A first page never laid
        // out has height 0 and goes to 0.
        firstPage.layout(0, top, r - l, top + getHeight());
        secondPage.layout(0, top + getHeight(), r - l, top + 2 * getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (firstPage == null || secondPage == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        // The first page counts as shown only when it sits exactly at 0, which holds between
        // drags.
        boolean firstShown = firstPage.getTop() == 0;
        View shown = firstShown ? firstPage : secondPage;
        float dy = ev.getY() - downY;
        // A page is dragged only once its own content cannot scroll further that way.
        boolean pageAtEdge = firstShown ? (dy < 0 && !shown.canScrollVertically(1))
                : (dy > 0 && !shown.canScrollVertically(-1));
        // Kept on its own line so the helper sees every event, ACTION_DOWN included, even when the
        // && below would skip it.
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        // Takes over when the helper already wants the drag, or when the finger has moved past the
        // touch slop in the allowed direction.
        return pageAtEdge && (intercept || Math.abs(dy) > dragHelper.getTouchSlop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (firstPage == null || secondPage == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // true while a smoothSlideViewTo is still moving, so another frame is requested until the
        // page lands.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == firstPage || child == secondPage;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int offset = child == secondPage ? getHeight() : 0;
            // With height 1000, the first page's top stays in [-1000, 0] and the second's in [0,
            // 1000].
            return Math.max(-getHeight() + offset, Math.min(offset, top));
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero range lets the helper start vertical drags over clickable children.
            return getHeight();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The other page moves with the dragged one.
            View other = changedView == firstPage ? secondPage : firstPage;
            other.offsetTopAndBottom(dy);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Only the position decides, not the fling speed; height 1000 gives a threshold of
            // 200.
            int threshold = getHeight() / 5;
            // Dragging the first page so its top reaches -250 passes -200 and shows the second
            // page. Dragging the second page down until the first page's top is -700 is not below
            // -800, so the first page comes back.
            boolean showSecond = firstPage.getTop() < (releasedChild == firstPage ? -threshold : -getHeight() + threshold);
            int firstTop = showSecond ? -getHeight() : 0;
            // The released page slides to its own slot: the first to firstTop, the second one
            // height below that. The other page follows through onViewPositionChanged.
            int target = releasedChild == firstPage ? firstTop : firstTop + getHeight();
            if (dragHelper.smoothSlideViewTo(releasedChild, 0, target)) {
                ViewCompat.postInvalidateOnAnimation(TaoBaoDragLayout.this);
            }
            // Called at release, before the slide ends, and on every release, even when the shown
            // page does not change.
            if (nextPageListener != null) {
                if (showSecond) {
                    nextPageListener.a();
                } else {
                    nextPageListener.b();
                }
            }
        }
    }
}

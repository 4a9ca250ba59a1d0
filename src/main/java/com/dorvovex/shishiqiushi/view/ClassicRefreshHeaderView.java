/*
 * Pull-to-refresh header for irecyclerview's RefreshTrigger callbacks. It shows an arrow that
 * flips at a threshold, a progress bar while refreshing, and a success icon when done. onStart
 * stores the header height as the threshold, and onMove swaps the text and starts a flip animation
 * when the pull crosses it. onRefresh and onComplete switch to the loading and done states, and
 * onReset hides everything. arrowFlipped records which way the arrow points, so an animation
 * starts only when the pull crosses the threshold, not on every move event.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.RefreshTrigger;

/**
 * 经典刷新头
 */
public class ClassicRefreshHeaderView extends RelativeLayout implements RefreshTrigger {

    private TextView statusText;
    private ImageView arrowView;
    private ImageView successView;
    private ProgressBar loadingBar;

    private Animation rotateUpAnim;
    private Animation rotateDownAnim;

    /**
     * False until rotateUpAnim starts, true after it, and back to false after rotateDownAnim,
     * onReset or onComplete.
     */
    private boolean arrowFlipped = false;
    /**
     * Copied from headerHeight in onStart; until then it is 0, and any positive pull counts as
     * past it.
     */
    private int pullThreshold;

    public ClassicRefreshHeaderView(Context context) {
        this(context, null);
    }

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_irecyclerview_refresh_footer, this);

        statusText = (TextView) findViewById(R.id.tvRefresh);
        arrowView = (ImageView) findViewById(R.id.ivArrow);
        successView = (ImageView) findViewById(R.id.ivSuccess);
        loadingBar = (ProgressBar) findViewById(R.id.progressbar);

        // Both animations are loaded once here and reused for every flip.
        rotateUpAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    @Override
    public void onReset() {
        // Clearing the flag means the next pull starts from the unflipped state, so its first
        // crossing plays rotateUpAnim again.
        arrowFlipped = false;
        successView.setVisibility(GONE);
        // Removes any flip animation still attached before the arrow is hidden.
        arrowView.clearAnimation();
        arrowView.setVisibility(GONE);
        loadingBar.setVisibility(GONE);
    }

    @Override
    public void onComplete() {
        arrowFlipped = false;
        successView.setVisibility(VISIBLE);
        arrowView.clearAnimation();
        arrowView.setVisibility(GONE);
        loadingBar.setVisibility(GONE);
        statusText.setText("刷新完成");
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onRefresh() {
        successView.setVisibility(GONE);
        arrowView.clearAnimation();
        arrowView.setVisibility(GONE);
        loadingBar.setVisibility(VISIBLE);
        statusText.setText("正在刷新中...");
    }

    @Override
    public void onMove(boolean automatic, boolean hintTextMove, int currentPos) {
        // Automatic moves leave the views as they are; only moves with automatic false update the
        // arrow and text.
        if (!automatic) {
            arrowView.setVisibility(VISIBLE);
            loadingBar.setVisibility(GONE);
            successView.setVisibility(GONE);
            // Example with threshold 100: position 80 shows the pull text; 120 shows the release
            // text and flips the arrow up once; going back to 90 flips it down once.
            if (currentPos <= pullThreshold) {
                if (arrowFlipped) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateDownAnim);
                    arrowFlipped = false;
                }
                statusText.setText("下拉刷新");
            } else {
                statusText.setText("释放刷新");
                if (!arrowFlipped) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUpAnim);
                    arrowFlipped = true;
                }
            }
        }
    }


    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        pullThreshold = headerHeight;
        // Runs at the start of every pull, before any move events.
        loadingBar.setIndeterminate(false);
    }

}

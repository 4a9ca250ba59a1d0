/*
 * Load-more footer for SwipeToLoadLayout that changes its text, progress bar and success icon as
 * the library reports the pull, load and completion stages. The child views are looked up in
 * onFinishInflate, after the XML has been inflated, so the callbacks depend on that having run.
 * onMove compares the pull distance with footerHeight to choose between the release prompt and the
 * pull prompt.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.dorvovex.shishiqiushi.R;

/**
 * 经典加载更多布局
 */
public class ClassicLoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private int footerHeight;

    private TextView loadMoreText;
    private ImageView successIcon;
    private ProgressBar progressBar;

    public ClassicLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Pixel threshold compared with the pull distance in onMove(int, boolean, boolean).
        footerHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These ids must exist in the XML this footer is inflated from; findViewById returns null
        // for any that are missing.
        loadMoreText = (TextView) findViewById(R.id.tvLoadMore);

        successIcon = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onReset() {
        successIcon.setVisibility(GONE);
    }

    @Override
    public void onPrepare() {
        successIcon.setVisibility(GONE);
    }

    @Override
    public void onLoadMore() {
        loadMoreText.setText("正在加载中......");
        // The loading text set here stays after onComplete, which only swaps the progress bar for
        // the success icon.
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        progressBar.setVisibility(GONE);
        successIcon.setVisibility(VISIBLE);
    }

    @Override
    public void onMove(int dy, boolean finish, boolean automatic) {
        // While finish is true the method returns early, leaving the icon and text as onComplete
        // set them.
        if (!finish) {
            successIcon.setVisibility(GONE);
            progressBar.setVisibility(GONE);
        } else {
            return;
        }
        // The comparison negates dy, so an upward pull arrives as a negative value. With
        // footerHeight 60, dy -75 gives 75 >= 60 and shows the release prompt, while dy -40 shows
        // the pull prompt.
        if (-dy >= footerHeight) {
            loadMoreText.setText("释放加载更多");
        } else {
            loadMoreText.setText("加载更多......");
        }
    }

}

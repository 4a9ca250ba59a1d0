/*
 * A list footer that shows the loading view, the error view, the end view or none of them,
 * according to a Status value. setStatus stores the value, and updateViews sets the visibility so
 * that at most one child shows. A click on the error view passes this footer to the retry listener
 * if one is set, and callers use isGoneOrError to decide whether another load may start.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvovex.shishiqiushi.R;

public class LoadMoreFooterView extends FrameLayout {



    public enum Status{
        GONE,LOADING,ERROR,THE_END
    }


    private Status status;
    private OnRetryListener retryListener;
    private View loadingView,errorView,theEndView;


    public LoadMoreFooterView(Context context) {
        this(context,null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the layout to this frame so that the three children can be found just below.
        inflater.inflate(R.layout.layout_irecyclerview_load_more_footer_view, LoadMoreFooterView.this, true);

        loadingView = findViewById(R.id.loadingView);
        errorView = findViewById(R.id.errorView);
        theEndView = findViewById(R.id.theEndView);

        errorView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no listener set, the click does nothing.
                if(retryListener != null){
                    retryListener.onRetry(LoadMoreFooterView.this);
                }
            }

        });


        // Sets the first state so that status is never null, since updateViews switches on it.
        setStatus(Status.GONE);
    }

    /**
     * Each case sets all three views, so the result does not depend on the previous state.
     */
    private void updateViews(){
        switch(this.status){
            case GONE:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(GONE);
                break;
            case LOADING:
                loadingView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(GONE);
                break;
            case ERROR:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                theEndView.setVisibility(GONE);
                break;
            case THE_END:
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                theEndView.setVisibility(VISIBLE);
                break;
            default:
                break;

        }
    }

    /**
     * True when idle or after a failed load, the two states from which a new load may begin; false
     * while loading or after the end.
     */
    public boolean isGoneOrError(){
        return status == Status.GONE || status == Status.ERROR;
    }

    /** Name that callers use for isGoneOrError. */
    public boolean canLoadMore() { return isGoneOrError(); }

    public Status getStatus() {
        return status;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.retryListener = onRetryListener;
    }

    public void setStatus(Status status){
        this.status = status;
        updateViews();
    }


    public interface OnRetryListener{
        void onRetry(LoadMoreFooterView loadMoreFooterView);
    }

}

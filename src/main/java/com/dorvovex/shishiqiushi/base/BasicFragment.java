/*
 * Base for lazily loaded pager fragments. The layout is inflated in onCreateView, and
 * dispatchLazyLoad runs after the view is created and whenever setUserVisibleHint changes. A
 * visible fragment whose view exists gets onLazyLoad; a hidden one that has loaded before gets
 * onInvisible. Subscriptions are cleared in onDestroy, and page start and end go to StatService.
 */
package com.dorvovex.shishiqiushi.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.dorvovex.shishiqiushi.utils.CommitErrorInfoRequest;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * LazyLoadFragment
 * fragment懒加载的基类
 */
@SuppressLint("ValidFragment")
public abstract class BasicFragment extends Fragment {
    protected Activity activity, context;
    protected final String tag = "LazyLoadFragment";
    protected boolean viewCreated = false;
    protected boolean lazyLoaded = false;
    private View contentView;

    protected CompositeSubscription mcompositeSubscription = new CompositeSubscription();
    /**
     * Starts as the same set as mcompositeSubscription, so subscriptions added either way are
     * cleared together.
     */
    private CompositeSubscription compositeSubscription = mcompositeSubscription;

    public void addToCompositeSubscription(Subscription unsubscribe) {
        if(compositeSubscription == null){
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(unsubscribe);
    }

    protected abstract int getLayoutId();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context parameter is ignored; both fields take getActivity().
        this.context = activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        viewCreated = true;
        // A fragment that is already visible when its view is created loads at once; one that is
        // still hidden waits for the hint.
        dispatchLazyLoad();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the flag false, hints that arrive between view destruction and recreation trigger
        // no callbacks.
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewCreated = false;
        // Resets both flags so a reused instance behaves like a new one.
        lazyLoaded = false;

        if(compositeSubscription != null){
            compositeSubscription.clear();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, "BasicFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(activity, "BasicFragment");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    protected void onLazyLoad() {

    }

    protected void onInvisible() {


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchLazyLoad();
    }

    /**
     * onLazyLoad runs on every visible dispatch, not only the first. For example: view created
     * with hint true calls onLazyLoad; a hint of false then calls onInvisible; a hint of true
     * calls onLazyLoad again.
     */
    private void dispatchLazyLoad() {
        if (viewCreated) {
            if (getUserVisibleHint()) {
                onLazyLoad();
                lazyLoaded = true;
            } else {
                if (lazyLoaded) {
                    onInvisible();
                }
            }
        }
    }

    public void sendErrorInfo(String title, String content, String errorInfo) {
        // Uses getActivity() rather than the cached field, which onDetach sets to null.
        addToCompositeSubscription(CommitErrorInfoRequest.commitErrorInfo(getActivity(),title,content,errorInfo));
    }

    protected View getContentView() {
        return contentView;
    }

}

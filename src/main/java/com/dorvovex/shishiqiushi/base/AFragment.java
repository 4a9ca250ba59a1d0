/*
 * Keeps one inflated layout in rootView, binds its views with ButterKnife on every onCreateView,
 * and reports visibility to subclasses through onVisibilityChanged. setUserVisibleHint can arrive
 * before the view exists; hasBeenVisible remembers that hint, and onCreateView then fires
 * onVisibilityChanged(true). This class overrides onCreateView without calling the parent's
 * version, so layouts come from getLayoutResId, and BasicFragment's viewCreated flag never turns
 * true here.
 */
package com.dorvovex.shishiqiushi.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class AFragment  extends BasicFragment{
    /**
     * 该界面的视图
     */
    protected View rootView;
    /**
     * When true, blocks the visible callback in both onCreateView and setUserVisibleHint; this
     * class never assigns it.
     */
    public boolean lazyLoaded2;
    /**
     * 界面是否已变为可见，隐藏回调后重置
     */
    private boolean hasBeenVisible;

    protected abstract int getLayoutResId();

    protected abstract void initView(LayoutInflater inflater);

    /**
     * 界面的可见性改变时的回调方法
     *
     * @param isVisibleToUser
     */
    protected void onVisibilityChanged(boolean isVisibleToUser) {
    }

    /**
     * 当Fragment依附的Activity创建好时，调用此方法，获取Activity上下文
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * 设置根视图，并填充监听器
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // The layout is inflated only once and is reused each time the view is recreated.
            rootView = inflater.inflate(getLayoutResId(), container, false);
        }
        // 绑定控件
        ButterKnife.bind(this, rootView);
        initView(inflater);
        // Delivers a visible hint that arrived while rootView was still null.
        if (hasBeenVisible && !lazyLoaded2)
            onVisibilityChanged(true);
        return rootView;
    }

    /**
     * 在Fragment的onCreateView调用前调用该方法，因此在rootView为null为null的时候需要做非空判断
     * 当界面滑到当前界面时调用onVisibilityChanged，并修改hasBeenVisible为true
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            hasBeenVisible = true;

        if (rootView != null) {
            if (!lazyLoaded2 && isVisibleToUser) {
                onVisibilityChanged(true);
            } else if (hasBeenVisible) {
                onVisibilityChanged(false);
                hasBeenVisible = false;
            }
        }
    }

}

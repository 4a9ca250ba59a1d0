package com.dorvovex.shishiqiushi.activity.single_lotteryticket.presenter;

import rx.subscriptions.CompositeSubscription;

/**
 * 数据分析界面Presenter
 */
public class DataAnalysisPresenter {

    /**
     * Owned by this presenter; release() is the single place it is acted on.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    /**
     * Release all Subscriber
     */
    public void release() {
        // Clears the container; nothing else here touches the subscriptions.
        if (subscriptions != null) subscriptions.clear();
    }

}

/*
 * Loads one page of betting records for a play status and passes non-empty pages to a
 * BettingRecordFragmentView. It also toggles the list against an empty-state text and updates the
 * refresh spinner and the load-more footer. Every loadBettingRecords call adds its request to one
 * shared CompositeSubscription, and unsubscribe clears it so late responses no longer touch the
 * views. The title is handed through to the view, and the value "onLoadMore" marks a load-more
 * request whose failure sets the footer to ERROR.
 */
package com.dorvovex.shishiqiushi.activity.mime.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.activity.mime.view.BettingRecordFragmentView;
import com.dorvovex.shishiqiushi.bean.BettingRecordResponseModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class BettingRecordFragmentPresenter {
    public Activity activity;
    public BettingRecordFragmentView view;
    public IRecyclerView recyclerView;
    public TextView emptyView;
    public LoadMoreFooterView footerView;
    /**
     * All requests started by this presenter live here, so clearing it cancels every one still in
     * flight.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public BettingRecordFragmentPresenter(FragmentActivity activity, BettingRecordFragmentView view, IRecyclerView recylerView, TextView emptyView, LoadMoreFooterView footerView) {
        this.activity = activity;
        this.view = view;
        this.recyclerView = recylerView;
        this.emptyView = emptyView;
        this.footerView = footerView;
    }

    public void unsubscribe() {
        if (subscriptions != null) subscriptions.clear();
    }

    /**
     * Each page holds 10 records, so page 2 asks for currentPage "2" with pageSize "10". Page 1 is
     * the only one whose empty result shows the empty-state text.
     */
    public void loadBettingRecords(final String playStatus, final int page, final String title) {
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
        params.put("status", playStatus);
        params.put("currentPage", page + "");
        params.put("pageSize", "10");
        subscriptions.add(Retrofit_RequestUtils.getApiService().getIndentRecords(params)
                .compose(new Transformers<BettingRecordResponseModel>())
                .subscribe(new Subscriber<BettingRecordResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request ends the refresh and a failed load-more puts the footer
                        // in error, so the same page can be asked for again.
                        if (recyclerView != null)
                            recyclerView.setRefreshing(false);
                        if ("onLoadMore".equals(title))
                            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                    }

                    @Override
                    public void onNext(BettingRecordResponseModel model) {
                        if (recyclerView != null)
                            recyclerView.setRefreshing(false);
                        // Success needs errcode to be exactly "0". Any other value, null included,
                        // falls to the error branch.
                        if ("0".equals(model.errcode)) {
                            if (model.data.records != null && model.data.records.size() > 0) {
                                view.showBettingRecords(model, title);
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // An empty first page means no records exist, so the empty text
                                // replaces the list. An empty later page leaves the rows already
                                // shown in place.
                                if (page == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                                recyclerView.setRefreshing(false);
                                // The footer goes to THE_END on any empty page, marking that
                                // paging has run out.
                                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            // A server error code hides the list on every page, not just the
                            // first, and shows the server message in a toast. Unlike the account
                            // presenter, nothing is reported back.
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            Toast.makeText(activity, model.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

}

/*
 * Loads one page of wallet detail entries for a given status and hands non-empty pages to an
 * AccountInfoFragmentView. It switches between the list and an empty-state text, and drives the
 * refresh spinner and the load-more footer. Each loadAccountInfo call adds its request to one
 * shared CompositeSubscription, and unsubscribe clears it so pending responses stop reaching the
 * views. The title argument is passed through to the view, and the value "onLoadMore" marks a
 * load-more request.
 */
package com.dorvovex.shishiqiushi.activity.mime.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.activity.mime.view.AccountInfoFragmentView;
import com.dorvovex.shishiqiushi.bean.AccountInfoResponseModel;
import com.dorvovex.shishiqiushi.utils.CommitErrorInfoRequest;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex_common.irecyclerview.IRecyclerView;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AccountInfoFragmentPresenter {

    public Activity activity;
    public AccountInfoFragmentView view;
    public IRecyclerView recyclerView;
    public TextView emptyView;
    public LoadMoreFooterView footerView;
    /**
     * One composite holds every request started here, plus any error report, so one clear cancels
     * them all.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public AccountInfoFragmentPresenter(FragmentActivity activity, AccountInfoFragmentView view, IRecyclerView recylerView, TextView emptyView, LoadMoreFooterView footerView) {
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
     * Pages are fixed at 10 entries, so page 3 sends currentPage "3" and pageSize "10". Page 1 is
     * the only one whose empty result shows the empty-state text.
     */
    public void loadAccountInfo(final String status, final int page, final String title) {
        // This is final because the error branch of onNext reads it again to report the parameters
        // that were sent.
        final ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
        params.put("status", status);
        params.put("currentPage", page + "");
        params.put("pageSize", "10");
        subscriptions.add(Retrofit_RequestUtils.getApiService().getWalletDetail(params)
                .compose(new Transformers<AccountInfoResponseModel>())
                .subscribe(new Subscriber<AccountInfoResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request stops the refresh spinner and a failed load-more puts
                        // the footer in error, so the same page can be asked for again.
                        if (recyclerView != null)
                            recyclerView.setRefreshing(false);
                        if ("onLoadMore".equals(title))
                            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                    }

                    @Override
                    public void onNext(AccountInfoResponseModel model) {
                        if (recyclerView != null)
                            recyclerView.setRefreshing(false);
                        // Only an errcode of exactly "0" counts as success. Any other code, null
                        // included, takes the error branch.
                        if ("0".equals(model.errcode)) {
                            if (model.data.detail != null && model.data.detail.size() > 0) {
                                view.showAccountInfo(model, title);
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // An empty first page means there is no data at all, so the empty
                                // text replaces the list. On a later page the rows already shown
                                // stay, and only the footer changes.
                                if (page == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                                recyclerView.setRefreshing(false);
                                // THE_END tells the footer that there are no more pages to fetch.
                                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            // A server-side error is reported with the endpoint path, the sent
                            // parameters and the server message. The report joins the same
                            // composite, so unsubscribe cancels it as well.
                            subscriptions.add(CommitErrorInfoRequest.commitErrorInfo(activity, "/users/wallet/walletDetail", params.toString(), model.errmsg));
                            // Unlike an empty later page, an error code hides the list whatever
                            // page was asked for, and toasts the server message.
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            Toast.makeText(activity, model.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

}

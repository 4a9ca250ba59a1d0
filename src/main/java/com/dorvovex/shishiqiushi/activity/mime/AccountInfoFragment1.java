/*
 * Shows the first account statement tab as a paged list with pull-to-refresh and load-more,
 * requesting records with an empty type. Setup is deferred to onLazyLoad, which binds the views,
 * configures the IRecyclerView and its footer, creates the presenter and requests page 1. The
 * presenter answers through showAccountInfo with the request tag it was given, so one callback can
 * tell a refresh from a page append. page holds the last page shown, and the footer's status gates
 * further loads.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.mime.presenter.AccountInfoFragmentPresenter;
import com.dorvovex.shishiqiushi.activity.mime.view.AccountInfoFragmentView;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.AccountInfoResponseModel;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;
import com.dorvovex_common.irecyclerview.OnRefreshListener;

public class AccountInfoFragment1 extends BasicFragment implements AccountInfoFragmentView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Sent with every request as the record filter; AccountInfoFragment2 uses RECHARGE here.
     */
    public String type = "";
    /**
     * Last page shown. It is reset to 1 on every refresh and advanced only when a load-more
     * returns records.
     */
    public int page = 1;
    private AccountInfoFragmentPresenter presenter;
    private AccountInfoAdapter adapter;
    private LoadMoreFooterView loadMoreFooter;

    @Override
    public void onLoadMore() {
        // Guarded by the footer state and the row count, so with fewer than 10 rows no next page
        // is requested. The status is set to LOADING before the request, and showAccountInfo later
        // sets it to GONE or THE_END.
        if ((loadMoreFooter.isGoneOrError()) && adapter.getItemCount() >= 10) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            // page advances once the next page arrives, so the first scroll asks for page 2.
            presenter.loadAccountInfo(type, page + 1, "onLoadMore");
        }
    }

    @Override
    public void showAccountInfo(AccountInfoResponseModel accountInfoResponseModel, String requestType) {
        // A null detail list ends paging for either request tag; an empty list ends it only for
        // load-more.
        if (accountInfoResponseModel.data.detail != null) {
            if ("onRefresh".equals(requestType)) {
                if ("onLoadMore".equals(requestType) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // A refresh replaces the adapter outright, discarding any pages appended
                    // before.
                    adapter = new AccountInfoAdapter(getActivity(), accountInfoResponseModel.data.detail);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(requestType)) {
                if (accountInfoResponseModel.data.detail.size() > 0) {
                    page = page + 1;
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.appendDetails(accountInfoResponseModel.data.detail);
                } else {
                    // With an empty page, page stays unchanged and the footer is marked THE_END,
                    // so no further load-more runs until onRefresh sets it back to GONE.
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Binding happens here, so the bound fields stay null until onLazyLoad has run.
        ButterKnife.bind(this, getContentView());
        iRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // The footer is taken from the list itself and also handed to the presenter below.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(getActivity());
        rvLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(rvLayoutManager);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        presenter = new AccountInfoFragmentPresenter(getActivity(), this, iRecyclerView, tvStatus, loadMoreFooter);
        //加载前重置第几页
        page = 1;
        presenter.loadAccountInfo(type, 1, "onRefresh");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainprogrammefragment_all;
    }

    /**
     * Pull-to-refresh reloads page 1 under the onRefresh tag, which makes showAccountInfo build a
     * new adapter.
     */
    @Override
    public void onRefresh() {
        //重置是否可以加载更多
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        //加载前重置第几页
        page = 1;
        presenter.loadAccountInfo(type, 1, "onRefresh");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is created only in onLazyLoad, so it is still null if the fragment is
        // destroyed before that runs.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}

/*
 * Shows the second account statement tab as a paged list with pull-to-refresh and load-more,
 * requesting records of type RECHARGE. onLazyLoad does all the setup: it binds the views,
 * configures the list and footer, creates the presenter and asks for page 1. showAccountInfo
 * receives each response with its request tag and either rebuilds the adapter or appends to it.
 * page and the footer status together decide what the next load-more asks for and whether it runs
 * at all.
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

public class AccountInfoFragment2 extends BasicFragment implements AccountInfoFragmentView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Filter sent with every request; AccountInfoFragment1 sends an empty value instead.
     */
    public String type = "RECHARGE";
    /**
     * Last page shown: 1 after each refresh, raised by one for each non-empty load-more.
     */
    public int page = 1;
    private AccountInfoFragmentPresenter presenter;
    private AccountInfoAdapter adapter;
    private LoadMoreFooterView loadMoreFooter;

    @Override
    public void onLoadMore() {
        // No next page is requested while fewer than 10 rows are shown or while the footer check
        // fails. LOADING is set before the request, and showAccountInfo later changes it to GONE
        // or THE_END.
        if ((loadMoreFooter.isGoneOrError()) && adapter.getItemCount() >= 10) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            // Asks for the page after the last one shown, so the first scroll asks for page 2.
            presenter.loadAccountInfo(type, page + 1, "onLoadMore");
        }
    }

    @Override
    public void showAccountInfo(AccountInfoResponseModel accountInfoResponseModel, String requestType) {
        // A null list marks the end for either tag, while an empty list marks it only for a
        // load-more.
        if (accountInfoResponseModel.data.detail != null) {
            if ("onRefresh".equals(requestType)) {
                if ("onLoadMore".equals(requestType) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Every refresh builds a fresh adapter, so earlier appended pages are dropped.
                    adapter = new AccountInfoAdapter(getActivity(), accountInfoResponseModel.data.detail);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(requestType)) {
                if (accountInfoResponseModel.data.detail.size() > 0) {
                    // The footer returns to GONE so the next scroll can page again; with an empty
                    // page it becomes THE_END and stays so until a refresh.
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    page = page + 1;
                    adapter.appendDetails(accountInfoResponseModel.data.detail);
                } else {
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
        // The bound fields are null until this call, so nothing may use them before onLazyLoad.
        ButterKnife.bind(this, getContentView());
        iRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // The same footer object is passed to the presenter below.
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
     * Reloads page 1 with the onRefresh tag, so showAccountInfo replaces the adapter.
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
        // null when the fragment is destroyed before onLazyLoad created the presenter.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}

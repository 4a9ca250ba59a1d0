/*
 * Lists betting records for this fragment's statusFilter in a pull-to-refresh recycler with a
 * load-more footer. onCreateView sets up the list, creates the presenter with the list, status
 * text and footer, and asks for page 1. showBettingRecords handles each response by its tag:
 * "onRefresh" replaces the adapter, and "onLoadMore" appends and advances pageIndex. A refresh
 * resets pageIndex to 1.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.mime.presenter.BettingRecordFragmentPresenter;
import com.dorvovex.shishiqiushi.activity.mime.view.BettingRecordFragmentView;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.BettingRecordResponseModel;
import com.dorvovex.shishiqiushi.view.LoadMoreFooterView;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration;
import com.dorvovex_common.irecyclerview.IRecyclerView;
import com.dorvovex_common.irecyclerview.OnLoadMoreListener;
import com.dorvovex_common.irecyclerview.OnRefreshListener;

/**
 * 投注记录全部的界面
 */

public class BettingRecordFragment1 extends BasicFragment implements BettingRecordFragmentView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    private BettingRecordFragmentPresenter presenter;
    public String statusFilter = "";//区分不同类型投注记录的标记
    private BettingRecordAdapter adapter;//投注记录适配器
    private LoadMoreFooterView footerView;
    /**
     * Highest page shown so far. Load-more asks for pageIndex + 1, and only a non-empty answer
     * raises it, so after an empty page the same page number would be asked for again.
     */
    public int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onRefresh() {
        // Resetting the footer clears a THE_END or LOADING state left by earlier paging, since
        // onLoadMore only requests while isGoneOrError holds.
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        pageIndex = 1;
        presenter.loadBettingRecords(statusFilter, 1, "onRefresh");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(inflater.getContext(), R.layout.mainprogrammefragment_all, null);
        ButterKnife.bind(this, view);
        //添加分隔线
        SpacesItemDecoration decoration = new SpacesItemDecoration(2);
        iRecyclerView.addItemDecoration(decoration);
        footerView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(inflater.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(linearLayoutManager);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);
        // onRefresh and onLoadMore rely on the presenter and footerView that are set here.
        presenter = new BettingRecordFragmentPresenter(getActivity(), this, iRecyclerView, tvStatus, footerView);
        pageIndex = 1;
        // The first load uses the refresh tag, so its response creates the adapter that onLoadMore
        // later reads.
        presenter.loadBettingRecords(statusFilter, 1, "onRefresh");
        return view;
    }

    @Override
    public void onLoadMore() {
        // Requests the next page only while the footer is gone or in error and at least 10 rows
        // are shown, so a first page shorter than 10 never pages. With 10 rows and pageIndex 1,
        // this asks for page 2.
        if (footerView.isGoneOrError() && adapter.getItemCount() >= 10) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            // Raised once the page arrives, for example from 1 to 2 for the second page.
            presenter.loadBettingRecords(statusFilter, pageIndex + 1, "onLoadMore");
        }

    }

    //展示投注记录
    @Override
    public void showBettingRecords(BettingRecordResponseModel responseModel, String type) {
        // A null record list sets the footer to THE_END whichever call it answers.
        if (responseModel.data.records != null) {
            // A refresh response always builds a new adapter over the returned list, dropping rows
            // added by earlier load-more calls.
            if ("onRefresh".equals(type)) {
                if ("onLoadMore".equals(type) && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new BettingRecordAdapter(getActivity(), responseModel.data.records);
                    iRecyclerView.setIAdapter(adapter);
                }
            } else if ("onLoadMore".equals(type)) {
                if (responseModel.data.records.size() > 0) {
                    pageIndex++;
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addRecords(responseModel.data.records);
                } else {
                    // An empty page keeps pageIndex and marks the end, which blocks load-more
                    // until a refresh resets the footer.
                    footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created only in onCreateView, so it is null if the view was never
        // built.
        if(presenter!=null){
            presenter.unsubscribe();
        }
    }
}

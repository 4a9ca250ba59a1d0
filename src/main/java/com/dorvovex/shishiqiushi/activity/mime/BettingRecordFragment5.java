/*
 * Lists betting records matching the filter in status in a pull-to-refresh list with paging on
 * scroll. Page 1 is requested tagged "onRefresh" from onCreateView and onRefresh, and later pages
 * tagged "onLoadMore" from onLoadMore. BettingRecordFragmentPresenter hands each reply to
 * showBettingRecords, which builds a new adapter on refresh, or appends rows and updates the
 * footer on load more. pageNo counts pages appended so far, and each request asks for pageNo + 1.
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

public class BettingRecordFragment5 extends BasicFragment implements BettingRecordFragmentView, OnLoadMoreListener,
    OnRefreshListener {


  private LoadMoreFooterView footerView;
  private BettingRecordAdapter adapter;
  @BindView(R.id.recyclerview)
  IRecyclerView iRecyclerView;
  private BettingRecordFragmentPresenter presenter;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  public int pageNo = 1;
  /**
   * Filter value passed to the presenter on every request.
   */
  public String status = "CANCELED";

  @Override
  public void onLoadMore() {
    // Requests start only from a GONE or error footer, so scrolling during LOADING or after
    // THE_END does nothing.
    if (!footerView.isGoneOrError()) {
      return;
    }
    // Below 6 rows the next page is not requested.
    if (adapter.getItemCount() < 6) {
      return;
    }
    footerView.setStatus(LoadMoreFooterView.Status.LOADING);
    // Incremented once the page arrives; a refresh resets it to 1.
    presenter.loadBettingRecords(status, pageNo + 1, "onLoadMore");
  }

  @Override
  public void showBettingRecords(BettingRecordResponseModel mbettingRecordResponseModel, String status) {
    if (mbettingRecordResponseModel.data.records != null) {
      if ("onRefresh".equals(status)) {
        // Since the tag is "onRefresh" in this branch, the else path always runs and replaces the
        // adapter.
        if ("onLoadMore".equals(status) && adapter != null) {
          adapter.notifyDataSetChanged();
        } else {
          adapter = new BettingRecordAdapter(getActivity(), mbettingRecordResponseModel.data.records);
          iRecyclerView.setIAdapter(adapter);
        }
      } else if ("onLoadMore".equals(status)) {
        if (mbettingRecordResponseModel.data.records.size() > 0) {
          // Trace: pageNo 3, page 4 requested; non-empty rows make pageNo 4, while an empty list
          // keeps 3 and sets THE_END.
          pageNo++;
          footerView.setStatus(LoadMoreFooterView.Status.GONE);
          adapter.addRecords(mbettingRecordResponseModel.data.records);
        } else {
          footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
      }
    } else {
      // Null records set THE_END for either tag without touching the adapter.
      footerView.setStatus(LoadMoreFooterView.Status.THE_END);
    }
  }

  @Override
  protected int getLayoutId() {
    return 0;
  }

  @Override
  public void onRefresh() {
    footerView.setStatus(LoadMoreFooterView.Status.GONE);
    pageNo = 1;
    presenter.loadBettingRecords(status, 1, "onRefresh");
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = View.inflate(inflater.getContext(), R.layout.mainprogrammefragment_all, null);
    // Views are null until this bind, so it must come first.
    ButterKnife.bind(this, view);
    iRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
    // Taken before the presenter is built, which is given this footer.
    footerView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
    iRecyclerView.setLoadMoreEnabled(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    iRecyclerView.setLayoutManager(layoutManager);
    iRecyclerView.setOnRefreshListener(this);
    iRecyclerView.setOnLoadMoreListener(this);
    presenter = new BettingRecordFragmentPresenter(getActivity(), this, iRecyclerView, tvStatus, footerView);
    this.pageNo = 1;
    // The refresh tag makes the reply build the adapter that onLoadMore later uses.
    presenter.loadBettingRecords(status, pageNo, "onRefresh");
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // presenter is null if onCreateView did not run.
    if (null != presenter) {
      presenter.unsubscribe();
    }
  }
}

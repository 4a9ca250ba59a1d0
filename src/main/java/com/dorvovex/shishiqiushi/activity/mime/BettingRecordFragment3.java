/*
 * Shows one filtered list of betting records in a pull-to-refresh list that loads more pages as
 * you scroll, fetching each page through BettingRecordFragmentPresenter with the filter held in
 * status. onCreateView wires the list and its footer, builds the presenter and requests page 1
 * tagged "onRefresh". onRefresh does the same on a pull, and onLoadMore requests the next page
 * tagged "onLoadMore". showBettingRecords gets each reply with its tag: a refresh replaces the
 * adapter, while a load more appends rows and sets the footer to GONE or THE_END. pageNo holds the
 * page last asked for and loadedPageNo the page last appended.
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

public class BettingRecordFragment3 extends BasicFragment implements BettingRecordFragmentView, OnLoadMoreListener,
    OnRefreshListener {


  private LoadMoreFooterView footerView;
  private BettingRecordAdapter adapter;
  @BindView(R.id.recyclerview)
  IRecyclerView iRecyclerView;
  private BettingRecordFragmentPresenter presenter;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  /**
   * Filter value sent with every load call, both on refresh and on load more.
   */
  public String status = "NOT_WINNING";
  public int pageNo = 1;
  /**
   * Highest page whose records are on screen; it goes back to 1 only when a refresh reply with
   * records arrives, not when the refresh is sent.
   */
  private int loadedPageNo = 1;





  @Override
  public void onLoadMore() {
    // A request starts only when the footer is GONE or in error, so a LOADING or THE_END footer
    // stops repeat calls while scrolling.
    if (!footerView.isGoneOrError()) {
      return;
    }
    // With fewer than 6 rows no next page is fetched; for example, 5 rows from page 1 stop here.
    if (adapter.getItemCount() < 6) {
      return;
    }
    footerView.setStatus(LoadMoreFooterView.Status.LOADING);
    // The page after the last loaded one is requested, so a failed page is asked for again.
    // onRefresh and onCreateView reset the page number to 1.
    pageNo = loadedPageNo + 1;
    presenter.loadBettingRecords(status, pageNo, "onLoadMore");
  }

  @Override
  public void showBettingRecords(BettingRecordResponseModel mbettingRecordResponseModel, String status) {
    if (mbettingRecordResponseModel.data.records != null) {
      if ("onRefresh".equals(status)) {
        loadedPageNo = 1;
        // Inside this branch status is "onRefresh", so the else path runs and the list gets a new
        // adapter holding only this page.
        if ("onLoadMore".equals(status) && adapter != null) {
          adapter.notifyDataSetChanged();
        } else {
          adapter = new BettingRecordAdapter(getActivity(), mbettingRecordResponseModel.data.records);
          iRecyclerView.setIAdapter(adapter);
        }
      } else if ("onLoadMore".equals(status)) {
        if (mbettingRecordResponseModel.data.records.size() > 0) {
          // Trace: with loadedPageNo at 2, onLoadMore asks for page 3; a non-empty reply sets
          // loadedPageNo to 3, and an empty one leaves it at 2 and ends the list.
          loadedPageNo = pageNo;
          footerView.setStatus(LoadMoreFooterView.Status.GONE);
          adapter.addRecords(mbettingRecordResponseModel.data.records);
        } else {
          footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
      }
    } else {
      // Null records end the list for either tag and leave the adapter as it was.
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
    // Binding must come before any use of iRecyclerView or tvStatus, which are null until bound.
    ButterKnife.bind(this, view);
    iRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
    // The footer is fetched before the presenter is built, because the presenter receives it along
    // with the list and the status view.
    footerView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
    iRecyclerView.setLoadMoreEnabled(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    iRecyclerView.setLayoutManager(layoutManager);
    iRecyclerView.setOnRefreshListener(this);
    iRecyclerView.setOnLoadMoreListener(this);
    presenter = new BettingRecordFragmentPresenter(getActivity(), this,iRecyclerView,tvStatus,footerView);
    this.pageNo = 1;
    // Tagged "onRefresh" so that the first reply creates the adapter that onLoadMore later reads.
    presenter.loadBettingRecords(status, pageNo, "onRefresh");
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // presenter is still null if onCreateView never ran.
    if (null != presenter) {
      presenter.unsubscribe();
    }
  }
}

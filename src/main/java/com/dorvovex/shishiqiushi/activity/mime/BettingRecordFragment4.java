/*
 * Shows betting records under the filter in status in a pull-to-refresh list that loads more pages
 * on scroll. onCreateView and onRefresh request page 1 tagged "onRefresh", and onLoadMore requests
 * the page after pageNo tagged "onLoadMore". BettingRecordFragmentPresenter delivers each reply to
 * showBettingRecords, which builds a new adapter on a refresh, or on a load more appends rows and
 * sets the footer. pageNo is the last page appended, so the request number is always pageNo + 1.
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

public class BettingRecordFragment4 extends BasicFragment implements BettingRecordFragmentView, OnLoadMoreListener,
    OnRefreshListener {


  private LoadMoreFooterView footerView;
  private BettingRecordAdapter adapter;
  @BindView(R.id.recyclerview)
  IRecyclerView iRecyclerView;
  private BettingRecordFragmentPresenter presenter;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  /**
   * Filter sent to the presenter with every page request.
   */
  public String status = "ACCEPTED";
  public int pageNo = 1;


  @Override
  public void onLoadMore() {
    // Only a GONE or error footer lets a request start; LOADING and THE_END block it.
    if (!footerView.isGoneOrError()) {
      return;
    }
    // Fewer than 6 rows means no further page is requested.
    if (adapter.getItemCount() < 6) {
      return;
    }
    footerView.setStatus(LoadMoreFooterView.Status.LOADING);
    // Incremented once the page arrives; a refresh sets it back to 1.
    presenter.loadBettingRecords(status, pageNo + 1, "onLoadMore");
  }

  @Override
  public void showBettingRecords(BettingRecordResponseModel mbettingRecordResponseModel, String status) {
    if (mbettingRecordResponseModel.data.records != null) {
      if ("onRefresh".equals(status)) {
        // Within the refresh branch the tag is "onRefresh", so a new adapter is always built from
        // this page.
        if ("onLoadMore".equals(status) && adapter != null) {
          adapter.notifyDataSetChanged();
        } else {
          adapter = new BettingRecordAdapter(getActivity(), mbettingRecordResponseModel.data.records);
          iRecyclerView.setIAdapter(adapter);
        }
      } else if ("onLoadMore".equals(status)) {
        if (mbettingRecordResponseModel.data.records.size() > 0) {
          footerView.setStatus(LoadMoreFooterView.Status.GONE);
          // Trace: pageNo 1, request for page 2, a non-empty reply raises pageNo to 2, so the next
          // scroll asks for 3; an empty reply keeps 1 and shows THE_END.
          pageNo++;
          adapter.addRecords(mbettingRecordResponseModel.data.records);
        } else {
          footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
      }
    } else {
      // A null record list ends paging whatever the tag was.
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
    // Fields bound here are used by every line below.
    ButterKnife.bind(this, view);
    iRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
    // Footer is read before the presenter is built, since the presenter receives it.
    footerView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
    iRecyclerView.setLoadMoreEnabled(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    iRecyclerView.setLayoutManager(layoutManager);
    iRecyclerView.setOnRefreshListener(this);
    iRecyclerView.setOnLoadMoreListener(this);
    presenter = new BettingRecordFragmentPresenter(getActivity(), this, iRecyclerView, tvStatus, footerView);
    this.pageNo = 1;
    // The "onRefresh" tag makes the first reply create the adapter that onLoadMore depends on.
    presenter.loadBettingRecords(status, pageNo, "onRefresh");
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the view was never created.
    if (null != presenter) {
      presenter.unsubscribe();
    }
  }
}

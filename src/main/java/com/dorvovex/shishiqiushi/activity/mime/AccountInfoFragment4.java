/*
 * Shows a paged, pull-to-refresh list of "BONUS" account records in a vertical IRecyclerView.
 * onLazyLoad binds the views, registers this fragment as the refresh and load-more listener,
 * builds the presenter around the list, the status text and the footer, and asks for page 1.
 * showAccountInfo takes a response together with the tag "onRefresh" or "onLoadMore", the same
 * strings passed to loadAccountInfo. It either rebuilds the adapter or appends rows and advances
 * pageIndex. The footer status is the state both paths share: load-more sets it to loading, and
 * each response sets it to gone or to the end.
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

public class AccountInfoFragment4 extends BasicFragment implements AccountInfoFragmentView, OnLoadMoreListener,
        OnRefreshListener {

    @BindView(R.id.recyclerview)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    private AccountInfoAdapter adapter;
    private LoadMoreFooterView footerView;
    private AccountInfoFragmentPresenter presenter;
    /**
     * Sent with every load request, so this fragment lists only records of this type.
     */
    public String accountType="BONUS";

    /**
     * One-based page last loaded; a refresh sets 1, the first load-more then asks for 2.
     */
    public int pageIndex=1;

    @Override
    public void onRefresh() {
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        pageIndex=1;
        presenter.loadAccountInfo(accountType, 1, "onRefresh");
    }

    @Override
    public void onLoadMore() {
        // only page further once the list holds at least a full page
        if(footerView.isGoneOrError()  &&  adapter.getItemCount()>=10){
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            // Asks for the page after the last loaded one without touching pageIndex, which only
            // showAccountInfo advances. Example: after a refresh pageIndex is 1, so this asks for
            // 2; if page 2 brings rows pageIndex becomes 2, and the next call asks for 3.
            presenter.loadAccountInfo(accountType, pageIndex + 1, "onLoadMore");
        }
    }

    @Override
    public void showAccountInfo(AccountInfoResponseModel responseModel, String refreshType) {
        // A null detail list marks the end for either tag, and on a refresh it leaves the current
        // adapter in place.
        if(responseModel.data.detail!=null){
            if ("onRefresh".equals(refreshType)) {
                if ("onLoadMore".equals(refreshType)&& adapter != null) {
                    adapter.notifyDataSetChanged();
                }else{
                    // A refresh builds a new adapter from page 1's rows and attaches it, dropping
                    // any rows appended from later pages.
                    adapter=new AccountInfoAdapter(getActivity(), responseModel.data.detail);
                    iRecyclerView.setIAdapter(adapter);
                }
            }else if("onLoadMore".equals(refreshType)){
                // An empty page ends paging; pageIndex moves only once a page with rows arrives.
                if(responseModel.data.detail.size()>0){
                    pageIndex++;
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                    adapter.appendDetails(responseModel.data.detail);
                }else{
                    footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                }

            }
        }else{
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }

    }
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        ButterKnife.bind(this, getContentView());
        iRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // The footer is read from the list before the presenter is built, since the presenter is
        // handed this same footer.
        footerView= (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setLoadMoreEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(layoutManager);
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(this);

        pageIndex=1;
        presenter=new AccountInfoFragmentPresenter(getActivity(), this, iRecyclerView,tvStatus,footerView);
        // The first load uses the "onRefresh" tag, so its response creates the adapter just as a
        // pull-to-refresh does.
        presenter.loadAccountInfo(accountType, pageIndex, "onRefresh");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainprogrammefragment_all;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is still null if the fragment is destroyed before onLazyLoad ran.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}

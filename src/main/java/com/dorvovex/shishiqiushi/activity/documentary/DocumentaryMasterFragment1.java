/*
 * Shows a scrollable chart of per-issue fund values for one plan, and on tapping a point loads
 * that issue's stage breakdown into an overlay list. onCreateView inflates the layout, wires the
 * overlay's close image and the graph's selection listener, reads planId from the arguments, then
 * calls dispatchLazyLoad. That request's success feeds renderChart, which fills fundList and
 * configures the graph. A tap sends planId and the 1-based issue to a second request, whose rows
 * go to a new adapter. Both requests are registered through addToCompositeSubscription, and
 * failures either show the status text or a toast plus sendErrorInfo.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.IssueListResponseModel;
import com.dorvovex.shishiqiushi.bean.StageListResponseModel;
import com.dorvovex.shishiqiushi.utils.PhoneMsgUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.view.scorllchart.graph.JcoolGraph;
import com.dorvovex.shishiqiushi.view.scorllchart.inter.OnGraphItemListener;
import com.dorvovex.shishiqiushi.view.scorllchart.models.Jchart;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

/**
 * 走势图
 */

public class DocumentaryMasterFragment1 extends BasicFragment {
    private JcoolGraph graph;
    private ListView listView;
    private RelativeLayout rlContainer;
    private TextView statusView;
    /**
     * Read from the fragment arguments in onCreateView; both the issue-list and stage-list
     * requests send it as "planId".
     */
    private String planId;

    /**
     * One entry per issue, in server order, holding currentFund truncated to int; graph point i
     * corresponds to entry i and to issue i + 1.
     */
    public ArrayList<Integer> fundList = new ArrayList<>();

    /**
     * Renders each stage as a row of seven text columns, inflating a fresh row on every getView
     * call.
     */
    public class DocumentaryMasterFragment1Adapter extends BaseAdapter {
        public Activity activity;
        public List<StageListResponseModel.DataBean.StageListBean> stageList;

        public DocumentaryMasterFragment1Adapter(Activity activity, List<StageListResponseModel.DataBean.StageListBean> stageList) {
            this.activity = activity;
            this.stageList = stageList;
        }

        @Override
        public int getCount() {
            // stageList must be non-null; the stage-list callback only builds this adapter for a
            // non-empty list.
            return stageList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1 = View.inflate(activity, R.layout.documentarymasterfragment1adapter, null);
            TextView tv1 = (TextView) view1.findViewById(R.id.tv1);
            TextView tv2 = (TextView) view1.findViewById(R.id.tv2);
            TextView tv3 = (TextView) view1.findViewById(R.id.tv3);
            TextView tv4 = (TextView) view1.findViewById(R.id.tv4);
            TextView tv5 = (TextView) view1.findViewById(R.id.tv5);
            TextView tv6 = (TextView) view1.findViewById(R.id.tv6);
            TextView tv7 = (TextView) view1.findViewById(R.id.tv7);
            tv1.setText(stageList.get(i).stage+"");
            tv2.setText(stageList.get(i).principal+"");
            tv3.setText(stageList.get(i).totalPrincipal+"");
            tv4.setText(stageList.get(i).bonus+"");
            // bonus is parsed as a float only for this flag: "12.5" gives "Y", "0" or "-3" gives
            // "N". A null or non-numeric bonus throws here.
            tv5.setText(Float.parseFloat(stageList.get(i).bonus)>0?"Y":"N");
            tv6.setText(stageList.get(i).profit+"");
            tv7.setText(stageList.get(i).totalProfit+"");

            return view1;

        }


    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = View.inflate(inflater.getContext(), R.layout.documentarymasterfragment1, null);
        graph = (JcoolGraph) view.findViewById(R.id.sug_recode_line);
        listView = (ListView) view.findViewById(R.id.listview);
        rlContainer= (RelativeLayout) view.findViewById(R.id.rl);
        ImageView iv= (ImageView) view.findViewById(R.id.iv);
        statusView= (TextView) view.findViewById(R.id.tv_status);
        final TextView tvTitle= (TextView) view.findViewById(R.id.tv_title);

        // Tapping the image hides the detail overlay again, without clearing the list behind it.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlContainer.setVisibility(View.GONE);
            }
        });

        graph.setOnGraphItemListener(new OnGraphItemListener() {
            @Override
            public void onGraphItemSelected(final int index) {
                // An index of -1 triggers no request; any other index is zero-based and sent as
                // issue index + 1.
                if(index!=-1){
                    //请求数据
                    final ArrayMap<String, String> getStageListParams = Retrofit_RequestUtils.getCommonHeaders();
                    getStageListParams.put("planId", planId);
                    getStageListParams.put("issue", (index + 1) + "");


                    addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getStageList(getStageListParams)
                            .compose(new Transformers<StageListResponseModel>())
                            .subscribe(new Subscriber<StageListResponseModel>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(StageListResponseModel stageListResponseModel) {
                                    // Success needs errcode "0", non-null data and a non-empty
                                    // stageList; anything else, including an empty list, takes the
                                    // toast-and-report branch.
                                    if ("0".equals(stageListResponseModel.errcode) && stageListResponseModel.data!=null && stageListResponseModel.data.stageList.size()>0) {
                                        //拿到数据开始拼装listview
                                        rlContainer.setVisibility(View.VISIBLE);
                                        // The title shows the same 1-based issue number that was
                                        // requested, e.g. index 2 gives "第 3 期 收益明细".
                                        tvTitle.setText("第 "+(index + 1)+" 期 收益明细");
                                        // Each tap installs a new adapter, replacing whatever rows
                                        // a previous tap displayed.
                                        listView.setAdapter(new DocumentaryMasterFragment1Adapter(activity, stageListResponseModel.data.stageList));
                                    } else {
                                        //返回错误处理
                                        Toast.makeText(activity,stageListResponseModel.errmsg,Toast.LENGTH_SHORT).show();
                                        sendErrorInfo("/plan/stageList", getStageListParams.toString(), stageListResponseModel.errmsg);
                                    }

                                }
                            }));

                }
            }

            @Override
            public void onGraphItemReleased(int index) {

            }
        });


        // getArguments() must be non-null and hold "planId" before the first request goes out; the
        // tap listener reads the same field later.
        planId = getArguments().getString("planId");
        dispatchLazyLoad();

        return view;
    }


    /**
     * Fetches the plan's issue list. A network error or a non-"0" errcode hides the graph and
     * shows the status text, and the errcode case also reports the failure. Success passes data to
     * renderChart.
     */
    private void dispatchLazyLoad() {
        final ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("planId", planId);

        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getIssueList(params)
                .compose(new Transformers<IssueListResponseModel>())
                .subscribe(new Subscriber<IssueListResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        statusView.setVisibility(View.VISIBLE);
                        graph.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(IssueListResponseModel issueListResponseModel) {
                        if ("0".equals(issueListResponseModel.errcode)) {
                            //正确返回初始化视图
                            renderChart(issueListResponseModel.data);
                        } else {
                            //返回错误处理
                            statusView.setVisibility(View.VISIBLE);
                            graph.setVisibility(View.GONE);

                            sendErrorInfo("/plan/issueList", params.toString(), issueListResponseModel.errmsg);
                        }

                    }
                }));

    }

    /**
     * data.issueList must be non-null, and each currentFund must parse as a float. Values are
     * truncated, e.g. "5234.9" becomes 5234. One Jchart is made per value with a fixed colour and
     * a flag set when that issue's profit is above zero.
     */
    private void renderChart(IssueListResponseModel.DataBean data) {
        //填充数据
        fundList.clear();
        for(int i=0;i<data.issueList.size();i++){
            fundList.add((int) Float.parseFloat(data.issueList.get(i).currentFund));
        }
        Collections.max(fundList);
        //设置Y值单位
        graph.setYaxisValues("0", "5000", "6000", "7000", "8000", "9000");
        List<Jchart> jcharts = new ArrayList<>();
        jcharts.clear();
        for (int i = 0; i < fundList.size(); i++)
            jcharts.add(new Jchart(fundList.get(i), Color.parseColor("#d8e4e8"), data.issueList.get(i).profit>0?true:false));

        graph.setScrollAble(true);

        // More than nine points shows eight at a time, otherwise all of them: 12 points give 8, 9
        // give 9 and 5 give 5.
        graph.setVisibleNums(fundList.size() > 9 ? 8 : fundList.size());

        graph.setShaderAreaColors(Color.parseColor("#d8e4e8"), Color.parseColor("#018bfa"));
        graph.setPaintShaderColors(Color.parseColor("#d8e4e8"));
        // Width is 25dp converted to pixels, and the point radius reuses that width truncated to
        // int.
        graph.setLineWidth(PhoneMsgUtils.dpToPixels(activity, 25));
        graph.setLinePointRadio((int) graph.getLineWidth());
        graph.setLineStyle(0);
        graph.setNormalColor(Color.parseColor("#676567"));

        // The data is set last, after every style property, so the chart draws with the full
        // configuration.
        graph.setChartData(jcharts);

    }
}

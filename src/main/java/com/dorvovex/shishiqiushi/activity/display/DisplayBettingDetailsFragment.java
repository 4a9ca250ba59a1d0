/*
 * Shows the bet items of one product. onCreateView binds the views, reads the product id from the
 * "value1" argument and starts a getBetItem request. On a "0" errcode every item is flattened into
 * a three-text row: its matches as lines of text, then its note and its bonus. The rows go to an
 * inner BaseAdapter that fills one row layout per position. Any other errcode is reported through
 * sendErrorInfo and a toast, and the list stays as it was.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.BetItemResponseModel;
import com.dorvovex.shishiqiushi.bean.DisplayBettingDetailsFragmentModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class DisplayBettingDetailsFragment extends BasicFragment {

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.listview)
    ListView listview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(inflater.getContext(), R.layout.displaybettingdetailsfragment, null);
        ButterKnife.bind(this, view);
        String productId=getArguments().getString("value1");
        tbv.setTitle("投注明细");
        loadBettingDetails(productId);
        return view;
    }

    private void loadBettingDetails(String productId) {
        // The product id is added to the common header map; it is null when the host did not pass
        // value1.
        ArrayMap<String, String> paramsMap = Retrofit_RequestUtils.getCommonHeaders();
        paramsMap.put("productId", productId);
        addToCompositeSubscription(Retrofit_RequestUtils
                .getApiService()
                .getBetItem(paramsMap)
                .compose(new Transformers())
                .subscribe(new Subscriber<BetItemResponseModel>() {
                    private List<DisplayBettingDetailsFragmentModel> detailList;

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BetItemResponseModel model) {
                        //处理结果
                        if ("0".equals(model.errcode)) {
                            detailList = new ArrayList<>();
                            detailList.clear();
                            // Each item becomes one row. For every match the text holds weekstr,
                            // the home team cut to at most three characters, and then
                            // playTypeValue and playRate in parentheses. Matches are separated by
                            // a newline, with none after the last. For example, a team named
                            // "ABCDEF" appears as "ABC", and two matches give two lines.
                            for (int i = 0; i < model.data.items.size(); i++) {

                                final StringBuilder builder = new StringBuilder();
                                for (int j = 0; j < model.data.items.get(i).matches.size(); j++) {
                                    //每场赛事的时间
                                    builder.append(model.data.items.get(i).matches.get(j).weekstr + " ");
                                    // 每场的主队
                                    String homeTeam = model.data.items.get(i).matches.get(j).hTeam;
                                    if (homeTeam.length() > 3) {
                                        homeTeam = homeTeam.substring(0, 3);
                                    }
                                    builder.append(homeTeam + " (");
                                    //每场的玩法
                                    builder.append(model.data.items.get(i).matches.get(j).playTypeValue + " ");
                                    //每场的具体主客平
                                    builder.append(model.data.items.get(i).matches.get(j).playRate + ") ");
                                    if (j < model.data.items.get(i).matches.size() - 1) {
                                        builder.append("\n");
                                    }
                                }
                                // value1 holds the match text, value2 the item's note and value3
                                // its bonus, matching the order in which the adapter fills tv1,
                                // tv2 and tv3.
                                detailList.add(new DisplayBettingDetailsFragmentModel(builder.toString(), model.data.items.get(i).note, model.data.items.get(i).bonus));
                            }
                            // Each successful response sets a new adapter over the freshly built
                            // list, replacing any earlier adapter.
                            listview.setAdapter(new DisplayBettingDetailsFragmentAdapter(getActivity(), detailList));
                        } else {
                            // The report carries the endpoint path, the list as text and errmsg;
                            // the toast uses the activity field inherited from the base class.
                            sendErrorInfo("/product/betItem", String.valueOf(detailList), model.errmsg);
                            Toast.makeText(activity, model.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }


    /**
     * Adapter over the prebuilt rows. Only getCount and getView use the data; getItem and
     * getItemId return null and 0 for every position.
     */
    public class DisplayBettingDetailsFragmentAdapter extends BaseAdapter {
        private TextView firstText, thirdText, secondText;
        public List<DisplayBettingDetailsFragmentModel> items;
        public FragmentActivity activity;

        public DisplayBettingDetailsFragmentAdapter(FragmentActivity activity, List<DisplayBettingDetailsFragmentModel> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A recycled row is reused as it is. The three TextViews are looked up again on every
            // call and all three are overwritten, so a reused row never shows old text.
            if (view == null) {
                view = View.inflate(activity, R.layout.displaybettingdetailsfragmentadapter, null);
            }
            firstText = (TextView) view.findViewById(R.id.tv1);
            secondText = (TextView) view.findViewById(R.id.tv2);
            thirdText = (TextView) view.findViewById(R.id.tv3);
            firstText.setText(items.get(position).value1);
            secondText.setText(items.get(position).value2);
            thirdText.setText(items.get(position).value3);
            return view;
        }
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onLazyLoad() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
     }


}

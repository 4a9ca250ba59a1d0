/*
 * Shows ticket totals for the day, week and month, fetched once when the view is created.
 * onCreateView binds the views, sets the title and calls the count endpoint with the common
 * headers and the stored token. The response fills the three text views, falling back to zero
 * amounts when data is missing or an error code comes back. Tapping the jump icon opens the ticket
 * details screen.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.IndentCountResponseModel;
import com.dorvovex.shishiqiushi.utils.ActivityExtraUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import rx.Subscriber;

public class DisplayTicketStatisticsFragment extends BasicFragment {
    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_jump)
    ImageView ivJump;

    private void loadTicketStatistics(final String str) {
        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
        // A single request is made. On a network failure onError does nothing, so the three views
        // keep whatever text the layout gave them.
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getIndentCount(map)
                .compose(new Transformers<IndentCountResponseModel>())
                .subscribe(new Subscriber<IndentCountResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(IndentCountResponseModel atTemplateResponseModel) {
                        System.out.println(atTemplateResponseModel.errcode);
                        // Success with no data, or no count object, shows zero in each field
                        // rather than leaving it blank.
                        if ("0".equals(atTemplateResponseModel.errcode)) {
                            if(atTemplateResponseModel.data==null|| atTemplateResponseModel.data.indentCount ==null){
                                tvDay.setText(0+" 元");
                                tvWeek.setText(0 + " "+" 元");
                                tvMonth.setText(0+" "+" 元");
                            }else {
                                // The server's count strings are shown as sent; no unit is added
                                // here, unlike the zero fallback.
                                tvDay.setText(atTemplateResponseModel.data.indentCount.countDay);
                                tvWeek.setText(atTemplateResponseModel.data.indentCount.countWeek);
                                tvMonth.setText(atTemplateResponseModel.data.indentCount.countMonth);
                            }

                        }else {
                            // Any errcode other than "0" resets the totals to zero. It also
                            // reports the endpoint, request map and errmsg through sendErrorInfo
                            // and shows errmsg in a short toast.
                            tvDay.setText(0+" 元");
                            tvWeek.setText(0 + " "+" 元");
                            tvMonth.setText(0+" "+" 元");
                            sendErrorInfo("/plan/indentCount",map.toString(),atTemplateResponseModel.errmsg);
                            Toast.makeText(activity,atTemplateResponseModel.errmsg,Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(inflater.getContext(), R.layout.ticketstatisticsfragment, null);
        ButterKnife.bind(this, view);
        // getArguments() must not be null, so the fragment has to be created with an arguments
        // bundle. If the bundle lacks "value1", getString simply returns null.
        String str = getArguments().getString("value1");
        tbv.setTitle("出票统计");
        loadTicketStatistics(str);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The binding class calls this through a debouncing listener. Empty strings are passed for
     * both extras.
     */
    @OnClick(R.id.iv_jump)
    public void onViewClicked() {
        ActivityExtraUtils.startActivityWithExtra(activity, "", "", TicketDetailsActivity.class);
    }
}

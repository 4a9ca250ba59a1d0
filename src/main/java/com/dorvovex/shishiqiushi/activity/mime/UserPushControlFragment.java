/*
 * Message-notification settings fragment with three switches, for the USER_TICKET, USER_AWARD and
 * USER_CANCEL types. onCreateView inflates its own layout and registers the fragment as the change
 * listener of all three switches. It then requests the current settings with the stored token, and
 * a reply with errcode "0" sets each switch from its matching pushType. Every change of checked
 * state, including one made while applying that reply, sends an update request carrying the type
 * and new state as headers. Each request is added to the base fragment's composite subscription.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.InitPushsResponseModel;
import com.dorvovex.shishiqiushi.bean.UpdatePushsResponseModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import rx.Subscriber;

/**
 * 用户消息管理
 */

public class UserPushControlFragment extends BasicFragment implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.switch2)
    Switch switch2;
    @BindView(R.id.switch3)
    Switch switch3;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * 请求开关的状态
     */
    private void dispatchLazyLoad() {
        ArrayMap<String, String> headerMap = Retrofit_RequestUtils.getCommonHeaders();
        // The stored login token travels as the accessToken header on both the fetch and the
        // update.
        headerMap.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getPushSettings(headerMap)
                .compose(new Transformers<InitPushsResponseModel>())
                .subscribe(new Subscriber<InitPushsResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(InitPushsResponseModel initPushsResponseModel) {
                        // Only errcode "0" applies the settings; any other code, or an error,
                        // leaves the switches in their layout state.
                        if ("0".equals(initPushsResponseModel.errcode)) {
                            applyPushSettings(initPushsResponseModel.data);
                        }
                    }
                }));
    }

    /**
     * 应用推送设置
     */
    private void applyPushSettings(InitPushsResponseModel.DataBean data) {
        // Null data, a null list or an empty list leave all switches unchanged.
        if (data != null && data.pushs != null && data.pushs.size()>0) {
            for(int i=0;i<data.pushs.size();i++){
                // Types are checked one by one for each entry, so an unknown type is skipped and a
                // repeated type makes the last entry win; for example, USER_AWARD with "1" then
                // "0" leaves switch2 off.
                if ("USER_TICKET".equals(data.pushs.get(i).pushType)){
                    // Any isPush other than "1", null included, turns the switch off.
                    if ("1".equals(data.pushs.get(i).isPush)) {
                        // setChecked reaches onCheckedChanged only when the state actually
                        // changes, and that sends an update for this type.
                        switch1.setChecked(true);
                    }else {
                        switch1.setChecked(false);
                    }
                }
                if ("USER_AWARD".equals(data.pushs.get(i).pushType)){
                    if ("1".equals(data.pushs.get(i).isPush)) {
                        switch2.setChecked(true);
                    }else {
                        switch2.setChecked(false);
                    }
                }
                if ("USER_CANCEL".equals(data.pushs.get(i).pushType)){
                    if ("1".equals(data.pushs.get(i).isPush)) {
                        switch3.setChecked(true);
                    }else {
                        switch3.setChecked(false);
                    }
                }
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String pushType = "";
        String isPush= "";
        switch (buttonView.getId()) {
            case R.id.switch1:
                pushType = "USER_TICKET";

                // "1" means on and "0" means off, the same encoding applyPushSettings reads.
                isPush = isChecked ? "1":"0";
                break;
            case R.id.switch2:
                pushType = "USER_AWARD";

                isPush = isChecked ? "1":"0";
                break;
            case R.id.switch3:
                pushType = "USER_CANCEL";
                isPush = isChecked ? "1":"0";
                break;
        }

        ArrayMap<String, String> headerMap = Retrofit_RequestUtils.getCommonHeaders();
        headerMap.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
        headerMap.put("pushType", pushType);
        headerMap.put("isPush", isPush);
        // Neither the reply nor an error changes the switch, so it keeps the state just set.
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().updatePushSettings(headerMap)
                .compose(new Transformers<UpdatePushsResponseModel>())
                .subscribe(new Subscriber<UpdatePushsResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UpdatePushsResponseModel initPushsResponseModel) {
                        if ("0".equals(initPushsResponseModel.errcode)) {

                        }
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here with no parent, and the fields must be bound before any
        // switch is touched.
        View view = View.inflate(inflater.getContext(), R.layout.pushcontrolfragment, null);
        ButterKnife.bind(this,view);
        tbv.setTitle("消息提醒");
        // The listeners are attached before dispatchLazyLoad, so applying the fetched settings
        // also goes through onCheckedChanged.
        switch1.setOnCheckedChangeListener(this);
        switch2.setOnCheckedChangeListener(this);
        switch3.setOnCheckedChangeListener(this);
        switch1.setText("出票通知");
        switch2.setText("派奖通知");
        switch3.setText("撤单通知");
        switch3.setVisibility(View.VISIBLE);
        // The fetch starts each time the view is created, so a recreated view reloads the
        // settings.
        dispatchLazyLoad();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

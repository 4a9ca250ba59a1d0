/*
 * Shows two notification switches, loads their state from the server once the view exists, and
 * sends each user toggle back as a single update. PUSH_TYPES and switches are parallel arrays:
 * index 0 pairs SHOP_ORDER with switch1, and index 1 pairs SHOP_AWARD with switch2. Both the
 * loader and onCheckedChanged depend on that order. Both requests carry the stored token and are
 * registered through addToCompositeSubscription. Errors and update replies are ignored, so a
 * switch keeps the user's choice even if the server does not accept it.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.InitPushsResponseModel;
import com.dorvovex.shishiqiushi.bean.UpdatePushsResponseModel;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.TitleBarView;

import rx.Subscriber;

/**
 * 店主消息管理: the shop owner's notification switches, shown by DisPlayActivity for
 * "店主消息管理". Same layout and endpoints as the user's UserPushControlFragment, with the shop's
 * push types (those MyMessageActivity shows for a shop): 订单通知 SHOP_ORDER and 派奖通知
 * SHOP_AWARD. The layout's third switch is not used.
 */
public class ShopPushControlFragment extends BasicFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Position i names the push type that switches[i] controls. Reordering one array without the
     * other swaps the settings.
     */
    private static final String[] PUSH_TYPES = {"SHOP_ORDER", "SHOP_AWARD"};
    /**
     * Set in onCreateView, so it is null until the view has been created.
     */
    private Switch[] switches;

    @Override
    protected int getLayoutId() {
        // onCreateView below inflates pushcontrolfragment itself instead of relying on this value.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(inflater.getContext(), R.layout.pushcontrolfragment, null);
        ((TitleBarView) view.findViewById(R.id.tbv)).setTitle("消息提醒");
        // Only switch1 and switch2 are listed here. switch3 is hidden below and never gets a
        // listener.
        switches = new Switch[]{(Switch) view.findViewById(R.id.switch1), (Switch) view.findViewById(R.id.switch2)};
        switches[0].setText("订单通知");
        switches[1].setText("派奖通知");
        view.findViewById(R.id.switch3).setVisibility(View.GONE);
        // Listeners go on before the load, so a toggle the user makes before the reply arrives is
        // still sent.
        for (Switch s : switches) {
            s.setOnCheckedChangeListener(this);
        }
        // Started only after the listeners are set. onNext detaches them while it applies the
        // loaded state.
        loadPushSettings();
        return view;
    }

    private void loadPushSettings() {
        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getPushSettings(map)
                .compose(new Transformers<InitPushsResponseModel>())
                .subscribe(new Subscriber<InitPushsResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(InitPushsResponseModel model) {
                        // An errcode other than "0", or a missing data or pushs list, leaves both
                        // switches at their layout defaults.
                        if (!"0".equals(model.errcode) || model.data == null || model.data.pushs == null) {
                            return;
                        }
                        // The loaded state is shown without being sent back as a change.
                        for (InitPushsResponseModel.DataBean.PushsBean push : model.data.pushs) {
                            // Types in the reply that match neither entry are skipped. If a type
                            // appears twice, the later entry wins. Example: a reply of SHOP_ORDER
                            // "1" and SHOP_AWARD "0" turns switch1 on and switch2 off.
                            for (int i = 0; i < PUSH_TYPES.length; i++) {
                                if (PUSH_TYPES[i].equals(push.pushType)) {
                                    switches[i].setOnCheckedChangeListener(null);
                                    // Any isPush other than "1", including null, shows the switch
                                    // as off.
                                    switches[i].setChecked("1".equals(push.isPush));
                                    switches[i].setOnCheckedChangeListener(ShopPushControlFragment.this);
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Sends the toggled type with isPush "1" (on) or "0" (off).
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
        map.put("accessToken", SharedPreferencesUtils.getString2(activity, "token"));
        // Any button other than switches[0] is treated as switches[1]. This holds because only
        // these two switches have this listener.
        map.put("pushType", buttonView == switches[0] ? PUSH_TYPES[0] : PUSH_TYPES[1]);
        // Switching SHOP_AWARD on sends pushType SHOP_AWARD with isPush "1". Switching it off
        // sends "0".
        map.put("isPush", isChecked ? "1" : "0");
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().updatePushSettings(map)
                .compose(new Transformers<UpdatePushsResponseModel>())
                .subscribe(new Subscriber<UpdatePushsResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UpdatePushsResponseModel model) {
                    }
                }));
    }
}

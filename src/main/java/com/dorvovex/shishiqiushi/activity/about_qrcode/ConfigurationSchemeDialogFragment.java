/*
 * Lets the user pick one scheme id from a server-supplied list for one slot of a device and save
 * it with an expiry time. The host passes the slot key, id list and device id through the
 * constructor. When the fragment is recreated, onCreate restores them from the arguments bundle,
 * and onCreateDialog builds the form, fills the spinner and wires the save button. Choosing a
 * spinner item sets selectedProductId and copies that item's closing time into the expiry text,
 * which onActivityResult may also replace. The save request sends these values and, on success,
 * notifies the host activity before dismissing.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.AccecssConfigurationSchemeNumberResponse_Model;
import com.dorvovex.shishiqiushi.bean.UpdateLocationResponse_Model;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Dialog that picks a scheme id and expiry for one slot of a device and saves it through
 * updateDeviceLocation. Its data arrives through the constructor, hence the lint suppression.
 */
@SuppressLint("ValidFragment")
public class ConfigurationSchemeDialogFragment extends DialogFragment {
    /**
     * The spinner listener indexes this list by position, so its order must match flat;
     * onCreateDialog reverses both to keep them matched.
     */
    List<AccecssConfigurationSchemeNumberResponse_Model.DataBean.IdsBean> schemeBeans;
    /**
     * Rebuilt from schemeBeans in every onCreateDialog call; its reversed copy feeds the spinner.
     */
    public List<String> ids = new ArrayList<>();
    /**
     * Stays null until the spinner reports a selection, and the save request sends whatever it
     * holds.
     */
    public String selectedProductId;
    /**
     * Filled alongside ids in the original order and not reversed.
     */
    public List<String> closingTimes = new ArrayList<>();
    private CompositeSubscription subscriptions;
    /**
     * Expiry text sent by the save button; it is set from the selected item's closing time or from
     * a returned result.
     */
    private TextView comp_tv;
    /**
     * Slot key: "LOCAL_1" picks the first heading, and any other value picks the second.
     */
    public String local;
    public String deviceId;

    /**
     * Used when the system recreates the fragment; the fields are then filled in onCreate from the
     * arguments.
     */
    public ConfigurationSchemeDialogFragment() {
    }

    /**
     * schemeBeans is kept by reference and reversed in place in onCreateDialog, so the caller's
     * list order changes too. The values are also written to the arguments bundle (schemeBeans as
     * JSON, in the order given), from which onCreate reads them back when the system recreates the
     * dialog.
     */
    @SuppressLint("ValidFragment")
    public ConfigurationSchemeDialogFragment(String local, List<AccecssConfigurationSchemeNumberResponse_Model.DataBean.IdsBean> schemeBeans, String deviceId) {
        this.schemeBeans = schemeBeans;
        this.local = local;
        this.deviceId = deviceId;
        Bundle args = new Bundle();
        args.putString("local", local);
        args.putString("schemeBeans", GsonTools.toJson(schemeBeans));
        args.putString("deviceId", deviceId);
        setArguments(args);
    }

    public interface OnCallBackListener {
        void onSchemeChanged();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Created when the dialog is built; onDestroy checks for null in case that never happened.
        subscriptions = new CompositeSubscription();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        View view = getActivity().getLayoutInflater().inflate(R.layout.configurationschemedialogfragment, null);
        final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);

        comp_tv = (TextView) view.findViewById(R.id.et_endtime);

        if ("LOCAL_1".equals(local)) {
            tv_name.setText("配置区域1");
        } else
            tv_name.setText("配置区域2");

        final TextView tv_nameX = (TextView) view.findViewById(R.id.tv_namex);
        // Shows the saved userName, or the saved phones value when userName is empty.
        String storeName = TextUtils.isEmpty(SharedPreferencesUtils.getString2(getActivity(), "userName"))?
                SharedPreferencesUtils.getString2(getActivity(), "phones") : SharedPreferencesUtils.getString2(getActivity(), "userName");
        tv_nameX.setText("发起人                            "
                + storeName);

        ImageView iv_time = (ImageView) view.findViewById(R.id.iv_time);
        iv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        Spinner spinner = (Spinner) view.findViewById(R.id.spinner);
        spinner.setGravity(Gravity.CENTER);

        // Clearing first keeps the lists from piling up entries if the dialog is built again.
        closingTimes.clear();
        ids.clear();
        for (int i = 0; i < schemeBeans.size(); i++) {
            ids.add(schemeBeans.get(i).id);
            closingTimes.add(schemeBeans.get(i).closingTime);
        }
        // Reversing ids and schemeBeans together keeps flat[position] and
        // schemeBeans.get(position) on the same item. Example: ids A, B, C become C, B, A, so
        // position 0 selects C with C's closing time.
        Collections.reverse(ids);
        Collections.reverse(schemeBeans);
        final String[] flat = ids.toArray(new String[0]);


        // Uses the application context and the app's spinner layouts. flat is a separate array
        // taken at build time, so later changes to ids do not reach the spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(BaseApplication.getInstance(),
                R.layout.spinnermain, flat);
        adapter.setDropDownViewResource(R.layout.spinneritem);

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id and the expiry are read from the same position, so they describe one
                // entry.
                selectedProductId = flat[position];
                comp_tv.setText(schemeBeans.get(position).closingTime);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Button bt_change = (Button) view.findViewById(R.id.bt_change);
        bt_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at click time, so it sends the current selection and the expiry text as
                // shown, trimmed.
                ArrayMap<String, String> map = Retrofit_RequestUtils.getCommonHeaders();
                map.put("accessToken", SharedPreferencesUtils.getString2(BaseApplication.getInstance(), "token"));
                map.put("deviceId", deviceId);
                map.put("local", local);
                map.put("productId", selectedProductId);
                map.put("expiredTime", comp_tv.getText().toString().trim());
                subscriptions.add(Retrofit_RequestUtils.getApiService().updateDeviceLocation(map)
                        .compose(new Transformers())
                        .subscribe(new Subscriber<UpdateLocationResponse_Model>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(UpdateLocationResponse_Model updateLocationResponse_model) {
                                // On success the host is told to reload its slots before the dialog
                                // is dismissed.
                                if ("0".equals(updateLocationResponse_model.errcode)) {
                                    // The cast below requires the host activity to implement
                                    // OnCallBackListener, as ConfigurationSchemeActivity does.
                                    Toast.makeText(BaseApplication.getInstance(), "更新成功", Toast.LENGTH_SHORT).show();
                                    ((OnCallBackListener) ConfigurationSchemeDialogFragment.this.getActivity()).onSchemeChanged();
                                    ConfigurationSchemeDialogFragment.this.dismiss();
                                } else {
                                    // Any other errcode keeps the dialog open with the server's
                                    // message; failures that reach onError are ignored.
                                    Toast.makeText(BaseApplication.getInstance(), updateLocationResponse_model.errmsg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }));
            }
        });

        final Dialog dialog = builder
                .setView(view)        //在这里把写好的这个view设置为builder的效果
                .create();

        // Touching outside closes the dialog without saving.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply replaces the expiry text, using its "data" string extra; other
        // result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            String endlong = data.getStringExtra("data");
            comp_tv.setText(endlong);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when recreating from saved state, because on first creation the
        // constructor has already set the fields. The list is parsed back from JSON into an array
        // and wrapped as a fixed-size list, which still allows the in-place reverse.
        if (savedInstanceState != null) {
            local = getArguments().getString("local");
            schemeBeans = Arrays.asList(GsonTools.fromJson(getArguments().getString("schemeBeans"),
                    AccecssConfigurationSchemeNumberResponse_Model.DataBean.IdsBean[].class));
            deviceId = getArguments().getString("deviceId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the dialog window background to white before the default view handling runs.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.WHITE));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            // Unsubscribes a save request still in flight so it cannot call back into a destroyed
            // fragment.
            subscriptions.clear();
        }
    }
}

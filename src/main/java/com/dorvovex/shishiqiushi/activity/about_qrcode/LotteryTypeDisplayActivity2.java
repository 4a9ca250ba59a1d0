/*
 * Shows and edits three on/off display settings for one device, identified by the "deviceId"
 * intent extra. On creation it fetches the device's current properties with the stored token, then
 * hands them to a three-row grid adapter. Each row has a show/hide radio pair that records its
 * choice in selectedValues and immediately saves that single key to the server. The last visible
 * row cannot be hidden. Success is reported in a small dialog. Both the return and submit buttons
 * just log the recorded values and close the page, since every change has already been sent.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.AccessroPertiesModel;
import com.dorvovex.shishiqiushi.bean.UpdateLocationResponse_Model;
import com.dorvovex.shishiqiushi.fragment.LoadingDialogFragment;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.SpacesItemDecoration_All;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;

public class LotteryTypeDisplayActivity2 extends BasicActivity {

    @BindView(R.id.btn_title_return)
    TextView btn_title_return;
    @BindView(R.id.btn_submit)
    RippleView btnSubmit;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Read from the launching intent in onCreate and sent with both the fetch and every save
     * request.
     */
    private String deviceId;

    private LoadingDialogFragment loadingDialog;
    public boolean enabled = true;
    /**
     * Row position (0 to 2) mapped to "1" or "0", filled during binding from the fetched
     * properties and updated on each toggle; the adapter reads it to block hiding the last visible
     * row.
     */
    public SparseArray<String> selectedValues = new SparseArray<String>();

    /**
     * Shows the loading dialog, then requests the device's properties; both onNext and onError
     * dismiss it. The grid gets an adapter only when errcode is "0", so on any other answer the
     * list stays empty and the server's errmsg is shown.
     */
    private void loadProperties() {
        this.loadingDialog.showLoading();
        ArrayMap<String, String> params_retrofit = Retrofit_RequestUtils.getCommonHeaders();
        params_retrofit.put("accessToken",SharedPreferencesUtils.getString2(LotteryTypeDisplayActivity2.this,"token"));
        params_retrofit.put("deviceId", deviceId);
        Subscription subscribe = Retrofit_RequestUtils.getApiService()
                .getDeviceProperties(params_retrofit)
                .compose(new Transformers())
                .subscribe(new Subscriber<AccessroPertiesModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismissLoading();
                        Toast.makeText(LotteryTypeDisplayActivity2.this, "", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AccessroPertiesModel serviseAgreementModel) {
                        loadingDialog.dismissLoading();
                        if (serviseAgreementModel.errcode.equals("0")) {
                            LotteryTypeDisplayAdapter adapter = new LotteryTypeDisplayAdapter(LotteryTypeDisplayActivity2.this,serviseAgreementModel.data.properties);
                            recyclerview.setAdapter(adapter);
                        }else{
                            Toast.makeText(LotteryTypeDisplayActivity2.this, serviseAgreementModel.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        addToCompositeSubscription(subscribe);
    }

    /**
     * Saves one setting at a time, with no loading dialog, so a toggle is sent as soon as the user
     * makes it. Network failure only shows a toast; selectedValues and the row colours keep the
     * new choice either way.
     */
    private void updateProperty(String key, final String value) {//SHOW_SCREEN_1 SHOW_SCREEN_2 SHOW_SCREEN_3

        ArrayMap<String, String> params_retrofit = Retrofit_RequestUtils.getCommonHeaders();
        params_retrofit.put("accessToken",SharedPreferencesUtils.getString2(LotteryTypeDisplayActivity2.this,"token"));
        params_retrofit.put("deviceId", deviceId);
        params_retrofit.put("key", key);//SHOW_SCREEN_1 SHOW_SCREEN_2 SHOW_SCREEN_3
        params_retrofit.put("value", value);//1 显示，0表示不显示
        Subscription subscribe = Retrofit_RequestUtils.getApiService()
                .saveDeviceProperty(params_retrofit)
                .compose(new Transformers())
                .subscribe(new Subscriber<UpdateLocationResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showAppShortToast("当前操作执行失败,请检查网络");
                    }

                    @Override
                    public void onNext(UpdateLocationResponse_Model updateLocationResponse_model) {
                        if (updateLocationResponse_model.errcode.equals("0")) {
                            // finishActivity is false, so tapping OK only closes the dialog and
                            // the user can keep editing other rows.
                            new LotteryTypeDisplayDialogFragment(LotteryTypeDisplayActivity2.this, "彩种配置成功", false).show(getSupportFragmentManager(), "dialogFragment");
                        } else {
                            Toast.makeText(LotteryTypeDisplayActivity2.this, "$"+updateLocationResponse_model.errmsg+"$", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        addToCompositeSubscription(subscribe);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_type2);

        // Must follow setContentView, since binding looks the views up in the inflated layout; the
        // loading dialog must exist before loadProperties calls showLoading.
        ButterKnife.bind(this);
        this.loadingDialog = new LoadingDialogFragment(getSupportFragmentManager());

        recyclerview.addItemDecoration(new SpacesItemDecoration_All(8));
        // Two columns for three rows: rows 0 and 1 share the first line and row 2 sits alone on
        // the second.
        GridLayoutManager manager=new GridLayoutManager(this,2);
        recyclerview.setLayoutManager(manager);
        // Read before loadProperties runs, because the request sends deviceId.
        deviceId = getIntent().getStringExtra("deviceId");

        loadProperties();
    }

    @OnClick({R.id.btn_submit, R.id.btn_title_return})
    public void onViewClicked() {
        Log.i("TAG", "--------------------------------");
        Log.i("TAG",""+selectedValues.get(0));
        Log.i("TAG",""+selectedValues.get(1));
        Log.i("TAG",""+selectedValues.get(2));
        Log.i("TAG", "--------------------------------");
        finish();
    }

    @SuppressLint("ValidFragment")
    public static class LotteryTypeDisplayDialogFragment extends DialogFragment {
        public String title;
        public LotteryTypeDisplayActivity2 activity;
        public boolean finishActivity;
        private Subscription subscription;

        /**
         * Needed so the system can recreate the fragment; onCreate then restores its state from
         * the arguments.
         */
        public LotteryTypeDisplayDialogFragment() {
        }

        public LotteryTypeDisplayDialogFragment(LotteryTypeDisplayActivity2 activity, String string, boolean finishActivity) {
            super();
            this.activity = activity;
            this.title = string;
            this.finishActivity = finishActivity;
            // Kept in the arguments too, for a dialog that the system recreates.
            Bundle args = new Bundle();
            args.putString("title", string);
            args.putBoolean("finishActivity", finishActivity);
            setArguments(args);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Inflates a custom layout showing the title with an OK text button; the dialog can
            // also be dismissed by touching outside it.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.lotterytypedisplaydialogfragment, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setText(title);
            TextView tvOk = (TextView) view.findViewById(R.id.tv);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    // activity is taken from getActivity() in onCreate, so after recreation this
                    // finishes the current host rather than the instance passed to the
                    // constructor.
                    if (finishActivity) {
                        activity.finish();
                    }
                }
            });
            AlertDialog alertDialog = builder.setView(view).create();
            alertDialog.setCanceledOnTouchOutside(true);
            return alertDialog;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            activity = (LotteryTypeDisplayActivity2) getActivity();
            title = getArguments().getString("title");
            finishActivity = getArguments().getBoolean("finishActivity");
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog d = getDialog();
            if (d != null) {
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width = (int) (metrics.widthPixels * 0.75);
                d.getWindow().setLayout(width, height);
            }
        }
    }

    /**
     * Three fixed rows, one per setting. Binding sets each row's colours from the fetched
     * properties without sending anything; a later radio change records the choice in the
     * activity's selectedValues and saves it through updateProperty.
     */
    public class LotteryTypeDisplayAdapter extends RecyclerView.Adapter{
        public LotteryTypeDisplayActivity2 activity;
        public AccessroPertiesModel.DataBean.PropertiesBean properties;
        /**
         * Scratch list, cleared on every check change and refilled with selectedValues in
         * ascending position order for the last-visible-row test.
         */
        ArrayList<String> results = new ArrayList<>();

        public LotteryTypeDisplayAdapter(LotteryTypeDisplayActivity2 lotteryTypeDisplayActivity2, AccessroPertiesModel.DataBean.PropertiesBean properties) {
            this.activity = lotteryTypeDisplayActivity2;
            this.properties = properties;
        }

        /**
         * Indexed by row position, so both arrays must keep three entries to match getItemCount.
         */
        public String[] titles = {"比分直播","本期胜负彩","胜负彩上下期"};
        public int[] icons = {R.drawable.img_bfzb,R.drawable.img_bq,R.drawable.img_sxq};

        public ViewHolder newViewHolder(ViewGroup parent,int viewType) {
            View root = View.inflate(activity, R.layout.lotterytypedisplayadapter, null);
            ViewHolder holder = new ViewHolder(root);
            return holder;
        }

        /**
         * Position 0, 1 and 2 read SHOW_SCREEN_1, _2 and _3 respectively. If properties is null no
         * row is coloured and selectedValues gets no entry for that position.
         */
        public void bindViewHolder(final ViewHolder holder,final int position) {
            if(properties!=null) {
                switch (position) {
                    case 0:
                        // Only the exact string "0" means hidden; any other value, including null,
                        // shows the row as visible and records "1".
                        if (!"0".equals(properties.SHOW_SCREEN_1)) {
                            // isHttp is false, so binding only recolours and records the value;
                            // the third argument is ignored unless isHttp is true.
                            this.highlightRb1(holder, false,"1");
                            selectedValues.put(position, "1");
                        } else {
                            this.highlightRb2(holder, false,"0");
                            selectedValues.put(position, "0");
                        }
                        break;
                    case 1:
                        if (!"0".equals(properties.SHOW_SCREEN_2)) {
                            this.highlightRb1(holder, false,"1");
                            selectedValues.put(position, "1");
                        } else {
                            this.highlightRb2(holder, false,"0");
                            selectedValues.put(position, "0");
                        }
                        break;
                    case 2:
                        if (!"0".equals(properties.SHOW_SCREEN_3)) {
                            this.highlightRb1(holder, false,"1");
                            selectedValues.put(position, "1");
                        } else {
                            this.highlightRb2(holder, false,"0");
                            selectedValues.put(position, "0");
                        }
                        break;
                }
            }
            holder.tv1.setText(titles[position]);
            holder.iv1.setBackgroundResource(icons[position]);
            // The highlight calls only change colours, not the checked state, so this listener
            // fires only when the user, or code calling setChecked, changes the group's checked
            // button.
            holder.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    results.clear();
                    // Maps the row back to its server key: 0 gives SHOW_SCREEN_1, 1 gives
                    // SHOW_SCREEN_2, and any other position gives SHOW_SCREEN_3.
                    String key=position==0?"SHOW_SCREEN_1":position==1?"SHOW_SCREEN_2":"SHOW_SCREEN_3";
                    switch (i) {
                        case R.id.rb1://1 显示，0表示不显示
                            selectedValues.put(position, "1");
                            LotteryTypeDisplayAdapter.this.highlightRb1(holder, true, key);
                            break;
                        case R.id.rb2:
                            selectedValues.put(position, "0");
                            // Gathers the current value of every recorded row, including the "0"
                            // just stored for this one, so the check below sees the state as if
                            // the hide were accepted.
                            for (int ii = 0; ii < selectedValues.size(); ii++) {
                                int key1 = selectedValues.keyAt(ii);
                                String value1 = selectedValues.get(key1);
                                results.add(value1);
                            }
                            // At least one item must stay visible
                            if (results.size() >= 3) {
                                // Example: rows 0 and 1 are already "0" and the user hides row 2,
                                // so results is ["0","0","0"] and the change is refused. If only
                                // row 0 were "0", results would be ["0","1","0"] and SHOW_SCREEN_3
                                // would be saved as "0". With fewer than three recorded rows the
                                // hide is always sent.
                                if("0".equals(results.get(0))&&"0".equals(results.get(1))&&"0".equals(results.get(2))){
                                    // Rejected: no request is sent, the row's colours are left as
                                    // they were and the row counts as shown again.
                                    Toast.makeText(activity,"必须有一个配置要显示",Toast.LENGTH_SHORT).show();
                                    holder.rb2.setChecked(false);
                                    selectedValues.put(position, "1");
                                }else {LotteryTypeDisplayAdapter.this.highlightRb2(holder, true, key);}
                            }else{
                                LotteryTypeDisplayAdapter.this.highlightRb2(holder, true, key);
                            }
                            break;
                    }
                }
            });
        }

        /**
         * Marks the show button active (blue background, white text) and the hide button inactive;
         * when isHttp is true it also saves the given key as "1".
         */
        public void highlightRb1(ViewHolder holder, boolean isHttp, String which) {
            holder.rb1.setBackgroundColor(Color.parseColor("#018bfa"));
            holder.rb2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.rb1.setTextColor(Color.WHITE);
            holder.rb2.setTextColor(Color.BLACK);

            if (isHttp) {
                updateProperty(which, "1");
            }
        }

        /**
         * Mirror of highlightRb1 for the hide button, saving the given key as "0" when isHttp is
         * true.
         */
        private void highlightRb2(ViewHolder holder, boolean isHttp, String which) {
            holder.rb2.setBackgroundColor(Color.parseColor("#018bfa"));
            holder.rb1.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.rb2.setTextColor(Color.WHITE);
            holder.rb1.setTextColor(Color.BLACK);

            if (isHttp) {
                updateProperty(which, "0");
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newViewHolder(parent,viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ViewHolder) holder,position);
        }

        @Override
        public int getItemCount() {
            // Fixed at three, matching titles, icons and the three SHOW_SCREEN keys.
            return 3;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv1)
            TextView tv1;
            @BindView(R.id.iv1)
            ImageView iv1;
            @BindView(R.id.rb1)
            RadioButton rb1;
            @BindView(R.id.rb2)
            RadioButton rb2;
            @BindView(R.id.rg)
            RadioGroup rg;

            /**
             * ButterKnife fills the five fields below from itemView through the generated holder
             * binding, so they are set before bindViewHolder uses them.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}

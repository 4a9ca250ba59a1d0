/*
 * Collects an amount for withdrawal from the wallet and submits it. onCreate fills in the holder
 * name, card number and available total from Intent extras. The commit click validates the typed
 * amount, converts yuan to whole fen and sends it with the stored access token through
 * withdrawWallet. The button stays disabled while a request is pending and is re-enabled on every
 * failure path; on success the caller gets result code -100 and the screen closes. Pending
 * requests are held in a CompositeSubscription that onDestroy clears.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.bean.GetBusinessalletResponse_Model;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class WithdrawalsActivity extends AppCompatActivity {

    /*-- 所有的 View 变量 --*/

    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.tv_name)
    TextView tvName;//姓名
    @BindView(R.id.tv_bankNumber)
    TextView tvBankNumber;//卡号
    @BindView(R.id.et_price)
    EditText etPrice;//输入金额
    @BindView(R.id.btn_commit)
    Button btnCommit;//确定
    /**
     * Created in onCreate and cleared in onDestroy; every request started from onClick is added
     * here.
     */
    private CompositeSubscription subscriptions;

    private String userName, bankNumber, money;

    @OnClick({R.id.btn_commit})
    public void onClick() {
        final String price = etPrice.getText().toString().trim();

        // Disabled first so a second tap cannot submit twice; each early return and failure
        // callback below sets it clickable again.
        btnCommit.setClickable(false);
        try {

            // Rejects text that is not a number; an empty field also throws here, so it reports
            // "输入有误".
            Double.parseDouble(price);
        } catch (NumberFormatException e) {
            btnCommit.setClickable(true);
            Toast.makeText(WithdrawalsActivity.this, "输入有误", Toast.LENGTH_SHORT).show();
            return;
        }

        // Zero, negative amounts and NaN fail the "times 100 greater than 0" test and show the
        // minimum-amount toast.
        if (TextUtils.isEmpty(price) || !(Double.parseDouble(price) * 100 > 0)) {
            btnCommit.setClickable(true);
            Toast.makeText(WithdrawalsActivity.this, "提现金额不得少于0.01元", Toast.LENGTH_SHORT).show();
        } else {


            // The common headers are extended with the saved token and the amount in fen, e.g.
            // "12.5" becomes 1250.0 and is sent as "1250".
            ArrayMap map = Retrofit_RequestUtils.getCommonHeaders();

            map.put("accessToken", SharedPreferencesUtils.getString2(WithdrawalsActivity.this, "token"));
            // 金额以分为单位提交
            map.put("amount", (int) Math.round(Double.parseDouble(price) * 100) + "");

            Subscription subscription = Retrofit_RequestUtils.getApiService().withdrawWallet(map)

                    .compose(new Transformers<GetBusinessalletResponse_Model>())
                    .subscribe(new Subscriber<GetBusinessalletResponse_Model>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            btnCommit.setClickable(true);
                            Toast.makeText(WithdrawalsActivity.this, "提现失败，请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(GetBusinessalletResponse_Model getBusinessalletResponse_model) {

                            // Only errcode "0" counts as success; any other code shows the
                            // server's errmsg and allows a retry.
                            if ("0".equals(getBusinessalletResponse_model.errcode)) {
                                Toast.makeText(WithdrawalsActivity.this, "申请提现成功", Toast.LENGTH_SHORT).show();
                                Intent data = new Intent();
                                // The launching activity receives result code -100 with an empty
                                // Intent.
                                setResult(-100, data);

                                finish();
                            } else {
                                btnCommit.setClickable(true);
                                Toast.makeText(WithdrawalsActivity.this, getBusinessalletResponse_model.errmsg, Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
            // Kept so onDestroy can cancel a request still in flight.
            subscriptions.add(subscription);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The amount hint shows the "money" extra, the total available to withdraw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        subscriptions = new CompositeSubscription();
        tbv.setTitle("申请提现");


        userName = getIntent().getStringExtra("userName");//姓名
        bankNumber = getIntent().getStringExtra("bankNumber");//卡号
        money = getIntent().getStringExtra("money");//可提现的总金额


        etPrice.setHint("可提现金额" + money + "元");
        tvName.setText("姓名：" + userName);
        tvBankNumber.setText("卡号：" + bankNumber);
    }

    @Override
    protected void onDestroy() {
        // Clearing unsubscribes the pending request so its callbacks no longer touch this
        // activity's views.
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}

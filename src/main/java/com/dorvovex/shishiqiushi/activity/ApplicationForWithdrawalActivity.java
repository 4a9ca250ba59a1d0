/*
 * Lets the user bind a bank card to their wallet or, when one is already bound, unbind it, using
 * one form for both. onCreate binds the views, fills the phone field from the stored "phones"
 * preference and locks it, then loadBoundCard asks the wallet endpoint whether a card exists. That
 * answer sets cardBound and, if a card is present, prefills the form. Both click actions read
 * cardBound to choose between the add and remove variants of the code-sending and submit requests,
 * so the flag must be settled by the wallet response before the user acts. Every request is
 * registered through addToCompositeSubscription.
 */
package com.dorvovex.shishiqiushi.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.GetBusinessalletResponse_Model;
import com.dorvovex.shishiqiushi.bean.GetMyPublishResponse_Model;
import com.dorvovex.shishiqiushi.utils.CheckSomethingUtils;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.view.Timer;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import rx.Observable;
import rx.Subscriber;

/**
 * Each request here carries the stored "token" preference as accessToken on top of the common
 * headers.
 */
public class ApplicationForWithdrawalActivity extends BasicActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bankname)
    EditText etBankname;
    @BindView(R.id.et_banknumber)
    EditText etBanknumber;
    @BindView(R.id.et_Bankaccount)
    EditText etBankaccount;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_verificationcode)
    EditText etVerificationcode;
    @BindView(R.id.btn_regist_commit)

    Button btnRegistCommit;
    @BindView(R.id.tbv)
    TitleBarView tbv;
    /**
     * Holds whichever code-sending request the latest tap chose; it is reassigned on every tap of
     * the get-code view.
     */
    private Observable<GetBusinessalletResponse_Model> codeRequest;
    /**
     * Holds the add or remove request chosen at submit time; both return
     * GetMyPublishResponse_Model, so one subscriber handles either.
     */
    private Observable<GetMyPublishResponse_Model> bindRequest;

    /**
     * Starts false, so until the wallet response arrives both actions take the add path; it is set
     * only in loadBoundCard's onNext.
     */
    public boolean cardBound = false;//true表示已绑定，false表示未绑定
    /**
     * Fetches the wallet with the stored token and, on errcode "0", treats the first entry of
     * cards as the bound card; errors are ignored, leaving cardBound and the form as they were.
     */
    private void loadBoundCard() {
        ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
        params.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        addToCompositeSubscription(Retrofit_RequestUtils.getApiService()
                .getWallet(params)
                .compose(new Transformers<>())
                .subscribe(new Subscriber<GetBusinessalletResponse_Model>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetBusinessalletResponse_Model model) {
                        if ("0".equals(model.errcode)) {
                            // A null or empty card list means nothing is bound; only index 0 is
                            // read, so any further cards are not shown.
                            if (model.data.data.cards != null && model.data.data.cards.size() > 0) {
                                tbv.setTitle("解除银行卡绑定");
                                etName.setText(model.data.data.cards.get(0).realName);
                                // The name is locked once a bound card is shown, like the phone
                                // field locked in onCreate, while the bank fields stay editable.
                                etName.setEnabled(false);
                                etPhoneNumber.setText(model.data.data.cards.get(0).phone);
                                etBankname.setText(model.data.data.cards.get(0).bank);
                                etBanknumber.setText(model.data.data.cards.get(0).code);
                                etBankaccount.setText(model.data.data.cards.get(0).bankAddress);
                                cardBound = true;
                            } else {
                                tbv.setTitle("绑定银行卡");
                                cardBound = false;
                            }
                        } else {
                            // A non-"0" errcode clears the flag but leaves the title that onCreate
                            // set.
                            cardBound = false;
                        }
                    }
                }));
    }

    /**
     * Shared handler for both bound views; the generated binding wraps each in a debouncing
     * listener, so rapid double taps collapse into one call.
     */
    @OnClick({R.id.tv_get_code, R.id.btn_regist_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Empty text is rejected first, so the validity check below only sees non-empty
                // input.
                String number = (etPhoneNumber.getText().toString() + "").trim();
                if (number.length() == 0) {
                    ToastUtils.showAppShortToast("手机号码不能为空");
                } else if (PhoneStatusUtils.isValidPhoneNumber(etPhoneNumber.getText().toString().trim())) {
                    // The countdown on tvGetCode starts before the request is sent, running 60000
                    // ms in 1000 ms ticks.
                    Timer cdtimer = new Timer(60000, 1000, tvGetCode);
                    cdtimer.start();

                    ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
                    params.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
                    params.put("phone", number);
                    // A bound card asks for an unbind code and an unbound one for a bind code; the
                    // same cardBound test picks the matching submit endpoint below.
                    if (cardBound) {
                        codeRequest = Retrofit_RequestUtils.getApiService().sendRemoveWalletPhoneCode(params);
                    } else {
                        codeRequest = Retrofit_RequestUtils.getApiService().sendAddWalletPhoneCode(params);
                    }
                    addToCompositeSubscription(codeRequest
                            .compose(new Transformers<>())
                            .subscribe(new Subscriber<GetBusinessalletResponse_Model>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Transport failures show the raw exception text.
                                    Toast.makeText(ApplicationForWithdrawalActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(GetBusinessalletResponse_Model model) {
                                    // A reply that is not errcode "0" shows the server's errmsg
                                    // instead of the success text.
                                    if (model.errcode.equals("0")) {
                                        Toast.makeText(ApplicationForWithdrawalActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ApplicationForWithdrawalActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();

                                    }
                                }
                            }));
                } else {
                    Toast.makeText(this, "手机号码错误", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_regist_commit:
                // Checks run in form order and stop at the first failure, so only one toast shows;
                // the bank address field is not checked here and may be sent empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(etBankname.getText().toString().trim())) {
                    Toast.makeText(this, "提款银行不能为空", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(etBanknumber.getText().toString().trim())||!CheckSomethingUtils.isValidCardNumberLength(etBanknumber.getText().toString().trim())) {
                    Toast.makeText(this, "银行卡号不正确或者未填写", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())||!PhoneStatusUtils.isValidPhoneNumber(etPhoneNumber.getText().toString().trim())) {
                    Toast.makeText(this, "手机号码错误或者未填写", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(etVerificationcode.getText().toString().trim())) {
                    Toast.makeText(this, "验证码错误或者未填写", Toast.LENGTH_SHORT).show();
                }else {

                    ArrayMap<String, String> params = Retrofit_RequestUtils.getCommonHeaders();
                    params.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
                    // The card number goes under the key "code", while the SMS code goes under
                    // "phoneCode".
                    params.put("code", etBanknumber.getText().toString().trim());
                    params.put("realName", etName.getText().toString().trim());
                    params.put("phone", etPhoneNumber.getText().toString().trim());
                    params.put("phoneCode", etVerificationcode.getText().toString());
                    params.put("bank", etBankname.getText().toString().trim());
                    params.put("bankAddress", etBankaccount.getText().toString().trim());
                    // Uses the same cardBound test as the code request, so unbinding sends the
                    // full form as well.
                    if (cardBound) {
                        bindRequest = Retrofit_RequestUtils.getApiService().removeWallet(params);
                    } else {
                        bindRequest = Retrofit_RequestUtils.getApiService().addWallet(params);
                    }
                    addToCompositeSubscription(bindRequest
                            .compose(new Transformers<>())
                            .subscribe(new Subscriber<GetMyPublishResponse_Model>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(GetMyPublishResponse_Model model) {
                                    // The success message depends on cardBound as read at this
                                    // moment, and then the screen closes; a rejected reply keeps
                                    // the form open with errmsg, and transport errors show
                                    // nothing.
                                    if ("0".equals(model.errcode)) {
                                        if (cardBound) {
                                            Toast.makeText(ApplicationForWithdrawalActivity.this, "解绑成功", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(ApplicationForWithdrawalActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                        }
                                        finish();
                                    } else {
                                        Toast.makeText(ApplicationForWithdrawalActivity.this, model.errmsg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }));

                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_for_withdrawal);
        // Binding must follow setContentView so the views exist, and must come before any use of
        // the bound fields below.
        ButterKnife.bind(this);
        tbv.setTitle("绑定银行卡");
        // The phone number comes from the stored "phones" value and is locked; if that value is
        // empty the field stays empty and uneditable, so the get-code tap can only show the
        // empty-number toast.
        etPhoneNumber.setText(SharedPreferencesUtils.getString2(this, "phones"));
        etPhoneNumber.setEnabled(false);
        // Called last so the response's title and prefilled fields override the defaults set just
        // above.
        loadBoundCard();
    }
}

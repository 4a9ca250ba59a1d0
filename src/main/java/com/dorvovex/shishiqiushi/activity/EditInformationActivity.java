/*
 * Lets the user edit a display name and a signature, prefilled from the "content" and "note"
 * extras. On commit it sends three independent requests: a Retrofit updateStore call that only
 * shows a toast for its outcome, a Volley request that updates the user name, and one that updates
 * the note. The name callback sets result code -3, and the note callback sets -4 and finishes. The
 * activity therefore closes only when the note update reports result 1.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.UpdateLocationResponse_Model;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class EditInformationActivity extends BasicActivity {

	private String userId;
	private String content;
	@BindView(R.id.et_signature)
	EditText etSignature;
	@BindView(R.id.tbv)
	TitleBarView tbv;
	@BindView(R.id.et_username)
	EditText etUsername;
	@BindView(R.id.bt_commit)
	Button btCommit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_information);
		ButterKnife.bind(this);
		// content fills the username field and note fills the signature field; userId is sent with
		// both Volley requests.
		content = getIntent().getStringExtra("content");
		userId = getIntent().getStringExtra("userId");

		String note=getIntent().getStringExtra("note");
		tbv.setTitle("修改个人资料");
		etSignature.setText(note);
		etUsername.setText(content);

	}

	@OnClick({R.id.bt_commit})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_commit:
                // Trimmed and final so the Volley callbacks below can send and return them.
                final String username=etUsername.getText().toString().trim();
                final String signature=etSignature.getText().toString().trim();

				ArrayMap<String, String> sBody = Retrofit_RequestUtils.getCommonHeaders();
				sBody.put("accessToken", SharedPreferencesUtils.getString2(this,"token"));
				sBody.put("name", username);
				// describe uses the untrimmed signature text, unlike the note request, which sends
				// the trimmed value.
				sBody.put("describe", etSignature.getText().toString());
				addToCompositeSubscription(Retrofit_RequestUtils.getApiService()
						.updateStore(sBody)
						.compose(new Transformers<UpdateLocationResponse_Model>())
						.subscribe(new Subscriber<UpdateLocationResponse_Model>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable e) {

							}

							@Override
							public void onNext(UpdateLocationResponse_Model response) {
								// errcode "0" shows the success toast; any other code shows the
								// server's errmsg.
								if ("0".equals(response.errcode)) {
									Toast.makeText(EditInformationActivity.this, "修改资料成功", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(EditInformationActivity.this, response.errmsg, Toast.LENGTH_SHORT).show();
								}
							}
						}));




                JSONObject stringRequestParam=new JSONObject();
                try {
                    stringRequestParam.put("userId", userId);
                    stringRequestParam.put("userName", username);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest stringRequest=VolleyUtils.postJson("https://api.sportsapp.example//updateUserName?appId=YOUR_APP_ID&accessToken=", stringRequestParam, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        LogUtils.logInfo(response.toString());
                        // Success is found by substring match on the serialized JSON, so only the
                        // exact text "result":"1" counts; a numeric 1 would take the error toast.
                        if(response.toString().contains("\"result\":\"1\"")){
                            Intent data=new Intent();
                            data.putExtra("name",username);
                            data.putExtra("note",signature);
                            // The new name is saved to preferences only when this request
                            // succeeds.
                            SharedPreferencesUtils.putString2(BaseApplication.getInstance(),"userName",username);
                            // Sets -3 with both values but keeps the screen open; a later note
                            // success replaces it with -4.
                            setResult(-3,data);
                        }else{
                            ToastUtils.showAppShortToast("不能包括特殊字符");
                        }
                    }
                });
                VolleyUtils.getInstance().addToRequestQueue(stringRequest);
                JSONObject stringRequestParam1=new JSONObject();

                try {
                    stringRequestParam1.put("userId", userId);
                    stringRequestParam1.put("note", signature);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest stringRequest1=VolleyUtils.postJson("https://api.sportsapp.example//updateUserNote?appId=YOUR_APP_ID&accessToken=", stringRequestParam1, new VolleyInterface() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        LogUtils.logInfo(response.toString());
                        if(response.toString().contains("\"result\":\"1\"")){
                            Intent data=new Intent();
                            data.putExtra("name",username);
                            data.putExtra("note",signature);
                            // -4 replaces any earlier result, and finish then returns it to the
                            // caller.
                            setResult(-4,data);
                            finish();
                        }else{
                            ToastUtils.showAppShortToast("不能包括特殊字符");
                        }
                    }
                });
                VolleyUtils.getInstance().addToRequestQueue(stringRequest1);
				System.out.println(stringRequestParam.toString());

			default:
				break;
		}
	}
}

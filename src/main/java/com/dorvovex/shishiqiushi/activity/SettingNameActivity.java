/*
 * Lets the user edit either the nickname or the signature, chosen by the "tag" extra: "1" means
 * nickname, any other value means signature. The launching intent supplies the tag, the current
 * text and the user id; initView then shapes the screen for the chosen mode and initData fills the
 * edit box. Pressing the title button posts the trimmed text to the matching endpoint through
 * Volley. A static callback class per mode checks the reply, shows a toast, and on success returns
 * the new text to the caller with result code -3 (name) or -4 (note) and closes.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.common.MyJSONObject;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改昵称
 * 签名修改
 */
public class SettingNameActivity extends BaseActivity implements TextWatcher ,View.OnClickListener{
    /**
     * Mode switch read from the intent; compared with "1" in both initView and onClick, so both
     * methods must agree on its meaning.
     */
    private String tag;
    private EditText editText;
    private TextView countText;
    private TextView titleText;
    private TextView tipTextFirst;
    private TextView tipTextSecond;
    private View divider;
    /**
     * Starting text from the caller; in signature mode a null value is replaced by "" so the
     * counter arithmetic works.
     */
    private String content;
    private String userId;
    /**
     * Rebuilt on every click, so each request carries only the current userId and text.
     */
    private MyJSONObject requestJson;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting_name);
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        content = intent.getStringExtra("content");
        userId = intent.getStringExtra("userId");
    }

    @Override
    protected void initData() {
        // Uses editText, which is assigned in initView, so it depends on initView having run
        // first; the selection puts the cursor after the existing text.
        editText.setText(content);
        editText.setSelection(content.length());
        LogUtils.info(tag);
        LogUtils.info(userId);
    }

    @Override
    protected void initView() {
        editText = (EditText) findViewById(R.id.et_change_name);
        countText = (TextView) findViewById(R.id.tv_setnote_count);
        tipTextFirst = (TextView) findViewById(R.id.tv_setnote_1);
        tipTextSecond = (TextView) findViewById(R.id.tv_setnote_2);
        divider = findViewById(R.id.view_change_note);
        titleText = (TextView) findViewById(R.id.tv_setname);
        Button button = (Button) findViewById(R.id.btn_title_personal);
        mBtn_title_home.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
        button.setText("完成");
        button.setTextColor(getResources().getColor(R.color.text_yellow));
        button.setBackgroundResource(R.color.transparent);
        button.setOnClickListener(this);
        // Nickname mode: one line, at most 10 characters, and the note tips, counter and divider
        // are hidden because they only apply to the signature.
        if("1".equals(tag)){
            LogUtils.debug("=======111111=======");
            mToolbar_title.setText("修改昵称");
            //修改名称只能输入数字，字母，汉字，长度为10
            editText.setSingleLine();
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            //隐藏不需要显示的控件
            tipTextFirst.setVisibility(View.GONE);
            tipTextSecond.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }else{
            mToolbar_title.setText("修改签名");
            //签名长度为33,设置计数器
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(33)});
            editText.setLines(4);
            titleText.setVisibility(View.INVISIBLE);
            if(content!=null){
                // Shows remaining characters, e.g. a 5-character signature shows 33 - 5 = 28.
                countText.setText(33-content.length()+"");
            }else{
                content = "";
                countText.setText(33-content.length()+"");
            }
            //输入框中有字数的改变就改变计数器
            editText.addTextChangedListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Trimmed, so leading or trailing spaces are never sent, and a name like " abc" is checked
        // as "abc".
        final String str = editText.getText().toString().trim();
        //更改的是用户名
        if("1".equals(tag)){
                // An invalid name sends nothing; isValidName has already shown the error toast.
                if(isValidName(str)){
                    requestJson = new MyJSONObject();
                    try {
                        requestJson.put("userId",userId);
                        requestJson.put("userName",str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The callback receives the trimmed text so it can hand the saved value back
                    // without reading the edit box again.
                    JsonObjectRequest request = VolleyUtils.createJsonRequest("https://api.example//updateUserName?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, requestJson, new NameSavedCallback(this, str));
                    VolleyUtils.getInstance(BaseApplication.getContext()).addRequest(request);
                }
        }else{
                // Signature text is not checked against the character pattern; any trimmed text,
                // including an empty one, is posted.
                requestJson = new MyJSONObject();
                try {
                    requestJson.put("userId",userId);
                    requestJson.put("note",str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObjectRequest request = VolleyUtils.createJsonRequest("https://api.example//updateUserNote?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, requestJson, new NoteSavedCallback(this, str));
                VolleyUtils.getInstance(BaseApplication.getContext()).addRequest(request);
        }

    }
    /**
     * 判断名字是否包含特殊字符，是否正确
     *
     * @param name
     * @return
     */
    private boolean isValidName(String name) {
        boolean flag = true;
        // Anchored with ^ and $ and using +, so find() only succeeds when the whole name is one or
        // more ASCII letters, digits or Chinese characters: "abc中" passes, "a b" and "" fail.
        Pattern p = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
        Matcher m = p.matcher(name);
        if(!m.find()){
            ToastUtils.show("只能是数字、字母和中文");
            flag = false;
        }
        return flag;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fires after each edit; e.g. typing the 10th character sets the counter to 23.
     */
    @Override
    public void afterTextChanged(Editable s) {
        //改变计数器
        countText.setText(33 - s.length() + "");
    }

    /**
     * Handles the nickname update reply; holds the activity to set its result and close it.
     */
    private static class NameSavedCallback extends VolleyInterface {
        final SettingNameActivity activity;
        final String name;

        NameSavedCallback(SettingNameActivity activity, String name) {
            super();
            this.activity = activity;
            this.name = name;
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            LogUtils.info(jsonObject.toString());
            // Success is detected by searching the serialized JSON for "result":"1", so only a
            // string value "1" written without spaces counts; a numeric 1 would fall to the error
            // toast.
            if(jsonObject.toString().contains("\"result\":\"1\"")) {
                ToastUtils.show("修改成功");
                Intent intent = new Intent();
                intent.putExtra("name", name);
                // The new name is also stored under "userName" in shared preferences, so later
                // reads of the cached name see the change.
                SharedPreferencesUtils.putString(BaseApplication.getContext(), "userName", name);
                // -3 tells the caller that the "name" extra holds a changed nickname.
                activity.setResult(-3, intent);
                activity.finish();
            } else {
                ToastUtils.show("不能包括特殊字符");
            }

        }
    }

    /**
     * Same flow as NameSavedCallback but for the signature, and nothing is cached locally.
     */
    private static class NoteSavedCallback extends VolleyInterface {
        final SettingNameActivity activity;
        final String note;

        NoteSavedCallback(SettingNameActivity activity, String note) {
            super();
            this.activity = activity;
            this.note = note;
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            LogUtils.info(jsonObject.toString());
            if(jsonObject.toString().contains("\"result\":\"1\"")) {
                ToastUtils.show("修改成功");
                Intent intent = new Intent();
                intent.putExtra("note", note);
                // -4 tells the caller that the "note" extra holds a changed signature.
                activity.setResult(-4, intent);
                activity.finish();
            } else {
                ToastUtils.show("不能包括特殊字符");
            }

        }
    }
}

/*
 * Shows a board list fetched from a JSON POST endpoint, switchable among three type codes (1, 14,
 * 18) through three header labels and left and right arrows. createView inflates the layout, wires
 * listeners in initViews and loads type 1. Each tab change calls loadBillboard, whose success
 * callback refills the shared dataList and passes it to showBillboard, which highlights the
 * matching header and sets a new adapter. currentTab and currentType change together, so the
 * arrows step through the same order as the headers.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.TeamPowerActivity;
import com.dorvovex.shishiqiushi.adapter.NewKanbanListAdapter;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.base.BaseFragment;
import com.dorvovex.shishiqiushi.bean.NewKanbanBean;
import com.dorvovex.shishiqiushi.utils.GsonTools;
import com.dorvovex.shishiqiushi.utils.ToastUtils;
import com.dorvovex.shishiqiushi.utils.VolleyInterface;
import com.dorvovex.shishiqiushi.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeLooKBoardFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Type code last requested by a tab change, kept paired with currentTab as tab 1 to type 1,
     * tab 2 to type 14, and tab 3 to type 18.
     */
    private int currentType = 1;
    /**
     * Tab position from 1 to 3; the arrows stop at these ends, so no request is sent past them.
     */
    private int currentTab = 1;
    ImageView leftArrow, rightArrow;
    TextView zhongchaoHead, yingchaoHead, dejiaHead;
    private NewKanbanListAdapter kanbanAdapter;
    ListView kanbanListView;
    /**
     * Shared list the adapter is built over; it is cleared and refilled only in the success
     * callback, and only for types 1, 14 and 18.
     */
    public List<NewKanbanBean.DataEntity> dataList = new ArrayList<NewKanbanBean.DataEntity>();

    private void loadDefaultData() {
        loadBillboard(1);
    }

    /**
     * Posts {"type": type} with the token in the query string and queues the request on the shared
     * Volley queue; the result arrives later through the callback.
     */
    private void loadBillboard(final int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = VolleyUtils.postJson("https://api.example//getBillboard?appId=YOUR_APP_ID&accessToken=" + BaseApplication.token, jsonObject, new VolleyInterface() {
            @Override
            public void onError(VolleyError error) {
                // A failure only shows a toast, so the list and the header colors stay as they
                // were.
                ToastUtils.showLongToast(activity, "请检查网络状况!");
            }

            @Override
            public void onSuccess(JSONObject result) {
                // A reply that lands after the fragment has left its activity has no screen to show.
                if (!isAdded()) {
                    return;
                }
                Log.i("HomeLooKBoardFragment", result.toString());
                // If the bean is null, the refill is skipped and showBillboard below redraws the
                // previous rows under the new type's highlight.
                NewKanbanBean kanbanBean = GsonTools.fromJson(result.toString(), NewKanbanBean.class);
                if (kanbanBean != null) {
                    // A type other than the three codes leaves dataList untouched.
                    if (type == 1) {
                        dataList.clear();
                        dataList.addAll(kanbanBean.data);
                    }
                    if (type == 14) {
                        dataList.clear();
                        dataList.addAll(kanbanBean.data);
                    }
                    if (type == 18) {
                        dataList.clear();
                        dataList.addAll(kanbanBean.data);
                    }
                }
                showBillboard(type, dataList);
            }
        });
        VolleyUtils.getInstance().addToRequestQueue(request);
    }

    private void initViews(View view) {
        // dataList is a field, so it outlives a destroyed view; clearing it here drops rows left
        // from an earlier view before the new one loads.
        dataList.clear();
        leftArrow = (ImageView) view.findViewById(R.id.img_kanban_left);
        rightArrow = (ImageView) view.findViewById(R.id.img_kanban_right);
        zhongchaoHead = (TextView) view.findViewById(R.id.zhongchao_head);
        yingchaoHead = (TextView) view.findViewById(R.id.yingchao_head);
        dejiaHead = (TextView) view.findViewById(R.id.dejia_head);
        kanbanListView = (ListView) view.findViewById(R.id.kanban_listview);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        zhongchaoHead.setOnClickListener(this);
        yingchaoHead.setOnClickListener(this);
        dejiaHead.setOnClickListener(this);
        kanbanListView.setOnItemClickListener(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.activity_kanban_new, null);
        dataList.clear();
        initViews(view);
        // Starts on type 1 to match the initial values of currentType and currentTab.
        loadDefaultData();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_kanban_left:
                // Example: from tab 3, currentType becomes 14 and the tab drops to 2; on tab 1
                // nothing is sent.
                if (currentTab != 1) {
                    if (currentTab == 2)
                        currentType = 1;
                    if (currentTab == 3)
                        currentType = 14;
                    currentTab--;
                    loadBillboard(currentType);
                }
                break;
            case R.id.img_kanban_right:
                // Example: from tab 1, currentType becomes 14 and the tab rises to 2; on tab 3
                // nothing is sent.
                if (currentTab != 3) {
                    if (currentTab == 2)
                        currentType = 18;
                    if (currentTab == 1)
                        currentType = 14;
                    currentTab++;
                    loadBillboard(currentType);
                }
                break;
            case R.id.zhongchao_head:
                // Headers set both state fields directly, so later arrow presses step from the
                // chosen tab.
                currentType = 1;
                currentTab = 1;
                loadBillboard(currentType);
                break;
            case R.id.yingchao_head:
                currentType = 14;
                currentTab = 2;
                loadBillboard(currentType);
                break;
            case R.id.dejia_head:
                currentType = 18;
                currentTab = 3;
                loadBillboard(currentType);
                break;
            default:
                break;
        }
    }

    /**
     * The selected header gets text_yellow and the other two get text_white; a type outside the
     * three codes changes no colors. getResources needs the fragment to be attached, which is why
     * the callback checks isAdded first.
     */
    public void showBillboard(int type, List<NewKanbanBean.DataEntity> data) {
        if (type == 1) {
            zhongchaoHead.setTextColor(getResources().getColor(R.color.text_yellow));
            yingchaoHead.setTextColor(getResources().getColor(R.color.text_white));
            dejiaHead.setTextColor(getResources().getColor(R.color.text_white));
        }
        if (type == 14) {
            zhongchaoHead.setTextColor(getResources().getColor(R.color.text_white));
            yingchaoHead.setTextColor(getResources().getColor(R.color.text_yellow));
            dejiaHead.setTextColor(getResources().getColor(R.color.text_white));
        }
        if (type == 18) {
            zhongchaoHead.setTextColor(getResources().getColor(R.color.text_white));
            yingchaoHead.setTextColor(getResources().getColor(R.color.text_white));
            dejiaHead.setTextColor(getResources().getColor(R.color.text_yellow));
        }
        // A new adapter is built on every call rather than notifying the old one, and it receives
        // the same dataList instance.
        kanbanAdapter = new NewKanbanListAdapter(activity, data);
        kanbanListView.setAdapter(kanbanAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first four rows open TeamPowerActivity, and the intent carries no extras, so
        // the target activity cannot tell which row was tapped.
        if (position < 4) {
            Intent intent = new Intent(activity, TeamPowerActivity.class);
            startActivity(intent);
        }
    }
}

/*
 * Shows the ticket-issuing progress of one order as a timeline of up to five steps. onCreate binds
 * the views, sets the title and the order-number label from the IndentData extra, and then calls
 * loadIndentEvent with that id. loadIndentEvent requests the order's events using the common
 * headers plus the stored token. On a success code it rebuilds adapterModels from the events and
 * hands that list to DrawingStatusAdapter, which draws reached steps in black with red markers and
 * pending steps in grey. On any other code it reports the server message and shows it in a toast.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex.shishiqiushi.bean.IndentEventResponseModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import java.util.ArrayList;

import rx.Subscriber;

public class DrawingStatusActivity extends BasicActivity {


    @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_productId)
    TextView tvProductId;

    /**
     * One timeline row. active marks a step that has been reached, as opposed to one that is still
     * pending.
     */
    public class DrawingStatusAdapterModel {
        public String title;
        public String subtitle;
        public String time;
        public boolean active;

        public DrawingStatusAdapterModel(String title, String subtitle, String time, boolean active) {
            this.title = title;
            this.subtitle = subtitle;
            this.time = time;
            this.active = active;
        }
    }

    /**
     * Cleared and refilled on each successful response. The adapter stores this same list
     * reference rather than a copy.
     */
    ArrayList<DrawingStatusAdapterModel> adapterModels = new ArrayList<>();

    /**
     * Default titles for the five rows, indexed by row position. Some event statuses replace the
     * title with their own text.
     */
    public String[] statusTitles = new String[]{
            "发起方案成功",
            "提交到彩店",
            "彩店接单出票",
            "已中奖",
            "派奖"
    };

   /**
    * The headers map is also captured by the callback, so the same map, token included, is passed
    * to sendErrorInfo on failure.
    */
   private void loadIndentEvent(String indentId) {
        ArrayMap headers = Retrofit_RequestUtils.getCommonHeaders();
        headers.put("accessToken", SharedPreferencesUtils.getString2(this, "token"));
        headers.put("indentId", indentId);

        addToCompositeSubscription(Retrofit_RequestUtils.getApiService().getIndentEvent(headers)
                .compose(new Transformers())
                .subscribe(new Subscriber<IndentEventResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(IndentEventResponseModel indentEventResponseModel) {
                        // Comparing from the literal side means a null errcode takes the error
                        // branch instead of throwing.
                        if ("0".equals(indentEventResponseModel.errcode)) {
                            // 请求成功／
                            adapterModels.clear();

                            // With no data or an empty event list, the list is cleared but no new
                            // adapter is set, so the ListView keeps whatever adapter it already
                            // had.
                            if (indentEventResponseModel.data != null && indentEventResponseModel.data.indentEvent != null) {
                                // Row 0 is always the plan-created step, stamped with event 0's
                                // time. Event 0 is then read again as row 1 in the loop below.
                                if (indentEventResponseModel.data.indentEvent.size() > 0) {
                                    // 添加发起方案
                                    adapterModels.add(new DrawingStatusAdapterModel(statusTitles[0], "", indentEventResponseModel.data.indentEvent.get(0).time, true));
                                    // 不足的补
                                    for (int i = 1; i < statusTitles.length; i++) {
                                        // Row i takes event i-1, so at most the first four events
                                        // are shown, and rows past the event count become grey
                                        // placeholders. Example: events [WAIT, ACCEPTED] give row
                                        // 0 with event 0's time, row 1 as submitted to that shop,
                                        // row 2 as accepted by that shop, and rows 3 and 4 as
                                        // inactive placeholders.
                                        if (i - 1 < indentEventResponseModel.data.indentEvent.size()) {
                                            // A status that matches none of these cases adds no
                                            // row, so the list has fewer than five rows and later
                                            // steps move up one position.
                                            switch (indentEventResponseModel.data.indentEvent.get(i - 1).status) {
                                                case "WAIT":
                                                    adapterModels.add(new DrawingStatusAdapterModel(statusTitles[i], "已提交到" + indentEventResponseModel.data.indentEvent.get(i - 1).shopName, indentEventResponseModel.data.indentEvent.get(i - 1).time, true));
                                                    break;
                                                // CANCELED, WINNING and NOT_WINNING put their own
                                                // fixed title on the row instead of the step title
                                                // for that position.
                                                case "CANCELED":
                                                    adapterModels.add(new DrawingStatusAdapterModel("彩店已撤单", "", indentEventResponseModel.data.indentEvent.get(i - 1).time, true));
                                                    break;
                                                case "ACCEPTED":
                                                    adapterModels.add(new DrawingStatusAdapterModel("彩店接单出票",indentEventResponseModel.data.indentEvent.get(i - 1).shopName+ "接单出票", indentEventResponseModel.data.indentEvent.get(i - 1).time, true));
                                                    break;
                                                case "WINNING":
                                                    adapterModels.add(new DrawingStatusAdapterModel("已中奖", "", indentEventResponseModel.data.indentEvent.get(i - 1).time, true));
                                                    break;
                                                case "NOT_WINNING":
                                                    adapterModels.add(new DrawingStatusAdapterModel("未中奖", "", indentEventResponseModel.data.indentEvent.get(i - 1).time, true));
                                                    break;
                                                case "AWARDED":
                                                    adapterModels.add(new DrawingStatusAdapterModel(statusTitles[i], "彩店已标记派奖成功", indentEventResponseModel.data.indentEvent.get(i - 1).time, true));
                                                    break;
                                            }
                                        } else {
                                            // Placeholders reuse event 0's time, but the adapter
                                            // hides the time view for inactive rows.
                                            adapterModels.add(new DrawingStatusAdapterModel(statusTitles[i], "等待进一步操作", indentEventResponseModel.data.indentEvent.get(0).time, false));
                                        }
                                    }
                                    // Each successful load sets a new adapter on the list rather
                                    // than notifying the previous one.
                                    listview.setAdapter(new DrawingStatusAdapter(DrawingStatusActivity.this, adapterModels));
                                }
                            }

                        } else {
                            // The endpoint path, the request headers and the server message go to
                            // sendErrorInfo before the message is shown in a toast.
                            sendErrorInfo("/plan/indentEvent",headers.toString(), indentEventResponseModel.errmsg);
                            Toast.makeText(DrawingStatusActivity.this, indentEventResponseModel.errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to run after setContentView so that the views exist; tbv and
        // tvProductId are used straight after it.
        setContentView(R.layout.activity_drawing_status);
        ButterKnife.bind(this);
        tbv.setTitle("出票状态");
        // The same id is used for the JC-prefixed label and for the indentId header. If the extra
        // is absent, the label reads JCnull.
        String s = getIntent().getStringExtra("IndentData");
        String productId = getIntent().getStringExtra("productId");
        tvProductId.setText("订单号："+"JC"+s);
        loadIndentEvent(s);
    }



    /**
     * Renders each model as one timeline row, with each list position indexing directly into
     * models.
     */
    public class DrawingStatusAdapter extends BaseAdapter {
        public DrawingStatusActivity activity;
        public ArrayList<DrawingStatusAdapterModel> models;

        public DrawingStatusAdapter(DrawingStatusActivity activity, ArrayList<DrawingStatusAdapterModel> models) {
            this.activity = activity;
            this.models = models;
        }

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * These views are adapter fields that getView looks up again from convertView on every
         * call, so they always point at the row currently being bound.
         */
        private TextView titleView;
        private TextView subtitleView;
        private TextView timeView;
        private TextView dotView;
        private View lineView;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows come back with the previous row's colours and visibility, which is why
            // both branches below set every one of them.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.drawingstatusadapter, null);
            }
            titleView = (TextView) convertView.findViewById(R.id.tv1);
            subtitleView = (TextView) convertView.findViewById(R.id.tv2);
            timeView = (TextView) convertView.findViewById(R.id.tv3);
            dotView = (TextView) convertView.findViewById(R.id.tv);
            lineView = convertView.findViewById(R.id.view);
            titleView.setText(this.models.get(position).title);
            subtitleView.setText(this.models.get(position).subtitle);
            timeView.setText(this.models.get(position).time);
            if (this.models.get(position).active == true) {
                titleView.setTextColor(Color.BLACK);
                subtitleView.setTextColor(Color.BLACK);
                timeView.setTextColor(Color.BLACK);
                dotView.setBackgroundResource(R.drawable.comm_text_style_14_cicre);

                lineView.setBackgroundColor(Color.parseColor("#ed5b4f"));
                timeView.setVisibility(View.VISIBLE);

            } else {
                titleView.setTextColor(Color.GRAY);
                subtitleView.setTextColor(Color.GRAY);
                timeView.setTextColor(Color.GRAY);
                dotView.setBackgroundResource(R.drawable.comm_text_style_14_cicre_gray);

                lineView.setBackgroundColor(Color.GRAY);
                timeView.setVisibility(View.INVISIBLE);
            }

            // The connector line is hidden only at position 4, the last of the five rows a full
            // response produces. With fewer rows, no line is hidden.
            if (position == 4) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }



            return convertView;
        }
    }
}

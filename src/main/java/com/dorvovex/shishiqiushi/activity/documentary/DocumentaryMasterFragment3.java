/*
 * Loads the stage list for one plan and issue and shows the first stage's preface, or a status
 * view when there is nothing to show or the request fails. onCreateView inflates the layout and
 * builds request parameters from the common headers plus the planId and issue arguments. It then
 * subscribes to getStageList, and the subscriber's callbacks switch between the two text views.
 * The same parameter map goes into the error report when the server answers with a nonzero
 * errcode.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;
import com.dorvovex.shishiqiushi.bean.StageListResponseModel;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Transformers;

import rx.Subscriber;

public class DocumentaryMasterFragment3 extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // onCreateView below inflates its own layout and does not call the superclass version, so
        // this fragment's view is not built from this id.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = View.inflate(inflater.getContext(), R.layout.documentarymasterfragment3, null);
        final TextView tvContent = (TextView) view.findViewById(R.id.tv);
        final TextView tvStatus = (TextView) view.findViewById(R.id.tv_status);

        // Arguments must be set with planId and issue before the fragment is shown; a null bundle
        // would throw on the next line.
        Bundle arguments = getArguments();
        String planId = arguments.getString("planId");
        String issue = arguments.getString("issue");

        // The map is final because the subscriber reads it again when it reports a server-side
        // error.
        final ArrayMap arrayMap = Retrofit_RequestUtils.getCommonHeaders();
        arrayMap.put("planId", planId);
        arrayMap.put("issue", issue);

        addToCompositeSubscription(
                Retrofit_RequestUtils.getApiService()
                        .getStageList(arrayMap)
                        .compose(new Transformers())
                        .subscribe(new Subscriber<StageListResponseModel>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only the status view is shown; the content view keeps whatever
                                // visibility it already had.
                                tvStatus.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(StageListResponseModel stageListResponseModel) {
                                // Comparing from the constant sends a null errcode to the failure
                                // branch instead of throwing.
                                if ("0".equals(stageListResponseModel.errcode)) {
                                    // An empty stageList, or a null preface on its first entry,
                                    // shows the status view; later entries are never read.
                                    if (stageListResponseModel.data.stageList.size() > 0 && stageListResponseModel.data.stageList.get(0).preface != null) {
                                        tvContent.setText(stageListResponseModel.data.stageList.get(0).preface);
                                        tvContent.setVisibility(View.VISIBLE);
                                        tvStatus.setVisibility(View.GONE);
                                    } else {
                                        tvStatus.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    tvContent.setVisibility(View.GONE);
                                    tvStatus.setVisibility(View.VISIBLE);
                                    Toast.makeText(activity, stageListResponseModel.errmsg, Toast.LENGTH_SHORT).show();

                                    // The report carries the endpoint path, the request parameters
                                    // as text and the server message.
                                    sendErrorInfo("/plan/stageList", arrayMap.toString(), stageListResponseModel.errmsg);
                                }
                            }
                        }));

        return view;
    }
}

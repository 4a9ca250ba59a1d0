package com.dorvovex.shishiqiushi.activity.lineup.presenter;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.activity.lineup.NumberList_Activity;
import com.dorvovex.shishiqiushi.bean.RecommendForJackson;

import rx.Subscriber;

class TeamSelectFragmentPresent$2 extends Subscriber {
	final TeamSelectFragmentPresent presenter;

	TeamSelectFragmentPresent$2(TeamSelectFragmentPresent presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCompleted() {
		presenter.view.hideLoading();
	}

	@Override
	public void onError(Throwable e) {
		Log.i("TeamSelect_Fragment3", "onError");
		presenter.view.hideLoading();
		Toast.makeText(presenter.activity, "网络连接超时", 0).show();
		presenter.activity.finish();
	}

	@Override
	public void onNext(Object item) {
		handleResult((RecommendForJackson) item);
	}

	public void handleResult(RecommendForJackson recomJackson) {
		Log.i("TeamSelect_Fragment3", "1234566");
		if (recomJackson.errcode.equals("0")) {
			presenter.view.hideLoading();
			Toast.makeText(presenter.activity, "阵容提交成功" + recomJackson.errmsg, 0).show();
			presenter.activity.setResult(3301);
			Intent intent = new Intent(presenter.activity, NumberList_Activity.class);
			presenter.activity.setResult(-1, intent);
			presenter.activity.finish();
		} else {
			presenter.view.hideLoading();
			Toast.makeText(presenter.activity, "阵容提交失败:" + recomJackson.errmsg, 1).show();
		}
	}
}

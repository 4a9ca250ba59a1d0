package com.dorvovex.shishiqiushi.activity.lineup.presenter;

import android.util.Log;

import com.dorvovex.shishiqiushi.bean.LeagueMatchResponseModel;

import rx.Subscriber;

class LeagueMatchPresent$1 extends Subscriber {
	final LeagueMatchPresent presenter;

	LeagueMatchPresent$1(LeagueMatchPresent presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCompleted() {
		Log.i("LeagueMatch_Activity", "onCompleted");
		presenter.view.hideLoading();
	}

	@Override
	public void onError(Throwable e) {
		Log.i("LeagueMatch_Activity", "onError");
		presenter.view.hideLoading();
	}

	@Override
	public void onNext(Object item) {
		handleResponse((LeagueMatchResponseModel) item);
	}

	public void handleResponse(LeagueMatchResponseModel model) {
		Log.i("LeagueMatch_Activity", "onNext");
		presenter.view.showLeagueMatch(model);
	}
}

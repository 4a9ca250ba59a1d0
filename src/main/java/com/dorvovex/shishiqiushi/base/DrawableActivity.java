/*
 * Provides a base activity that wires a title bar and, when the layout has a drawer, a right-side
 * menu header with points, a check-in button, an exchange entry and a user entry. onCreate runs
 * the subclass's initViews first, then hideLoading and the title buttons, then the subclass's
 * initListeners and initData, so every looked-up view must exist once initViews returns. A
 * check-in tap posts the stored userId through Retrofit on an IO thread and updates the header on
 * the main thread. Rx subscriptions kept in checkInSubscription and in the shared subscriptions
 * composite are released in onDestroy.
 */
package com.dorvovex.shishiqiushi.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.UserCenterActivity;
import com.dorvovex.shishiqiushi.activity.lineup.ExchangeActivity;
import com.dorvovex.shishiqiushi.bean.UserCheckInResponseModel;
import com.dorvovex.shishiqiushi.utils.LogUtils;
import com.dorvovex.shishiqiushi.utils.Retrofit_RequestUtils;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.view.FullDialog;
import com.dorvovex.shishiqiushi.view.SidebarItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class DrawableActivity extends BasicActivity {

	/**
	 * Stays null when the layout has no id_drawerLayout; every drawer header field below is then
	 * left null too.
	 */
	DrawerLayout drawerLayout;
	private NavigationView navigationView;
	private TextView nameText;
	private CircleImageView userIcon;
	private TextView noteText;
	private SidebarItemView exchangeItem,aboutItem;
	Button signButton;
	TextView pointsText;
	private ImageView iconView;
	protected Button returnButton;
	/**
	 * Holds the check-in request so onDestroy can cancel it.
	 */
	Subscription checkInSubscription;
	/**
	 * Subclasses add their own Rx subscriptions here; onDestroy unsubscribes them all in one call.
	 */
	public CompositeSubscription subscriptions = new CompositeSubscription();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first: the drawer and both title buttons are looked up in whatever layout
		// initViews installs.
		initViews();
		hideLoading();
		Button btn_home=findViewById(R.id.btn_title_home);
		// There is no null check here, so every layout using this class must contain
		// btn_title_return; the home button is optional.
		this.returnButton=findViewById(R.id.btn_title_return);
		returnButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if(btn_home!=null){
			btn_home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent;
					// A non-empty stored userId counts as logged in and opens the user center;
					// otherwise the login screen opens.
					if(!TextUtils.isEmpty(SharedPreferencesUtils.getString(BaseApplication.getContext(), "userId"))){
						intent=new Intent(DrawableActivity.this, UserCenterActivity.class);
						startActivity(intent);
					}else{
						intent=new Intent(DrawableActivity.this, LoginActivity.class);
						startActivity(intent);
					}
				}
			});
		}
		// Runs after the drawer header is built, so subclasses can use pointsText or signButton
		// here when a drawer is present.
		initListeners();
		initData();

	}

	/**
	 * 初始化侧拉栏
	 */
	private void hideLoading() {
		drawerLayout = findViewById(R.id.id_drawerLayout);
		if(drawerLayout!=null){
			drawerLayout.setDrawerLockMode(1, 5);
			// 通过findViewWithTag()获取到右侧菜单,进行相关操作
			navigationView = drawerLayout.findViewWithTag("RIGHT");
			//夹在布局文件
			View inflate = navigationView.inflateHeaderView(R.layout.sidebar);
			//初始化控件
			pointsText = inflate.findViewById(R.id.tv_userhome_jf);
			userIcon = inflate.findViewById(R.id.iv_userhome_icon);
			nameText = inflate.findViewById(R.id.tv_userhome_name);
			noteText = inflate.findViewById(R.id.tv_userhome_note);
			TextView versionCode = inflate.findViewById(R.id.tv_version);
			exchangeItem = inflate.findViewById(R.id.siv1);
			aboutItem = inflate.findViewById(R.id.siv2);
			signButton = inflate.findViewById(R.id.btn_userhome_sigh);
			iconView =inflate.findViewById(R.id.iv);
			exchangeItem.setItem("积分兑换", this.getResources().getDrawable(R.drawable.sidebar_setting4));
			aboutItem.setItem("关于", this.getResources().getDrawable(R.drawable.sidebar_setting5));
			aboutItem.setVisibility(View.GONE);
			versionCode.setText("版本号:"+getVersionName());
			exchangeItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					drawerLayout.closeDrawers();
					startActivity(new Intent(BaseApplication.getContext(), ExchangeActivity.class));
				}
			});
			aboutItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			signButton.setOnClickListener(new View.OnClickListener() {
				// Kept on the listener object, so it holds the last formatted value across taps.
				String userPoint;
				@Override
				public void onClick(View v) {
					ArrayMap<String,String> map = new ArrayMap<>();
					map.put("userId", SharedPreferencesUtils.getString(BaseApplication.getContext(), "userId"));
					// Each tap starts a new request and replaces checkInSubscription; work runs on
					// the IO scheduler and results arrive on the main thread, so showCheckInResult
					// can touch views.
					checkInSubscription = Retrofit_RequestUtils.getApi().userCheckIn(map)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Subscriber<UserCheckInResponseModel>() {
								@Override
								public void onNext(UserCheckInResponseModel userCheckInResponseModel) {
									showCheckInResult(userCheckInResponseModel);
								}

								@Override
								public void onCompleted() {

								}

								@Override
								public void onError(Throwable e) {

								}

								// Success needs a non-null result with errcode "0"; then the total
								// points are formatted, the button is greyed and relabelled, and a
								// toast shows the total.
								public void showCheckInResult(UserCheckInResponseModel result){
									if (result != null && result.errcode.equals("0")){
										userPoint=result.data.userPoint;
										if(TextUtils.isEmpty(userPoint)) userPoint="0";
										else if(Double.parseDouble(userPoint)>1000) userPoint=Double.parseDouble(userPoint)/1000+"K";
										SpannableStringBuilder builder = new SpannableStringBuilder("积分 "+userPoint);
										ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.YELLOW);
										// The span starts at index 3, after the two-character
										// label and the space, so only the number is yellow: in
										// "积分 2.5K" it covers "2.5K".
										builder.setSpan(yellowSpan, 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
										signButton.setText("已签到");
										pointsText.setText(builder);
										signButton.setBackgroundColor(getResources().getColor(R.color.text_grey));
										Toast.makeText(BaseApplication.getContext(), "签到完成!获得总积分:"+userPoint, Toast.LENGTH_LONG).show();
									}else{
										Toast.makeText(BaseApplication.getContext(), "签到失败!"+result.errmsg, Toast.LENGTH_LONG).show();
									}
								}
							});
				}
			});
			iconView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					drawerLayout.closeDrawers();
					Intent intent = new Intent(BaseApplication.getContext(), UserCenterActivity.class);
					intent.putExtra("userId", SharedPreferencesUtils.getString(BaseApplication.getContext(), "userId"));
					LogUtils.log("已经登陆~~~");
					startActivity(intent);
				}
			});
		}
	}
	
	/**
	 * Reads versionName from the package manager; if the lookup throws, a fixed fallback text is
	 * shown instead.
	 */
	private String getVersionName(){
		PackageManager packageManager = getPackageManager();
		String versionName = null;
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			versionName = packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = "示例公司";
		}
		return versionName;
	}
	/**
	 * Shows a picture (a guide to the screen) over the whole screen; a tap on it closes it.
	 */
	public void showFullDialog(int drawableId) {
		final Dialog dialog = new FullDialog(this);
		ImageView imageView = new ImageView(this);
		// FIT_XY stretches the picture to fill the dialog without keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(drawableId);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(imageView);
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// checkInSubscription is null until the first check-in tap, hence the guard; subscriptions
		// is created with the field.
		if (checkInSubscription != null)
			checkInSubscription.unsubscribe();
		subscriptions.unsubscribe();
	}

	/**
	 * Called first in onCreate, before the drawer and title buttons are looked up.
	 */
	public  abstract void initViews();

	/**
	 * Called after the drawer header and title buttons are set up; initData follows it.
	 */
	public  abstract void initListeners();

	public  abstract void initData();
}

/*
 * Singleton engine behind the public facade. track() goes on only when no stop marker exists, the
 * install receiver is declared and the manifest holds a conversion id. It then stores launch,
 * custom-event and exit JSON in an in-memory queue and in SQLite. A polling thread posts an
 * AsyncTask that resolves the advertising id, packs queued events into a URL and loads it in a
 * WebView. The page answers through onStatusCode, which drops the acknowledged head of the queue,
 * stops reporting, or disables tracking.
 */
package cn.sybeno.trackingcode.android;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

class SybeNoLogic {

	private SybeNoWebView webView;

	private DataStorageManager storage;

	int retryCountdown;

	Context appContext;

	private static SybeNoLogic instance;

	private String sessionId;

	private String customData;

	private String conversionId;

	/**
	 * -1 until a launch derives it from RequstUtils.checkVersion; once it is 0 it is kept until
	 * resetSession.
	 */
	private int networkType = -1;

	/**
	 * 0 = not yet probed, 1 = Play services usable, -1 = unusable or probe failed; -1 blocks
	 * further advertising-id lookups until resetSession.
	 */
	private int playServicesState;

	private long launchTime;

	private String advertisingId;

	private boolean sessionActive;

	private boolean logEnabled;

	private boolean serviceStopped;

	private SybeNoCrashHandler crashHandler;

	private String panicFilePath;

	/**
	 * Unacknowledged event JSON in insertion order, mirroring the SQLite rows; null until the
	 * first track() call loads it.
	 */
	Vector<String> pendingEvents;

	private Thread reportThread;

	/**
	 * -1 means countdown mode driven by retryCountdown, and track() then never starts the thread;
	 * a positive value reports at most once per that many seconds; 0 or below -1 reports whenever
	 * no request is in flight.
	 */
	int reportIntervalSec;

	long lastReportTime;

	boolean wifiOnly;

	/**
	 * Once onStatusCode clears it, the loop ends for the rest of the process, because nothing sets
	 * it back to true.
	 */
	volatile boolean running = true;
	
	/**
	 * Set before a report is dispatched and cleared by onStatusCode or a WebView load error; while
	 * it is set, loop passes send nothing.
	 */
	volatile boolean requestInFlight;
	
	private int processedCount;

	private int receiverRegistered=0;
	
	private int sessionExpireSec;

	private long expireStartTime;
	
	private SybeNoLogic() {
	}

	static synchronized SybeNoLogic getInstance() {
		if (instance == null) {
			instance = new SybeNoLogic();
		}
		return instance;
	}

	void setCustomData(String value) {
		this.customData = value;
	}

	void setDebugMode(boolean enable) {
		this.logEnabled = enable;
	}

	synchronized void track(Context context, int action, String category,
			String label, String action_name, Number value, String sid) {
		if (appContext == null) {
			appContext = context.getApplicationContext();
		}

		serviceStopped = RequstUtils.hasDsFile(context);
		if(serviceStopped){
			RequstUtils.logWarning(logEnabled, "Tracking service has stopped");
			return;
		}
		// getReceiverInfo throws when InstallBroadcastReceiver is not declared; the exception is
		// swallowed and receiverRegistered stays 0, so each call looks again and then returns
		// early.
		if(receiverRegistered == 0){
			try{
				ComponentName name = new ComponentName(context,InstallBroadcastReceiver.class);
				if(name != null){
					ActivityInfo info = context.getPackageManager().getReceiverInfo(name, PackageManager.GET_META_DATA);
					if(info != null){
						receiverRegistered = 1;
					}
				}
			}catch (Exception e) {
			}
		}
		if (receiverRegistered != 1) {
			RequstUtils.logWarning(logEnabled, "You must regiter SybeNoBroadcastReceiver in AndroidManifest!");
			return;
		}
		if (conversionId == null) {
			try {
				ApplicationInfo ai = context.getPackageManager()
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				if (ai != null && ai.metaData != null) {
					conversionId = ai.metaData
							.getString("PM_CONVERSION_ID");
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		if (conversionId == null) {
			RequstUtils.logWarning(logEnabled, "Couldn't find PM_CONVERSION_ID in AndroidManifest!");
			return;
		}
		// Must run before loadPendingEvents, because loadEvents opens panicFilePath and deletes
		// the crash log through crashHandler.
		if (crashHandler == null) {
			panicFilePath = context.getFilesDir() + File.separator
					+ "sybeno_panic";
			crashHandler = new SybeNoCrashHandler(panicFilePath);
		}
		checkSessionExpiry();
		loadPendingEvents(context);
		
		// 0: launch, 1: custom event, 2: exit
		switch (action) {
		case 0:
			this.trackLaunch(context);
			break;
		case 1:
			this.trackEventData(context, category, label, action_name, value);
			break;
		case 2:
			this.trackExit(context);
			break;
		}

		if (crashHandler != null) {
			crashHandler.setTrackingId(sessionId);
		}

		if (reportIntervalSec != -1) {
			startReportThread();
		}

	}

	private void trackLaunch(Context context) {

		launchTime = System.currentTimeMillis();

		Intent intent = ((Activity) context).getIntent();
		boolean isFromWeb = false;
		String sid = null;
		if (intent != null) {
			Uri uri = intent.getData();
			if (uri != null) {
				// A deep-link sid, in lower or upper case, becomes the session id, and the intent
				// data is cleared so the same Activity cannot reuse it. Any data URI counts as a
				// web launch, so a URI without sid sets the session id to null.
				sid = uri.getQueryParameter("sid");
				if (sid == null) {
					sid = uri.getQueryParameter("SID");
				}
				if(sid != null){
					intent.setData(null);
					((Activity)context).setIntent(null);
				}
				isFromWeb = true;
			}
		}
		updateSessionId(sid, isFromWeb);
		// Example: a first launch (-1) with checkVersion 1 gives 0, which is then kept; a result
		// of 0 gives 1 and 2 gives 2, and those are derived again on each launch.
		if(networkType != 0){
			switch(RequstUtils.checkVersion(context)){
			case 0:
				networkType = 1;
				break;
			case 1:
				if(networkType == -1 || networkType == 1 || networkType == 2){
					networkType = 0;
				}
				break;
			case 2:
				networkType = 2;
				break;
			}
		}
		String json = RequstUtils.buildSessionJson(sessionId,networkType);
		pendingEvents.add(json);
		saveEvent(context, json);

	}

	private void trackEventData(Context context, String category, String label,
			String action_name, Number value) {

		String json = RequstUtils.buildEventJson(sessionId, category, label, action_name, value);
		pendingEvents.add(json);
		saveEvent(context, json);

	}

	private void trackExit(Context context) {
		// Example: a launch at 10,000 ms and an exit at 75,500 ms give 65,500 ms, or 65 seconds
		// after integer division; the Activity's class name is sent as appId, and launchTime is
		// then reset to 0.
		long track_time = System.currentTimeMillis() - launchTime;
		int seconds = (int) (track_time / 1000);
		String appId = context.getClass().getName();
		String json = RequstUtils.buildAppUsageJson(sessionId,appId,seconds);
		pendingEvents.add(json);
		saveEvent(context, json);
		launchTime = 0;
	}

	/**
	 * Called from page JavaScript through SybeNoWebView. Codes other than 400, 401 and 403 count
	 * as acknowledgement, unless no local session id or lifetime exists and the server omitted
	 * either; reporting then stops as for 400.
	 */
	void onStatusCode(int status, String sid,int expireSec) {
		RequstUtils.logInfo(logEnabled, "statusCode:" + status + " ,sid:"
				+ sid+" ,expired:"+expireSec);

		switch (status) {
		default:
			if(this.sessionId == null && this.sessionExpireSec == 0 && (sid == null || expireSec == 0)){
				running = false;
				reportThread = null;
				clearRequestState();
				break;
			}
			sessionActive = true;
			// A server sid replaces the local one and clears the stored referrer; a zero lifetime
			// keeps the existing one, and the window starts only if none is running.
			if(sid != null ){
				RequstUtils.clearReferer(appContext);
				this.sessionId = sid;
			}
			if(expireSec != 0){
				this.sessionExpireSec = expireSec;
			}
			if(expireStartTime == 0){
				this.expireStartTime = System.currentTimeMillis();
			}
			// Flushing before requestInFlight is cleared keeps the polling thread from building a
			// payload that still holds the acknowledged events.
			flushEvents();
			requestInFlight = false;
			break;
		case 400:
		case 401:
			running = false;
			reportThread = null;
			clearRequestState();
			break;
		case 403:
			RequstUtils.createDsFile(appContext);
			resetSession();
			break;
		}
	}

	private void resetSession() {
		sessionActive = false;
		requestInFlight = false;
		this.sessionId = null;
		this.playServicesState = 0;
		this.advertisingId = null;
		this.networkType = -1;
		this.launchTime = 0;
		this.sessionExpireSec = 0;
		this.expireStartTime = 0;
	}
	
	private void updateSessionId(String sid, boolean flag) {
		if(flag){
			this.sessionId = sid;
			this.sessionActive = false;
		}
	}
	
	void clearRequestState() {
		this.sessionActive = false;
		this.requestInFlight = false;
	}


	/**
	 * Sliding window: a check within the lifetime restarts it. Example: with a lifetime of 1800 s,
	 * a last check 1000 s ago restarts the window, while one 2000 s ago clears the session id and
	 * the lifetime.
	 */
	final void checkSessionExpiry() {
		if (this.sessionExpireSec > 0) {
			int diff = (int) ((System.currentTimeMillis() - expireStartTime) / 1000);
			if (diff >= this.sessionExpireSec) {
				sessionId = null;
				sessionActive = false;
				this.sessionExpireSec = 0;
				this.expireStartTime = 0;
			}else{
				this.expireStartTime = System.currentTimeMillis();
			}
		}
	}

	/**
	 * The synchronized null check keeps to at most one polling thread; onStatusCode nulls the
	 * field when it stops the loop.
	 */
	private synchronized void startReportThread() {
		if (appContext != null && reportThread == null) {
			reportThread = new Thread() {
				@Override
				public void run() {
					super.run();
					ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
					while (running) {
						if (!requestInFlight) {
							switch(reportIntervalSec){
							case -1:
								// In countdown mode each dispatch uses one attempt; at zero the
								// loop idles until retryCountdown is raised.
								if (retryCountdown <= 0) {
									continue;
								}else{
									retryCountdown--;
								}
								break;
							default:
								if (reportIntervalSec > 0) {
									long now = System.currentTimeMillis();
									if ((now - lastReportTime) >= (reportIntervalSec * 1000)) {
										lastReportTime = System
												.currentTimeMillis();
									}else{
										continue;
									}
								} else if (reportIntervalSec < -1) {
								}
								break;
							}
							int netInfo = RequstUtils.getNetworkState(cm);
							if (netInfo != ConnectivityManager.TYPE_WIFI && wifiOnly) {
								continue;
							}
							if (netInfo == -1) {
								continue;
							}
							if (pendingEvents == null
									|| pendingEvents.size() == 0) {
								continue;
							}
							checkSessionExpiry();
							// The flag is set here before posting so the next pass cannot dispatch
							// a second request; the task runs on the main looper because AsyncTask
							// must be started from the UI thread.
							requestInFlight = true;
							Handler mainHandler = new Handler(Looper.getMainLooper());
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									new AdvertisinIDTask().execute(appContext);
								}
							});
						}
					}
				};
			};
			reportThread.start();
		}
	}

	/**
	 * Resolves the advertising id and builds the report URL in doInBackground, then loads the URL
	 * on the main thread in onPostExecute.
	 */
	class AdvertisinIDTask extends AsyncTask<Context, Integer, String> {

		@Override
		protected String doInBackground(Context... params) {
			Context context = params[0];
			// 1: ad id readable, -1: ad tracking limited or unexpected services code, 0: otherwise
			int adIdState = 0;
			// Play services and the ad-id client are reached by reflection; a missing class or
			// method is swallowed and leaves the defaults. Once advertisingId is cached, later
			// tasks skip the lookup and send adIdState 0.
			if (advertisingId == null && playServicesState != -1) {
				if (playServicesState == 0) {

					Object gmsPlayServiceInstalledCode = null;
					try {
						Class<?> gmsUtilClass = Class
								.forName("com.google.android.gms.common.GooglePlayServicesUtil");
						if (gmsUtilClass != null) {
							Method gmsIsGMSInstalledMethod = gmsUtilClass
									.getMethod("isGooglePlayServicesAvailable",
											Context.class);
							if (gmsIsGMSInstalledMethod != null) {
								gmsIsGMSInstalledMethod
										.setAccessible(true);

								gmsPlayServiceInstalledCode = gmsIsGMSInstalledMethod
										.invoke(gmsUtilClass, context);

							}
						}
					} catch (ClassNotFoundException cnfe) {
					} catch (NoSuchMethodException ne) {
					} catch (IllegalArgumentException iae) {
					} catch (IllegalAccessException iae) {
					} catch (InvocationTargetException ite) {
					}

					if (gmsPlayServiceInstalledCode != null) {
						String ret_code = gmsPlayServiceInstalledCode
								.toString().trim();

						// Result 0 marks services usable; 1 or 9 marks them unusable with
						// adIdState 0; any other result gives adIdState -1. A probe that returned
						// nothing marks them unusable, with 0.
						if (ret_code.equals("0")) {
							playServicesState = 1;
							adIdState = 0;
						} else if (ret_code.equals("1") || ret_code.equals("9")) {
							playServicesState = -1;
							adIdState = 0;
						} else {
							playServicesState = -1;
							adIdState = -1;
						}
					} else {
						playServicesState = -1;
						adIdState = 0;
					}
				}

				if (playServicesState != -1) {
					Object adInfo = null;
					try {
						Class<?> adInfoMgrClass = Class
								.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");

						if (adInfoMgrClass != null) {
							Method getAdInfoMgrMethod = adInfoMgrClass
									.getMethod("getAdvertisingIdInfo",
											Context.class);
							if (getAdInfoMgrMethod != null) {
								adInfo = getAdInfoMgrMethod.invoke(
										adInfoMgrClass, context);
							}
						}
					} catch (ClassNotFoundException cnfe) {
					} catch (NoSuchMethodException ne) {
					} catch (IllegalArgumentException iae) {
					} catch (IllegalAccessException iae) {
					} catch (InvocationTargetException ite) {
					}
					if (adInfo != null) {
						Class<?> infoClass = adInfo.getClass();
						try {
							Method isLimitEnableMethod = infoClass
									.getMethod("isLimitAdTrackingEnabled");
							Object isDisable = isLimitEnableMethod
									.invoke(adInfo);
							if (isDisable != null) {
								String value = isDisable.toString().trim();
								// The id is read only when limit-ad-tracking reports false; any
								// other answer sends adIdState -1 with no id.
								if (value.equals("false")) {
									adIdState = 1;
									Method getIdMethod = infoClass
											.getMethod("getId");
									if (getIdMethod != null) {
										advertisingId = (String) getIdMethod
												.invoke(adInfo);
									}
								} else {
									adIdState = -1;
								}
							}
						} catch (NoSuchMethodException ne) {
						} catch (IllegalArgumentException iae) {
						} catch (IllegalAccessException iae) {
						} catch (InvocationTargetException ite) {
						}
					}
				}
			}
			return buildUrl(context,sessionActive,advertisingId,adIdState);
		}

		@Override
		protected void onPostExecute(String url) {
			openTrackingUrl(url);
		}
		
		protected void openTrackingUrl(String url) {
			super.onPostExecute(url);
			if (url != null) {
				if(webView == null){
					webView = new SybeNoWebView(appContext);
				}
				webView.loadUrl(url);
				RequstUtils.logInfo(logEnabled, "url:"+url);
			}
		}
	}
	
	private String buildUrl(Context context,boolean sessionActive,String advertisingId,int dnt) {
		String url = RequstUtils.buildTrackUrl(context,!sessionActive,sessionId,logEnabled,conversionId,advertisingId,customData,dnt) 
				+ "&" + buildPayload((pendingEvents));
		return url;
	}
	
	/**
	 * Runs once per process: the queue is rebuilt from SQLite, so events stored before a restart
	 * are sent again.
	 */
	private void loadPendingEvents(Context context) {
		if (pendingEvents == null) {
			pendingEvents = new Vector<String>();
			Context store_context = context
					.getApplicationContext();
			loadEvents(store_context, pendingEvents);
		}
	}

	private void loadEvents(Context context, Vector<String> eventList) {
		if (storage == null) {
			storage = new DataStorageManager(context);
		}
		// A crash record is copied into SQLite before the query so it joins the queue, and the
		// file is then deleted; content read before an I/O error is still inserted.
		File panic_file = new File(this.panicFilePath);
		if (panic_file != null && panic_file.exists()) {
			FileInputStream fis = null;
			StringBuffer sb = null;
			try {
				fis = new FileInputStream(panic_file);
				int len = 0;
				byte[] buffer = new byte[1024];
				while ((len = fis.read(buffer)) > 0) {
					if (sb == null) {
						sb = new StringBuffer();
					}
					sb.append(new String(buffer, 0, len));
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (sb != null) {
				storage.insertInfo(sb.toString());
			}
		}
		if (crashHandler != null) {
			crashHandler.deleteLogFile();
		}
		Cursor cursor = storage.queryInfos();
		int count = cursor.getCount();
		for (int i = 0; i < count; i++) {
			cursor.moveToPosition(i);
			// Column 1 is info; column 0 is _id.
			String info = cursor.getString(1);
			if (info != null) {
				eventList.add(info);
			}
		}
		cursor.close();
	}

	private void saveEvent(Context context, String json) {
		if (storage == null) {
			storage = new DataStorageManager(context);
		}
		storage.insertInfo(json);
	}

	private void removeEvent(Context context, String json) {
		if (storage == null) {
			storage = new DataStorageManager(context);
		}
		storage.deleteInfo(json);
	}

	/**
	 * Removes the first processedCount entries from the queue and SQLite; they match what was
	 * sent, because new events are only appended. Example: 5 queued with 3 sent leaves 2.
	 */
	private int flushEvents() {
		if (pendingEvents != null) {
			for (int i = 0; i < processedCount; i++) {
				String json = pendingEvents.remove(0);
				removeEvent(appContext, json);
			}
		}
		return pendingEvents == null ? 0 : pendingEvents.size();
	}

	/**
	 * Sorts events, in order, into four arrays by RequstUtils content tests until the character
	 * total reaches 7168; the event that crosses the limit is still added with boo_limit set.
	 * Example: sizes 3000, 3000 and 2000 reach 8000 on the third, so processedCount becomes 3.
	 */
	private String buildPayload(Vector<String> eventList) {
		String la = null;
		String ev = null;
		String te = null;
		String er = null;

		int total_length = 0;
		boolean boo_limit = false;
		int limit = 7168;
		int num = eventList.size();
		int i = 0;
		while (i < num && total_length < limit) {
			String event = eventList.get(i);
			total_length += event.length();
			boo_limit = total_length > limit;
			if (RequstUtils.hasCategory(event)) {
				ev = RequstUtils.appendJsonArray(ev, "ev", event,boo_limit);
			} else if (RequstUtils.hasApn(event)) {
				te = RequstUtils.appendJsonArray(te, "te", event,boo_limit);
			} else if (RequstUtils.hasPe(event)) {
				er = RequstUtils.appendJsonArray(er, "er", event,boo_limit);
			} else {
				la = RequstUtils.appendJsonArray(la, "la", event,boo_limit);
			}
			processedCount = i + 1;
			i++;
		}

		// Each array gets a closing call, with no event and the flag set, only when every event
		// fit under the limit.
		if (i >= num && total_length < limit) {
			la = RequstUtils.appendJsonArray(la, null, null, true);
			ev = RequstUtils.appendJsonArray(ev, null, null, true);
			te = RequstUtils.appendJsonArray(te, null, null, true);
			er = RequstUtils.appendJsonArray(er, null, null, true);
		}
		return RequstUtils.buildEtJson(la, ev, te, er);
	}

}

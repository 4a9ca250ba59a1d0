/*
 * Collects device, network and app facts for an analytics client and turns them into request data:
 * buildTrackUrl gathers the individual getters into a query string, while the build*Json methods,
 * appendJsonArray and buildEtJson assemble event payloads into an "et=" form body. Static fields
 * cache values that do not change while the process runs (model, package name and version, root
 * and emulator flags, Android ID), so each is computed once on first successful use.
 * initPackageInfo must run before packageName, appVersion or versionCode are read; buildTrackUrl
 * and checkVersion call it themselves, buildAppUsageJson does not. Referer state is shared by
 * saveReferer, buildTrackUrl and clearReferer through a field, a flag and a preferences file.
 */
package cn.sybeno.trackingcode.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

class RequstUtils {

    /**
     * Set together with appVersion by initPackageInfo; checkVersion compares it with the stored
     * value.
     */
    private static String versionCode;
    /**
     * Formatted as versionName(versionCode), for example 2.1(21); stays null if the package lookup
     * fails.
     */
    private static String appVersion;
    private static String packageName;

    /**
     * In-memory copy of the last saved referer, used by buildTrackUrl when the preferences file
     * holds none.
     */
    private static String referer;
    /**
     * Read by getDeviceId2 as a cache; while it is null the id is queried on every call.
     */
    private static String deviceId;
    private static String deviceModel;
    private static String androidId;
    /**
     * Set once buildTrackUrl has put a referer into a URL; clearReferer wipes the stored referer
     * only when this is true.
     */
    private static boolean refererSent = false;
    /**
     * Cached "0"/"1" results; null means not yet computed.
     */
    private static String emulatorFlag;
    private static String rootFlag;

    static final String getDeviceModel() {
        // Build values are fixed for the device, so the joined string is built once, e.g. brand
        // "Xyz" and model "A1" give "Xyz A1".
        if (deviceModel == null) {
            deviceModel = Build.BRAND + " " + Build.MODEL;
        }
        return deviceModel;
    }

    static final String getMacAddress2(final Context context) {
        String wmac = null;
        // Any failure, including a missing service, leaves null, which appendParam later skips.
        try {
            WifiInfo wifiInfo = ((WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            wmac = wifiInfo.getMacAddress();
            if (wmac != null) {
                // Colons are dropped so the hex digits form one token before encodeParam.
                wmac = wmac.replaceAll(":", "");
            }
        } catch (Exception e) {
        }

        return wmac;
    }

    static final String getLocale() {
        final Locale locale = Locale.getDefault();
        final StringBuilder sb = new StringBuilder(5);
        // Gives e.g. "en_US"; with no country the result ends in "_", as in "en_".
        sb.append(locale.getLanguage());
        sb.append("_");
        sb.append(locale.getCountry());
        return sb.toString();
    }

    static final String getOs() {
        // Constant platform code sent as the os parameter.
        return "0";
    }

    static final String getOsVersion() {
        return String.valueOf(android.os.Build.VERSION.RELEASE);
    }

    static final String getDeviceId2(final Context context) {
        String id;
        // deviceId acts as a cache; while it is null the TelephonyManager is asked again.
        if (deviceId == null) {
            id = null;
            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // Exceptions, such as a SecurityException when the phone-state permission is
                // absent, are swallowed and give null.
                id = tm.getDeviceId();
            } catch (Exception e) {
            }
        } else {
            id = deviceId;
        }
        return id;
    }

    static void initPackageInfo(final Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }

        // appVersion serves as the done marker: once set, the lookup is skipped; if the package is
        // not found it stays null and the next call retries.
        if (appVersion == null) {
            try {
                if (packageName != null) {

                    PackageInfo info = context.getPackageManager()
                            .getPackageInfo(packageName,
                                    PackageManager.GET_CONFIGURATIONS);
                    String appName = info.versionName;
                    versionCode = String.valueOf(info.versionCode);

                    // e.g. versionName "2.1" and versionCode 21 give "2.1(21)".
                    appVersion = appName + "(" + versionCode + ")";
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }

    static final String getSdkVersion() {
        // Constant sent as the pv parameter of the tracking URL.
        return "3.0.0";
    }

    static final String getBssid(final Context context) {
        WifiManager wifiMgr = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);

        // Returns null when there is no wifi service or no connection info; colons are stripped as
        // in getMacAddress2.
        if (wifiMgr != null) {
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            if (wifiInfo == null)
                return null;

            String bssid = wifiInfo.getBSSID();
            if (bssid != null) {
                bssid = bssid.replace(":", "");
            }

            return bssid;
        }

        return null;
    }

    static final String getOperatorName(final Context context) {
        TelephonyManager manager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName = manager.getNetworkOperatorName();
        // An operator name equal to "Android" is reported as null, so buildTrackUrl leaves cn out.
        if ("Android".equals(operatorName)) {
            return null;
        }

        return operatorName;
    }

    // "3" for non-mobile connections; for mobile: "1" unknown, "0" 2G, "2" 3G, "4" LTE
    static final String getNetworkType2(final Context context) {
        // Stays "-1" when nothing is connected, the type or mobile subtype is not listed, or any
        // lookup throws.
        String networkType = "-1";

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();

            if (info != null && info.isConnected()) {
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_BLUETOOTH:
                    case ConnectivityManager.TYPE_DUMMY:
                    case ConnectivityManager.TYPE_ETHERNET:
                    case ConnectivityManager.TYPE_WIMAX:
                    case ConnectivityManager.TYPE_WIFI:
                    // Raw type value 15 is grouped with the non-mobile types.
                    case 15:
                    case ConnectivityManager.TYPE_VPN:
                        networkType = "3";
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_MOBILE_DUN:
                    case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    case ConnectivityManager.TYPE_MOBILE_MMS:
                    case ConnectivityManager.TYPE_MOBILE_SUPL:
                        // For mobile links the radio technology decides the code, e.g.
                        // NETWORK_TYPE_HSPA gives "2" and NETWORK_TYPE_LTE gives "4".
                        int netType = ((TelephonyManager) context
                                .getSystemService(Context.TELEPHONY_SERVICE))
                                .getNetworkType();
                        switch (netType) {
                            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                                networkType = "1";
                                break;
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                networkType = "0";
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                networkType = "2";
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                networkType = "4";
                                break;
                            default:
                                // "-1"
                                break;
                        }

                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
        }

        return networkType;
    }

    // "0" when running on an emulator, "1" otherwise
    static final String getEmulator() {
        // The check runs once per process; later calls return the cached flag.
        if (emulatorFlag == null) {
            boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86");
            if (isEmulator) {
                emulatorFlag = "0";
            }

            isEmulator |= (Build.BRAND.startsWith("generic") && Build.DEVICE
                    .startsWith("generic"));
            if (isEmulator) {
                emulatorFlag = "0";
            }

            isEmulator |= "google_sdk".equals(Build.PRODUCT);
            // Any of the fingerprint, model, brand/device or product tests marks an emulator; this
            // assignment sets the flag on both outcomes.
            emulatorFlag = isEmulator ? "0" : "1";

        }

        return emulatorFlag;
    }

    static final String getRoot() {
        // Computed once; "1" when su exists at either /system/bin or /system/xbin, "0" when
        // neither path exists.
        if (rootFlag == null) {
            File suExistCheck = new File("/system/bin/su");
            File XsuExistCheck = new File("/system/xbin/su");
            if (!suExistCheck.exists() && !XsuExistCheck.exists()){
                rootFlag = String.valueOf(0);
            } else {
                rootFlag = String.valueOf(1);;
            }

        }
        return rootFlag;
    }

    static final String getAndroidId(Context context) {
        if (androidId == null) {
            // Only a non-null result is kept for later calls; a null result means the next call
            // reads the setting again.
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (androidId == null || androidId.length() == 0) {
                return androidId;
            }
        }
        return androidId;
    }

    // Base64-encodes the value and, if requested, swaps each pair of characters
    static final String encodeParam(String param, boolean flag) {
        String returnStr = null;
        // Null or empty input returns null, which appendParam then skips.
        if (param != null && param.length() > 0) {
            returnStr = Base64.encodeToString(param.getBytes(), Base64.NO_WRAP);
            if (flag) {
                StringBuffer sb = new StringBuffer();
                char[] charArray = returnStr.toCharArray();
                // Characters are swapped in pairs: "ABCDE" becomes "BADCE"; for odd lengths the
                // loop stops before the last character.
                for (int i = 0, j = 1; i < charArray.length - 1 && j <= charArray.length; i += 2, j += 2) {
                    String ch = String.valueOf(charArray[i]);
                    sb.append(String.valueOf(charArray[j]));
                    sb.append(ch);
                }
                // Adds the unpaired last character, the E in the example above.
                if (charArray != null && charArray.length % 2 != 0) {
                    sb.append(String.valueOf(charArray[charArray.length - 1]));
                }
                returnStr = sb.toString();
            }
        }
        return returnStr;
    }

    static final void appendParam(StringBuffer sb, String key, String value,
                            boolean isFirst) {
        // Null and empty values add nothing, so optional fields can be passed without checks.
        if (value == null)
            return;

        int vLength = value.length();
        try {
            if (vLength > 0) {
                // The separator is "?" only for the first parameter; both key and value are
                // percent-encoded as UTF-8.
                sb.append(isFirst ? "?" : "&").append(URLEncoder.encode(key, "UTF-8"))
                        .append("=").append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    static final String buildTrackUrl(Context context, boolean isFirst, String liId,
                                boolean isDebug, String sdkId, String _aid, String hId,
                                int connType) {

        String did = null;
        String wma = null;
        String oid = null;
        String aid = null;
        // db is always "0" or "1", never empty, so the first appendParam call below always writes
        // the "?".
        String db = isDebug ? "1" : "0";

        // connType 0 sends the telephony device id, wifi MAC and Android ID, 1 sends only the
        // caller's _aid, other values send neither; each is passed through encodeParam with pair
        // swapping.
        switch (connType) {
            case 0:
                // device identifiers
                did = encodeParam(getDeviceId2(context), true);
                wma = encodeParam(getMacAddress2(context), true);
                oid = encodeParam(getAndroidId(context), true);
                break;
            case 1:
                // caller-supplied id
                aid = encodeParam(_aid, true);
                break;
            default:
                break;
        }
        String mod = getDeviceModel();
        String nt = getNetworkType2(context);
        String cn = getOperatorName(context);
        String bss = encodeParam(getBssid(context), true);
        String os = getOs();
        String osv = getOsVersion();
        String lng = getLocale();
        String jb = getRoot();
        String de = getEmulator();
        // Must run before packageName and appVersion are read below.
        initPackageInfo(context);
        String pv = getSdkVersion();

        StringBuffer sb = new StringBuffer();
        sb.append("http://cn.track.example/services/sendEvt");

        // Comes first because only this call passes isFirst true and so writes the "?".
        appendParam(sb, "db", db, true);
        // isFirst selects the full request: without it only db, sid, os and pv are sent.
        if (isFirst) {
            appendParam(sb, "cid", sdkId, false);
        }
        if (liId != null) {
            appendParam(sb, "sid", liId, false);
        }

        if (isFirst) {
            appendParam(sb, "aid", aid, false);
            appendParam(sb, "did", did, false);
            appendParam(sb, "wma", wma, false);
            appendParam(sb, "oid", oid, false);
            appendParam(sb, "hid", hId, false);
            if (mod == null) {
                logError(
                        isDebug, "Unable to obtain mod infomation"
                );
            }

            appendParam(sb, "mod", mod, false);
            if (nt == null) {
                logError(
                        isDebug, "Unable to obtain nt infomation"
                );
            }

            appendParam(sb, "nt", nt, false);
            appendParam(sb, "cn", cn, false);
            appendParam(sb, "bss", bss, false);
            if (osv == null) {
                logError(
                        isDebug, "Unable to obtain os version infomation"
                );
            }
            appendParam(sb, "osv", osv, false);
            if (lng == null) {
                logError(
                        isDebug, "Unable to obtain platform language infomation"
                );
            }
            appendParam(sb, "lng", lng, false);
            appendParam(sb, "jb", jb, false);
            appendParam(sb, "de", de, false);
            if (packageName == null) {
                logError(
                        isDebug, "Unable to obtain application package infomation"
                );
            }
            appendParam(sb, "apn", packageName, false);
            if (appVersion == null) {
                logError(
                        isDebug, "Unable to obtain application version infomation"
                );
            }
            appendParam(sb, "av", appVersion, false);
        }
        if (os == null) {
            logError(
                    isDebug, "Unable to obtain os infomation"
            );
        }
        appendParam(sb, "os", os, false);

        if (isFirst) {
            // The saved preference wins over the in-memory referer; sending either sets
            // refererSent so clearReferer will later erase the stored value.
            String ref = getReferer(context);
            if (ref == null) {
                ref = referer;
            }
            if (ref != null) {
                appendParam(sb, "ref", ref, false);
                refererSent = true;
            }
        }

        // pv is appended last on every request.
        appendParam(sb, "pv", pv, false);

        return sb.toString();
    }

    static final String getUtcTime() {
        // Epoch milliseconds followed by the zone offset, e.g. a short zone name "GMT+08:00"
        // becomes "+08:00", giving "<millis>+08:00".
        Long tsLong = System.currentTimeMillis();
        String timstemp = tsLong.toString();
        String timezone = TimeZone.getDefault().getDisplayName(true,
                TimeZone.SHORT);

        if (timezone.contains("+")) {

            String[] parts = timezone.split("\\+");
            // Keeps only the text after the sign; a name without + or - is appended unchanged.
            timezone = "+" + parts[1];

        }

        if (timezone.contains("-")) {

            String[] parts = timezone.split("\\-");
            timezone = "-" + parts[1];

        }

        return timstemp + timezone;
    }

    static final String buildSessionJson(String sid, int aas) {
        String utc = getUtcTime();
        JSONObject j = new JSONObject();

        try {
            // sid is optional; utc is always present.
            if (sid != null)
                j.put("sid", sid);
            j.put("utc", utc);
            // aas is written only for values other than -1 and 0, so those two both mean not set.
            if(aas != -1 && aas != 0) {
                j.put("aas", aas);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return j.toString();
    }

    static final String buildPeJson(String sid, String pe) {
        String utc = getUtcTime();
        JSONObject j = new JSONObject();

        try {
            if (sid != null)
                j.put("sid", sid);
            j.put("utc", utc);
            // org.json drops a key put with a null value, so a null pe leaves no "pe" key and
            // hasPe reports false.
            j.put("pe", pe);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return j.toString();
    }

    static final String buildEventJson(String sid, String cat, String act,
                                 String lab, Number val) {
        String utc = getUtcTime();
        JSONObject j = new JSONObject();

        try {
            if (sid != null)
                j.put("sid", sid);
            j.put("utc", utc);
            j.put("cat", cat);
            j.put("act", act);

            // lab and val are optional and are left out when null.
            if (lab != null)
                j.put("lab", lab);
            if (val != null)
                j.put("val", val);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return j.toString();
    }

    static final String buildAppUsageJson(String sid, String awn, int dur) {
        String utc = getUtcTime();
        JSONObject j = new JSONObject();

        try {
            if (sid != null)
                j.put("sid", sid);
            j.put("utc", utc);
            // Reads the cached package data without calling initPackageInfo, so it depends on an
            // earlier call; null values leave the apn or av key out.
            j.put("apn", packageName);
            j.put("av", appVersion);
            j.put("awn", awn);
            j.put("dur", dur);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return j.toString();
    }

    static final String appendJsonArray(String arr, String name, String obj,
                                  boolean close) {
        String ret = null;
        // The first call for a name opens the array: appendJsonArray(null, "s", "{a}", false)
        // gives "s":[{a}, and passing that back with "{b}" and close true gives "s":[{a},{b}].
        if (arr == null) {
            if (name != null && obj != null) {
                StringBuffer sb = new StringBuffer();
                sb.append("\"").append(name).append("\":[").append(obj);
                ret = sb.toString();

                if (close) {
                    ret += "]";
                }
            }
        } else {
            StringBuilder sb = new StringBuilder(arr);
            if (obj != null) {
                sb.append(",").append(obj);
                ret = sb.toString();
            } else {
                // A null obj leaves the text as it was, so a later call with close true can still
                // end the array.
                ret = arr;
            }

            // Closing must happen exactly once; nothing here checks for an existing "]", so the
            // caller has to track it.
            if (close) {
                ret += "]";
            }
        }

        return ret;
    }

    static final String buildEtJson(String sessionArr, String peArr,
                              String eventArr, String appUsageArr) {
        // Each non-null array is added with a comma only when something follows the opening brace;
        // e.g. "p":[{x}] and "e":[{y}] give et={"p":[{x}],"e":[{y}]}.
        String ret = "{";
        if (sessionArr != null) {
            ret += sessionArr;
        }

        if (peArr != null) {
            if (ret.length() > 1) {
                ret += "," + peArr;
            } else {
                ret += peArr;
            }
        }

        if (eventArr != null) {
            if (ret.length() > 1) {
                ret += "," + eventArr;
            } else {
                ret += eventArr;
            }
        }

        if (appUsageArr != null) {
            if (ret.length() > 1) {
                ret += "," + appUsageArr;
            } else {
                ret += appUsageArr;
            }
        }

        // The result is a form field named et, not bare JSON.
        String et = "et=" + ret + "}";

        return et;
    }

    static final boolean hasCategory(String et) {
        // These substring tests tell whether a payload already holds an event, page or app-usage
        // entry by looking for its key text.
        return et == null ? false : et.contains("\"cat\":");
    }

    static final boolean hasPe(String pe) {
        return pe == null ? false : pe.contains("\"pe\":");
    }

    static final boolean hasApn(String apn) {
        return apn == null ? false : apn.contains("\"apn\":");
    }

    // 0 on first launch, 2 after an update, 1 otherwise
    static final int checkVersion(Context context) {
        initPackageInfo(context);
        // A missing preference means first launch; it then stores the current code and returns 0.
        String version = getPref(context, "version");

        int ret = 1;

        if (version != null) {
            // version codes are numeric strings: a shorter one is smaller
            if (version.length() < versionCode.length()
                    || (version.length() == versionCode.length() && version.compareTo(versionCode) < 0)) {
                putPref(context, "version", versionCode);
                ret = 2;
            }
        } else {
            putPref(context, "version", versionCode);
            ret = 0;
        }

        return ret;
    }

    static final void createDsFile(Context context) {
        if (context == null) {
            return;
        }

        try {
            // Opening in MODE_PRIVATE and closing at once leaves an empty file whose existence is
            // the only state hasDsFile checks.
            FileOutputStream fos = context.openFileOutput("dsFile", Context.MODE_PRIVATE);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static final boolean hasDsFile(Context context) {
        if (context == null) {
            return false;
        }
        // Returns false for a null context or when the marker file is absent.
        File dsFile = context.getFileStreamPath("dsFile");
        if (dsFile != null && dsFile.exists()) {
            return true;
        }
        return false;
    }

    static final void putPref(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences("SybeNoActive", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = pref.edit();
        ed.putString(key, value);
        // commit writes synchronously before returning.
        ed.commit();
    }

    static final String getPref(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("SybeNoActive", Context.MODE_PRIVATE);
        // The null default lets callers such as checkVersion tell a never-stored key apart.
        return pref.getString(key, null);
    }

    static final void saveReferer(Context context, String ref) {
        if (ref != null) {
            try {
                // If decoding fails the raw value is kept; memory and the "referer" preferences
                // file get the same string.
                ref = URLDecoder.decode(ref, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            referer = ref;
            SharedPreferences pref = context.getSharedPreferences("referer", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = pref.edit();
            ed.putString("ref", ref);
            ed.commit();

        }
    }

    static final String getReferer(Context context) {
        SharedPreferences pref = context.getSharedPreferences("referer",
                Context.MODE_PRIVATE);
        // Stored values are already decoded; buildTrackUrl re-encodes them through appendParam.
        return pref.getString("ref", null);
    }

    static final void clearReferer(Context context) {
        // The memory copy is always cleared; the stored value only after a referer has been sent,
        // and refererSent is only ever set true.
        referer = null;
        if (refererSent) {
            SharedPreferences pref = context.getSharedPreferences("referer",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = pref.edit();
            ed.putString("ref", null);
            ed.commit();
        }
    }

    // 1 when a wifi network info exists, 0 otherwise, -1 when no network is available
    static final int getNetworkState(ConnectivityManager connectivityManager) {
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // The wifi info object is checked for null only; its connected state is not examined.
            if (networkInfo != null && networkInfo.isAvailable()) {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null) {
                    return 1;
                }
                return 0;
            }
        }
        return -1;
    }

    static final void logInfo(boolean isDebug, String msg) {
    }

    static final void logWarning(boolean isDebug, String msg) {
    }

    static final void logError(boolean isDebug, String msg) {
    }

}

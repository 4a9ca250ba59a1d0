/*
 * Downloads an update package over HTTP, shows its progress and hands it to the system installer.
 * startUpdate records the URL and target version, builds a horizontal ProgressDialog and starts
 * downloadAsyncTask. The task shows the dialog and streams the file to apkPath on a background
 * thread while publishing percentages. Then, on the UI thread, it dismisses the dialog and calls
 * installApk, which launches the installer only when the file exists and its package name and
 * signing certificates match the running app, and deletes the file otherwise. The dialog and URL
 * are instance fields shared between startUpdate and the task, so startUpdate must set them first.
 */
package com.dorvovex.shishiqiushi.controller;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.dorvovex.shishiqiushi.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateAppManager {
    private ProgressDialog progressDialog;//进度条
    private MainActivity activity;
    private String emptyText = "";
    private String targetVersion;
    /**
     * Resolved once when the manager is created; apkPath is built from it, so both point into the
     * same ssqs folder on external storage.
     */
    private String saveDir = Environment.getExternalStorageDirectory()+"/ssqs/";
    public String apkPath=saveDir+"ssqs.apk";
    /**
     * A default only; startUpdate replaces it with the URL passed in before the download starts.
     */
    private String downloadUrl="http://api.example/111.apk";

    public UpdateAppManager(MainActivity activity) {
        this.activity = activity;
    }

    /*获取当前安卓app版本信息*/
    private int getCurrentVersionCode(){
        int currentVersionCode=0;
        PackageManager pm=activity.getPackageManager();
        PackageInfo packageInfo=null;
        try{
            packageInfo=pm.getPackageInfo(activity.getPackageName(),0);
            Log.e("Update_log","当前版本名和版本号"+packageInfo.versionName+"--"+packageInfo.versionCode);
            currentVersionCode=packageInfo.versionCode;
        }catch (Exception e){
            e.printStackTrace();
            Log.e("Update_log","获取当前版本号出错");
        }
        return currentVersionCode;
    }

    /*校验安装包的包名与签名是否与当前应用一致*/
    private boolean hasMatchingSignature(File apkFile) {
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            if (!activity.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            // Comparing as HashSets ignores order and duplicates, so an archive signed with the
            // same single certificate as the installed app gives true, while an extra or missing
            // certificate gives false.
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 安装
     */
    private void installApk() {
        System.out.println("开始安装");
        // Nothing happens when the file is absent, which covers a download that failed before the
        // file was created.
        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            System.out.println("存在");
            return;
        }else if (!hasMatchingSignature(apkFile)) {
            Log.e("Update_log","安装包签名校验失败");
            // The rejected package is deleted, so a later call cannot install the same file.
            apkFile.delete();
            return;
        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            /* Android 7.0及以上需通过FileProvider获取content Uri并授予读取权限 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // setFlags replaces all flags; the read grant lets the installer open the
                    // content Uri, which must come from the FileProvider authority declared for
                    // this app.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(activity, "com.dorvovex.shishiqiushi.fileprovider", apkFile);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    // Before Android 7.0 a raw file Uri is passed, and the new-task flag is set in
                    // place of the read grant.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.parse("file://"+apkFile.toString());
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            activity.startActivity(intent);
        }
    }

    /*提示更新*/
    public void startUpdate(String url, String targetVersion) {
        this.targetVersion = targetVersion;
        this.downloadUrl=url;
        Log.e("Update_log", "提示更新！" + this.targetVersion + "  " + getCurrentVersionCode());
        //进度条初始化
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("正在更新至版本:" + this.targetVersion +  "...");
        progressDialog.setCanceledOnTouchOutside(true);//点击外部可关闭进度框
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        new downloadAsyncTask().execute();
    }

    /**
     * Runs the download in doInBackground and updates the dialog in the UI-thread callbacks; each
     * instance can execute only once.
     */
    private class downloadAsyncTask extends AsyncTask<Void,Integer,Integer>{

        @Override
        protected void onPreExecute() {
            Log.e("Update_log","执行至--onPreExecute");
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Log.e("Update_log","执行至--doInBackground");
            return downloadApk();
        }

        protected void onProgressUpdate(Integer... values) {
            updateProgress(values);
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The result, 1 or null, is not checked, so installApk runs after any outcome and
            // relies on its own file checks.
            onDownloadDone(result);
        }

        protected void updateProgress(Integer... values) {
            progressDialog.setProgress(values[0]);
        }

        protected void onDownloadDone(Integer result) {
            progressDialog.dismiss();
            installApk();
        }

        /**
         * 网络和本地文件交互
         */
        protected Integer downloadApk() {
            InputStream in = null;
            FileOutputStream out = null;

            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) new URL(downloadUrl).openConnection();
                in = urlConnection.getInputStream();

                // getContentLength gives -1 when the server sends no length.
                long fileLength =urlConnection.getContentLength();
                File fsavePath = new File(saveDir);
                if (!fsavePath.exists()) {
                    // mkdir creates only the last folder and relies on the external storage root
                    // already existing.
                    fsavePath.mkdir();
                }
                // Any existing file at apkPath is overwritten from the start.
                out = new FileOutputStream(new File(apkPath));
                byte[] array1 = new byte[1024 * 1024]; //out 输出文件输出流  in 输入文件输入流
                long allReadByte = 0;
                int task = -1;
                while ((task = in.read(array1)) != -1) { //从输入流读取数据到缓冲区
                    out.write(array1, 0, task);
                    allReadByte += task;
                    //进度条
                    float percent =(float)allReadByte/(float)fileLength*100;
                    publishProgress((int)percent);
                    //长度未知(-1)时一直读到流结束
                    if (fileLength > 0 && allReadByte >= fileLength) {
                        break;
                    }
                }
                out.flush();
                return 1;
            } catch (Exception e) {
                e.printStackTrace();

                // null signals failure to onPostExecute; a partly written file may remain at
                // apkPath.
                return null;
            } finally {
                // The finally block closes the streams on both paths, output first, and releases
                // the connection last.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(urlConnection != null){
                    urlConnection.disconnect();
                }
            }
        }
    }
}

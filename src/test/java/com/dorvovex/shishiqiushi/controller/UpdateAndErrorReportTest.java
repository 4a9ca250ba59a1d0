/*
 * Runs MainActivity's start-up against a private copy of the server's answer files, so each test
 * can rewrite the answers it needs. ownData copies the files into a fresh temp directory and
 * points the server at it through the standin.data property. It also gives the app's own package a
 * fixed signature. answer then overwrites single files before launch. The tests cover the update
 * check, the download with its progress, the signature check on the downloaded package, and the
 * error report sent when the server refuses a request. sharedData clears the property afterwards.
 */
package com.dorvovex.shishiqiushi.controller;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.stream.Stream;

import standin.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity against a copy of the stand-in's data in which this test changes the answers it needs. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndErrorReportTest {
    /**
     * The signature set as the app's own in ownData; the update test gives the downloaded archive
     * this same one, the rejection test a different one.
     */
    private static final Signature KEY = new Signature("30820101");
    private Path data;

    @Before
    public void ownData() throws IOException {
        AppServer.start();
        // A new directory for each test, so one test's rewritten answers never leak into
        // another's.
        data = Files.createTempDirectory("standin-update");
        Path from = Paths.get("stubs/standin/data");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk visits each directory before its entries, so a directory is copied
            // (created empty) before the files inside it. The first path is the root itself, which
            // resolves to data; as data is still empty, REPLACE_EXISTING lets that copy through.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // From here the server is pointed at this copy; sharedData removes the property again.
        System.setProperty("standin.data", data.toString());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The app's package info is changed in place, so the signature it reads for itself is KEY.
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{KEY};
    }

    @After
    public void sharedData() {
        System.clearProperty("standin.data");
    }

    /**
     * path is relative to the copied data directory and the file is replaced whole.
     */
    private void answer(String path, String json) throws IOException {
        Files.write(data.resolve(path), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A newer version whose package is the app's own resource package, as the stand-in serves it. */
    private void newerVersion() throws IOException {
        // The expected progress title shows 2, which matches versionName here rather than
        // versionCode's 2.0.
        answer("getLatestVersion.json", "{\"errcode\":\"0\",\"errmsg\":\"\",\"data\":{\"content\":\"修复已知问题\","
                + "\"isdelete\":\"0\",\"url\":\"http://api.example/ssqs/ssqs.apk\",\"versionCode\":\"2.0\",\"versionName\":2}}");
        Files.createDirectories(data.resolve("ssqs"));
        // The served package is the app's own built resource archive, so the download has a known
        // size to check against.
        Files.copy(Paths.get("target/resources.ap_"), data.resolve("ssqs/ssqs.apk"));
    }

    private File apk() {
        // Where the download is expected to land; the install URI checked below ends in the same
        // ssqs/ssqs.apk path.
        return new File(Environment.getExternalStorageDirectory(), "ssqs/ssqs.apk");
    }

    /** The package parser of the device: the downloaded archive holds the given package, signed with the given key. */
    private void archiveHolds(String packageName, Signature key) {
        PackageInfo archive = new PackageInfo();
        archive.packageName = packageName;
        archive.signatures = new Signature[]{key};
        // Keyed by the absolute path, so the shadow answers for exactly the file the app downloads
        // to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk().getAbsolutePath(), archive);
    }

    @Test
    public void aNewerVersionIsDownloadedWithProgressAndOfferedForInstall() throws IOException {
        newerVersion();
        archiveHolds(RuntimeEnvironment.getApplication().getPackageName(), KEY);
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        // launch returns with the download already done, so the latest dialog is the finished
        // progress dialog at 100 and no longer showing.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在更新至版本:2...", shadowOf(progress).getTitle().toString());
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertEquals(Files.size(Paths.get("target/resources.ap_")), apk().length());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install goes through a content URI from the app's file provider, not through a file
        // path.
        assertEquals("content://com.dorvovex.shishiqiushi.fileprovider/ssqs/ssqs.apk", install.getData().toString());
    }

    @Test
    public void aPackageSignedWithAnotherKeyIsDeletedAndNotInstalled() throws IOException {
        newerVersion();
        archiveHolds(RuntimeEnvironment.getApplication().getPackageName(), new Signature("30820202"));
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        assertFalse(apk().exists());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aRefusedAnswerIsReportedToTheServer() throws Exception {
        // The report must carry the saved userId, so it is stored before launch and checked
        // against the same value below.
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "userId", AppServer.USER_ID);
        answer("stores.json", "{\"errcode\":\"500\",\"errmsg\":\"服务器繁忙\",\"data\":null}");
        // Cleared so that only the requests made during this launch are searched.
        AppServer.clearRequests();
        AppTestSupport.launch(MainActivity.class, new Intent());
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        Map<String, String> report = null;
        // Keeps the last request to system/errorMsg; if none was sent, report stays null and the
        // test fails on the next line.
        for (Map<String, String> request : AppServer.requests()) {
            report = request.get("path").equals("system/errorMsg") ? request : report;
        }
        JSONObject fields = new JSONObject(report.get("body"));
        assertEquals("stores", fields.getString("url"));
        assertEquals("服务器繁忙", fields.getString("returnInfo"));
        assertEquals("ANDROID", fields.getString("clientType"));
        assertEquals(AppServer.USER_ID, fields.getString("userId"));
        // parameter holds the refused request's own parameters, which must include
        // _client_type=200.
        assertTrue(fields.getString("parameter"), fields.getString("parameter").contains("_client_type=200"));
    }
}

package com.dorvovex.shishiqiushi.controller;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import standin.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's version check against a data dir of this test's own whose answer is a newer version. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private static final Signature KEY = new Signature("30820101");
    private Path data;

    @Before
    public void newerVersionOnTheServer() throws IOException {
        AppServer.start();
        data = Files.createTempDirectory("standin-update");
        Path from = Paths.get("stubs/standin/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.write(data.resolve("getLatestVersion.json"), ("{\"errcode\":\"0\",\"errmsg\":\"\",\"data\":{\"content\":\"修复已知问题\","
                + "\"isdelete\":\"0\",\"url\":\"http://api.example/ssqs/ssqs.apk\",\"versionCode\":\"2.0\",\"versionName\":2}}")
                .getBytes(StandardCharsets.UTF_8));
        Files.createDirectories(data.resolve("ssqs"));
        Files.copy(Paths.get("target/resources.ap_"), data.resolve("ssqs/ssqs.apk"));
        System.setProperty("standin.data", data.toString());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{KEY};
    }

    @After
    public void ownData() {
        System.clearProperty("standin.data");
    }

    private File apk() {
        return new File(Environment.getExternalStorageDirectory(), "ssqs/ssqs.apk");
    }

    /** The package parser of the device: the downloaded archive holds the given package, signed with the given key. */
    private void archiveHolds(String packageName, Signature key) {
        PackageInfo archive = new PackageInfo();
        archive.packageName = packageName;
        archive.signatures = new Signature[]{key};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk().getAbsolutePath(), archive);
    }

    @Test
    public void aNewerVersionIsDownloadedWithProgressAndOfferedForInstall() throws IOException {
        archiveHolds(RuntimeEnvironment.getApplication().getPackageName(), KEY);
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在更新至版本:2...", shadowOf(progress).getTitle().toString());
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertEquals(Files.size(Paths.get("target/resources.ap_")), apk().length());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.dorvovex.shishiqiushi.fileprovider/ssqs/ssqs.apk", install.getData().toString());
    }

    @Test
    public void aPackageSignedWithAnotherKeyIsDeletedAndNotInstalled() {
        archiveHolds(RuntimeEnvironment.getApplication().getPackageName(), new Signature("30820202"));
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        assertFalse(apk().exists());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

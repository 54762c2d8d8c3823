/*
 * Runs AppUpdate against a local HttpServer on a free port that serves a 50000-byte body at
 * /app.apk and a 404 page at /gone.apk. It checks a failed download first, then the dialog text of
 * a fresh AppUpdate, a successful download with its install notification and saved file, and the
 * 安装 button after the file is deleted. The download runs off the main thread, so the test polls
 * with sleeps and idles the main Looper to apply posted UI updates. The server is stopped in
 * finally so a failed assertion does not leave it running.
 */
package com.yang.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.yang.base.versionUpdate.AppUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** AppUpdate: the dialog tells what is new, and updating downloads the file and offers to install it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void dialogShowsTheVersionAndUpdateDownloadsWithProgressThenOffersInstall() throws Exception {
        final byte[] apk = new byte[50000];
        // A fixed byte fill lets the saved file be compared byte for byte with what was served.
        Arrays.fill(apk, (byte) 7);
        // Port 0 lets the system pick a free port; the URLs are built from getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // The declared length matches the body, giving the client a known total size.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.createContext("/gone.apk", exchange -> {
            byte[] page = "not found".getBytes();
            // A 404 with a short body is an HTTP error rather than a connection failure.
            exchange.sendResponseHeaders(404, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // A server error is a failed download: nothing is saved or offered, and the dialog can be closed.
            new AppUpdate(activity, "1.2.0", "2026-12-01", "修复了已知问题", "5M")
                    .updateApp("http://127.0.0.1:" + server.getAddress().getPort() + "/gone.apk");
            Dialog failed = ShadowDialog.getLatestDialog();
            TextView state = failed.findViewById(R.id.tv_data_integrity);
            // Polls up to 100 times, 50 ms apart, about 5 seconds, idling the main Looper each
            // round so text posted from the download thread is applied; it stops early once 下载失败
            // appears.
            for (int i = 0; i < 100 && !"下载失败".equals(state.getText().toString()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("下载失败", state.getText().toString());
            // savePath and saveFileName are static, so this is the same path the successful
            // download later writes.
            assertFalse(new File(AppUpdate.savePath + AppUpdate.saveFileName).exists());
            failed.onBackPressed();
            assertFalse(failed.isShowing());

            // Constructing AppUpdate shows its dialog at once, which getLatestDialog then returns.
            AppUpdate update = new AppUpdate(activity, "1.2.0", "2026-12-01", "修复了已知问题", "5M");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("版本：1.2.0", ((TextView) dialog.findViewById(R.id.tv_data_version)).getText().toString());
            assertEquals("大小：5M", ((TextView) dialog.findViewById(R.id.tv_data_size)).getText().toString());
            assertEquals("修复了已知问题", ((TextView) dialog.findViewById(R.id.tv_data_content)).getText().toString());

            update.updateApp("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            ShadowNotificationManager notifications = shadowOf((NotificationManager)
                    activity.getSystemService(Context.NOTIFICATION_SERVICE));
            // Waits up to about 5 seconds for notification 4387 without idling; idleFor afterwards
            // runs the queued UI updates, such as the progress text checked below.
            for (int i = 0; i < 100 && notifications.getNotification(4387) == null; i++) {
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            Notification install = notifications.getNotification(4387);
            assertNotNull(install);
            // No notification is left under id 2070 once the download has finished.
            assertNull(notifications.getNotification(2070));
            assertEquals("application/vnd.android.package-archive",
                    shadowOf(install.contentIntent).getSavedIntent().getType());
            // The package is kept in the app's own files, where other apps can't replace it.
            File saved = new File(AppUpdate.savePath + AppUpdate.saveFileName);
            assertTrue(saved.getPath().startsWith(activity.getFilesDir().getPath()));
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
            assertEquals("已下载100%", ((TextView) dialog.findViewById(R.id.tv_data_integrity)).getText().toString());
            assertEquals("安装", ((TextView) dialog.findViewById(R.id.tv_data_confrim)).getText().toString());

            // Once the package is gone, 安装 offers no install instead of failing.
            activity.getSystemService(NotificationManager.class).cancel(4387);
            assertTrue(saved.delete());
            dialog.findViewById(R.id.tv_data_confrim).performClick();
            assertNull(notifications.getNotification(4387));
        } finally {
            server.stop(0);
        }
    }
}

/*
 * Tests the update check that runs when MainActivity starts, the developer test screen and the
 * JavaScript bridge screen. server.publishUpdate sets what the next check reports: a version code,
 * a version name, release notes and whether the update is forced. An accepted offer downloads the
 * package into AppUpdateManager's download directory, starts an install intent and lists the file
 * on the saved-files screen. The bridge test imitates the page side by calling the WebViewClient
 * by hand with the bridge's own URLs. sleepAndIdle gives the start's requests time to answer
 * before the absence of a dialog is checked.
 */
package com.elrenor.ghej;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.update.AppUpdateManager;
import com.elrenor.ghej.ui.activity.FileSaveActivity;
import com.elrenor.ghej.ui.activity.H5Activity;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.elrenor.ghej.ui.test.BridgeActivity;
import com.elrenor.ghej.ui.test.MainTestActivity;

import java.io.File;
import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The update check at start, the developer test screen and the JS bridge screen. */
public class UpdateAndTestScreenJobsTest extends AppTest {

    /**
     * The file name the downloaded package is saved under and that the saved-files screen lists.
     */
    private static final String APK = "众享团.apk";

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // The notes literal holds a backslash followed by n, and the dialog shows it as a real
        // line break; the last argument false means the update can be declined.
        server.publishUpdate("2", "2.0.0", "新增扫码付款\\n修复已知问题", false);
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新增扫码付款\n修复已知问题", shadowOf(dialog).getMessage().toString());
        assertEquals(main.getString(R.string.cancel_update), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

        // Accepting starts the download, and the "downloaded" toast marks its end.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        File apk = new File(AppUpdateManager.getDownloadDir(main), APK);
        waitUntil(() -> main.getString(R.string.update_downloaded).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(apk.length() > 0);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through a FileProvider with authority package name plus
        // ".fileprovider", and the read grant lets the installer open it.
        assertEquals(main.getPackageName() + ".fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // the saved-files screen lists the package
        FileSaveActivity files = start(FileSaveActivity.class, new Intent());
        assertTrue(showsText(files.findViewById(R.id.lv_refresh), APK));
    }

    @Test
    public void updateDialogBranches() {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // the seed reports no update: the start shows no dialog once the answers are in
        waitUntil(() -> AppConfig.getCityList() != null);
        sleepAndIdle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // "later" closes the offer and downloads nothing
        server.publishUpdate("2", "2.0.0", "新版本", false);
        // Each new start of MainActivity runs the check again, and this time it gets the update
        // published just above.
        start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
        click(later.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(later.isShowing());
        sleepAndIdle();
        // Declining the offer creates no download directory at all.
        assertFalse(AppUpdateManager.getDownloadDir(main).exists());

        // The final true makes the update forced, so the offer must have no way to decline.
        server.publishUpdate("2", "3.0.0", "必须更新", true);
        start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // The latest dialog would still be the declined one until the new offer appears, so the
        // test waits for a different instance.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != later);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("必须更新", shadowOf(dialog).getMessage().toString());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        // A forced offer hides the cancel button and leaves only the update button.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void testScreenLocatesOpensLinksAndBridgeAndRoundTripsEvents() {
        Context app = RuntimeEnvironment.getApplication();
        // The location is given to the location service as the network provider's last known fix
        // before the screen asks for it.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        // The controller is kept so that the screen can be taken through pause, stop and destroy
        // at the end of the test.
        ActivityController<MainTestActivity> controller = Robolectric.buildActivity(MainTestActivity.class).setup();
        MainTestActivity screen = controller.get();
        click(screen.findViewById(R.id.bt_locate));
        // the person allows the location permission that the screen asks for
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The grant is delivered by hand with the recorded request code and permissions, because
        // Robolectric does not answer the request itself.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        String shown = waitForToast();
        // The toast holds the fake fix as "lat=31.23" and "lang=121.47", the labels the screen
        // writes; the message argument prints the whole toast if the check fails.
        assertTrue(shown, shown.contains("lat=31.23") && shown.contains("lang=121.47"));

        click(screen.findViewById(R.id.bt_enter_h5));
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.baidu.com", web.getStringExtra("url"));

        click(screen.findViewById(R.id.bt_js_bridge));
        assertEquals(BridgeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Clears earlier toasts so the event's toast is the only one waited for.
        ShadowToast.reset();
        click(screen.findViewById(R.id.bt_event_bus));
        // The event-bus button posts a login event, and the screen itself receives it and shows
        // "login: true".
        assertEquals("login: true", waitForToast());
        // leaves the bus, so that later logins in other tests don't reach this screen
        controller.pause().stop().destroy();
    }

    @Test
    public void bridgePageCallsHandlerAndGetsTheAnswer() throws Exception {
        BridgeActivity screen = start(BridgeActivity.class, new Intent());
        WebView webView = screen.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        // The bridge screen loads its page from the app's assets.
        assertEquals("file:///android_asset/bridge_test.html", shadow.getLastLoadedUrl());
        WebViewClient client = shadow.getWebViewClient();
        // Finishing the page load by hand makes the client inject the bridge script, which the
        // next check finds in the evaluated JavaScript.
        client.onPageFinished(webView, shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge = {"));

        // the page queues a call and signals; the app fetches the queue; the page hands it over
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/"));
        // A queue signal makes the app ask the page for its queued messages.
        assertEquals("WebViewJavascriptBridge._fetchQueue();", shadow.getLastEvaluatedJavascript());
        // One queued call for handler "submitFromWeb" carries the data and the callback id that
        // the answer must echo.
        String queue = "[{\"handlerName\":\"submitFromWeb\",\"data\":\"你好，App\",\"callbackId\":\"js_cb_1\"}]";
        // The page returns the queue in a "return/_fetchQueue" URL with the JSON URL-encoded, and
        // the client consumes that URL too.
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));

        // The native handler shows the data it received as a toast.
        assertEquals("你好，App", waitForToast());
        String answer = shadow.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
        // The answer goes back with responseId equal to the call's callbackId, and its
        // responseData is the bridge_answer string filled in with the received data.
        assertTrue(answer, answer.contains("\"responseId\":\"js_cb_1\"")
                && answer.contains("\"responseData\":\"" + screen.getString(R.string.bridge_answer, "你好，App") + "\""));
    }

    /** Lets the start's requests (update, city list, home feed) answer. */
    private static void sleepAndIdle() {
        // Waits 1.5 seconds of wall-clock time, polling through waitUntil until the deadline has
        // passed.
        long until = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > until);
    }
}

package com.elrenor.ghej;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.usercenter.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Base of the job tests: the app against the in-process stub server, with helpers to wait for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void pointAppAtStubServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        server.reset();
        RequestUtil.setServerUrl(server.baseUrl());
    }

    /** Ends each screen the test started and forgets the bus's subscribers, as the end of the app's process would. */
    @After
    public void endScreens() throws Exception {
        // Requests still on their way answer the screens that sent them, not the next test's.
        waitUntil(() -> server.quietFor(300));
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyEnded) {
                // finished by the app itself
            }
        }
        started.clear();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds (network answers arrive on OkHttp's thread, then post to it). */
    protected static void waitUntil(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < deadline);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Like waitUntil, for a pull to refresh: under the JVM its animation asks for frames without end, so the frame
     * clock is paused and stepped 20 ms at a time.
     */
    protected static void waitWhileRefreshing(Callable<Boolean> condition) {
        ShadowChoreographer.setPaused(true);
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < deadline);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Seeded member with orders, balance 500.00, pay password 123456, a bound card, coupons, favourites, contacts. */
    protected static final String MEMBER_PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    /** Logs in the way a person does: the login screen, phone and password, the login button. */
    protected static void login(String phone) {
        LoginActivity activity = start(LoginActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(PASSWORD);
        click(activity.findViewById(R.id.bt_login));
        waitUntil(AppConfig::isLogin);
    }

    /** Waits for the next screen, passing over the location permission request that MainActivity makes on start. */
    protected static Intent waitForNext(Activity activity) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null
                && found[0].getComponent() != null);
        return found[0];
    }

    /** Waits for the next toast and returns its text. */
    protected static String waitForToast() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view and lets ButterKnife's debouncing listener reset. */
    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when a shown TextView under root has exactly this text. */
    protected static boolean showsText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Checks the behaviour the screen tests depend on by driving the app's own request service and
 * screens against the stub server that AppTest starts and resets before each test. Requests go
 * through the Outcome callback and run(), which enqueues a call and pumps the main looper until a
 * result string is set, so each assertion compares one formatted string. The list tests read the
 * KindsListActivity list through rows() and firstRow() and fake a scroll to the bottom with
 * scrollToEnd(). Failures are forced by pointing the app at closedPort(), a port that was bound
 * and then released. The last tests call the validators and number parsers directly, with no
 * server.
 */
package com.elrenor.ghej;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.parse.JsonUtil;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.usercenter.ProCityUnionList;
import com.elrenor.ghej.model.usercenter.UserData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.elrenor.ghej.ui.activity.home.KindsListActivity;
import com.elrenor.ghej.ui.activity.usercenter.LoginActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.NumberUtil;
import com.elrenor.ghej.utils.VerfiyUtil;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

/** Rules the jobs rest on: the response envelope's codes, list paging, what AppConfig keeps, input checks, number parsing. */
public class CoreRulesTest extends AppTest {

    /** Records what a BasesCallBack was told: "ok" or the error code and message, and its retInfo. */
    private static class Outcome<T> extends BasesCallBack<T> {
        /**
         * Volatile, so the polling lambda in run() sees the write whichever thread the callback
         * runs on. It stays null until one of the two callbacks has fired, which is run()'s stop
         * condition.
         */
        volatile String result;
        /**
         * Set only by onSuccess, so it stays null after an error.
         */
        T data;

        @Override
        protected void onSuccess(T data, boolean fromCache) {
            this.data = data;
            // Gives for example "ok false " followed by the message for a fresh network answer.
            // retInfo is inherited from BasesCallBack and, as the first assertion shows, carries
            // the server's message.
            result = "ok " + fromCache + " " + retInfo;
        }

        @Override
        protected void onError(String errorCode, String errorMsg) {
            // When the connection fails, errorCode is null, so the string begins with "null ", as
            // the last check of responseCodesReachTheirCallbacks expects.
            result = errorCode + " " + errorMsg + " " + retInfo;
        }
    }

    /**
     * Enqueues the call with a fresh Outcome and pumps the main looper through AppTest.waitUntil
     * until either callback has written a result. It fails once waitUntil's 10 second deadline
     * passes.
     */
    private static <T> Outcome<T> run(Call<BaseResponse<T>> call) {
        Outcome<T> outcome = new Outcome<>();
        call.enqueue(outcome);
        waitUntil(() -> outcome.result != null);
        return outcome;
    }

    @Test
    public void responseCodesReachTheirCallbacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 0: success, with the server's message
        Outcome<UserData> ok = run(RequestUtil.getApiService().login(MEMBER_PHONE, "E10ADC3949BA59ABBE56E057F20F883E"));
        // The middle word is false because the answer came from the network, not a cache. The last
        // word is retInfo.
        assertEquals("ok false 登录成功", ok.result);
        assertEquals(MEMBER_PHONE, ok.data.phone);
        // 1: refused, the server's message in both the argument and retInfo
        assertEquals("1 手机号或密码错误 手机号或密码错误", run(RequestUtil.getApiService().login(MEMBER_PHONE, "bad")).result);

        // 2: a session the server no longer knows: the user is cleared and the login screen opens
        AppConfig.setIsLogin(true);
        // A token and user id are set so that AppConfig looks logged in, which makes the clearing
        // checked below observable.
        AppConfig.setToken("expired");
        AppConfig.setUserId("1");
        assertEquals("2 请先登录 请先登录", run(RequestUtil.getApiService().getUnReadMsgData()).result);
        assertFalse(AppConfig.isLogin());
        assertNull(AppConfig.getToken());
        assertNull(AppConfig.getUserId());
        // The login screen is started from the application context, so its intent is read from the
        // application's shadow rather than from an activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // a request that never reaches a server
        RequestUtil.setServerUrl("http://127.0.0.1:" + closedPort() + "/");
        // With no server, the error message and retInfo both fall back to the app's
        // load_fail_message string, and the code is null.
        String fail = app.getString(R.string.load_fail_message);
        assertEquals("null " + fail + " " + fail, run(RequestUtil.getApiService().getLmfcList(1)).result);
    }

    @Test
    public void listPagesReplaceAppendAndStopAtTotal() {
        // type 1 holds 6 articles: a page of 5, then 1
        KindsListActivity screen = start(KindsListActivity.class, new Intent().putExtra("type", 1));
        RushRefreshListView<?> list = screen.findViewById(R.id.list_view);
        // rows() leaves out header and footer views, so 5 means the first page alone.
        waitUntil(() -> rows(list) == 5);
        // This is the first item after the headers. It is kept to prove below that page 2 is
        // appended under it rather than replacing it.
        Object first = list.getRefreshableView().getItemAtPosition(firstRow(list));

        // Reports a scroll to the last row and then an idle state, which makes the list ask for
        // page 2.
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 6);
        // The page counter moves from 1 to 2 with the append.
        assertEquals(2, list.getCurrentPage());
        assertEquals(first, list.getRefreshableView().getItemAtPosition(firstRow(list)));

        // all 6 shown: reaching the end asks for no further page
        final int[] asked = {0};
        // Replaces the list's listener with a counter, so any further load request would show up
        // as a nonzero count.
        list.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                asked[0]++;
            }
        });
        scrollToEnd(list);
        // With all 6 rows of the type shown, reaching the end must not call onLoadMore, so the
        // count stays 0.
        assertEquals(0, asked[0]);
    }

    @Test
    public void refreshReplacesAndFailureShowsReload() throws Exception {
        // Starts with the app pointed at a closed port so that the first load fails and the empty
        // view shows its reload button.
        RequestUtil.setServerUrl("http://127.0.0.1:" + closedPort() + "/");
        KindsListActivity screen = start(KindsListActivity.class, new Intent().putExtra("type", 1));
        RushRefreshListView<?> list = screen.findViewById(R.id.list_view);
        // The empty view is attached only once the failed load reports back, so the test waits for
        // it before reading it.
        waitUntil(() -> list.getRefreshableView().getEmptyView() != null);
        View empty = list.getRefreshableView().getEmptyView();
        assertTrue(empty.isShown());
        View reload = empty.findViewById(R.id.bt_reload);
        assertTrue(reload.isShown());

        // Points the app back at the stub server before the reload tap, so the request that tap
        // sends succeeds.
        RequestUtil.setServerUrl(server.baseUrl());
        click(reload);
        waitUntil(() -> rows(list) == 5);
        assertFalse(list.getRefreshableView().getEmptyView().isShown());
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 6);

        // pulling down again shows page 1 alone
        list.setRefreshing(false);
        // The refresh started by the call above runs with the frame clock stepped by
        // waitWhileRefreshing until isRefreshing turns false.
        waitWhileRefreshing(() -> !list.isRefreshing());
        // After the refresh the list holds page 1 only: 5 rows, the counter back at 1, and the
        // sixth row from page 2 dropped.
        assertEquals(5, rows(list));
        assertEquals(1, list.getCurrentPage());
    }

    @Test
    public void sessionAndCityListAreKeptInThePreferencesFile() {
        // Logs in through the login screen, then starts MainActivity. The wait below shows that
        // starting it loads the city list into AppConfig.
        login(MEMBER_PHONE);
        start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        waitUntil(() -> AppConfig.getCityList() != null);

        // what a restarted process reads: the preferences file, not memory
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("RushAndroid", Context.MODE_PRIVATE);
        // The user is kept as JSON under user_info in the RushAndroid preferences file. Decoding
        // it stands for what a fresh process would read back.
        UserData user = JsonUtil.decode(prefs.getString("user_info", null), UserData.class);
        assertEquals(MEMBER_PHONE, user.phone);
        // The token and user id that AppConfig returns match the stored user's.
        assertEquals(user.token, AppConfig.getToken());
        assertEquals(user.userId, AppConfig.getUserId());
        assertTrue(prefs.getBoolean("is_login", false));
        // The city list is kept as JSON under city_list, and the stub serves two provinces.
        ProCityUnionList cities = JsonUtil.decode(prefs.getString("city_list", null), ProCityUnionList.class);
        assertEquals(2, cities.getDataList().size());
        ProCityUnionList.DataListEntity province = AppConfig.getCityList().getDataList().get(0);
        assertEquals(cities.getDataList().get(0).getProvince(), province.getProvince());
        // The nested org lists survive the JSON round trip as well.
        assertFalse(province.getCityList().get(0).getOrgList().isEmpty());
        assertEquals(user.cityName, AppConfig.getCityName());
    }

    @Test
    public void phoneAndPasswordChecks() {
        // A phone number is accepted with 11 digits starting with 1. The rejected cases are null,
        // empty, 10 digits, 12 digits, a leading 2 and a letter.
        assertTrue(VerfiyUtil.isValidPhoneNumber("13800000001"));
        for (String bad : new String[]{null, "", "1380000000", "138000000012", "23800000001", "1380000000a"}) {
            assertFalse(bad, VerfiyUtil.isValidPhoneNumber(bad));
        }
        // Passwords of length 6 through 16 are accepted, while null, 5 and 17 characters are
        // rejected.
        assertTrue(VerfiyUtil.isValidPassword("123456"));
        assertTrue(VerfiyUtil.isValidPassword("1234567890123456"));
        assertFalse(VerfiyUtil.isValidPassword(null));
        assertFalse(VerfiyUtil.isValidPassword("12345"));
        assertFalse(VerfiyUtil.isValidPassword("12345678901234567"));
    }

    @Test
    public void numbersFallBackToDefaults() {
        // Integer parsing trims spaces. Null gives 0, and a decimal or an empty string gives the
        // supplied default, 3 here.
        assertEquals(7, NumberUtil.getInteger(" 7 "));
        assertEquals(0, NumberUtil.getInteger(null));
        assertEquals(3, NumberUtil.getInteger("1.5", 3));
        assertEquals(3, NumberUtil.getInteger("", 3));
        // "12.50" parses to 12.5. Unparsable input gives the supplied default, or 0 when none is
        // given, and null also gives 0.
        assertEquals(12.5, NumberUtil.getDouble("12.50"), 0);
        assertEquals(2.5, NumberUtil.getDouble("abc", 2.5), 0);
        assertEquals(0, NumberUtil.getDouble(null), 0);
        assertEquals(0.5f, NumberUtil.getFloat("0.5"), 0);
        assertEquals(0f, NumberUtil.getFloat("x"), 0);
    }

    /**
     * Index of the first data row: header views come before the adapter's items in the ListView.
     */
    private static int firstRow(RushRefreshListView<?> list) {
        return list.getRefreshableView().getHeaderViewsCount();
    }

    /**
     * Counts adapter items only. For example, 5 articles with one header and one footer give
     * getCount() 7, and this returns 5.
     */
    private static int rows(RushRefreshListView<?> list) {
        ListView view = list.getRefreshableView();
        return view.getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
    }

    /** What a fling to the bottom reports to the list. */
    private static void scrollToEnd(RushRefreshListView<?> list) {
        ListView view = list.getRefreshableView();
        // A visible range from 0 over count items out of count tells the list that its last item
        // is in view. The idle state that follows lets it act on that.
        list.onScroll(view, 0, view.getCount(), view.getCount());
        list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /**
     * Binds a free port and closes it on return, so connections to that port are refused as long
     * as nothing else takes it.
     */
    private static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}

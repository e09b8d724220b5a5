/*
 * Drives MainActivity's tabs, the home feed and the screens the feed opens against the stub
 * server, checking what each screen shows and which Intent it starts. Most tests start a screen,
 * wait with waitUntil for the server's answer to reach the views, then click a view and read the
 * started Intent through next(). Some tests build MainActivity with their own ActivityController
 * so they can deliver a new intent, recreate it, or end it while the server's monitor is held. The
 * static helpers at the end find the visible tab, the list adapter and its rows, and fake scrolls
 * and pulls.
 */
package com.elrenor.ghej;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.elrenor.ghej.adapter.BaseListAdapter;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.event.LocationCityEvent;
import com.elrenor.ghej.database.model.City;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.H5Activity;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.elrenor.ghej.ui.activity.MessageActivity;
import com.elrenor.ghej.ui.activity.home.AboutUnionActivity;
import com.elrenor.ghej.ui.activity.home.HongbaoListActivity;
import com.elrenor.ghej.ui.activity.home.KindsListActivity;
import com.elrenor.ghej.ui.activity.home.ModelWorkerListActivity;
import com.elrenor.ghej.ui.activity.home.StationMasterEmailActivity;
import com.elrenor.ghej.ui.activity.home.UnionEventListActivity;
import com.elrenor.ghej.ui.activity.search.SearchResultActivity;
import com.elrenor.ghej.ui.activity.usercenter.LoginActivity;
import com.elrenor.ghej.ui.common.dialog.LoadingDialog;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.ui.fragment.CategoryFragment;
import com.elrenor.ghej.ui.fragment.HomeFragment;
import com.elrenor.ghej.ui.fragment.InfoFragment;
import com.elrenor.ghej.ui.fragment.PersonFragment;
import com.elrenor.ghej.ui.view.ChooseCityHeaderView;
import com.elrenor.ghej.utils.JumpUtil;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tabs, the home feed and the screens it opens, against the stub server. */
public class HomeJobsTest extends AppTest {

    @Test
    public void tabsSwitchAndBackToHomeSelectsTheTab() {
        // Built with its own controller instead of start() because newIntent is needed below. As a
        // result it is not among the screens AppTest ends after the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        // Home is the tab shown first.
        assertTrue(shownTab(main) instanceof HomeFragment);
        // The tabs are listed in click order and end back at home. buttons[i] must show tabs[i].
        int[] buttons = {R.id.rb_info, R.id.rb_category, R.id.rb_user, R.id.rb_home};
        Class<?>[] tabs = {InfoFragment.class, CategoryFragment.class, PersonFragment.class, HomeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            check(main, buttons[i]);
            assertTrue(tabs[i].isInstance(shownTab(main)));
        }
        // Under Robolectric, backToHome's start is only recorded. newIntent hands that same Intent
        // back to the running activity, which must then select the info tab.
        JumpUtil.backToHome(main, GlobalConstant.MainTabConstant.TAB_INFO);
        controller.newIntent(next(main));
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_info)).isChecked());
        assertTrue(shownTab(main) instanceof InfoFragment);
    }

    @Test
    public void homeWithTheServerOutOfReachEndsItsLoadingDialog() throws Exception {
        // A port bound and closed at once, so the home screen's requests are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            RequestUtil.setServerUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        start(MainActivity.class, new Intent());
        // The newest dialog must be the app's LoadingDialog, opened by the home screen's first
        // request.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // The dialog must close once the failed request reports back.
        waitUntil(() -> !loading.isShowing());
    }

    @Test
    public void answersThatComeAfterMainHasEndedShowAndBreakNothing() {
        // The stub server answers under its own lock: held, it keeps every answer until the screen has ended.
        ActivityController<MainActivity> info = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // Opens the info tab and waits until its tab layout holds three tabs.
        check(info.get(), R.id.rb_info);
        TabLayout tabs = info.get().findViewById(R.id.tab_layout);
        waitUntil(() -> tabs.getTabCount() == 3);
        // While the test holds the server's monitor the stub cannot answer, so the third page's
        // request stays pending until after destroy.
        synchronized (server) {
            tabs.getTabAt(2).select();
            idle();   // the third page is made and asks for its list
            info.pause().stop().destroy();
        }
        // Leaving the block releases the held answers to the ended screen. waitUntil pumps the
        // looper so they are delivered before the test goes on.
        waitUntil(() -> server.quietFor(300));

        // An update is published so that a late answer that showed an update dialog would appear
        // as a new latest alert dialog.
        server.publishUpdate("2", "2.0.0", "新版本", false);
        login(MEMBER_PHONE);
        // This dialog is the latest one before the second MainActivity. It must still be the
        // latest after that screen's late answers land.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        synchronized (server) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
            // Switching to the user tab and back sends those tabs' requests, which stay held until
            // destroy has run.
            check(main.get(), R.id.rb_user);
            check(main.get(), R.id.rb_info);
            main.pause().stop().destroy();
        }
        waitUntil(() -> server.quietFor(300));
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void recreatedMainKeepsItsTabShownAlone() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        check(controller.get(), R.id.rb_info);
        // Lets the info tab's requests finish so that recreate starts from a quiet server.
        waitUntil(() -> server.quietFor(300));
        // recreate destroys and rebuilds the activity with its saved state. Afterwards exactly one
        // tab must be visible, because shownTab fails on two, and it must still be info.
        controller.recreate();
        idle();
        assertTrue(shownTab(controller.get()) instanceof InfoFragment);
        assertTrue(((RadioButton) controller.get().findViewById(R.id.rb_info)).isChecked());
        check(controller.get(), R.id.rb_home);
        assertTrue(shownTab(controller.get()) instanceof HomeFragment);
    }

    @Test
    public void homeFeedShowsTheServersBannerArticlesAndActivityAndRefreshes() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Waiting on the event title's server text shows that the home answer has been applied, so
        // the other sections can be read.
        waitUntil(() -> text(main, R.id.tv_event_title).equals("活动：职工健步走活动"));
        assertEquals("市总工会启动职工普惠服务月活动", text(main, R.id.tv_top_content));
        assertEquals("沈阳市总工会", text(main, R.id.tv_union_content));
        // The banner pager has one page per banner the stub returns, three here.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.scroll_view)).getAdapter().getCount());
        View flipper = main.findViewById(R.id.marquee_view);
        // showsText only counts shown TextViews, so the flipper must currently display this line.
        assertTrue(showsText(flipper, "五一假期服务时间调整的通知"));

        // The headline tap starts a screen whose intent carries the title in h_title and the
        // article's url with articleid=1.
        click(main.findViewById(R.id.ll_top));
        Intent headline = next(main);
        assertEquals("咨询头条", headline.getStringExtra("h_title"));
        assertTrue(headline.getStringExtra("url").endsWith("/h5/article.html?articleid=1"));
        // ll_one is a row inside the flipper, so it is looked up from the flipper rather than the
        // activity.
        click(flipper.findViewById(R.id.ll_one));
        assertTrue(next(main).getStringExtra("url").endsWith("?articleid=3"));

        ((TextView) main.findViewById(R.id.tv_event_title)).setText("");
        // The title was cleared just above, so a non-empty title afterwards proves the pull loaded
        // the feed again.
        pullDown(main.findViewById(R.id.pr_scrollview));
        // The pull header animates without end under the JVM, hence the stepped frame clock of
        // waitWhileRefreshing.
        waitWhileRefreshing(() -> !text(main, R.id.tv_event_title).isEmpty());
        assertEquals("活动：职工健步走活动", text(main, R.id.tv_event_title));
    }

    @Test
    public void categoryGridAndServiceIconsOpenTheirScreens() {
        MainActivity main = start(MainActivity.class, new Intent());
        GridView grid = main.findViewById(R.id.home_category_grid);
        // titles[i] and screens[i] belong to grid cell i. Four article categories share
        // KindsListActivity.
        int[] titles = {R.string.category_zcfg, R.string.category_wqfw, R.string.category_ghzs, R.string.category_zgzj,
                R.string.category_lmfc, R.string.category_ghhd, R.string.category_hzxx, R.string.hongbao_list};
        Class<?>[] screens = {KindsListActivity.class, KindsListActivity.class, KindsListActivity.class,
                KindsListActivity.class, ModelWorkerListActivity.class, UnionEventListActivity.class,
                StationMasterEmailActivity.class, HongbaoListActivity.class};
        // The grid holds exactly these eight cells.
        assertEquals(titles.length, grid.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertTrue(showsText(grid, main.getString(titles[i])));
            // performItemClick with the cell's view and index stands for a tap on cell i.
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent intent = next(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The started intent is fed to a real screen to check that it carries the right title.
            Activity screen = start(screens[i].asSubclass(Activity.class), intent);
            assertEquals(main.getString(titles[i]), text(screen, R.id.tv_title));
            if (i == 1) {   // 维权服务 lists the server's articles of type 2
                waitUntil(() -> showsText(screen.getWindow().getDecorView(), "欠薪维权求助渠道"));
            }
        }

        // This icon opens search results with category 10.
        click(main.findViewById(R.id.iv_cyfw));
        Intent search = next(main);
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(10, search.getIntExtra("category", 0));
        click(main.findViewById(R.id.iv_bmfw));
        assertEquals(H5Activity.class.getName(), next(main).getComponent().getClassName());
        // This icon switches to the category tab inside MainActivity instead of starting a screen.
        click(main.findViewById(R.id.iv_phyx));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_category)).isChecked());
        assertTrue(shownTab(main) instanceof CategoryFragment);
    }

    @Test
    public void cityPickerSwitchesTheCityAndReloadsHomeAndCategory() {
        MainActivity main = start(MainActivity.class, new Intent());
        View decor = main.getWindow().getDecorView();
        check(main, R.id.rb_category);
        // The default city's merchants show first. They are used below to prove they are gone
        // after the switch.
        waitUntil(() -> showsText(decor, "京味涮肉坊"));   // the default city's merchants
        check(main, R.id.rb_home);
        // The city list must be loaded before the picker opens, since the picker lists its cities.
        waitUntil(() -> AppConfig.getCityList() != null && !text(main, R.id.tv_event_title).isEmpty());
        ((TextView) main.findViewById(R.id.tv_event_title)).setText("");

        click(main.findViewById(R.id.rl_city));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker lists the cities of every province in one flat list, four in all.
        assertEquals(4, picker.getListView().getCount());   // the cities of every province
        // Item 1 is the second city in that flat list. Its code and name must land in AppConfig.
        shadowOf(picker).clickOnItem(1);
        assertEquals("210200", AppConfig.getCityCode());
        assertEquals("大连市", AppConfig.getCityName());
        // The cleared title filling again shows that home reloaded for the new city.
        waitUntil(() -> !text(main, R.id.tv_event_title).isEmpty());
        assertEquals("大连市", text(main, R.id.tv_city));
        check(main, R.id.rb_category);
        // The category tab must now show the new city's merchants and not the old one's.
        waitUntil(() -> showsText(decor, "星海渔村"));
        assertFalse(showsText(decor, "京味涮肉坊"));
    }

    @Test
    public void chooseCityHeaderPicksAHotCityAndRemembersIt() {
        // Registered on the default bus, which AppTest clears after each test.
        CityListener listener = new CityListener();
        EventBus.getDefault().register(listener);
        // A plain Activity is enough to lay out the header and to see whether a pick finishes it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseCityHeaderView header = new ChooseCityHeaderView(host);
        host.setContentView(header);
        // With no history yet, the history grid is hidden.
        assertFalse(header.findViewById(R.id.gv_history).isShown());
        City located = new City();
        located.city_name = "沈阳市";
        header.updateLocateCity(located);
        assertEquals("沈阳市", ((TextView) header.findViewById(R.id.tv_locate)).getText().toString());

        GridView hot = header.findViewById(R.id.gv_hot);
        // Picking the third hot city stores its code and name, posts a LocationCityEvent with that
        // city, and finishes the host, as the assertions below check.
        hot.performItemClick(hot.getChildAt(2), 2, 2);
        EventBus.getDefault().unregister(listener);
        assertEquals("210900", AppConfig.getCityCode());
        assertEquals("阜新市", AppConfig.getCityName());
        assertEquals("阜新市", listener.city.city_name);
        assertTrue(host.isFinishing());

        // A new header in a new host reads the history back, and the history now holds only the
        // city picked above.
        Activity again = Robolectric.buildActivity(Activity.class).setup().get();
        again.setContentView(new ChooseCityHeaderView(again));
        idle();
        assertEquals(1, ((GridView) again.findViewById(R.id.gv_history)).getCount());
        assertTrue(showsText(again.findViewById(R.id.gv_history), "阜新市"));
    }

    /**
     * Public with a public onEvent method, because this EventBus version finds handlers by that
     * method name.
     */
    public static class CityListener {
        City city;

        public void onEvent(LocationCityEvent event) {
            city = event.city;
        }
    }

    @Test
    public void pagedListsShowTheServersRowsAndOpenArticles() {
        UnionEventListActivity events = start(UnionEventListActivity.class, new Intent());
        RushRefreshListView<?> eventList = events.findViewById(R.id.lv_event);
        // rows() returns the unwrapped adapter, so getCount() is the event count without headers
        // or footers.
        waitUntil(() -> rows(eventList).getCount() == 3);
        assertTrue(showsText(eventList, "职工篮球友谊赛"));
        click(row(eventList, 0));
        // The first row opens the H5 article with id 102.
        assertTrue(next(events).getStringExtra("url").endsWith("?articleid=102"));

        ModelWorkerListActivity workers = start(ModelWorkerListActivity.class, new Intent());
        waitUntil(() -> showsText(workers.findViewById(R.id.lv_refresh), "刘师傅"));

        // The title is passed as a string resource id, not as text.
        Intent kinds = new Intent().putExtra("type", 1).putExtra("title", R.string.category_zcfg);
        KindsListActivity articles = start(KindsListActivity.class, kinds);
        RushRefreshListView<?> list = articles.findViewById(R.id.list_view);
        // Six articles come five to a page, so the first page holds 5.
        waitUntil(() -> rows(list).getCount() == 5);   // six articles, five to a page
        scrollToEnd(list);
        waitUntil(() -> rows(list).getCount() == 6);
        assertEquals(2, list.getCurrentPage());
        click(row(list, 0));
        // The first row of the combined list opens article 16.
        assertTrue(next(articles).getStringExtra("url").endsWith("?articleid=16"));
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        // Type 9 has no articles at the stub. The empty view then shows without the reload button,
        // unlike after a failed load.
        Intent none = new Intent().putExtra("type", 9).putExtra("title", R.string.category_zcfg);
        KindsListActivity articles = start(KindsListActivity.class, none);
        ListView list = ((RushRefreshListView<?>) articles.findViewById(R.id.list_view)).getRefreshableView();
        waitUntil(() -> list.getEmptyView() != null);
        assertTrue(list.getEmptyView().isShown());
        assertFalse(list.getEmptyView().findViewById(R.id.bt_reload).isShown());
    }

    @Test
    public void stationMasterMailRefusesEmptyContentThenSends() {
        StationMasterEmailActivity mail = start(StationMasterEmailActivity.class, new Intent());
        // Submitting with no content shows a toast and keeps the screen open, with no request
        // sent.
        click(mail.findViewById(R.id.btn_submit));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(mail.isFinishing());
        ((EditText) mail.findViewById(R.id.et_name)).setText("张三");
        ((EditText) mail.findViewById(R.id.et_input)).setText("建议延长职工书屋开放时间");
        // With a name and content filled in, the screen finishes once the server accepts, then
        // toasts its success text.
        click(mail.findViewById(R.id.btn_submit));
        waitUntil(mail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponIsReceivedOnceAndItsRowMarked() {
        login(MEMBER_PHONE);
        // The city code is set directly so that the coupon list asks for this city's coupons.
        AppConfig.setCityCode("210100");
        HongbaoListActivity coupons = start(HongbaoListActivity.class, new Intent());
        RushRefreshListView<?> list = coupons.findViewById(R.id.lv_list);
        waitUntil(() -> rows(list).getCount() == 4);   // the city's coupons, two of them already received
        TextView receive = row(list, 0).findViewById(R.id.tv_receive);
        assertEquals("领取", receive.getText().toString());
        // Row 1 is a coupon the member already holds, so its button is disabled.
        assertFalse(row(list, 1).findViewById(R.id.tv_receive).isEnabled());
        // Receiving takes two taps: the row's button opens a dialog, and the dialog's iv_receive
        // sends the request.
        click(receive);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_receive));
        assertEquals("领取成功", waitForToast());
        // Runs the queued work so the row is redrawn with its new state before it is read.
        idle();
        TextView marked = row(list, 0).findViewById(R.id.tv_receive);
        assertEquals("已领取", marked.getText().toString());
        assertFalse(marked.isEnabled());

        // A fresh screen loads the list from the server again. The coupon must come back as
        // received, so the mark is not only local.
        HongbaoListActivity reopened = start(HongbaoListActivity.class, new Intent());
        RushRefreshListView<?> again = reopened.findViewById(R.id.lv_list);
        waitUntil(() -> rows(again).getCount() == 4);
        assertFalse(row(again, 0).findViewById(R.id.tv_receive).isEnabled());
    }

    @Test
    public void couponReceiveLoggedOutShowsTheServersMessageAndOpensLogin() {
        // No login here, so the receive request is refused by the server.
        HongbaoListActivity coupons = start(HongbaoListActivity.class, new Intent());
        RushRefreshListView<?> list = coupons.findViewById(R.id.lv_list);
        waitUntil(() -> rows(list).getCount() > 0);
        click(row(list, 0).findViewById(R.id.tv_receive));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_receive));
        assertEquals("请先登录", waitForToast());
        // The login screen is started from the application context, so its intent is read from the
        // application's shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // After the refusal the row keeps its receive label.
        assertEquals("领取", ((TextView) row(list, 0).findViewById(R.id.tv_receive)).getText().toString());
    }

    @Test
    public void aboutUnionShowsTheServersTextAndAMarker() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        waitUntil(() -> !text(main, R.id.tv_union_content).isEmpty());
        click(main.findViewById(R.id.ll_union));
        Intent intent = next(main);
        // The union row passes its org id, 1001, to the about screen.
        assertEquals("1001", intent.getStringExtra("orgId"));
        AboutUnionActivity about = start(AboutUnionActivity.class, intent);
        waitUntil(() -> text(about, R.id.tv_phone).equals("024-22345678"));
        assertEquals("沈阳市和平区南京北街 1 号", text(about, R.id.tv_address));
        assertTrue(text(about, R.id.tv_content).startsWith("沈阳市总工会服务全市职工"));
        BaiduMap map = ((MapView) about.findViewById(R.id.bmapView)).getMap();
        // The map keeps added markers in a private list field named markers, which is read by
        // reflection.
        Field markers = BaiduMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        Marker marker = (Marker) ((List<?>) markers.get(map)).get(0);
        // The marker sits at the union's coordinates, within 1e-6.
        assertEquals(41.7968, marker.getPosition().latitude, 1e-6);
        assertEquals(123.4215, marker.getPosition().longitude, 1e-6);

        // a union without coordinates shows its text and no marker
        AboutUnionActivity noMap = start(AboutUnionActivity.class, new Intent().putExtra("orgId", "1005"));
        // The phone text shows that org 1005's answer has been applied. That union has no
        // coordinates, so its map has no marker.
        waitUntil(() -> text(noMap, R.id.tv_phone).equals("010-62345678"));
        assertTrue(((List<?>) markers.get(((MapView) noMap.findViewById(R.id.bmapView)).getMap())).isEmpty());
    }

    @Test
    public void messagesOpenFromHomeAndClearTheUnreadDot() {
        login(MEMBER_PHONE);
        // Built with its own controller so that pause and resume can be driven below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        View dot = main.findViewById(R.id.v_red_dot);
        // For the logged-in member the red dot appears once the unread count has loaded.
        waitUntil(dot::isShown);
        click(main.findViewById(R.id.iv_right));
        Intent intent = next(main);
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity messages = start(MessageActivity.class, intent);
        RushRefreshListView<?> list = messages.findViewById(R.id.lv_list);
        // The stub serves two messages to this member.
        waitUntil(() -> rows(list).getCount() == 2);
        assertTrue(showsText(list, "优惠券即将到期"));
        // Pausing and resuming makes the home screen refresh the dot. After the messages were
        // opened it must hide.
        controller.pause().resume();
        waitUntil(() -> !dot.isShown());
    }

    @Test
    public void loggedOutHomeHidesTheDotAndMessagesAskForLogin() {
        MainActivity main = start(MainActivity.class, new Intent());
        // When logged out the dot is not shown, and the messages icon leads to login instead.
        assertFalse(main.findViewById(R.id.v_red_dot).isShown());
        click(main.findViewById(R.id.iv_right));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers shared with InfoJobsTest

    static void idle() {
        // Runs every task due on the main looper, such as work a click has posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a bottom tab button. */
    static void check(Activity activity, int id) {
        // Then idles so that whatever the click posts, such as a tab's fragment switch, has run
        // before the caller checks shownTab.
        activity.findViewById(id).performClick();
        idle();
    }

    static Intent next(Activity activity) {
        // Takes the oldest start request of this activity that has not been read yet. Each call
        // consumes one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return intent;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The one tab fragment that is shown. */
    static Fragment shownTab(FragmentActivity activity) {
        Fragment shown = null;
        // Fails as soon as two fragments are visible at once, so a tab left showing under another
        // is caught.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }

    static BaseListAdapter<?> rows(RushRefreshListView<?> list) {
        // The ListView wraps the app adapter in a HeaderViewListAdapter because of its headers and
        // footers. Unwrapping gives the item count without them.
        return (BaseListAdapter<?>) ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    /** The shown row of the adapter's position. */
    static View row(RushRefreshListView<?> list, int position) {
        ListView view = list.getRefreshableView();
        // Child views exist only for rows on screen and are indexed from the first visible
        // position. For example, with one header and first visible position 0, position 0 is child
        // 1.
        return view.getChildAt(view.getHeaderViewsCount() + position - view.getFirstVisiblePosition());
    }

    /** The list has scrolled to its last row and stopped. */
    static void scrollToEnd(RushRefreshListView<?> list) {
        ListView view = list.getRefreshableView();
        // This count is the wrapped adapter's, headers and footers included, so the reported range
        // reaches the true last row.
        int count = view.getAdapter().getCount();
        list.onScroll(view, 0, count, count);
        list.onScrollStateChanged(view, ListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Idles so that the page request the scroll triggers has been sent before returning.
        idle();
    }

    /** A finger pulls the view down from its top and lets go; the header then animates until the refresh ends. */
    static void pullDown(View view) {
        // One down time serves the whole gesture.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The finger goes down near the top, at y 10, at the horizontal centre.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves in 30 pixel steps from 40 to 1000, which is 33 move events for a long pull.
        for (int y = 40; y <= 1000; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting the finger at 1000 releases the pull, and the header animates while the refresh
        // runs.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 1000, 0));
    }
}

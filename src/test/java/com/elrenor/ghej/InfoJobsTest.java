/*
 * Robolectric tests for the info tab of MainActivity, the info search path through SearchActivity
 * and SearchInfoResultActivity, and H5Activity's WebView with its JS bridge. Each test starts a
 * screen, drives it through views, then starts the next screen from the intent the last one fired,
 * so the path follows the app's own navigation. Shared helpers come from HomeJobsTest and the
 * AppTest base, and all data comes from the test server behind server.baseUrl(). The bridge test
 * works through the WebView's shadow, playing the page's side of the exchange by hand.
 */
package com.elrenor.ghej;

import static com.elrenor.ghej.HomeJobsTest.check;
import static com.elrenor.ghej.HomeJobsTest.next;
import static com.elrenor.ghej.HomeJobsTest.row;
import static com.elrenor.ghej.HomeJobsTest.rows;
import static com.elrenor.ghej.HomeJobsTest.scrollToEnd;
import static com.elrenor.ghej.HomeJobsTest.shownTab;
import static com.elrenor.ghej.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;

import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.ui.activity.H5Activity;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.elrenor.ghej.ui.activity.info.InfoDetailActivity;
import com.elrenor.ghej.ui.activity.search.SearchActivity;
import com.elrenor.ghej.ui.activity.search.SearchInfoResultActivity;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.ui.fragment.InfoPageFragment;
import com.elrenor.ghej.utils.JumpUtil;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The info tab, its search, and the H5 page with its JS bridge. */
public class InfoJobsTest extends AppTest {

    @Test
    public void infoTabShowsTheServersTabsAndPagesAndOpensArticles() {
        // The info radio button must be checked before the tab layout exists, and its three tabs
        // appear only once the server's tab list arrives.
        MainActivity main = start(MainActivity.class, new Intent());
        check(main, R.id.rb_info);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals("工会动态", tabs.getTabAt(0).getText().toString());
        assertEquals("维权服务", tabs.getTabAt(2).getText().toString());

        RushRefreshListView<?> first = pageList(main, 0);
        waitUntil(() -> rows(first).getCount() == 5);   // six articles, five to a page
        assertTrue(showsText(first, "市总工会召开全委会议"));
        // Reaching the end asks for page two, which adds the one article left.
        scrollToEnd(first);
        waitUntil(() -> rows(first).getCount() == 6);
        ListView view = first.getRefreshableView();
        // The position passed includes the ListView's header count, so it points at the first
        // article and not at a header.
        view.performItemClick(row(first, 0), view.getHeaderViewsCount(), 0);
        assertTrue(next(main).getStringExtra("url").endsWith("/h5/article.html?articleid=301"));

        // Idling after selecting the tab lets the third page's fragment build its view before
        // pageList looks for it.
        tabs.getTabAt(2).select();
        HomeJobsTest.idle();
        RushRefreshListView<?> third = pageList(main, 2);
        waitUntil(() -> showsText(third, "欠薪维权求助渠道"));
        assertEquals(1, rows(third).getCount());
    }

    /** The list of the info tab's page at this position. */
    private static RushRefreshListView<?> pageList(MainActivity main, int position) {
        // Pages are matched by their ARG_PAGE argument, not by their place in the fragment list,
        // so the lookup does not depend on the order pages were created; a page not yet built
        // falls through to the AssertionError.
        for (Fragment page : shownTab(main).getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt(InfoPageFragment.ARG_PAGE) == position) {
                return page.getView().findViewById(R.id.lv_refresh);
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void infoSearchKeepsItsOwnHistoryAndShowsMatchingArticles() {
        MainActivity main = start(MainActivity.class, new Intent());
        check(main, R.id.rb_info);
        click(main.findViewById(R.id.ll_search));
        // The search screen is started from the intent the info tab fired, so it carries whatever
        // marks it as an info search.
        SearchActivity search = start(SearchActivity.class, next(main));
        EditText box = search.findViewById(R.id.et_search);
        assertEquals("搜你想看的", box.getHint().toString());
        box.setText("工伤");
        // The search action finishes the search screen and fires the result screen's intent.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());

        // The controller is kept so that a later search can be delivered to this same activity
        // through newIntent.
        ActivityController<SearchInfoResultActivity> controller =
                Robolectric.buildActivity(SearchInfoResultActivity.class, next(search)).setup();
        SearchInfoResultActivity found = controller.get();
        RushRefreshListView<?> list = found.findViewById(R.id.lv_refresh);
        assertEquals("工伤", text(found, R.id.tv_search_hint));
        waitUntil(() -> rows(list).getCount() == 1);
        assertTrue(showsText(list, "工伤保险条例问答"));

        // searching again from the result screen: the info history, then a new keyword into the same screen
        click(found.findViewById(R.id.rl_search));
        SearchActivity again = start(SearchActivity.class, next(found));
        // The keyword from the first search now heads this screen's history.
        assertTrue(showsText(again.findViewById(R.id.lv_search_history), "工伤"));
        EditText box2 = again.findViewById(R.id.et_search);
        box2.setText("会议");
        box2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // newIntent hands the second search to the existing result activity, so the same list
        // object is polled for the new results and the hint changes to the new keyword.
        controller.newIntent(next(again));
        waitUntil(() -> showsText(list, "市总工会召开全委会议"));
        assertEquals(1, rows(list).getCount());
        assertEquals("会议", text(found, R.id.tv_search_hint));

        // A search screen started with an empty intent has no history, so the info keywords above
        // are kept out of its history.
        SearchActivity merchants = start(SearchActivity.class, new Intent());
        assertEquals(merchants.getString(R.string.no_search_history), text(merchants, R.id.tv_search_history));

        // With an empty intent the detail screen shows its default title, and its back view
        // finishes it.
        InfoDetailActivity detail = start(InfoDetailActivity.class, new Intent());
        assertEquals("标题", text(detail, R.id.tv_title));
        click(detail.findViewById(R.id.tv_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void h5PageLoadsItsUrlTakesThePageTitleAndRefreshes() {
        // A plain activity serves as the place JumpUtil starts from, so its next started intent is
        // the H5 one.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String url = server.baseUrl() + "h5/article.html?articleid=1";
        JumpUtil.jumpToH5(from, "资讯", url);
        H5Activity h5 = start(H5Activity.class, next(from));
        assertEquals("资讯", text(h5, R.id.tv_title));
        WebView web = h5.mWebView;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The chrome client's title callback replaces the title passed in by the page's own title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "市总工会启动职工普惠服务月活动");
        assertEquals("市总工会启动职工普惠服务月活动", text(h5, R.id.tv_title));
        pullPageDown(h5.findViewById(R.id.pull_refresh_webview));
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // The load finishes after the reload, as the WebView would report it.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);

        // With the fourth argument false the screen keeps the given title even when the page
        // reports its own.
        JumpUtil.jumpToH5(from, "用户协议", url, false);
        H5Activity fixed = start(H5Activity.class, next(from));
        shadowOf(fixed.mWebView).getWebChromeClient().onReceivedTitle(fixed.mWebView, "页面标题");
        assertEquals("用户协议", text(fixed, R.id.tv_title));
    }

    /**
     * A finger pulls the page down and lets go. A loaded page takes the touches that its pull-to-refresh frame does
     * not intercept; the JVM's WebView takes none, so the frame is handed them as it would be on a device.
     */
    private static void pullPageDown(ViewGroup frame) {
        long time = SystemClock.uptimeMillis();
        // A move goes to onInterceptTouchEvent until the frame intercepts, then to onTouchEvent,
        // as a parent view's dispatch would do; y runs 40, 70, up to 1000, which is 33 moves after
        // the down at 10.
        boolean dragging = frame.onInterceptTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 1000; y += 30) {
            MotionEvent move = MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0);
            dragging = dragging ? frame.onTouchEvent(move) : frame.onInterceptTouchEvent(move);
        }
        frame.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    @Test
    public void h5BridgeAnswersThePagesCallsAndClosesOnRequest() throws Exception {
        // Logging in gives AppConfig a token for the getToken handler to answer with.
        login(MEMBER_PHONE);
        String url = server.baseUrl() + "h5/protocol.html";
        H5Activity h5 = start(H5Activity.class, new Intent().putExtra("url", url));
        WebView web = h5.mWebView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The page signals queued messages with this URL; the client consumes it and evaluates a
        // script that calls the page's _fetchQueue.
        assertTrue(client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("_fetchQueue"));
        // The page's reply carries a URL-encoded JSON array holding one getToken call with
        // callback id cb_1.
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/"
                + URLEncoder.encode("[{\"handlerName\":\"getToken\",\"callbackId\":\"cb_1\"}]", "UTF-8"));
        client.onPageFinished(web, url);   // answers wait for the page
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The evaluated answer must name the callback and carry the logged-in token.
        assertTrue(answer.contains("cb_1") && answer.contains(AppConfig.getToken()));

        // A second round with a closePage message needs no callback id, and the activity finishes
        // on it.
        client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/"
                + URLEncoder.encode("[{\"handlerName\":\"closePage\"}]", "UTF-8"));
        assertTrue(h5.isFinishing());
    }
}

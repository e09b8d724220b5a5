/*
 * Robolectric tests for merchants: the category tab's shop list with its filter panel, the city
 * picker, keyword and category search with its history, the map of a district's shops and the
 * favourites screen. Most tests start MainActivity through categoryTab, which waits for the city
 * list and the first page before switching tabs, then change filters with choose and read the list
 * back with rows. Whether a member is logged in decides the city and so which shops the server
 * lists. The static helpers at the end are package-visible; InfoJobsTest imports HomeJobsTest's,
 * not these, and OrderJobsTest defines its own.
 */
package com.elrenor.ghej;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.provider.SearchHistoryProvider;
import com.elrenor.ghej.model.home.HomeGuessLikeItem;
import com.elrenor.ghej.model.product.StoreItem;
import com.elrenor.ghej.model.product.UserRemarkItem;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.elrenor.ghej.ui.activity.MapActivity;
import com.elrenor.ghej.ui.activity.product.ActivityDetailActivity;
import com.elrenor.ghej.ui.activity.product.ShopDetailActivity;
import com.elrenor.ghej.ui.activity.search.SearchActivity;
import com.elrenor.ghej.ui.activity.search.SearchResultActivity;
import com.elrenor.ghej.ui.activity.usercenter.FavoriteActivity;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.ui.view.filter.FilterGroupView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Merchants: the category tab with its filter panel, search, the map of nearby shops, favourites. */
public class MerchantJobsTest extends AppTest {

    @Test
    public void categoryTabFiltersByDistrictAndOpensShop() {
        login(MEMBER_PHONE); // a Shenyang union member: the tab lists Shenyang's shops
        MainActivity main = categoryTab(7);
        RushRefreshListView<?> list = main.findViewById(R.id.lv_product);
        TextView district = main.findViewById(R.id.gtv_district);
        // Choosing a district reloads the list with that district's two shops and writes the
        // choice into the header.
        choose(main, district, "和平区");
        waitUntil(() -> rows(list).equals(asList("海底世界火锅", "维景大酒店")));
        assertEquals("和平区", district.getText().toString());

        // Row 1 is the second shop, whose detail screen gets product id 5.
        clickRow(list, 1);
        assertOpened(main, ShopDetailActivity.class, "5");
    }

    @Test
    public void categoryListPagesAndAFilterChoiceReloadsPageOne() {
        login(MEMBER_PHONE);
        MainActivity main = categoryTab(7);
        RushRefreshListView<?> list = main.findViewById(R.id.lv_product);
        // categoryTab(7) waited for min(7, PAGE_LIMIT) rows, so this count of 5 holds only while
        // PAGE_LIMIT is 5.
        assertEquals(5, rows(list).size());
        // Scrolling to the end loads page two, the last 2 of the 7 shops.
        scrollToEnd(list);
        waitUntil(() -> rows(list).size() == 7);
        assertEquals(asList("四季抻面馆", "浑南汽车美容"), rows(list).subList(5, 7));

        // a choice brings page 1 again in place of what was loaded
        choose(main, main.findViewById(R.id.gtv_sort), "销量最高");
        // The size alone drops from 7 to 5 once page one is back; the first-row check also proves
        // the new sort order is in place.
        waitUntil(() -> rows(list).size() == 5 && rows(list).get(0).equals("四季抻面馆"));
        choose(main, main.findViewById(R.id.gtv_category), "汽车服务");
        // A category choice reloads the list again, leaving the two car-service shops.
        waitUntil(() -> rows(list).equals(asList("快捷洗车中心", "浑南汽车美容")));
    }

    /** Every city the server offers has its districts in the local database; a city without shops shows the empty view. */
    @Test
    public void changingCityReloadsTheListAndItsDistricts() {
        MainActivity main = categoryTab(3); // no login: the default city, Beijing
        RushRefreshListView<?> list = main.findViewById(R.id.lv_product);
        TextView district = main.findViewById(R.id.gtv_district);
        // Each row holds a city, its shop count, one of its districts and the single shop listed
        // in that district.
        String[][] cities = {{"沈阳市", "5", "沈河区", "老边饺子馆"}, {"大连市", "1", "中山区", "星海渔村"},
                {"北京市", "3", "海淀区", "车之家养护中心"}};
        for (String[] city : cities) {
            List<String> before = rows(list);
            pickCity(main, city[0]);
            // The count alone is not enough: after Shenyang's district filter the list has 1 row,
            // and Dalian also has 1 shop, so the wait also needs the rows to differ from before.
            waitUntil(() -> rows(list).size() == Integer.parseInt(city[1]) && !rows(list).equals(before));
            // A city change resets the district header to its default label.
            assertEquals(main.getString(R.string.filter_district), district.getText().toString());
            choose(main, district, city[2]);
            waitUntil(() -> rows(list).equals(asList(city[3])));
        }
        // This city has no shops, so the list is empty and its empty view shows.
        pickCity(main, "阜新市");
        waitUntil(() -> rows(list).isEmpty() && list.getRefreshableView().getEmptyView().isShown());
        click(district);
        // Even with no shops the district panel offers more than one option, since the districts
        // come from the local database.
        assertTrue(options((ListView) ((FilterGroupView) main.findViewById(R.id.fgv_filter)).getChildAt(0)).size() > 1);
    }

    @Test
    public void searchKeepsHistoryAndOpensResults() {
        SearchActivity search = start(SearchActivity.class, new Intent());
        EditText box = search.findViewById(R.id.et_search);
        box.setText("涮肉");
        // The search action finishes the search screen and starts the result screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        SearchResultActivity result = start(SearchResultActivity.class, shadowOf(search).getNextStartedActivity());
        // The result screen shows the keyword somewhere in its window.
        assertTrue(showsText(result.getWindow().getDecorView(), "涮肉"));
        RushRefreshListView<?> list = result.findViewById(R.id.lv_refresh);
        waitUntil(() -> rows(list).equals(asList("京味涮肉坊")));
        clickRow(list, 0);
        // The one matching shop opens its detail with product id 7.
        assertOpened(result, ShopDetailActivity.class, "7");

        search = start(SearchActivity.class, new Intent());
        ListView history = search.findViewById(R.id.lv_search_history);
        // A fresh search screen reads the stored history, newest keyword first.
        assertEquals("涮肉", history.getAdapter().getItem(0));
        // Tapping a history entry searches again with it, passing it as the keyword extra.
        history.performItemClick(null, 0, 0);
        assertEquals("涮肉", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));

        search = start(SearchActivity.class, new Intent());
        // Clearing empties the history adapter at once and shows the no-history text.
        click(search.findViewById(R.id.tv_clear_search_history));
        assertEquals(0, ((ListView) search.findViewById(R.id.lv_search_history)).getAdapter().getCount());
        assertTrue(showsText(search.getWindow().getDecorView(), search.getString(R.string.no_search_history)));
        search = start(SearchActivity.class, new Intent());
        // A new search screen hides the clear view, so the clearing was stored and not only shown.
        assertFalse(search.findViewById(R.id.tv_clear_search_history).isShown());
    }

    @Test
    public void searchHistoryKeepsTheTenNewestOnce() {
        // The provider built with false holds the history the plain search screen reads; the one
        // built with true returns null here, so nothing written here reaches it.
        SearchHistoryProvider provider = new SearchHistoryProvider(RuntimeEnvironment.getApplication(), false);
        // Worked case: k1 to k11 fill past ten and drop k1; adding k5 again moves it to the front
        // with no duplicate; the empty keyword adds nothing, leaving k5, k11, k10 down to k6, then
        // k4, k3, k2.
        for (int i = 1; i <= 11; i++) {
            provider.addHistory("k" + i);
        }
        provider.addHistory("k5");
        provider.addHistory("");
        SearchActivity search = start(SearchActivity.class, new Intent());
        ListAdapter history = ((ListView) search.findViewById(R.id.lv_search_history)).getAdapter();
        assertEquals(10, history.getCount());
        assertEquals("k5", history.getItem(0));
        assertEquals("k11", history.getItem(1));
        assertEquals("k2", history.getItem(9));
        assertNull(new SearchHistoryProvider(RuntimeEnvironment.getApplication(), true).getHistory());
    }

    @Test
    public void homeServiceIconOpensItsCategory() {
        MainActivity main = start(MainActivity.class, new Intent());
        // A home service icon opens the result screen with no keyword extra, showing the
        // category's name instead.
        click(main.findViewById(R.id.iv_cyfw));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNull(next.getStringExtra("keyword"));
        SearchResultActivity result = start(SearchResultActivity.class, next);
        assertTrue(showsText(result.getWindow().getDecorView(), "餐饮服务"));
        RushRefreshListView<?> list = result.findViewById(R.id.lv_refresh);
        waitUntil(() -> rows(list).equals(asList("京味涮肉坊")));
    }

    @Test
    public void mapShowsTheChosenDistrictsShopsAndATappedMarkerOpensIt() {
        login(MEMBER_PHONE);
        MainActivity main = categoryTab(7);
        choose(main, main.findViewById(R.id.gtv_district), "沈河区");
        waitUntil(() -> rows(main.findViewById(R.id.lv_product)).equals(asList("老边饺子馆")));
        click(main.findViewById(R.id.iv_map));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The map gets the chosen district's id as an int extra.
        assertEquals(210103, next.getIntExtra("district_id", 0));
        MapActivity map = start(MapActivity.class, next);
        MapView view = map.findViewById(R.id.bmapView);
        // one shop: the map centres on it, its marker's icon stands just above the centre
        waitUntil(() -> {
            // The tap is retried inside the wait because the map and its markers come only after
            // the shops load; 4 px above the centre hits the marker icon.
            tap(view, view.getWidth() / 2f, view.getHeight() / 2f - 4);
            // peek leaves the intent in place, so assertOpened can still take it.
            Intent opened = shadowOf(map).peekNextStartedActivity();
            return opened != null && opened.getComponent() != null;
        });
        assertOpened(map, ShopDetailActivity.class, "1");
    }

    @Test
    public void mapWithNoShopsSaysSo() {
        // A district with no shops under the all-categories filter.
        Intent intent = new Intent().putExtra("district_id", 210900).putExtra("category_type", GlobalConstant.CATEGORY_ALL)
                .putExtra("category_name", "全部分类");
        MapActivity map = start(MapActivity.class, intent);
        assertEquals(map.getString(R.string.map_no_shop), waitForToast());
        // The map only tells the person there are no shops; it stays open.
        assertFalse(map.isFinishing());
    }

    @Test
    public void favouritesListShopsAndActivitiesThatOpenTheirPages() {
        login(MEMBER_PHONE);
        MainActivity main = start(MainActivity.class, new Intent());
        tab(main, R.id.rb_user);
        click(main.findViewById(R.id.rl_store_favorite));
        FavoriteActivity favourites = start(FavoriteActivity.class, shadowOf(main).getNextStartedActivity());
        TabLayout tabs = favourites.findViewById(R.id.tab_layout);
        assertEquals("商家", tabs.getTabAt(0).getText().toString());
        assertEquals("活动", tabs.getTabAt(1).getText().toString());
        RushRefreshListView<?> shops = favouriteList(favourites, 0);
        // The shops tab lists both favourite shops in the server's order.
        waitUntil(() -> rows(shops).equals(asList("维景大酒店", "海底世界火锅")));
        clickRow(shops, 0);
        assertOpened(favourites, ShopDetailActivity.class, "5");
        RushRefreshListView<?> activities = favouriteList(favourites, 1);
        waitUntil(() -> rows(activities).equals(asList("火锅四人套餐")));
        clickRow(activities, 0);
        // An activity row opens the activity detail, with the activity's id as product id.
        assertOpened(favourites, ActivityDetailActivity.class, "2002");
    }

    @Test
    public void favouritesAskForLoginFirst() {
        MainActivity main = start(MainActivity.class, new Intent());
        tab(main, R.id.rb_user);
        click(main.findViewById(R.id.rl_store_favorite));
        // Without a login the favourites row opens the login screen instead.
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
    }

    // ------------------------------------------------------------------ helpers

    /** The main screen on the category tab, once it shows its first page of a city with this many shops. */
    static MainActivity categoryTab(int total) {
        MainActivity main = start(MainActivity.class, new Intent());
        // The city list must be loaded first, as the category tab's list depends on the current
        // city.
        waitUntil(() -> AppConfig.getCityList() != null);
        tab(main, R.id.rb_category);
        RushRefreshListView<?> list = main.findViewById(R.id.lv_product);
        // The first page holds at most PAGE_LIMIT rows: a city with 3 shops shows 3, one with 7
        // shows PAGE_LIMIT.
        waitUntil(() -> rows(list).size() == Math.min(total, GlobalConstant.PageConstant.PAGE_LIMIT));
        return main;
    }

    static void tab(MainActivity main, int button) {
        main.findViewById(button).performClick();
        // Idling the main looper runs the posted work of the switch, so the tab's views and
        // requests are under way before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a city on the home tab's city picker, then goes back to the category tab. */
    static void pickCity(MainActivity main, String name) {
        tab(main, R.id.rb_home);
        click(main.findViewById(R.id.rl_city));
        // The city picker is an alert dialog; its items are read as strings so a city can be
        // picked by name.
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<String> names = new ArrayList<>();
        for (CharSequence item : dialog.getItems()) {
            names.add(item.toString());
        }
        dialog.clickOnItem(names.indexOf(name));
        // Going back to the category tab lets its list reload for the new city.
        tab(main, R.id.rb_category);
    }

    /** Opens a filter group by its header and taps the option with this text. */
    static void choose(MainActivity main, TextView header, String option) {
        click(header);
        FilterGroupView panel = main.findViewById(R.id.fgv_filter);
        // The panel must be showing after the header click, and its first child is the option
        // list.
        assertTrue(panel.isShown());
        ListView options = (ListView) panel.getChildAt(0);
        // The option is found by its text, and the click passes no row view.
        options.performItemClick(null, options(options).indexOf(option), 0);
    }

    static List<String> options(ListView options) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // String.valueOf turns each adapter item into its text, whatever its type.
            out.add(String.valueOf(options.getAdapter().getItem(i)));
        }
        return out;
    }

    /** What each row of a list names: a shop, an activity or a remark. */
    static List<String> rows(View view) {
        List<String> out = new ArrayList<>();
        // Only shops, activities and remarks add a name; items of any other type are skipped, so
        // the result can be shorter than the adapter's count.
        ListAdapter adapter = ((RushRefreshListView<?>) view).getRefreshableView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof StoreItem) {
                out.add(((StoreItem) item).shopName);
            } else if (item instanceof HomeGuessLikeItem) {
                out.add(((HomeGuessLikeItem) item).title);
            } else if (item instanceof UserRemarkItem) {
                out.add(((UserRemarkItem) item).content);
            }
        }
        return out;
    }

    static void clickRow(RushRefreshListView<?> list, int row) {
        ListView view = list.getRefreshableView();
        // Header rows come first in the ListView, so the header count is added to reach data row
        // 0.
        view.performItemClick(null, row + view.getHeaderViewsCount(), 0);
    }

    /** Scrolls to the last row and lets the list come to rest, as a person's fling does. */
    static void scrollToEnd(RushRefreshListView<?> list) {
        ListView view = list.getRefreshableView();
        while (view.getLastVisiblePosition() < view.getCount() - 1) {
            // Each step moves half the list's height until the last row is visible.
            view.scrollListBy(view.getHeight() / 2);
        }
        // Reporting the idle state is what lets the list ask for the next page.
        list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    static void assertOpened(Activity from, Class<?> screen, String productId) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // asserted only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(productId, next.getStringExtra("product_id"));
    }

    static RushRefreshListView<?> favouriteList(FavoriteActivity favourites, int tab) {
        ((TabLayout) favourites.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is taken by the tab's index in the manager's list, after idling has built
        // it.
        Fragment page = favourites.getSupportFragmentManager().getFragments().get(tab);
        return page.getView().findViewById(R.id.lv_refresh);
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down 50 ms later at the same point, so the map reads a tap, not a
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

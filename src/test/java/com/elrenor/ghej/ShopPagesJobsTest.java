/*
 * Robolectric tests that drive the shop and activity detail pages, their album, remarks, map and
 * navigation against the server that AppTest provides. Most tests log in, open a page through
 * open(), click its views and then check either the toast that appears or the next intent the page
 * started. open() returns a page only after the title has changed from the placeholder "x", so
 * every later check sees data from the server. The login stays in place across the pages opened in
 * one test, and ExtendUtil.clearUserData is called before logging in as someone else.
 */
package com.elrenor.ghej;

import static com.elrenor.ghej.MerchantJobsTest.assertOpened;
import static com.elrenor.ghej.MerchantJobsTest.favouriteList;
import static com.elrenor.ghej.MerchantJobsTest.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenor.ghej.ui.activity.book.ActivityBookActivity;
import com.elrenor.ghej.ui.activity.product.ActivityDetailActivity;
import com.elrenor.ghej.ui.activity.product.AlbumActivity;
import com.elrenor.ghej.ui.activity.product.PicScanActivity;
import com.elrenor.ghej.ui.activity.product.ProductMapActivity;
import com.elrenor.ghej.ui.activity.product.ProductRemarkActivity;
import com.elrenor.ghej.ui.activity.product.ShopDetailActivity;
import com.elrenor.ghej.ui.activity.usercenter.FavoriteActivity;
import com.elrenor.ghej.ui.activity.usercenter.LoginActivity;
import com.elrenor.ghej.utils.ExtendUtil;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Merchants: the shop and activity pages, their remarks, album, map and navigation. */
public class ShopPagesJobsTest extends AppTest {

    /**
     * A logged-in member collects shop 1, sees it among three shops on the favourites screen, then
     * orders from it with shop id "1" and product type "0".
     */
    @Test
    public void shopDetailCollectsShowsInFavouritesAndOrders() {
        login(MEMBER_PHONE);
        ShopDetailActivity shop = open(ShopDetailActivity.class, "1");
        View page = shop.getWindow().getDecorView();
        assertTrue(showsText(page, "沈阳市沈河区中街路 208 号"));
        assertTrue(showsText(page, "营业时间：10:00-21:30"));
        assertTrue(showsText(page, "买单立减10元"));
        TextView collect = shop.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());
        // toast() clears earlier toasts first, so "收藏成功" must come from this click, and the label
        // then changes from "收藏" to "已收藏".
        assertEquals("收藏成功", toast(collect));
        assertEquals("已收藏", collect.getText().toString());
        // Tab 0 of the favourites screen holds shops, and tab 1 holds activity packages later in
        // this file; the list loads asynchronously, so the rows are polled.
        FavoriteActivity favourites = start(FavoriteActivity.class, new Intent());
        waitUntil(() -> rows(favouriteList(favourites, 0)).equals(asList("老边饺子馆", "维景大酒店", "海底世界火锅")));

        click(shop.findViewById(R.id.tv_order));
        // getNextStartedActivity removes the intent it returns from the recorded queue, so each
        // call in a test checks the next start in order.
        Intent book = shadowOf(shop).getNextStartedActivity();
        assertEquals(ActivityBookActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1", book.getStringExtra("shop_id"));
        assertEquals("0", book.getStringExtra("product_type"));
    }

    /**
     * Nobody logs in here, which is why collecting at the end leads to the login screen instead of
     * succeeding.
     */
    @Test
    public void shopDetailLeadsToAlbumRemarksActivitiesShopsPhoneAndMap() {
        ShopDetailActivity shop = open(ShopDetailActivity.class, "1");
        click(shop.findViewById(R.id.iv_image));
        Intent album = shadowOf(shop).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("0", album.getStringExtra("product_type"));

        ListView remarks = shop.findViewById(R.id.vglv_user_mark);
        // Shop 1's page shows three remarks inline; the "more" row opens the full remark list for
        // the same product id.
        assertEquals(3, remarks.getAdapter().getCount());
        click(shop.findViewById(R.id.rl_more_mark));
        assertOpened(shop, ProductRemarkActivity.class, "1");

        ((ListView) shop.findViewById(R.id.vglv_activity)).performItemClick(null, 1, 0);
        assertOpened(shop, ActivityDetailActivity.class, "2005");
        ((ListView) shop.findViewById(R.id.vglv_recommend)).performItemClick(null, 0, 0);
        assertOpened(shop, ShopDetailActivity.class, "2");

        click(shop.findViewById(R.id.ll_shop_detail_info));
        Intent map = shadowOf(shop).getNextStartedActivity();
        assertEquals(ProductMapActivity.class.getName(), map.getComponent().getClassName());
        // The latitude reaches the map screen as the server's string "41.8020", with no rounding.
        assertEquals("41.8020", map.getStringExtra("lat"));

        // the call is placed once the person grants the permission it asks for
        click(shop.findViewById(R.id.rl_phone_call));
        // Robolectric records a permission request as a started intent whose action ends in
        // REQUEST_PERMISSIONS, and taking it here also moves it out of the way of the dial intent
        // checked below.
        assertTrue(shadowOf(shop).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(shop).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric never answers the request by itself, so the permission is granted on the
        // application and the result is delivered to the page by hand with the recorded request
        // code.
        shadowOf(shop.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shop.onRequestPermissionsResult(shadowOf(shop).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:024-24865588", shadowOf(shop).getNextStartedActivity().getDataString());

        // collecting needs a login: the server refuses and the login screen opens
        assertEquals("请先登录", toast(shop.findViewById(R.id.tv_collect)));
        // Only the login intent follows the refusal; the dial intent was already taken from the
        // queue above.
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The coupon row shows "满50减10元"; receiving it through the dialog succeeds once and hides the
     * row for good.
     */
    @Test
    public void shopCouponIsReceivedOnce() {
        login(MEMBER_PHONE);
        ShopDetailActivity shop = open(ShopDetailActivity.class, "1");
        assertTrue(shop.findViewById(R.id.rl_coupon_quan).isShown());
        assertEquals("满50减10元", ((TextView) shop.findViewById(R.id.tv_coupon_quan)).getText().toString());
        click(shop.findViewById(R.id.tv_receive_coupon));
        // The receive button opens a dialog; the latest dialog is that one, and its image view
        // sends the request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("领取成功", toast(dialog.findViewById(R.id.iv_receive)));
        // A successful receive closes the dialog.
        assertFalse(dialog.isShowing());
        // received, and the shop's other coupon has expired: nothing is left to receive
        shop = open(ShopDetailActivity.class, "1");
        assertFalse(shop.findViewById(R.id.rl_coupon_quan).isShown());
    }

    /**
     * Ordering an activity package sends a visitor to login; after login the package can be
     * collected and ordered, and its remarks are listed.
     */
    @Test
    public void activityDetailCollectsAndOrdersAfterLogin() {
        ActivityDetailActivity page = open(ActivityDetailActivity.class, "2001");
        assertTrue(showsText(page.getWindow().getDecorView(), "¥58"));
        assertTrue(showsText(page.getWindow().getDecorView(), "• 每张券限一桌使用"));
        assertTrue(showsText(page.getWindow().getDecorView(), "2 份"));
        click(page.findViewById(R.id.tv_order));
        // Without a login, ordering opens the login screen instead of the booking screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        login(MEMBER_PHONE);
        // The page is reopened after the login so that it loads with the member's session.
        page = open(ActivityDetailActivity.class, "2001");
        TextView collect = page.findViewById(R.id.tv_collect);
        assertEquals("收藏成功", toast(collect));
        assertEquals("已收藏", collect.getText().toString());
        FavoriteActivity favourites = start(FavoriteActivity.class, new Intent());
        waitUntil(() -> rows(favouriteList(favourites, 1)).equals(asList("三鲜饺子双人餐", "火锅四人套餐")));

        click(page.findViewById(R.id.tv_order));
        Intent book = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityBookActivity.class.getName(), book.getComponent().getClassName());
        // The booking screen gets the price "58", the same amount shown as "¥58" on the page.
        assertEquals("58", book.getStringExtra("price"));
        click(page.findViewById(R.id.rl_more_mark));
        Intent remarks = shadowOf(page).getNextStartedActivity();
        // Remarks of an activity use product type "1", whereas a shop page sends "0".
        assertEquals("1", remarks.getStringExtra("product_type"));

        // the activity's remarks, newest first
        ProductRemarkActivity list = start(ProductRemarkActivity.class, remarks);
        waitUntil(() -> rows(list.findViewById(R.id.lv_refresh)).equals(asList("味道正宗。", "套餐分量足，性价比高。")));
    }

    /**
     * A user with no orders sees package 2001 at the first-order price "¥38" instead of "¥58". The
     * member's existing favourite 2002 is then removed and tab 1 becomes empty.
     */
    @Test
    public void firstOrderPriceShowsAndUncollectLeavesFavourites() {
        login("13800000002"); // no orders yet
        ActivityDetailActivity page = open(ActivityDetailActivity.class, "2001");
        assertTrue(showsText(page.getWindow().getDecorView(), "¥38"));

        // Clears the first user's data before logging in as the member, so the next page loads
        // under the member's session alone.
        ExtendUtil.clearUserData();
        login(MEMBER_PHONE);
        page = open(ActivityDetailActivity.class, "2002");
        TextView collect = page.findViewById(R.id.tv_collect);
        // Package 2002 starts as already collected for the member, so the click removes it.
        assertEquals("已收藏", collect.getText().toString());
        assertEquals("已取消收藏", toast(collect));
        assertEquals("收藏", collect.getText().toString());
        FavoriteActivity favourites = start(FavoriteActivity.class, new Intent());
        // An empty row list would also match before the load ends, so the test waits until the
        // list has its empty view set and only then checks the rows.
        waitUntil(() -> favouriteList(favourites, 1).getRefreshableView().getEmptyView() != null);
        assertTrue(rows(favouriteList(favourites, 1)).isEmpty());
    }

    @Test
    public void detailPagesCloseWhenTheServerHasNoSuchProduct() {
        // Each id has no matching product on the server; the page shows the load-failure toast and
        // finishes.
        assertTrue(openFailing(ShopDetailActivity.class, "99").isFinishing());
        assertTrue(openFailing(ActivityDetailActivity.class, "9999").isFinishing());
        // a shop without pictures: the album says it could not load them and closes
        assertTrue(openFailing(AlbumActivity.class, "10").isFinishing());
    }

    /**
     * The album grid lists small pictures; tapping one passes the big-picture list and the tapped
     * index to the viewer.
     */
    @Test
    public void albumShowsPicturesAndOpensTheViewerAtTheTappedOne() {
        AlbumActivity album = start(AlbumActivity.class, new Intent().putExtra("product_type", "0").putExtra("product_id", "1"));
        GridView grid = album.findViewById(R.id.gv_album);
        waitUntil(() -> grid.getAdapter().getCount() == 3);
        // Grid items are small-picture URLs, while the list sent to the viewer holds the big ones,
        // as checked below.
        assertTrue(String.valueOf(grid.getAdapter().getItem(0)).endsWith("/pic/store/small/s1.png"));
        grid.performItemClick(null, 1, 0);
        Intent next = shadowOf(album).getNextStartedActivity();
        // The tapped position 1 is passed as the start index.
        assertEquals(1, next.getIntExtra("position", 0));
        assertTrue(((List<?>) next.getSerializableExtra("list")).get(1).toString().endsWith("/pic/store/big/s1a.png"));
        PicScanActivity viewer = start(PicScanActivity.class, next);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());
        // The counter shows position plus one over the count: index 1 of 3 gives "2/3".
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.tv_percent)).getText().toString());
        // A viewer started without a list or position closes at once.
        assertTrue(start(PicScanActivity.class, new Intent()).isFinishing());
    }

    /**
     * Without the map app installed, navigation starts nothing, logs an error and leaves the page
     * open; once the app is installed, the route opens there with a toast.
     */
    @Test
    public void navigationOpensTheMapAppOrFallsBackWhenItIsMissing() {
        Intent intent = new Intent().putExtra("product_name", "老边饺子馆").putExtra("lat", "41.8020").putExtra("lng", "123.4600");
        ProductMapActivity map = start(ProductMapActivity.class, intent);
        assertTrue(showsText(map.getWindow().getDecorView(), "老边饺子馆"));
        click(map.findViewById(R.id.tv_navigation));
        assertNull(shadowOf(map).getNextStartedActivity());
        boolean reported = false;
        // The loop scans the log for an error; |= keeps the flag true once any entry matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The coordinates appear as 41.802,123.46, so the page formats the "41.8020" and
            // "123.4600" extras as numbers and not as the raw strings.
            reported |= item.type == Log.ERROR && item.msg.contains("to 41.802,123.46: the Baidu Maps app is not installed");
        }
        assertTrue(reported);
        assertFalse(map.isFinishing());

        // with the map app on the phone, the route opens there
        PackageInfo mapApp = new PackageInfo();
        mapApp.packageName = "com.baidu.BaiduMap";
        // Registering the package with the shadow package manager lets the page's installed-app
        // check find it.
        shadowOf(map.getPackageManager()).installPackage(mapApp);
        click(map.findViewById(R.id.tv_navigation));
        assertEquals("com.baidu.BaiduMap", shadowOf(map).getNextStartedActivity().getPackage());
        assertEquals(map.getString(R.string.navigation_baidu_map), ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** Clicks and returns the toast that the click brings. */
    static String toast(View view) {
        // Earlier toasts are cleared so that one from a previous step is not taken for this
        // click's toast.
        ShadowToast.reset();
        click(view);
        return waitForToast();
    }

    /** A product page opened the way JumpUtil opens it, once the server's answer is shown. */
    static <T extends Activity> T open(Class<T> screen, String id) {
        // The placeholder name "x" is what the title shows before the server answers, and it is
        // the signal that loading has finished.
        T page = start(screen, new Intent().putExtra("product_id", id).putExtra("product_name", "x"));
        // contentEquals compares against the CharSequence in the title without turning it into a
        // String first.
        waitUntil(() -> !"x".contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText()));
        return page;
    }

    /** A product page whose load fails: it says so and closes. */
    static Activity openFailing(Class<? extends Activity> screen, String id) {
        Activity page = start(screen, new Intent().putExtra("product_id", id).putExtra("product_type", "0"));
        // The failing load must show the load-failure text.
        assertEquals(page.getString(R.string.load_fail_message), waitForToast());
        // Clears that toast so later toast checks in the same test start with no toast recorded.
        ShadowToast.reset();
        return page;
    }
}

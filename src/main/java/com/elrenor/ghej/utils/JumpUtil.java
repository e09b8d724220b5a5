/*
 * Opens the app's screens with explicit intents, each helper putting its arguments into extras
 * under literal string keys, so a renamed key changes what the target screen receives. Only
 * jumpToLogin, backToHome and jumpToH5 add FLAG_ACTIVITY_NEW_TASK for non-Activity contexts; every
 * other helper calls startActivity directly and expects an Activity context. Shorter overloads
 * fill in defaults and delegate to the fuller form.
 */
package com.elrenor.ghej.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elrenor.ghej.RushApplication;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.ui.activity.H5Activity;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.elrenor.ghej.ui.activity.MessageActivity;
import com.elrenor.ghej.ui.activity.book.PayActivity;
import com.elrenor.ghej.ui.activity.product.ActivityDetailActivity;
import com.elrenor.ghej.ui.activity.product.AlbumActivity;
import com.elrenor.ghej.ui.activity.product.ProductMapActivity;
import com.elrenor.ghej.ui.activity.product.ProductRemarkActivity;
import com.elrenor.ghej.ui.activity.product.ShopDetailActivity;
import com.elrenor.ghej.ui.activity.search.SearchActivity;
import com.elrenor.ghej.ui.activity.search.SearchResultActivity;
import com.elrenor.ghej.ui.activity.usercenter.LoginActivity;
import com.elrenor.ghej.ui.activity.usercenter.OrderListActivity;
import com.elrenor.ghej.ui.activity.usercenter.WithdrawListActivity;

public class JumpUtil {

    /**
     * The application instance is not an Activity, so the NEW_TASK branch below always applies on
     * this path.
     */
    public static void jumpToLogin() {
        jumpToLogin(RushApplication.getInstance());
    }

    public static void jumpToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The platform does not let a non-Activity context start an activity without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void backToHome(Context context) {
        backToHome(context, GlobalConstant.MainTabConstant.TAB_HOME);
    }

    /**
     * The tab index travels under "tab_item"; the one-argument overload passes TAB_HOME.
     */
    public static void backToHome(Context context, int tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab_item", tabIndex);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void jumpToH5(Context context, String title, String url) {
        jumpToH5(context, title, url, true);
    }

    public static void jumpToH5(Context context, String title, String url, boolean isResetTitle) {
        // A null context or empty URL does nothing. The three-argument overload passes true for
        // isResetTitle.
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent i = new Intent(context, H5Activity.class);
            i.putExtra("h_title", title);
            i.putExtra("url", url);
            i.putExtra("h5_reset_title", isResetTitle);
            if (!(context instanceof Activity)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(i);
        }
    }

    public static void jumpToSearch(Context context) {
        // Passes a null keyword, which is stored as a null string extra.
        jumpToSearch(context, null);
    }

    public static void jumpToSearch(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    public static void jumpToSearchResult(Context context, int categoryId, String keyword) {
        // category goes as an int extra, and keyword may be null.
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("category", categoryId);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    public static void jumpToSearchFromInfo(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        // Sets only the "fromInfo" flag; no keyword extra is put.
        intent.putExtra("fromInfo", true);
        context.startActivity(intent);
    }

    public static void jumpToShopPage(Context context, String productId, String productName) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("product_name", productName);
        context.startActivity(intent);
    }

    /**
     * Same extras as jumpToShopPage, but it opens ActivityDetailActivity.
     */
    public static void jumpToShopActivity(Context context, String productId, String productName) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("product_name", productName);
        context.startActivity(intent);
    }

    /**
     * Takes productId before productType, while jumpAlbumActivity takes them in the opposite
     * order; both store them under the same keys.
     */
    public static void jumpToProductRemark(Context context, String productId, String productType) {
        Intent intent = new Intent(context, ProductRemarkActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("product_type", productType);
        context.startActivity(intent);
    }

    public static void jumpAlbumActivity(Context context, String productType, String productId) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("product_type", productType);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    public static void jumpToPayActivity(Context context, String productName, String orderId/*订单id*/,
                                         String shoppingType, float price, float originPrice/*原价*/) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("product_name", productName);
        intent.putExtra("order_id", orderId);
        // shoppingType goes under "product_type", the key the other helpers here use for a product
        // type; both prices are float extras.
        intent.putExtra("product_type", shoppingType);
        intent.putExtra("price", price);
        intent.putExtra("price_origin", originPrice);//原价
        context.startActivity(intent);
    }

    public static void jumpToOrderListActivity(Context context, int type) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void jumpToWithdrawList(Context context) {
        // Starts the screen with no extras.
        Intent intent = new Intent(context, WithdrawListActivity.class);
        context.startActivity(intent);
    }

    public static void jumpToMessage(Context context) {
        // Starts the screen with no extras.
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到地图页面
     * */
    public static void jumpToMap(Context context, String name, String lat, String lng) {
        // Latitude and longitude stay strings, latitude first, so the map screen receives them
        // unparsed.
        Intent intent = new Intent(context, ProductMapActivity.class);
        intent.putExtra("product_name", name);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }
}

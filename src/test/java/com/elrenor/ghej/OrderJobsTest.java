/*
 * Robolectric tests for booking an activity or a shop bill, paying with balance or a third-party
 * type, the order list's tabs and row actions, and coupons. Tests check both the screens and the
 * server: fetch calls the app's own API service with the logged-in token to read the balance,
 * orders and coupons, and bookFor creates an unpaid order without the booking screen. Screens are
 * chained by starting each one from the intent the last one fired, and the pay password screen's
 * result is handed back through verifyAndReturn. Order list activities are built through
 * controllers kept in mOrderLists and destroyed after each test. This file has its own text,
 * check, next, row, rows and scrollToEnd, which read order and coupon rows by their view ids.
 */
package com.elrenor.ghej;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elrenor.ghej.adapter.OrderFragmentAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.product.CouponData;
import com.elrenor.ghej.model.request.ActivityBookInput;
import com.elrenor.ghej.model.request.QueryOrderInput;
import com.elrenor.ghej.model.usercenter.OrderItem;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.elrenor.ghej.ui.activity.book.ActivityBookActivity;
import com.elrenor.ghej.ui.activity.book.PayActivity;
import com.elrenor.ghej.ui.activity.home.HongbaoListActivity;
import com.elrenor.ghej.ui.activity.product.ActivityDetailActivity;
import com.elrenor.ghej.ui.activity.product.ShopDetailActivity;
import com.elrenor.ghej.ui.activity.usercenter.CommitRemarkActivity;
import com.elrenor.ghej.ui.activity.usercenter.LoginActivity;
import com.elrenor.ghej.ui.activity.usercenter.MyCouponActivity;
import com.elrenor.ghej.ui.activity.usercenter.OrderDetailActivity;
import com.elrenor.ghej.ui.activity.usercenter.OrderListActivity;
import com.elrenor.ghej.ui.activity.usercenter.bankcard.PayPasswordVerifyActivity;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

/** Booking an activity or a shop bill, paying, my orders and their actions, my coupons. */
public class OrderJobsTest extends AppTest {

    @Test
    public void bookActivityFromDetailChecksLoginThenOpensPaymentOfNewOrder() {
        ActivityDetailActivity detail = start(ActivityDetailActivity.class,
                new Intent().putExtra("product_id", "2002").putExtra("product_name", "火锅四人套餐"));
        // The detail is ready once its price, 198, is shown.
        waitUntil(() -> showsText(root(detail), detail.getString(R.string.price, "198")));
        click(detail.findViewById(R.id.tv_order));
        // Ordering without a login leads to the login screen.
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());

        login(MEMBER_PHONE);
        click(detail.findViewById(R.id.tv_order));
        ActivityBookActivity book = start(ActivityBookActivity.class, next(detail));
        // The booking screen waits for both the member's balance and the coupon line, which reads
        // "none" until a coupon is chosen.
        waitUntil(() -> text(book, R.id.tv_yue).equals(book.getString(R.string.book_yue, "500.00"))
                && text(book, R.id.tv_coupon).equals(book.getString(R.string.book_coupon_none)));
        // Worked case: the plus view makes the count 2, so the total is 2 × 198 = 396.
        click(book.findViewById(R.id.tv_plus));
        assertEquals("2", text(book, R.id.tv_count));
        assertEquals("¥396.00", text(book, R.id.tv_total));
        // Dialog item 1 is a coupon that takes 20 off, so the amount due is 396 − 20 = 376.
        chooseCoupon(book, 1);
        assertEquals("满100减20", text(book, R.id.tv_coupon));
        assertEquals("¥376.00", text(book, R.id.tv_amount));

        click(book.findViewById(R.id.tv_submit));
        // Submitting creates the order on the server before the pay screen opens, so the wait
        // covers that request.
        Intent pay = waitForNext(book);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(376f, pay.getFloatExtra("price", 0), 0.001);
        assertEquals(396f, pay.getFloatExtra("price_origin", 0), 0.001);
        // The pay screen's order id is the newest unpaid order on the server.
        assertEquals(orders("0").get(0).orderNum, pay.getStringExtra("order_id"));
        // The chosen coupon's status on the server reads "1" once the order is submitted.
        assertEquals("1", myCoupon("502").status);
    }

    @Test
    public void bookAtShopTakesTheAmountLessTheShopsCutThenOpensPayment() {
        login(MEMBER_PHONE);
        ShopDetailActivity shop = start(ShopDetailActivity.class, new Intent().putExtra("product_id", "4"));
        // The shop's detail shows its 20 cut before the order view is used.
        waitUntil(() -> showsText(root(shop), shop.getString(R.string.shop_cut, "20")));
        click(shop.findViewById(R.id.tv_order));
        ActivityBookActivity book = start(ActivityBookActivity.class, next(shop));
        // A shop bill has no count row; the person types an amount instead.
        assertFalse(book.findViewById(R.id.ll_count).isShown());
        // With no amount entered, submitting only asks for one.
        assertEquals(book.getString(R.string.please_input_money), toastAfter(book.findViewById(R.id.tv_submit)));

        ((EditText) book.findViewById(R.id.et_money)).setText("100");
        // Worked case: an amount of 100 less the shop's 20 leaves 80 to pay.
        assertEquals("¥20.00", text(book, R.id.tv_deduction));
        assertEquals("¥80.00", text(book, R.id.tv_amount));
        click(book.findViewById(R.id.tv_submit));
        Intent pay = waitForNext(book);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(80f, pay.getFloatExtra("price", 0), 0.001);
        assertEquals(100f, pay.getFloatExtra("price_origin", 0), 0.001);
        // The new unpaid order is named after the shop.
        assertEquals("阳光家政服务", orders("0").get(0).orderName);
    }

    @Test
    public void couponAppliesOnlyFromItsThreshold() {
        login(MEMBER_PHONE);
        // The booking screen is started directly for a shop bill, without the shop's detail
        // screen.
        ActivityBookActivity book = start(ActivityBookActivity.class, new Intent().putExtra("shop_id", "2")
                .putExtra("product_name", "海底世界火锅").putExtra("product_type", "0"));
        waitUntil(() -> text(book, R.id.tv_coupon).equals(book.getString(R.string.book_coupon_none)));
        EditText money = book.findViewById(R.id.et_money);
        money.setText("80");
        chooseCoupon(book, 1);
        // At 80 the coupon's threshold is not reached, so it is refused and nothing is deducted.
        assertEquals(book.getString(R.string.book_coupon_not_reach), ShadowToast.getTextOfLatestToast());
        assertEquals("¥0.00", text(book, R.id.tv_deduction));

        money.setText("150");
        chooseCoupon(book, 1);
        // At 150 the coupon applies: 150 − 20 = 130.
        assertEquals("¥130.00", text(book, R.id.tv_amount));
        money.setText("90");
        // Lowering the amount below the threshold drops the chosen coupon, so the full 90 is due.
        assertEquals(book.getString(R.string.book_coupon_none), text(book, R.id.tv_coupon));
        assertEquals("¥90.00", text(book, R.id.tv_amount));
    }

    @Test
    public void payFromBalanceCompletesOrder() {
        login(MEMBER_PHONE);
        PayActivity pay = start(PayActivity.class, payIntent("D201705020001", 58f));
        waitUntil(() -> text(pay, R.id.tv_yue).equals(pay.getString(R.string.book_yue, "500.00")));
        // Paying with no type chosen only asks for one.
        assertEquals(pay.getString(R.string.please_choose_pay_type), toastAfter(pay.findViewById(R.id.tv_pay)));

        check(pay.findViewById(R.id.cb_yue));
        click(pay.findViewById(R.id.tv_pay));
        Intent verifyIntent = next(pay);
        PayPasswordVerifyActivity verify = start(PayPasswordVerifyActivity.class, verifyIntent);
        // The verify screen shows the product name the pay intent carried.
        assertEquals("订单", text(verify, R.id.tv_pay_for));
        ((EditText) verify.findViewById(R.id.et_pay_password)).setText("654321");
        // A wrong password is refused by the server, and the verify screen stays open.
        assertEquals("支付密码错误", toastAfter(verify.findViewById(R.id.tv_verify_confirm)));
        assertFalse(verify.isFinishing());
        // Balance and order are unchanged after the refused password.
        assertEquals("500.00", balance());
        assertEquals("D201705020001", orders("0").get(0).orderNum);
        // The same verify screen is reused for the right password.
        verifyAndReturn(pay, verifyIntent, verify);
        waitUntil(pay::isFinishing);
        assertEquals(pay.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        // 500.00 − 58 leaves 442.00.
        assertEquals("442.00", balance());
        // The order moves from the unpaid type "0" to type "1".
        assertEquals("D201705020001", orders("1").get(0).orderNum);
        assertTrue(orders("0").isEmpty());
    }

    @Test
    public void thirdPartyPaymentAnswersUnpaidAndReleasesHeldBalance() {
        login(MEMBER_PHONE);
        PayActivity pay = start(PayActivity.class, payIntent("D201705020001", 58f));
        check(pay.findViewById(R.id.rb_wechat));
        // a third-party type alone asks for no pay password
        assertEquals(pay.getString(R.string.pay_unpaid), toastAfter(pay.findViewById(R.id.tv_pay)));
        assertNull(next(pay));
        check(pay.findViewById(R.id.cb_yue));
        click(pay.findViewById(R.id.tv_pay));
        // Reset so the wait below sees the toast that follows this payment, not the earlier one.
        ShadowToast.reset();
        verifyAndReturn(pay, next(pay), null);
        // Balance plus a third-party type still ends unpaid, and the pay screen stays open.
        assertEquals(pay.getString(R.string.pay_unpaid), waitForToast());
        assertFalse(pay.isFinishing());
        // The balance held for the payment is released, and the order is still unpaid.
        assertEquals("500.00", balance());
        assertEquals("D201705020001", orders("0").get(0).orderNum);
    }

    @Test
    public void shortBalanceShowsServersMessage() {
        // A second account whose balance of 20.00 is short of the 99 asked.
        login("13800000002");
        PayActivity pay = start(PayActivity.class, payIntent(bookFor("2004"), 99f));
        waitUntil(() -> text(pay, R.id.tv_yue).equals(pay.getString(R.string.book_yue, "20.00")));
        check(pay.findViewById(R.id.cb_yue));
        // The server's own message is shown as the toast.
        assertEquals("余额不足", toastAfter(pay.findViewById(R.id.tv_pay)));
        assertFalse(pay.isFinishing());
        assertEquals("20.00", balance());
        // The failed payment leaves the one unpaid order in place.
        assertEquals(1, orders("0").size());
    }

    @Test
    public void myOrdersFromPersonTabOpenOnTheTypesTabAndPage() {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        check(main.findViewById(R.id.rb_user));
        // Before login the not-used orders view leads to the login screen.
        click(main.findViewById(R.id.ov_not_use));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        login(MEMBER_PHONE);
        click(main.findViewById(R.id.ov_not_use));
        OrderListActivity list = openOrders(next(main));
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        // The list opens on the tab of the type it was asked for, shown by the tab's colour.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(list.getResources().getColor(R.color.red_blood), tabColor(tabs, 2));
        assertEquals(list.getResources().getColor(R.color.gray), tabColor(tabs, 0));
        RushRefreshListView<?> notUse = orderList(list, 2);
        waitUntil(() -> rows(notUse).size() == 1);
        assertEquals("火锅四人套餐 待使用", rows(notUse).get(0));

        tabs.getTabAt(0).select();
        assertEquals(list.getResources().getColor(R.color.red_blood), tabColor(tabs, 0));
        RushRefreshListView<?> all = orderList(list, 0);
        // Five orders fill the first page; scrolling to the end loads the sixth.
        waitUntil(() -> rows(all).size() == 5);
        assertEquals("三鲜饺子双人餐 待付款", rows(all).get(0));
        scrollToEnd(all);
        waitUntil(() -> rows(all).size() == 6);
        assertEquals("日常保洁 3 小时 已取消", rows(all).get(5));
    }

    @Test
    public void orderRowPayAndCancelShowTheNewStatusInEveryTab() {
        login(MEMBER_PHONE);
        // A new unpaid order is booked first, so it heads the all tab and the unpaid tab holds 2.
        bookFor("2004");
        OrderListActivity list = openOrders(new Intent().putExtra("type", GlobalConstant.OrderType.TYPE_ALL));
        RushRefreshListView<?> all = orderList(list, 0);
        RushRefreshListView<?> notPay = orderList(list, 1);
        waitUntil(() -> rows(all).size() == 5 && rows(notPay).size() == 2);
        assertEquals("日常保洁 3 小时 待付款", rows(all).get(0));

        // The pay view on the second unpaid row starts paying that order at its price of 58.
        click(row(notPay, 1).findViewById(R.id.tv_pay));
        Intent payIntent = next(list);
        assertEquals("D201705020001", payIntent.getStringExtra("order_id"));
        assertEquals(58f, payIntent.getFloatExtra("price", 0), 0.001);
        PayActivity pay = start(PayActivity.class, payIntent);
        check(pay.findViewById(R.id.cb_yue));
        click(pay.findViewById(R.id.tv_pay));
        verifyAndReturn(pay, next(pay), null);
        // After paying, both the unpaid tab and the all tab show the new status without the test
        // reloading them.
        waitUntil(() -> rows(notPay).size() == 1 && rows(all).get(1).equals("三鲜饺子双人餐 待使用"));

        // The row view is drawn once and kept, so it still holds the order as unpaid after the
        // cancel.
        View stale = row(all, 0);
        assertEquals("订单已取消", toastAfter(stale.findViewById(R.id.tv_cancel)));
        waitUntil(() -> rows(notPay).isEmpty() && rows(all).get(0).equals("日常保洁 3 小时 已取消"));
        assertTrue(notPay.getRefreshableView().getEmptyView().isShown());
        // Cancelling again from the kept row reaches the server, which refuses because the order
        // is already cancelled.
        assertEquals("该订单不能取消", toastAfter(stale.findViewById(R.id.tv_cancel)));
    }

    @Test
    public void orderRowRefundDetailAndRemark() {
        login(MEMBER_PHONE);
        OrderListActivity list = openOrders(new Intent().putExtra("type", GlobalConstant.OrderType.TYPE_NOT_USE));
        RushRefreshListView<?> notUse = orderList(list, 2);
        RushRefreshListView<?> notRemark = orderList(list, 3);
        waitUntil(() -> rows(notUse).size() == 1 && rows(notRemark).size() == 1);
        // The refund answers with a toast and removes the order from the not-used tab.
        assertEquals("退款成功，款项已退回余额", toastAfter(row(notUse, 0).findViewById(R.id.tv_refund)));
        waitUntil(() -> rows(notUse).isEmpty());
        // The refund is credited to the balance: 698.00, against the 500.00 the other tests start
        // from.
        assertEquals("698.00", balance());

        click(row(notRemark, 0));
        OrderDetailActivity detail = start(OrderDetailActivity.class, next(list));
        // The detail is loaded once it shows the order's code.
        waitUntil(() -> text(detail, R.id.tv_code).equals("51938264"));
        assertEquals("¥20.00", text(detail, R.id.tv_price));
        assertFalse(text(detail, R.id.tv_phone).isEmpty());

        click(row(notRemark, 0).findViewById(R.id.tv_remark));
        CommitRemarkActivity remark = start(CommitRemarkActivity.class, next(list));
        assertEquals("精洗一次", text(remark, R.id.tv_name));
        // Committing without stars only asks for a rating.
        assertEquals(remark.getString(R.string.please_mark_star), toastAfter(remark.findViewById(R.id.tv_commit)));
        View star = remark.findViewById(R.id.v_star);
        // Integer arithmetic: a height of 40 gives 40 × 5 / 4 = 50, then 150 + 1 = 151, just past
        // three star slots, which the server then holds as 4 stars.
        float x = star.getHeight() * 5 / 4 * 3 + 1;
        star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        ((EditText) remark.findViewById(R.id.et_content)).setText("洗得很干净");
        click(remark.findViewById(R.id.tv_commit));
        waitUntil(remark::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> rows(notRemark).isEmpty());
        // The server's first remark carries the star count set above.
        assertEquals("4", fetch(RequestUtil.getApiService().getMyRemarkData("1")).dataList.get(0).star);
    }

    @Test
    public void myCouponsShowTheServersAndAReceivedOneServesWhenBooking() {
        login(MEMBER_PHONE);
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        check(main.findViewById(R.id.rb_user));
        // The person tab is ready once it shows the logged-in profile.
        waitUntil(() -> showsText(root(main), "张三"));
        click(main.findViewById(R.id.rl_coupon));
        Intent couponsIntent = next(main);
        MyCouponActivity coupons = start(MyCouponActivity.class, couponsIntent);
        RushRefreshListView<?> couponList = coupons.findViewById(R.id.lv_list);
        waitUntil(() -> rows(couponList).size() == 2);
        // Coupon rows read shop, rule and status, as rows builds them.
        assertTrue(rows(couponList).contains("海底世界火锅 满100减20 未使用"));
        assertTrue(rows(couponList).contains("快捷洗车中心 满20减5 已使用"));

        HongbaoListActivity home = start(HongbaoListActivity.class, new Intent());
        RushRefreshListView<?> offers = home.findViewById(R.id.lv_list);
        waitUntil(() -> rows(offers).size() > 0);
        click(row(offers, rows(offers).indexOf("老边饺子馆 满50元可用")).findViewById(R.id.tv_receive));
        // The receive view opens a dialog whose own receive view confirms.
        assertEquals("领取成功", toastAfter(ShadowDialog.getLatestDialog().findViewById(R.id.iv_receive)));
        // A new coupon screen from the same intent reloads from the server and shows the received
        // coupon.
        MyCouponActivity again = start(MyCouponActivity.class, couponsIntent);
        RushRefreshListView<?> againList = again.findViewById(R.id.lv_list);
        waitUntil(() -> rows(againList).contains("老边饺子馆 满50减10 未使用"));

        ActivityBookActivity book = start(ActivityBookActivity.class, new Intent().putExtra("shop_id", "1")
                .putExtra("product_id", "2001").putExtra("product_name", "三鲜饺子双人餐").putExtra("price", "58"));
        waitUntil(() -> text(book, R.id.tv_coupon).equals(book.getString(R.string.book_coupon_none)));
        chooseCoupon(book, 1);
        click(book.findViewById(R.id.tv_submit));
        // The received coupon takes 10 off 58, leaving 48 to pay.
        assertEquals(48f, waitForNext(book).getFloatExtra("price", 0), 0.001);
        // The coupon's status on the server reads "1" once the order is submitted.
        assertEquals("1", myCoupon("501").status);
    }

    @Test
    public void noCouponsShowsTheEmptyView() {
        // An account with no coupons.
        login("13800000003");
        MyCouponActivity coupons = start(MyCouponActivity.class, new Intent());
        RushRefreshListView<?> list = coupons.findViewById(R.id.lv_list);
        // The empty view is set only after the load, so its presence is waited for before it is
        // checked.
        waitUntil(() -> list.getRefreshableView().getEmptyView() != null);
        assertTrue(list.getRefreshableView().getEmptyView().isShown());
        assertTrue(rows(list).isEmpty());
    }

    // ---- helpers

    private final List<ActivityController<OrderListActivity>> mOrderLists = new ArrayList<>();

    /** Opens my orders; closed after the test as the person's back key would (its tab fragments are cached). */
    private OrderListActivity openOrders(Intent intent) {
        // setup() runs create, start and resume, so the returned activity is live.
        mOrderLists.add(Robolectric.buildActivity(OrderListActivity.class, intent).setup());
        return mOrderLists.get(mOrderLists.size() - 1).get();
    }

    @After
    public void closeOrderLists() {
        for (ActivityController<OrderListActivity> list : mOrderLists) {
            // Each controller is taken back through pause, stop and destroy.
            list.pause().stop().destroy();
        }
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a check box or radio button (they have no click listener of their own). */
    private static void check(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and returns the toast that this click brings (the answer may come later). */
    private static String toastAfter(View view) {
        // The reset makes the returned toast the one this click brings, not an older one.
        ShadowToast.reset();
        click(view);
        return waitForToast();
    }

    /** Enters the right pay password on the verify screen (started here unless given) and hands its result back. */
    private static void verifyAndReturn(PayActivity pay, Intent verifyIntent, PayPasswordVerifyActivity verify) {
        // A verify screen already started is reused; otherwise one is started from the intent.
        if (verify == null) {
            verify = start(PayPasswordVerifyActivity.class, verifyIntent);
        }
        ((EditText) verify.findViewById(R.id.et_pay_password)).setText(PASSWORD);
        click(verify.findViewById(R.id.tv_verify_confirm));
        waitUntil(verify::isFinishing);
        ShadowActivity verified = shadowOf(verify);
        // The verify screen's result code and intent are handed to the pay screen as the answer to
        // the request that started it.
        shadowOf(pay).receiveResult(verifyIntent, verified.getResultCode(), verified.getResultIntent());
    }

    private static Intent next(Activity activity) {
        // This takes the intent off the queue and gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void chooseCoupon(ActivityBookActivity book, int item) {
        click(book.findViewById(R.id.rl_coupon));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the coupon each test uses; the index counts the dialog's items.
        shadowOf(dialog).clickOnItem(item);
    }

    private static int tabColor(TabLayout tabs, int position) {
        // Tabs use a custom view, and the selected one is told apart by its text colour.
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.tv_order_type)).getCurrentTextColor();
    }

    private static RushRefreshListView<?> orderList(OrderListActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Idling lets the pager build its fragments' views before one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((OrderFragmentAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.lv_refresh);
    }

    /** A row as the list's own adapter draws it. */
    private static View row(RushRefreshListView<?> list, int position) {
        // Positions count data rows only, as headers are unwrapped away.
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // Each call draws a new view with no view to reuse, so it is a snapshot of the row at that
        // moment.
        return adapter.getView(position, null, list.getRefreshableView());
    }

    /** Each row's name, then its rule (coupons) and its status. */
    private static List<String> rows(RushRefreshListView<?> list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        // The count comes from the wrapped adapter, leaving headers and footers out.
        int count = adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            StringBuilder text = new StringBuilder(((TextView) row.findViewById(R.id.tv_name)).getText());
            // A row adds its coupon rule and status when its layout has them: an order row reads
            // name and status, a coupon row name, rule and status.
            for (int id : new int[]{R.id.tv_coupon, R.id.tv_status}) {
                if (row.findViewById(id) != null) {
                    text.append(' ').append(((TextView) row.findViewById(id)).getText());
                }
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /** The person scrolls to the list's end, which asks for the next page. */
    private static void scrollToEnd(RushRefreshListView<?> list) {
        AbsListView view = list.getRefreshableView();
        // The list is told that all rows, the last included, are visible, then that scrolling
        // stopped, which asks for the next page without moving the view.
        list.onScroll(view, 0, view.getCount(), view.getCount());
        list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Books an activity through the API as the booking screen does, for an order to pay. */
    private static String bookFor(String activityId) {
        ActivityBookInput input = new ActivityBookInput();
        input.activityId = activityId;
        input.buyNumber = "1";
        // The returned order number is what a pay intent needs.
        return fetch(RequestUtil.getApiService().bookActivity(input)).orderNum;
    }

    private static Intent payIntent(String orderNum, float price) {
        // Equal price and origin mean no discount on the pay screen.
        return new Intent().putExtra("product_name", "订单").putExtra("order_id", orderNum)
                .putExtra("product_type", "1").putExtra("price", price).putExtra("price_origin", price);
    }

    /** What the server now holds, read through the app's own API with the logged-in token. */
    private static <T> T fetch(Call<BaseResponse<T>> call) {
        try {
            // The call runs on this thread, so the answer is known before the next assertion.
            BaseResponse<T> response = call.execute().body();
            // A return code other than "0" fails the test with the server's message.
            assertEquals(response.retInfo, "0", response.retCode);
            return response.data;
        } catch (java.io.IOException e) {
            // A network failure fails the test instead of being declared by every caller.
            throw new AssertionError(e);
        }
    }

    private static String balance() {
        return fetch(RequestUtil.getApiService().getYue()).balance;
    }

    private static List<OrderItem> orders(String type) {
        QueryOrderInput input = new QueryOrderInput();
        input.type = type;
        input.page = "1";
        // Only page one of the orders of this type is read.
        return fetch(RequestUtil.getApiService().getOrderData(input)).dataList;
    }

    private static CouponData.CouponItem myCoupon(String ticketId) {
        // Only page one of my coupons is searched; null when the id is not there.
        for (CouponData.CouponItem item : fetch(RequestUtil.getApiService().getMyCouponData("1")).dataList) {
            if (item.ticketId.equals(ticketId)) {
                return item;
            }
        }
        return null;
    }
}

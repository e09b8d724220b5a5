/*
 * Drives the account side of the app end to end under Robolectric against the test server kept by
 * AppTest: the person tab of MainActivity, a hosted UserFragment, the wealth centre with
 * withdrawals, bank card binding, invites, the invite QR code, remarks and saved downloads. Each
 * test logs in through the superclass, starts activities itself and clicks views. Because a click
 * only queues an Intent, the test takes that Intent with next() and starts the target screen by
 * hand. Server state is read back through fetch(), which runs the app's own Retrofit API
 * synchronously. The list helpers unwrap header adapters and read rows through texts(), so
 * expected strings are the visible, non-empty texts joined by single spaces.
 */
package com.elrenor.ghej;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.elrenor.ghej.common.update.AppUpdateManager;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.ActivityBookInput;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.FileSaveActivity;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.elrenor.ghej.ui.activity.usercenter.CapitalDetailActivity;
import com.elrenor.ghej.ui.activity.usercenter.IndirectInviteActivity;
import com.elrenor.ghej.ui.activity.usercenter.InviteActivity;
import com.elrenor.ghej.ui.activity.usercenter.MyQRCodeActivity;
import com.elrenor.ghej.ui.activity.usercenter.MyRemarkActivity;
import com.elrenor.ghej.ui.activity.usercenter.RebateDetailActivity;
import com.elrenor.ghej.ui.activity.usercenter.SettingsActivity;
import com.elrenor.ghej.ui.activity.usercenter.UserInfoActivity;
import com.elrenor.ghej.ui.activity.usercenter.WealthCenterActivity;
import com.elrenor.ghej.ui.activity.usercenter.WithdrawActivity;
import com.elrenor.ghej.ui.activity.usercenter.WithdrawListActivity;
import com.elrenor.ghej.ui.activity.usercenter.bankcard.BindCardActivity;
import com.elrenor.ghej.ui.activity.usercenter.bankcard.PayPasswordVerifyActivity;
import com.elrenor.ghej.ui.common.dialog.ShareDialog;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.ui.fragment.PersonFragment;
import com.elrenor.ghej.ui.fragment.UserFragment;
import com.elrenor.ghej.ui.view.MarkStarView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The person tab, wealth centre, withdrawals and bank cards, invites, QR code, remarks, saved files, UserFragment. */
public class PersonJobsTest extends AppTest {

    /** PersonFragment's @OnClick targets, in their order. */
    private static final int[] CLICK_IDS = {R.id.tv_mod_info, R.id.iv_setting, R.id.iv_image, R.id.ll_weal, R.id.ll_remain,
            R.id.rl_order_all, R.id.ov_not_pay, R.id.ov_not_use, R.id.ov_not_remark, R.id.ov_done, R.id.rl_coupon,
            R.id.rl_file_favorite, R.id.rl_store_favorite, R.id.rl_message};

    /** FileProvider caches its roots statically, but each test has its own files dir. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Clearing the map before and after every test makes FileProvider rebuild its roots from
        // the current context, so a content URI in one test never resolves to a previous test's
        // files directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so setAccessible is needed before get(null) can read
        // the static value.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Follows one person tab through guest, login, a new booking, a nickname change and logout;
     * screen is captured once, so every later check expects the same fragment view to refresh in
     * place.
     */
    @Test
    public void personTabShowsGuestThenServersValuesAndFollowsAccountChanges() {
        MainActivity main = personTab();
        View screen = person(main);
        assertEquals("游客", text(screen, R.id.tv_name));
        assertEquals(asList("0", "0"), asList(text(screen, R.id.tv_weal_count), text(screen, R.id.tv_remain_count)));
        // All four badges start hidden, which orderCounts reports as 0.
        assertEquals(asList("待付款 0", "待使用 0", "待评价 0", "已完成 0"), orderCounts(screen));

        login(MEMBER_PHONE);
        // Waiting on both the balance and the name at once keeps the following assertions from
        // reading a half-updated screen.
        waitUntil(() -> text(screen, R.id.tv_remain_count).equals("¥500.00") && text(screen, R.id.tv_name).equals("张三"));
        assertEquals("¥1", text(screen, R.id.tv_weal_count));
        assertEquals(asList("待付款 1", "待使用 1", "待评价 1", "已完成 0"), orderCounts(screen));

        // Booking activity 2004 adds one unpaid order on the server, so the unpaid count should go
        // from 1 to 2 once the tab shows fresh data.
        bookFor("2004");
        // Leaving the tab and coming back gives the person fragment the chance to reload its
        // counts.
        tab(main, R.id.rb_home);
        tab(main, R.id.rb_user);
        waitUntil(() -> orderCounts(screen).get(0).equals("待付款 2"));

        // The nickname is saved from a separate UserInfoActivity, and the person tab still held by
        // MainActivity is expected to pick up the new name.
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        ((EditText) info.findViewById(R.id.et_nickname)).setText("张小三");
        click(info.findViewById(R.id.tv_save_nickname));
        waitUntil(() -> text(screen, R.id.tv_name).equals("张小三"));

        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings.findViewById(R.id.tv_logout));
        // The logout asks for confirmation; the positive button of the latest AlertDialog confirms
        // it.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // These checks do not wait, so the return to guest values is expected right after the
        // confirmation click.
        assertEquals("游客", text(screen, R.id.tv_name));
        assertEquals("0", text(screen, R.id.tv_remain_count));
        assertEquals("待付款 0", orderCounts(screen).get(0));
    }

    /**
     * Clicks every CLICK_IDS target once as guest and once logged in; each expected list lines up
     * with CLICK_IDS index by index, 14 entries each.
     */
    @Test
    public void personTabTargetsAskForLoginThenOpenTheirScreens() {
        MainActivity main = personTab();
        String login = "LoginActivity";
        // As a guest only the settings icon opens its own screen; iv_image and ll_weal start
        // nothing and give "", and every other target leads to LoginActivity.
        List<String> guest = asList(login, "SettingsActivity", "", "", login, login, login, login, login, login,
                login, login, login, login);
        assertEquals(guest, opened(main));

        login(MEMBER_PHONE);
        waitUntil(() -> text(person(main), R.id.tv_name).equals("张三")); // user info loaded
        String orders = "OrderListActivity";
        // Logged in, rl_order_all and the four order badges all open OrderListActivity, so orders
        // appears five times in a row, while iv_image and ll_weal still start nothing.
        assertEquals(asList("UserInfoActivity", "SettingsActivity", "", "", "WealthCenterActivity", orders, orders, orders,
                orders, orders, "MyCouponActivity", "FileSaveActivity", "FavoriteActivity", "MessageActivity"), opened(main));
    }

    @Test
    public void wealthCentreShowsBalanceOpensWithdrawAndPagedDetails() {
        login(MEMBER_PHONE);
        MainActivity main = personTab();
        View screen = person(main);
        waitUntil(() -> text(screen, R.id.tv_name).equals("张三") && text(screen, R.id.tv_remain_count).equals("¥500.00"));
        // The click only records an Intent; next(main) takes it so WealthCenterActivity is started
        // with the same extras the tab put in it.
        click(screen.findViewById(R.id.ll_remain));
        WealthCenterActivity wealth = start(WealthCenterActivity.class, next(main));
        assertEquals("¥500.00", text(wealth, R.id.tv_capital));
        click(wealth.findViewById(R.id.rl_tixian_immediate));
        Intent withdraw = waitForNext(wealth);
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The balance shown as ¥500.00 is passed on without the currency sign as the price extra.
        assertEquals("500.00", withdraw.getStringExtra("price"));

        click(wealth.findViewById(R.id.rl_capital));
        RushRefreshListView<?> capital = start(CapitalDetailActivity.class, next(wealth)).findViewById(R.id.lv_list);
        // The first page of capital details holds 5 rows, newest first, so row 0 is the 2017-05-01
        // expense.
        waitUntil(() -> rows(capital).size() == 5);
        assertEquals("支出 2017-05-01 18:01 -198.00", rows(capital).get(0));
        // scrollToEnd simulates reaching the bottom, which should make the list fetch its next
        // page: 5 rows plus 3 more gives 8, the last being the oldest.
        scrollToEnd(capital);
        waitUntil(() -> rows(capital).size() == 8);
        assertEquals("收入 2017-04-01 10:00 +828.00", rows(capital).get(7));

        click(wealth.findViewById(R.id.rl_rebate));
        RushRefreshListView<?> rebates = start(RebateDetailActivity.class, next(wealth)).findViewById(R.id.lv_list);
        // Comparing the whole list checks both rebate rows and their order, newest first.
        waitUntil(() -> rows(rebates).equals(asList("孙七 2017-04-23 18:35 +1.20", "李四 2017-04-22 13:05 +2.50")));
    }

    @Test
    public void withdrawToBoundCardAfterPayPasswordLowersBalanceAndListsPendingRow() {
        login(MEMBER_PHONE);
        // WealthCenterActivity is started directly with the balance as its price extra instead of
        // being reached from the tab.
        WealthCenterActivity wealth = start(WealthCenterActivity.class, new Intent().putExtra("price", "500.00"));
        click(wealth.findViewById(R.id.rl_tixian_immediate));
        Intent withdrawIntent = waitForNext(wealth);
        WithdrawActivity withdraw = start(WithdrawActivity.class, withdrawIntent);
        assertEquals("¥500.00", text(withdraw, R.id.tv_yu));
        chooseCard(withdraw);
        // chooseCard picks the first bound card; the label masks all but the last four digits and
        // adds the holder's name.
        assertEquals("中国工商银行  6222 **** **** 0123  张三", text(withdraw, R.id.tv_choose));
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100");
        // Entering 100 shows 99.40 to arrive, so 0.60 is withheld from this amount.
        assertEquals("¥99.40", text(withdraw, R.id.tv_daozhang_money));

        click(withdraw.findViewById(R.id.tv_withdraw_confirm));
        // receiveResult looks up the request code from this very Intent, which is why it is kept
        // for the result below.
        Intent verifyIntent = next(withdraw);
        PayPasswordVerifyActivity verify = start(PayPasswordVerifyActivity.class, verifyIntent);
        // The verify screen labels what the payment goes to; for a withdrawal it names the bank
        // card.
        assertEquals("银行卡", text(verify, R.id.tv_pay_for));
        ((EditText) verify.findViewById(R.id.et_pay_password)).setText(PASSWORD);
        click(verify.findViewById(R.id.tv_verify_confirm));
        waitUntil(verify::isFinishing);
        ShadowActivity verified = shadowOf(verify);
        // Robolectric does not deliver results between started activities, so the verify screen's
        // result code and data are handed to WithdrawActivity by hand.
        shadowOf(withdraw).receiveResult(verifyIntent, verified.getResultCode(), verified.getResultIntent());
        waitUntil(withdraw::isFinishing);
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // Read straight from the server, 500.00 minus 100 leaves 400.00: the full 100 leaves the
        // balance, not just the 99.40 that arrives.
        assertEquals("400.00", fetch(RequestUtil.getApiService().getYue()).balance);
        // The wealth centre gets WithdrawActivity's result code without data and is expected to
        // reload its balance from the server.
        shadowOf(wealth).receiveResult(withdrawIntent, shadowOf(withdraw).getResultCode(), null);
        waitUntil(() -> text(wealth, R.id.tv_capital).equals("¥400.00"));

        WithdrawActivity again = start(WithdrawActivity.class, new Intent().putExtra("price", "400.00"));
        click(again.findViewById(R.id.iv_right_func));
        RushRefreshListView<?> list = start(WithdrawListActivity.class, next(again)).findViewById(R.id.lv_list);
        waitUntil(() -> rows(list).size() == 2);
        // The newest row is the pending withdrawal just made, naming the bank and the card's last
        // four digits; passing the row as the message prints it if the check fails.
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("审核中 提现至中国工商银行（尾号0123）"));
        // The row ends with the balance left after this withdrawal.
        assertTrue(rows(list).get(0).endsWith("余额 ¥400.00"));
        assertTrue(rows(list).get(1).startsWith("提现成功"));
    }

    @Test
    public void withdrawRefusesMissingCardSmallOrLargeAmountAndWrongPayPassword() {
        login(MEMBER_PHONE);
        WithdrawActivity withdraw = start(WithdrawActivity.class, new Intent().putExtra("price", "500.00"));
        EditText money = withdraw.findViewById(R.id.et_money);
        money.setText("100");
        click(withdraw.findViewById(R.id.tv_withdraw_confirm));
        // With no card chosen the card message comes first, before the amount is checked.
        assertEquals("请选择银行卡", waitForToast());
        chooseCard(withdraw);
        // 9.9 is under the minimum of 10, and 500.01 below is one cent over the 500.00 balance;
        // neither starts the password screen, which the assertNull on next() confirms.
        money.setText("9.9");
        click(withdraw.findViewById(R.id.tv_withdraw_confirm));
        assertEquals("提现金额不能低于10元", ShadowToast.getTextOfLatestToast());
        money.setText("500.01");
        click(withdraw.findViewById(R.id.tv_withdraw_confirm));
        assertEquals("提现金额不能超过余额", ShadowToast.getTextOfLatestToast());
        assertNull(next(withdraw));

        // 500 equals the balance and is at least 10, so it passes both checks.
        money.setText("500");
        click(withdraw.findViewById(R.id.tv_withdraw_confirm));
        PayPasswordVerifyActivity verify = start(PayPasswordVerifyActivity.class, next(withdraw));
        EditText password = verify.findViewById(R.id.et_pay_password);
        password.setText("654321");
        // Clearing the toast record means the toast checked next can only come from this
        // confirmation.
        ShadowToast.reset();
        click(verify.findViewById(R.id.tv_verify_confirm));
        assertEquals("支付密码错误", waitForToast());
        assertFalse(verify.isFinishing());
        // A wrong password keeps the screen open and empties the field for another try, and the
        // balance stays at 500.00 as nothing was withdrawn.
        assertEquals("", password.getText().toString());
        assertEquals("500.00", fetch(RequestUtil.getApiService().getYue()).balance);
    }

    @Test
    public void withoutCardBindOneWithSmsCodeWithdrawWithoutPayPasswordThenDeleteCard() {
        // This account has no bound card and a balance of 20.00, matching the price extra given
        // below.
        login("13800000002");
        WithdrawActivity withdraw = start(WithdrawActivity.class, new Intent().putExtra("price", "20.00"));
        click(withdraw.findViewById(R.id.rl_choose_bank_card));
        // With no card bound, tapping the card row opens BindCardActivity instead of the chooser,
        // and its bound-card section is hidden.
        BindCardActivity bind = start(BindCardActivity.class, waitForNext(withdraw));
        assertFalse(bind.findViewById(R.id.tv_bound_card).isShown());
        // fields and ids are parallel arrays, fields[i] going into the view ids[i]; the last value
        // is a code the server rejects.
        String[] fields = {"6217001234561234", "李四", "110101199003074512", "13800000002", "000000"};
        int[] ids = {R.id.et_card_id, R.id.et_name, R.id.et_certif_id, R.id.et_phone, R.id.et_code};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) bind.findViewById(ids[i])).setText(fields[i]);
        }
        click(bind.findViewById(R.id.tv_get_code));
        assertEquals("验证码已发送", waitForToast());
        click(bind.findViewById(R.id.tv_bind_confirm));
        // The first bind attempt has to fail with the code error, so the later success shows that
        // only the sent code binds the card.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.lastSmsCode("13800000002"));
        click(bind.findViewById(R.id.tv_bind_confirm));
        ListView bound = bind.findViewById(R.id.lv_bound_card);
        // The new card appears in the bound list with all but its last four digits masked.
        waitUntil(() -> rows(bound).equals(asList("中国建设银行 6217 **** **** 1234 李四")));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.findViewById(R.id.tv_bound_card).isShown());

        // chooseCard works on the WithdrawActivity still open underneath, which now lists the new
        // card.
        chooseCard(withdraw);
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("10");
        click(withdraw.findViewById(R.id.tv_withdraw_confirm));
        // No PayPasswordVerifyActivity is started here: this account's withdrawal finishes at
        // once, and 20.00 minus 10 leaves 10.00.
        waitUntil(withdraw::isFinishing);
        assertEquals("10.00", fetch(RequestUtil.getApiService().getYue()).balance);

        // Tapping the bound card asks to unbind it; confirming removes it from the list and from
        // the server's card data.
        bound.performItemClick(null, 0, 0);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(() -> rows(bound).isEmpty());
        assertEquals("已解除绑定", ShadowToast.getTextOfLatestToast());
        assertTrue(fetch(RequestUtil.getApiService().getBankData()).dataList.isEmpty());
    }

    @Test
    public void invitesListDirectContactsWithCountsAndOpenTheirInvites() {
        login(MEMBER_PHONE);
        InviteActivity invite = start(InviteActivity.class, new Intent());
        waitUntil(() -> text(invite, R.id.tv_invite_direct_count).equals("直接邀请：1人"));
        assertEquals("间接邀请：1人", text(invite, R.id.tv_invite_indirect_count));
        RushRefreshListView<?> direct = invite.findViewById(R.id.lv_invite);
        // row builds a fresh row view from the adapter, so its children can be read and clicked
        // without the list laying out.
        View row = row(direct, 0);
        assertEquals("李四 手机：13800000002 邀请1人", inviteRow(row));
        // Clicking a direct invitee's count opens that person's own invites, passed on by phone
        // number.
        click(row.findViewById(R.id.tv_invite));
        Intent intent = next(invite);
        assertEquals("13800000002", intent.getStringExtra("phone_number"));
        IndirectInviteActivity indirect = start(IndirectInviteActivity.class, intent);
        // IndirectInviteActivity builds its title from the invitee's name.
        assertEquals("李四的邀请", text(indirect, R.id.tv_title));
        RushRefreshListView<?> theirs = indirect.findViewById(R.id.lv_invite);
        waitUntil(() -> count(theirs) == 1);
        // Indirect rows show no invite count, so texts gives only name and phone.
        assertEquals("孙七 手机：13800000003", inviteRow(row(theirs, 0)));

        // someone the member did not invite: the server refuses and the list offers a reload
        IndirectInviteActivity other = start(IndirectInviteActivity.class,
                new Intent().putExtra("title", "孙七").putExtra("phone_number", "13800000003"));
        RushRefreshListView<?> refused = other.findViewById(R.id.lv_invite);
        // The server refuses a phone the member did not invite, so the list ends with an empty
        // view whose reload button is shown.
        waitUntil(() -> refused.getRefreshableView().getEmptyView() != null);
        assertTrue(refused.getRefreshableView().getEmptyView().findViewById(R.id.bt_reload).isShown());
    }

    @Test
    public void myQrCodeHoldsTheInviteLinkSharesItAndLeadsToInvites() throws Exception {
        login(MEMBER_PHONE);
        MyQRCodeActivity qr = start(MyQRCodeActivity.class, new Intent());
        assertEquals("我的邀请码：Y1", text(qr, R.id.tv_invite_code));
        // The QR image is read back as pixels and decoded with ZXing, which checks what it encodes
        // rather than how it is drawn.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // The bitmap is taken as square: its width is used for both sides.
        int size = code.getWidth();
        int[] pixels = new int[size * size];
        code.getPixels(pixels, 0, size, 0, 0, size, size);
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(size, size, pixels)))).getText();
        // The code holds the share URL with the member's invite id Y1 as the inviteId parameter.
        assertEquals(ShareDialog.DEFAULT_SHARE_URL + "?inviteId=Y1", link);

        click(qr.findViewById(R.id.tv_share_invite));
        Dialog share = ShadowDialog.getLatestDialog();
        AdapterView<?> targets = share.findViewById(R.id.gv_share);
        // Picking the first share target is expected to report failure under test and still close
        // the dialog.
        targets.performItemClick(null, 0, 0);
        assertEquals("分享失败", waitForToast());
        assertFalse(share.isShowing());

        click(qr.findViewById(R.id.tv_my_invite));
        assertEquals(InviteActivity.class.getName(), next(qr).getComponent().getClassName());
    }

    @Test
    public void myRemarksShowTheServersRemarksWithStars() {
        login(MEMBER_PHONE);
        RushRefreshListView<?> list = start(MyRemarkActivity.class, new Intent()).findViewById(R.id.lv_list);
        waitUntil(() -> count(list) == 1);
        View row = row(list, 0);
        // texts joins name, date, content and store name with single spaces.
        assertEquals("张三 2017-04-21 10:00 饺子皮薄馅大，服务周到。 老边饺子馆", texts(row,
                R.id.tv_name, R.id.tv_date, R.id.tv_content, R.id.tv_store_name));
        // The star view holds the rating as a number, 5 for this remark.
        assertEquals(5, ((MarkStarView) row.findViewById(R.id.v_star)).getStar());
    }

    @Test
    public void accountWithNothingYetCannotWithdrawAndSeesEmptyLists() {
        login("13800000003");
        // A 0.00 balance makes the withdraw entry stop with a toast and start nothing.
        WealthCenterActivity wealth = start(WealthCenterActivity.class, new Intent().putExtra("price", "0.00"));
        click(wealth.findViewById(R.id.rl_tixian_immediate));
        assertEquals("余额为0，无法提现", waitForToast());
        assertNull(next(wealth));
        // Both lists must show their empty view and report an adapter count of 0.
        assertEmpty(start(CapitalDetailActivity.class, new Intent()).findViewById(R.id.lv_list));
        assertEmpty(start(InviteActivity.class, new Intent()).findViewById(R.id.lv_invite));

        // the server has ended the session: the balance request fails and its dialog closes
        server.reset();
        ShadowToast.reset();
        click(wealth.findViewById(R.id.rl_tixian_immediate));
        // The message is compared through getString, so the check follows the resource text.
        assertEquals(wealth.getString(R.string.load_yue_fail), waitForToast());
        // The latest dialog is the one shown for the balance request; it must be dismissed after
        // the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savedFilesListNewestFirstAndOpenThroughFileProvider() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Saved files are listed from AppUpdateManager's download directory, which starts empty.
        File dir = AppUpdateManager.getDownloadDir(app);
        assertEmpty(start(FileSaveActivity.class, new Intent()).findViewById(R.id.lv_refresh));
        // Modified times of 1000000 and 2000000 ms make the PDF newer, so it lists first although
        // it is saved second.
        save(dir, "旧版.apk", "apk", 1000000L);
        save(dir, "说明.pdf", "%PDF-1.4", 2000000L);

        login(MEMBER_PHONE);
        MainActivity main = personTab();
        click(person(main).findViewById(R.id.rl_file_favorite));
        FileSaveActivity files = start(FileSaveActivity.class, next(main));
        RushRefreshListView<?> list = files.findViewById(R.id.lv_refresh);
        // Each row text begins with the file name; split(" ")[0] keeps the text up to the first
        // space, and neither name contains one.
        assertEquals(asList("说明.pdf", "旧版.apk"), asList(rows(list).get(0).split(" ")[0], rows(list).get(1).split(" ")[0]));

        tapRow(list, 0);
        Intent open = next(files);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The URI uses the app's FileProvider authority and carries the read grant, so the viewing
        // app can open it.
        assertEquals("com.elrenor.ghej.fileprovider", open.getData().getAuthority());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the URI through the content resolver gives FileProvider's name and size
        // columns; 8 is the byte length of "%PDF-1.4".
        try (Cursor file = app.getContentResolver().query(open.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("说明.pdf 8", file.getString(0) + " " + file.getLong(1));
        }

        // no app on the phone opens the file
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapRow(list, 1);
        assertEquals("没有可以打开该文件的应用", waitForToast());
    }

    @Test
    public void userFragmentHostedShowsAccountAndUnreadDotAndOpensItsScreens() {
        FragmentActivity host = start(FragmentActivity.class, new Intent());
        // commitNow attaches the fragment at once, so its views can be read right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserFragment()).commitNow();
        // Before login the not-logged-in row shows, the unread dot is hidden and both tried
        // targets lead to login.
        assertTrue(host.findViewById(R.id.rl_not_login).isShown());
        assertFalse(host.findViewById(R.id.v_red_dot).isShown());
        click(host.findViewById(R.id.rl_not_login));
        assertEquals("LoginActivity", simpleName(next(host)));
        click(host.findViewById(R.id.rl_remark));
        assertEquals("LoginActivity", simpleName(next(host)));

        login(MEMBER_PHONE);
        // The balance and the red dot are waited on together so neither assertion below races its
        // load.
        waitUntil(() -> text(host, R.id.tv_wealth_price).equals("¥500.00") && host.findViewById(R.id.v_red_dot).isShown());
        assertFalse(host.findViewById(R.id.rl_not_login).isShown());
        assertEquals(asList("张三", "1"), asList(text(host, R.id.tv_name), text(host, R.id.tv_coupon_count)));
        // targets and the expected names pair up by index, nine each.
        int[] targets = {R.id.rl_tui_guang, R.id.rl_remark, R.id.ll_wealth, R.id.ll_coupon, R.id.rl_favorite,
                R.id.iv_message, R.id.rl_mod_info, R.id.iv_setting, R.id.ov_not_pay};
        List<String> opened = new ArrayList<>();
        for (int id : targets) {
            click(host.findViewById(id));
            opened.add(simpleName(next(host)));
        }
        assertEquals(asList("MyQRCodeActivity", "MyRemarkActivity", "WealthCenterActivity", "MyCouponActivity",
                "FavoriteActivity", "MessageActivity", "UserInfoActivity", "SettingsActivity", "OrderListActivity"), opened);
    }

    // ---- helpers

    private static MainActivity personTab() {
        // ACTION_MAIN starts MainActivity as the launcher would.
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        tab(main, R.id.rb_user);
        // next() removes the Intent it returns, so looping until null drops everything queued so
        // far.
        while (next(main) != null) {
            // drop what the start opened (the location permission request)
        }
        return main;
    }

    /** The person tab's own views (the other tabs hold views with the same ids). */
    private static View person(MainActivity main) {
        // Fragments are searched by type, since the tabs share view ids and a lookup on the
        // activity could hit another tab.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonFragment) {
                return fragment.getView();
            }
        }
        // Failing as an assertion turns a missing tab into a test failure instead of a null view
        // later.
        throw new AssertionError("no person tab");
    }

    private static void tab(Activity main, int button) {
        main.findViewById(button).performClick();
        // Idling the main looper runs the tab switch and anything it posted before the caller
        // reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Looks up from the decor view, so any view in the activity's window is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // A missing id or a view that is not a TextView fails here with an exception.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown texts of these views, space-separated. */
    private static String texts(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            TextView view = root.findViewById(id);
            // Null, hidden and empty views are skipped, so an absent value adds no extra space: a
            // visible name and a hidden phone give just the name.
            if (view != null && view.getVisibility() == View.VISIBLE && view.getText().length() > 0) {
                // A space goes in only before the second and later kept texts.
                out.append(out.length() > 0 ? " " : "").append(view.getText());
            }
        }
        return out.toString();
    }

    private static String inviteRow(View row) {
        return texts(row, R.id.tv_name, R.id.tv_phone, R.id.tv_invite);
    }

    /** Each order category's label and its count (0 when the badge is hidden). */
    private static List<String> orderCounts(View main) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.ov_not_pay, R.id.ov_not_use, R.id.ov_not_remark, R.id.ov_done}) {
            View view = main.findViewById(id);
            TextView count = view.findViewById(R.id.tv_order_count);
            // Label and count joined by a space, as in "待付款 1"; a hidden badge counts as "0".
            out.add(texts(view, R.id.tv_order_label) + " " + (count.getVisibility() == View.VISIBLE ? count.getText() : "0"));
        }
        return out;
    }

    /** Clicks each of the person tab's click targets and names the screen each opened ("" for none). */
    private static List<String> opened(MainActivity main) {
        List<String> out = new ArrayList<>();
        for (int id : CLICK_IDS) {
            click(person(main).findViewById(id));
            // Each click's Intent is taken at once so it is not mixed up with the next click's; a
            // target that starts nothing gives "" through simpleName(null).
            out.add(simpleName(next(main)));
        }
        return out;
    }

    private static String simpleName(Intent intent) {
        // getShortClassName can be relative to the package, as in
        // ".ui.activity.usercenter.SettingsActivity"; dropping everything up to the last dot
        // leaves "SettingsActivity".
        return intent == null ? "" : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static Intent next(Activity activity) {
        // Returns and removes the oldest Intent started from this activity, or null when none is
        // queued.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void chooseCard(WithdrawActivity withdraw) {
        click(withdraw.findViewById(R.id.rl_choose_bank_card));
        View chooser = withdraw.findViewById(R.id.cbv_choose_bank);
        // The chooser is waited for before use; tapping row 0 picks the first card and must hide
        // it again.
        waitUntil(chooser::isShown);
        ((ListView) chooser.findViewById(R.id.lv_bank_card)).performItemClick(null, 0, 0);
        assertFalse(chooser.isShown());
    }

    private static ListAdapter adapter(AbsListView list) {
        ListAdapter adapter = list.getAdapter();
        // Header and footer views wrap a list's adapter in HeaderViewListAdapter; unwrapping gives
        // the count and positions of data rows only.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static int count(RushRefreshListView<?> list) {
        return adapter(list.getRefreshableView()).getCount();
    }

    private static View row(RushRefreshListView<?> list, int position) {
        // A null convertView makes the adapter inflate a fresh row.
        return adapter(list.getRefreshableView()).getView(position, null, list.getRefreshableView());
    }

    private static List<String> rows(RushRefreshListView<?> list) {
        return rows(list.getRefreshableView());
    }

    /** The detail rows (list_item_detail) as their shown texts. */
    private static List<String> rows(AbsListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = adapter(list);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row reduces to the visible texts of title, description, date and amount, e.g.
            // "支出 2017-05-01 18:01 -198.00".
            out.add(texts(adapter.getView(i, null, list), R.id.tv_detail_title, R.id.tv_detail_desc,
                    R.id.tv_detail_date, R.id.tv_detail_amount));
        }
        return out;
    }

    private static void tapRow(RushRefreshListView<?> list, int position) {
        ListView view = list.getRefreshableView();
        // performItemClick positions count header views while position counts data rows, so the
        // header count is added.
        view.performItemClick(null, position + view.getHeaderViewsCount(), 0);
    }

    private static void scrollToEnd(RushRefreshListView<?> list) {
        AbsListView view = list.getRefreshableView();
        // Reports items 0 up to the last as visible out of the same total, which reads as being at
        // the end; the idle scroll state then lets the list act on it.
        list.onScroll(view, 0, view.getCount(), view.getCount());
        list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static void assertEmpty(RushRefreshListView<?> list) {
        // Waits for an empty view to be set before checking that it shows.
        waitUntil(() -> list.getRefreshableView().getEmptyView() != null);
        assertTrue(list.getRefreshableView().getEmptyView().isShown());
        assertEquals(0, count(list));
    }

    private static File save(File dir, String name, String content, long time) throws Exception {
        // mkdirs lets the download directory be missing at first.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is written as UTF-8 bytes; "%PDF-1.4" gives 8 of them.
            out.write(content.getBytes("UTF-8"));
        }
        // The last-modified time in ms decides where the file sorts in the saved list.
        file.setLastModified(time);
        return file;
    }

    /** Books an activity through the API, as the booking screen does, for a new order awaiting payment. */
    private static void bookFor(String activityId) {
        ActivityBookInput input = new ActivityBookInput();
        input.activityId = activityId;
        input.buyNumber = "1";
        // The response data is dropped; the booking's effect is read back from the person tab.
        fetch(RequestUtil.getApiService().bookActivity(input));
    }

    /** What the server now holds, read through the app's own API with the logged-in token. */
    private static <T> T fetch(retrofit2.Call<BaseResponse<T>> call) {
        try {
            // execute runs the call on this thread, so the server's answer is in hand before the
            // assertion.
            BaseResponse<T> response = call.execute().body();
            // retInfo serves as the failure message; any retCode other than "0" fails the test.
            assertEquals(response.retInfo, "0", response.retCode);
            return response.data;
        } catch (java.io.IOException e) {
            // A network error becomes a test failure instead of a checked exception the callers
            // would have to declare.
            throw new AssertionError(e);
        }
    }
}

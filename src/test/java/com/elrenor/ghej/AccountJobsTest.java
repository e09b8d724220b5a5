/*
 * Drives the account screens end to end under Robolectric. Each test starts activities from
 * intents, types into fields and clicks views, then checks the toast shown, the next intent
 * started, the values stored in AppConfig and the events posted on the bus. The server of the base
 * test supplies the answers, and direct Retrofit calls through fetch check what the server holds
 * after a UI flow. The private helpers at the end wrap the repeated steps. An Events recorder must
 * be stopped after use so that it leaves the default bus.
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
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.VerifyPayPasswordInput;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.H5Activity;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.elrenor.ghej.ui.activity.usercenter.AboutUsActivity;
import com.elrenor.ghej.ui.activity.usercenter.FeedbackActivity;
import com.elrenor.ghej.ui.activity.usercenter.FindPasswordStepOneActivity;
import com.elrenor.ghej.ui.activity.usercenter.FindPasswordStepTwoActivity;
import com.elrenor.ghej.ui.activity.usercenter.LoginActivity;
import com.elrenor.ghej.ui.activity.usercenter.RegisterActivity;
import com.elrenor.ghej.ui.activity.usercenter.SettingsActivity;
import com.elrenor.ghej.ui.activity.usercenter.UnionCheckActivity;
import com.elrenor.ghej.ui.activity.usercenter.UnionEnterActivity;
import com.elrenor.ghej.ui.activity.usercenter.UserInfoActivity;
import com.elrenor.ghej.ui.fragment.PersonFragment;
import com.elrenor.ghej.utils.ExtendUtil;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

/** Log in, register, union entry, find password, log out, settings, feedback, edit profile. */
public class AccountJobsTest extends AppTest {

    /**
     * Login refusals come in order: the local phone check first, then the local length check, then
     * the server's answer. Only after these does the right password log in, finish the screen,
     * post LoginEvent and store the profile, with the password kept as its md5.
     */
    @Test
    public void logInShowsWhyPhoneOrPasswordIsRefusedThenStoresTheAccount() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        View button = login.findViewById(R.id.bt_login);
        // Ten digits only, so the phone check fails before any request is sent.
        type(login, R.id.et_phone, "1380000000");
        type(login, R.id.et_password, PASSWORD);
        assertEquals(login.getString(R.string.please_input_right_phone), toastAfter(button));
        type(login, R.id.et_phone, MEMBER_PHONE);
        // The test expects five characters to be refused as too short.
        type(login, R.id.et_password, "12345");
        assertEquals(login.getString(R.string.please_input_enough_password), toastAfter(button));
        type(login, R.id.et_password, "654321");
        assertEquals("手机号或密码错误", toastAfter(button));
        // A refusal from the server must leave the app logged out.
        assertFalse(AppConfig.isLogin());

        // The recorder is registered before the click, so that the LoginEvent posted on success is
        // captured.
        Events events = Events.listen();
        type(login, R.id.et_password, PASSWORD);
        click(button);
        // Login finishes asynchronously, so the test waits until AppConfig reports it instead of
        // asserting at once.
        waitUntil(AppConfig::isLogin);
        events.stop();
        assertTrue(login.isFinishing());
        assertTrue(events.names.contains("LoginEvent"));
        assertEquals("张三", AppConfig.getNickName());
        assertEquals(MEMBER_PHONE, AppConfig.getPhoneNumber());
        assertEquals(ExtendUtil.md5(PASSWORD), AppConfig.getPassword());
        assertTrue(AppConfig.hasPayPassword());
        // retCode "0" is the success code in these tests, so the token stored by the login is
        // accepted by the server.
        assertEquals("0", fetch(RequestUtil.getApiService().checkToken()).retCode);
        // the password goes in the request's body, not in its address
        assertNull(RequestUtil.getApiService().login(MEMBER_PHONE, AppConfig.getPassword()).request().url().query());
    }

    @Test
    public void loginRemembersPhoneAndPasswordOpensHomeFromTypeOneAndQuitsOnDoubleBack() {
        // A first login stores the phone and password that the next LoginActivity prefills.
        login(MEMBER_PHONE);
        LoginActivity again = start(LoginActivity.class, new Intent().putExtra("fromType", 1));
        assertEquals(MEMBER_PHONE, text(again, R.id.et_phone));
        // The password field is prefilled with the first eight characters of the stored md5, not
        // with the password as typed.
        assertEquals(ExtendUtil.md5(PASSWORD).substring(0, 8), text(again, R.id.et_password));
        // Resetting the toasts makes the null check below show that the remembered login produced
        // no toast.
        ShadowToast.reset();
        click(again.findViewById(R.id.bt_login));
        waitUntil(again::isFinishing);
        assertNull(ShadowToast.getLatestToast());
        // With fromType 1, a successful login goes on to MainActivity.
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());

        LoginActivity guard = start(LoginActivity.class, new Intent());
        Events events = Events.listen();
        // The first back press only prompts; the second one within the window finishes the screen
        // and posts FinishApp.
        guard.onBackPressed();
        assertEquals("点击2次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(guard.isFinishing());
        guard.onBackPressed();
        events.stop();
        assertTrue(guard.isFinishing());
        assertTrue(events.names.contains("FinishApp"));
    }

    @Test
    public void registerAfterUnionCheckThenLogInWithTheNewAccount() {
        // The pickers take their provinces from AppConfig, which must be filled first.
        loadCities();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.bt_register));
        UnionCheckActivity check = start(UnionCheckActivity.class, next(login));
        pick(check, R.id.ll_province_select, 0);
        pick(check, R.id.ll_city_select, 2);
        pick(check, R.id.ll_union_select, 0);
        // Changing the province clears the chosen union, and the union picker then refuses until a
        // city is picked again.
        pick(check, R.id.ll_province_select, 1);
        assertEquals("", text(check, R.id.et_union));
        assertEquals("请先选择省份和城市", toastAfter(check.findViewById(R.id.ll_union_select)));
        pick(check, R.id.ll_province_select, 0);
        pick(check, R.id.ll_city_select, 0);
        pick(check, R.id.ll_union_select, 0);
        assertEquals("辽宁省 沈阳市 沈阳市总工会", text(check, R.id.et_province) + " " + text(check, R.id.et_city)
                + " " + text(check, R.id.et_union));
        View button = check.findViewById(R.id.bt_check);
        // The server refuses an account it doesn't know, then an account already registered, and
        // accepts SY0003 under the name 王五.
        type(check, R.id.et_union_account, "SY0003");
        type(check, R.id.et_name, "张三");
        assertEquals("用户信息不存在", toastAfter(button));
        type(check, R.id.et_union_account, "SY0001");
        assertEquals("用户信息已注册", toastAfter(button));
        type(check, R.id.et_union_account, "SY0003");
        type(check, R.id.et_name, "王五");
        assertEquals("用户信息可以注册", toastAfter(button));
        assertTrue(check.isFinishing());
        Intent toRegister = next(check);
        // A passed check hands the union id and account to the register page as intent extras.
        assertEquals("1001 SY0003", toRegister.getStringExtra("unionId") + " " + toRegister.getStringExtra("numberAccount"));

        RegisterActivity register = start(RegisterActivity.class, toRegister);
        String phone = "13900000009";
        type(register, R.id.et_phone, phone);
        assertEquals("验证码已发送", toastAfter(register.findViewById(R.id.tv_get_verify_code)));
        // The test uses the code that the server last sent to this phone.
        type(register, R.id.et_verify_code, server.lastSmsCode(phone));
        type(register, R.id.et_password, PASSWORD);
        type(register, R.id.et_password_confirm, PASSWORD);
        View submit = register.findViewById(R.id.bt_register);
        // Submit stays disabled until the protocol box is checked, even with every field filled.
        assertFalse(submit.isEnabled());
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        assertTrue(submit.isEnabled());
        assertEquals("注册成功", toastAfter(submit));
        assertTrue(register.isFinishing());

        login(phone);
        assertEquals("王五", AppConfig.getNickName());
    }

    @Test
    public void registerCountsDownRefusesBadInputAndLinksTheProtocol() {
        // The screen is started straight from the extras that a union check would pass.
        RegisterActivity register = start(RegisterActivity.class,
                new Intent().putExtra("unionId", "1001").putExtra("numberAccount", "SY0004"));
        TextView sendCode = register.findViewById(R.id.tv_get_verify_code);
        type(register, R.id.et_phone, "1390000000");
        // A ten-digit phone is refused locally, and the send button stays enabled.
        assertEquals(register.getString(R.string.please_input_right_phone), toastAfter(sendCode));
        assertTrue(sendCode.isEnabled());
        String phone = "13900000008";
        type(register, R.id.et_phone, phone);
        click(sendCode);
        // Sending starts a 120-second countdown that disables the button and changes its label
        // each second.
        assertEquals("120秒后重发", sendCode.getText().toString());
        assertFalse(sendCode.isEnabled());
        // idleFor moves the main looper's clock forward, so one second gives 119 and 121 more
        // seconds pass the end of the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("119秒后重发", sendCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(register.getString(R.string.resend), sendCode.getText().toString());
        assertTrue(sendCode.isEnabled());

        View submit = register.findViewById(R.id.bt_register);
        type(register, R.id.et_verify_code, "wrong");
        type(register, R.id.et_password, PASSWORD);
        type(register, R.id.et_password_confirm, "654321");
        // The password mismatch is caught before the verify code is checked by the server.
        assertEquals(register.getString(R.string.no_equal_password), toastAfter(submit));
        type(register, R.id.et_password_confirm, PASSWORD);
        assertEquals("验证码错误", toastAfter(submit));
        assertFalse(register.isFinishing());

        TextView protocol = register.findViewById(R.id.tv_protocol);
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        Intent page = next(register);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(ExtendUtil.getH5Url(register, R.string.user_protocol_url), page.getStringExtra("url"));
    }

    @Test
    public void unionEntryChecksSixFieldsInOrderThenSubmits() {
        // The province and city pickers need the city list loaded.
        loadCities();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.tv_ghrz));
        UnionEnterActivity enter = start(UnionEnterActivity.class, next(login));
        View commit = enter.findViewById(R.id.bt_commit);
        // Commit reports the first missing field, starting with the province; the city picker also
        // refuses until a province is chosen.
        assertEquals(enter.getString(R.string.please_select_province), toastAfter(commit));
        assertEquals("请先选择省份", toastAfter(enter.findViewById(R.id.ll_city_select)));
        pick(enter, R.id.ll_province_select, 1);
        assertEquals(enter.getString(R.string.please_select_city), toastAfter(commit));
        pick(enter, R.id.ll_city_select, 0);
        assertEquals("北京市 北京市", text(enter, R.id.et_province) + " " + text(enter, R.id.et_city));
        int[] fields = {R.id.et_union_name, R.id.et_union_count, R.id.et_contacts, R.id.et_union_phone};
        int[] prompts = {R.string.please_input_union_name, R.string.please_input_union_people_account,
                R.string.please_input_contacts, R.string.please_input_contacts_phone};
        String[] values = {"北京市职工书屋", "120", "刘一", "13912345678"};
        // Each pass expects the prompt for the first empty field and then fills that field, so the
        // next click reaches the following field in the order.
        for (int i = 0; i < fields.length; i++) {
            assertEquals(enter.getString(prompts[i]), toastAfter(commit));
            type(enter, fields[i], values[i]);
        }
        // Commit succeeds only once all six fields are filled.
        assertEquals("提交成功", toastAfter(commit));
        assertTrue(enter.isFinishing());
    }

    @Test
    public void findPasswordWithSmsCodeThenOnlyTheNewPasswordLogsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.tv_find_password));
        FindPasswordStepOneActivity find = start(FindPasswordStepOneActivity.class, next(login));
        // The call link dials the service number through a tel: URI.
        click(find.findViewById(R.id.tv_call));
        assertEquals(Uri.parse("tel:01234567890"), next(find).getData());
        type(find, R.id.et_phone, MEMBER_PHONE);
        assertEquals("验证码已发送", toastAfter(find.findViewById(R.id.tv_get_verify_code)));
        type(find, R.id.et_verify_code, "wrong");
        type(find, R.id.et_password, "654321");
        type(find, R.id.et_password_confirm, "654321");
        View submit = find.findViewById(R.id.bt_submit);
        // A wrong code is refused, and the password stays unchanged.
        assertEquals("验证码错误", toastAfter(submit));
        type(find, R.id.et_verify_code, server.lastSmsCode(MEMBER_PHONE));
        assertEquals("密码已重置，请重新登录", toastAfter(submit));
        assertTrue(find.isFinishing());

        LoginActivity again = start(LoginActivity.class, new Intent());
        type(again, R.id.et_phone, MEMBER_PHONE);
        type(again, R.id.et_password, PASSWORD);
        // After the reset, the old password no longer logs in; only 654321 does.
        assertEquals("手机号或密码错误", toastAfter(again.findViewById(R.id.bt_login)));
        type(again, R.id.et_password, "654321");
        click(again.findViewById(R.id.bt_login));
        waitUntil(AppConfig::isLogin);
    }

    @Test
    public void findPasswordStepTwoSetsThePasswordOfAVerifiedPhone() {
        Intent intent = new Intent().putExtra("phone_number", MEMBER_PHONE);
        FindPasswordStepTwoActivity two = start(FindPasswordStepTwoActivity.class, intent);
        type(two, R.id.et_password, "654321");
        type(two, R.id.et_password_confirm, "654321");
        // Step two refuses to submit until the server has verified the phone by SMS.
        assertEquals("请先验证手机号", toastAfter(two.findViewById(R.id.tv_submit)));

        // The phone is verified through the API directly, so that only step two's own submit is
        // under test.
        fetch(RequestUtil.getApiService().getVerifyCode(MEMBER_PHONE));
        fetch(RequestUtil.getApiService().verifyCode(MEMBER_PHONE, server.lastSmsCode(MEMBER_PHONE)));
        assertEquals("密码已重置，请重新登录", toastAfter(two.findViewById(R.id.tv_submit)));
        assertTrue(two.isFinishing());
        // The server accepts the new password, sent as its md5.
        assertEquals("0", fetch(RequestUtil.getApiService().login(MEMBER_PHONE, ExtendUtil.md5("654321"))).retCode);
    }

    @Test
    public void logOutClearsTheAccountEndsTheSessionAndOpensLogin() {
        login(MEMBER_PHONE);
        // The token is saved so it can be tried again after logout.
        String token = AppConfig.getToken();
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        Events events = Events.listen();
        click(settings.findViewById(R.id.tv_logout));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.logout_confirm), shadowOf(dialog).getMessage().toString());
        // Logout runs only after the positive button of the confirm dialog.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        events.stop();
        assertTrue(settings.isFinishing());
        assertTrue(events.names.contains("LogoutEvent"));
        assertFalse(AppConfig.isLogin());
        // Logout clears the token, the user id and the stored password, not just the login flag.
        assertNull(AppConfig.getToken());
        assertNull(AppConfig.getUserId());
        assertNull(AppConfig.getPassword());
        Intent[] opened = new Intent[1];
        // The login page opens asynchronously; the array lets the lambda hand the intent out,
        // since a lambda can only capture locals that are effectively final.
        waitUntil(() -> (opened[0] = next(settings)) != null);
        assertEquals(LoginActivity.class.getName(), opened[0].getComponent().getClassName());

        // the server has dropped the old token
        AppConfig.setToken(token);
        assertEquals("2", fetch(RequestUtil.getApiService().checkToken()).retCode);
    }

    @Test
    public void settingsSwitchPushSizeAndClearCacheAndOpenTheirPages() throws Exception {
        // 1,500,000 bytes in the Fresco disk cache make the size label show "1.5MB".
        Fresco.getImagePipelineFactory().getMainDiskStorageCache()
                .insert(new SimpleCacheKey("picture"), out -> out.write(new byte[1500000]));
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        // Logout is hidden when no one is logged in.
        assertFalse(settings.findViewById(R.id.tv_logout).isShown());
        assertEquals("v" + AppConfig.getAppVersion(), text(settings, R.id.tv_version));

        ImageView push = settings.findViewById(R.id.iv_push_switch);
        assertTrue(AppConfig.isPushSwitchOn());
        // Each click flips the stored push flag and swaps the on/off image to match.
        click(push);
        assertFalse(AppConfig.isPushSwitchOn());
        assertEquals(R.drawable.off, shadowOf(push.getDrawable()).getCreatedFromResId());
        click(push);
        assertTrue(AppConfig.isPushSwitchOn());
        assertEquals(R.drawable.on, shadowOf(push.getDrawable()).getCreatedFromResId());

        assertEquals("1.5MB", text(settings, R.id.tv_cache_size));
        // Clearing empties the Fresco disk cache and resets the label to "0MB".
        assertEquals(settings.getString(R.string.clear_cache_success), toastAfter(settings.findViewById(R.id.rl_clear_cache)));
        assertEquals("0MB", text(settings, R.id.tv_cache_size));
        assertNull(Fresco.getImagePipelineFactory().getMainDiskStorageCache().getResource(new SimpleCacheKey("picture")));

        click(settings.findViewById(R.id.rl_want_corporation));
        assertEquals(ExtendUtil.getH5Url(settings, R.string.cooperation_url), next(settings).getStringExtra("url"));
        click(settings.findViewById(R.id.rl_want_remark));
        assertEquals(Uri.parse("market://details?id=" + settings.getPackageName()), next(settings).getData());
        click(settings.findViewById(R.id.rl_feedback));
        // Feedback needs a login, so while logged out it opens LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        click(settings.findViewById(R.id.rl_about_us));
        // The about page shows the same version label as settings.
        AboutUsActivity about = start(AboutUsActivity.class, next(settings));
        assertEquals("v" + AppConfig.getAppVersion(), text(about, R.id.tv_version));
    }

    @Test
    public void feedbackKeepsTwoHundredCharactersAndSendsThem() {
        login(MEMBER_PHONE);
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings.findViewById(R.id.rl_feedback));
        FeedbackActivity feedback = start(FeedbackActivity.class, next(settings));
        assertEquals("0/200", text(feedback, R.id.tv_count_hint));
        View commit = feedback.findViewById(R.id.tv_commit);
        // Empty content is refused locally before anything is sent.
        assertEquals(feedback.getString(R.string.please_input_feedback), toastAfter(commit));
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < 250; i++) {
            // The repeating digits 0–9 make a cut at the wrong place visible in the comparison
            // below.
            content.append(i % 10);
        }
        type(feedback, R.id.et_content, content.toString());
        // Of the 250 characters typed, the field keeps only the first 200, and the counter reads
        // 200/200.
        assertEquals(content.substring(0, 200), text(feedback, R.id.et_content));
        assertEquals("200/200", text(feedback, R.id.tv_count_hint));
        type(feedback, R.id.et_contact, MEMBER_PHONE);
        assertEquals("感谢您的反馈", toastAfter(commit));
        assertTrue(feedback.isFinishing());
        // The progress dialog shown while sending is dismissed once the send succeeds.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void editProfileFromPersonTabChangesNicknameAvatarPhoneAndPassword() {
        login(MEMBER_PHONE);
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        main.findViewById(R.id.rb_user).performClick();
        // Idling runs the tab switch so that the fragment's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        View person = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The test keeps the view of whichever fragment is a PersonFragment; any other
            // fragment leaves person unchanged.
            person = fragment instanceof PersonFragment ? fragment.getView() : person;
        }
        // Draining the started intents leaves next(main) to return only the profile page opened by
        // the click.
        while (next(main) != null) {
            // the start's own requests go first
        }
        click(person.findViewById(R.id.tv_mod_info));
        UserInfoActivity info = start(UserInfoActivity.class, next(main));
        assertEquals("张三", text(info, R.id.et_nickname));

        Events events = Events.listen();
        type(info, R.id.et_nickname, "张小三");
        assertEquals("昵称修改成功", toastAfter(info.findViewById(R.id.tv_save_nickname)));
        assertEquals("张小三", AppConfig.getNickName());
        // A nickname change also updates the name already shown on the person tab.
        assertEquals("张小三", ((TextView) person.findViewById(R.id.tv_name)).getText().toString());

        click(info.findViewById(R.id.iv_avatar));
        Intent chooser = next(info);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The test stands in for the picker result with a content URI, and the upload then stores
        // that URI as the avatar.
        shadowOf(info).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/face.png")));
        waitUntil(() -> "content://media/face.png".equals(AppConfig.getAvatar()));
        events.stop();
        assertTrue(events.names.contains("ChangeNickNameEvent"));
        assertTrue(events.names.contains("ChangeAvatarEvent"));

        String phone = "13900000007";
        assertEquals("验证码已发送", toastAfter(info.findViewById(R.id.tv_get_verify_code)));
        // The code goes to the current phone, not to the new one.
        type(info, R.id.et_verify_code, server.lastSmsCode(MEMBER_PHONE));
        type(info, R.id.et_new_phone, phone);
        assertEquals("手机号修改成功", toastAfter(info.findViewById(R.id.tv_change_phone)));
        assertEquals(phone, AppConfig.getPhoneNumber());
        // The label shows the new phone masked: the first three and last four digits stay, the
        // middle four become asterisks.
        assertEquals("验证码将发送至 139****0007", text(info, R.id.tv_phone));

        type(info, R.id.et_old_password, PASSWORD);
        type(info, R.id.et_new_password, "654321");
        assertEquals("密码修改成功", toastAfter(info.findViewById(R.id.tv_change_password)));
        assertEquals(ExtendUtil.md5("654321"), AppConfig.getPassword());
        // The new password works with the new phone.
        assertEquals("0", fetch(RequestUtil.getApiService().login(phone, ExtendUtil.md5("654321"))).retCode);
    }

    @Test
    public void profileRefusalsShowTheServersMessageAndKeepTheAccount() {
        login(MEMBER_PHONE);
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        // A wrong old password is refused by the server, and the stored md5 stays the same.
        type(info, R.id.et_old_password, "654321");
        type(info, R.id.et_new_password, "111111");
        assertEquals("原密码错误", toastAfter(info.findViewById(R.id.tv_change_password)));
        assertEquals(ExtendUtil.md5(PASSWORD), AppConfig.getPassword());

        View change = info.findViewById(R.id.tv_change_phone);
        type(info, R.id.et_new_phone, "13900000007");
        // A missing verify code is refused locally, before the server is asked.
        assertEquals(info.getString(R.string.please_input_verify_code), toastAfter(change));
        type(info, R.id.et_verify_code, "123456");
        type(info, R.id.et_new_phone, "13800000002");
        // A phone already used by another account is refused, and the stored phone is kept.
        assertEquals("该手机号已注册", toastAfter(change));
        assertEquals(MEMBER_PHONE, AppConfig.getPhoneNumber());
    }

    @Test
    public void payPasswordIsSetThenChangedThenFoundWithSmsCode() {
        // This account starts with no pay password, so the screen offers to set one.
        login("13800000002");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        TextView change = info.findViewById(R.id.tv_change_pay_password);
        View old = info.findViewById(R.id.et_old_pay_password);
        // The old pay password field is hidden until a pay password exists.
        assertFalse(old.isShown());
        assertEquals(info.getString(R.string.set_pay_password), change.getText().toString());
        type(info, R.id.et_new_pay_password, "123");
        // The test expects "123" to be refused as an invalid pay password.
        assertEquals(info.getString(R.string.please_input_pay_password), toastAfter(change));
        type(info, R.id.et_new_pay_password, "111111");
        assertEquals("支付密码设置成功", toastAfter(change));
        // Setting the pay password shows the old-password field and relabels the button to
        // "change".
        assertTrue(old.isShown());
        assertEquals(info.getString(R.string.change_pay_password), change.getText().toString());
        assertTrue(payPasswordIs("111111"));

        type(info, R.id.et_old_pay_password, "000000");
        type(info, R.id.et_new_pay_password, "222222");
        // A change with the wrong old pay password is refused, and the pay password stays 111111.
        assertEquals("原支付密码错误", toastAfter(change));
        type(info, R.id.et_old_pay_password, "111111");
        type(info, R.id.et_new_pay_password, "222222");
        assertEquals("支付密码设置成功", toastAfter(change));
        assertTrue(payPasswordIs("222222"));

        View find = info.findViewById(R.id.tv_find_pay_password);
        type(info, R.id.et_new_pay_password, "333333");
        // Finding the pay password needs an SMS code first; a wrong code is refused by the server.
        assertEquals(info.getString(R.string.please_input_verify_code), toastAfter(find));
        assertEquals("验证码已发送", toastAfter(info.findViewById(R.id.tv_get_verify_code)));
        type(info, R.id.et_verify_code, "wrong");
        assertEquals("验证码错误", toastAfter(find));
        type(info, R.id.et_verify_code, server.lastSmsCode("13800000002"));
        assertEquals("支付密码已重置", toastAfter(find));
        assertTrue(payPasswordIs("333333"));
        // The reset replaces the pay password, so the previous one no longer verifies.
        assertFalse(payPasswordIs("222222"));
    }

    /** Records the names of the events posted on the app's bus. */
    public static class Events {
        /**
         * Names are kept in posting order, and duplicates are kept.
         */
        final List<String> names = new ArrayList<>();

        static Events listen() {
            Events events = new Events();
            // Registering makes the bus call onEvent for every event posted until stop.
            EventBus.getDefault().register(events);
            return events;
        }

        /**
         * greenrobot EventBus finds this method by its name; its Object parameter makes it receive
         * every event type.
         */
        public void onEvent(Object event) {
            names.add(event.getClass().getSimpleName());
        }

        void stop() {
            // This must run before the test ends; otherwise the recorder stays registered on the
            // shared default bus.
            EventBus.getDefault().unregister(this);
        }
    }

    /** The city tree the way MainActivity gets it at the start. */
    private static void loadCities() {
        // Stores the server's city tree in AppConfig, where the pickers read it.
        AppConfig.setCityList(fetch(RequestUtil.getApiService().getCityList()).data);
    }

    /**
     * Asks the server whether the given digits are the current pay password; a check of "0" means
     * they match.
     */
    private static boolean payPasswordIs(String digits) {
        VerifyPayPasswordInput input = new VerifyPayPasswordInput();
        input.passWord = ExtendUtil.md5(digits);
        return "0".equals(fetch(RequestUtil.getApiService().verifyPayPassword(input)).data.check);
    }

    private static <T> BaseResponse<T> fetch(Call<BaseResponse<T>> call) {
        try {
            // Runs the call synchronously; for an unsuccessful HTTP response, Retrofit's body() is
            // null.
            return call.execute().body();
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, which fails the test instead of needing a
            // throws clause.
            throw new AssertionError(e);
        }
    }

    /** Opens a picker and chooses its item. */
    private static void pick(Activity activity, int select, int item) {
        // The click opens the picker dialog, which is then the latest alert dialog.
        click(activity.findViewById(select));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Idling runs the work that the choice queues, so fields are updated before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Returns the field's current text as a String, empty when nothing is set.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // Pops the next started intent off the activity's queue; it is null when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks and returns the toast that the click brings. */
    private static String toastAfter(View view) {
        // The reset makes sure an older toast is never mistaken for the one this click brings.
        ShadowToast.reset();
        click(view);
        return waitForToast();
    }
}

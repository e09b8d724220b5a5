package com.elrenor.ghej.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.event.ChangeAvatarEvent;
import com.elrenor.ghej.common.event.ChangeNickNameEvent;
import com.elrenor.ghej.common.event.LoginEvent;
import com.elrenor.ghej.common.event.LogoutEvent;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.UnreadMsgData;
import com.elrenor.ghej.model.usercenter.UserInfoData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.usercenter.FavoriteActivity;
import com.elrenor.ghej.ui.activity.usercenter.LoginActivity;
import com.elrenor.ghej.ui.activity.usercenter.MyCouponActivity;
import com.elrenor.ghej.ui.activity.usercenter.MyQRCodeActivity;
import com.elrenor.ghej.ui.activity.usercenter.MyRemarkActivity;
import com.elrenor.ghej.ui.activity.usercenter.SettingsActivity;
import com.elrenor.ghej.ui.activity.usercenter.UserInfoActivity;
import com.elrenor.ghej.ui.activity.usercenter.WealthCenterActivity;
import com.elrenor.ghej.ui.view.OrderCategoryView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

/**
 * Profile tab that shows either the login prompt or the signed-in panel with balance, coupon count
 * and order counters. EventBus events keep it in step with login state, and it reloads on start
 * and on tab switch.
 */
public class UserFragment extends BaseFragment {
    @BindView(R.id.rl_not_login)
    View mNotLoginView;
    @BindView(R.id.rl_has_login)
    View mHasLoginView;
    @BindView(R.id.iv_image)
    SimpleDraweeView mImageView;
    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_wealth_price)
    TextView mWealthView;
    @BindView(R.id.tv_coupon_count)
    TextView mCouponCountView;
    @BindView(R.id.ov_not_pay)
    OrderCategoryView mNotPayOrderView;
    @BindView(R.id.ov_not_use)
    OrderCategoryView mNotUseOrderView;
    @BindView(R.id.ov_not_remark)
    OrderCategoryView mNotRemarkOrderView;
    @BindView(R.id.ov_done)
    OrderCategoryView mDoneOrderView;
    @BindView(R.id.v_red_dot)
    View mRedDotView;

    /**
     * Holds the last successful user-info response. It stays null until the first load succeeds,
     * and the wealth click does nothing while it is null.
     */
    private UserInfoData mUserInfo;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Views must be bound before registering and before refreshLoginState, because the event
        // handlers and that method both touch the bound fields.
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        refreshLoginState();
    }

    @Override
    protected void initData() {
        super.initData();
        // Counters start at 0 so the badges have a defined value before the user-info response
        // arrives.
        mNotPayOrderView.setData(R.drawable.daifukuan, R.string.order_not_pay, 0);
        mNotUseOrderView.setData(R.drawable.daishiyong, R.string.order_not_use, 0);
        mNotRemarkOrderView.setData(R.drawable.daipingjia, R.string.order_not_remark, 0);
        mDoneOrderView.setData(R.drawable.yiwancheng, R.string.order_done, 0);

        // Both callbacks of loadData dismiss the progress dialog. loadData runs from onStart,
        // onSwitch and the login event.
        if (AppConfig.isLogin()) {
            showLoadingDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads every time the fragment starts, so changes made on other screens show on return.
        if (AppConfig.isLogin()) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user never sees the unread dot.
        if (AppConfig.isLogin()) {
            loadUnReadMsgData();
        } else {
            updateMessageDotView(false);
        }
    }

    @Override
    public void onDestroy() {
        // Balances the register in initContentView. Without it the bus keeps delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSwitch() {
        super.onSwitch();
        if (AppConfig.isLogin()) {
            loadData();
        }
    }

    private void refreshLoginState() {
        if (AppConfig.isLogin()) {
            mNotLoginView.setVisibility(View.GONE);
            mHasLoginView.setVisibility(View.VISIBLE);
        } else {
            mNotLoginView.setVisibility(View.VISIBLE);
            mHasLoginView.setVisibility(View.GONE);
        }
    }

    // EventBus callbacks
    public void onEvent(LoginEvent event) {
        // Panels switch first and both requests run afterwards, so their results fill a panel that
        // is already visible.
        refreshLoginState();
        loadData();
        loadUnReadMsgData();
    }

    /**
     * The bus finds these handlers by the public method name onEvent and the parameter type.
     * Renaming one or making it non-public stops delivery.
     */
    public void onEvent(LogoutEvent event) {
        refreshLoginState();
        updateMessageDotView(false);
        // Placeholders replace the previous user's balance and order counts.
        clear();
    }

    public void onEvent(ChangeAvatarEvent event) {
        // Reads the avatar from AppConfig, not from the event.
        mImageView.setImageURI(AppConfig.getAvatar());
    }

    public void onEvent(ChangeNickNameEvent event) {
        mNameView.setText(AppConfig.getNickName());
    }

    private void loadData() {
        Call<BaseResponse<UserInfoData>> call = RequestUtil.getApiService().getUserInfo();
        call.enqueue(new BasesCallBack<UserInfoData>() {
            @Override
            protected void onSuccess(UserInfoData data, boolean fromCache) {
                dismissProgressDialog();
                // getString needs the fragment attached; an answer after it has left is dropped.
                if (!isAdded()) {
                    return;
                }
                // A null body is handled as an error, which only dismisses the dialog and leaves
                // the previous values on screen.
                if (data == null) {
                    onError(null, null);
                } else {
                    // AppConfig must be updated before bindData, because bindUserBasicInfo reads
                    // avatar and nickname from AppConfig rather than from data.
                    AppConfig.setAvatar(data.image);
                    AppConfig.setNickName(data.nickname);
                    bindData(data);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    private void loadUnReadMsgData() {
        Call<BaseResponse<UnreadMsgData>> call = RequestUtil.getApiService().getUnReadMsgData();
        call.enqueue(new BasesCallBack<UnreadMsgData>() {
            @Override
            protected void onSuccess(UnreadMsgData data, boolean fromCache) {
                // A null body or a failed request hides the dot instead of keeping its last state.
                if (data == null) {
                    updateMessageDotView(false);
                } else {
                    updateMessageDotView(NumberUtil.getInteger(data.isNew) == 0);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                updateMessageDotView(false);
            }
        });
    }

    private void updateMessageDotView(boolean hasUnread) {
        // GONE rather than INVISIBLE, so the hidden dot takes no layout space.
        mRedDotView.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }

    private void bindUserBasicInfo() {
        mImageView.setImageURI(AppConfig.getAvatar());
        mNameView.setText(AppConfig.getNickName());
    }

    private void bindData(UserInfoData data) {
        if (data != null) {
            mUserInfo = data;
            bindUserBasicInfo();
            // The request is asynchronous. If the user logged out before it returned, placeholders
            // are shown instead of the fetched figures.
            if (AppConfig.isLogin()) {
                mWealthView.setText(getString(R.string.price, data.balance));
                mCouponCountView.setText(data.ticketNum);
                // 0 is passed to NumberUtil.getInteger as the fallback for each count.
                mNotPayOrderView.updateNum(NumberUtil.getInteger(data.waitPay, 0));
                mNotUseOrderView.updateNum(NumberUtil.getInteger(data.waitUse, 0));
                mNotRemarkOrderView.updateNum(NumberUtil.getInteger(data.waitComment, 0));
            } else {
                clear();
            }
        }
    }

    private void clear() {
        mWealthView.setText("--");
        mCouponCountView.setText("--");
        mNotPayOrderView.updateNum(0);
        mNotUseOrderView.updateNum(0);
        mNotRemarkOrderView.updateNum(0);
    }

    @OnClick(R.id.iv_setting)
    void onSettingsClick() {
        // Settings open without a login check.
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_message)
    void onMessageClick() {
        // Navigation runs only when ExtendUtil.checkLogin returns true. The same guard wraps every
        // member-only click below.
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToMessage(getActivity());
        }
    }

    @OnClick(R.id.rl_not_login)
    void onLoginClick() {
        // No login guard is needed, because refreshLoginState shows this view only while logged
        // out.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_mod_info)
    void onModInfoClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_wealth)
    void onWealthClick() {
        // Needs a loaded mUserInfo, because its balance is sent to WealthCenterActivity as the
        // "price" extra.
        if (ExtendUtil.checkLogin(getActivity()) && mUserInfo != null) {
            Intent intent = new Intent(getActivity(), WealthCenterActivity.class);
            intent.putExtra("price", mUserInfo.balance);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_coupon)
    void onCouponClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), MyCouponActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_order_all)
    void onOrderAllClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToOrderListActivity(getActivity(), GlobalConstant.OrderType.TYPE_ALL);
        }
    }

    @OnClick(R.id.ov_not_pay)
    void onOrderNotPayClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToOrderListActivity(getActivity(), GlobalConstant.OrderType.TYPE_NOT_PAY);
        }
    }

    @OnClick(R.id.ov_not_use)
    void onOrderNotUseClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToOrderListActivity(getActivity(), GlobalConstant.OrderType.TYPE_NOT_USE);
        }
    }

    @OnClick(R.id.ov_not_remark)
    void onOrderNotRemarkClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToOrderListActivity(getActivity(), GlobalConstant.OrderType.TYPE_NOT_REMARK);
        }
    }

    @OnClick(R.id.ov_done)
    void onOrderDoneClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToOrderListActivity(getActivity(), GlobalConstant.OrderType.TYPE_DONE);
        }
    }

    @OnClick(R.id.rl_tui_guang)
    void onTuiguangClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), MyQRCodeActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_remark)
    void onRemarkClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), MyRemarkActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_favorite)
    void onFavoriteClick() {
        if (ExtendUtil.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), FavoriteActivity.class);
            startActivity(intent);
        }
    }
}

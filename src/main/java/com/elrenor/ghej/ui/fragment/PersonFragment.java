/*
 * Runs the user center screen: avatar, nickname, welfare and balance totals, pending order
 * counters, and links to other user screens. While logged in, loadData fires two independent
 * requests on start and on switch; LoginEvent also fires them. The user info reply writes avatar
 * and nickname into AppConfig, and bindData then reads them back. The balance reply fills the two
 * totals. When nobody is logged in, clear puts back the guest state, and it does the same on
 * LogoutEvent. Most click targets pass ExtendUtil.checkLogin first, and some also wait until
 * mUserInfo has been loaded.
 */
package com.elrenor.ghej.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.elrenor.ghej.model.usercenter.BalanceAndWelfare;
import com.elrenor.ghej.model.usercenter.UserInfoData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.FileSaveActivity;
import com.elrenor.ghej.ui.activity.usercenter.FavoriteActivity;
import com.elrenor.ghej.ui.activity.usercenter.MyCouponActivity;
import com.elrenor.ghej.ui.activity.usercenter.SettingsActivity;
import com.elrenor.ghej.ui.activity.usercenter.UserInfoActivity;
import com.elrenor.ghej.ui.activity.usercenter.WealthCenterActivity;
import com.elrenor.ghej.ui.view.OrderCategoryView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class PersonFragment extends BaseFragment {

    @BindView(R.id.iv_image)
    SimpleDraweeView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mod_info)
    TextView tvModInfo;
    // 福利
    @BindView(R.id.tv_weal_count)
    TextView tvWealCount;
    @BindView(R.id.ll_weal)
    LinearLayout llWeal;
    // 余额
    @BindView(R.id.tv_remain_count)
    TextView tvRemainCount;
    @BindView(R.id.ll_remain)
    LinearLayout llRemain;
    // 订单
    @BindView(R.id.ov_not_pay)
    OrderCategoryView mNotPayOrderView;

    @BindView(R.id.ov_not_use)
    OrderCategoryView mNotUseOrderView;

    @BindView(R.id.ov_not_remark)
    OrderCategoryView mNotRemarkOrderView;

    @BindView(R.id.ov_done)
    OrderCategoryView mDoneOrderView;

    // user info
    private UserInfoData mUserInfo;


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this, mRootView);
        // Registered here and released in onDestroy; this EventBus throws if the same instance
        // registers twice.
        EventBus.getDefault().register(this);
        // Puts back the guest state before any data arrives when nobody is logged in.
        refreshLoginState();
    }

    private void refreshLoginState() {
        // Only the logged-out case acts; a logged-in state is filled in later by loadData.
        if (!AppConfig.isLogin()) {
            clear();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Every counter starts at 0 with its icon and label; bindData later sets the real numbers
        // for the first three.
        mNotPayOrderView.setData(R.drawable.daifukuan, R.string.order_not_pay, 0);
        mNotUseOrderView.setData(R.drawable.daishiyong, R.string.order_not_use, 0);
        mNotRemarkOrderView.setData(R.drawable.daipingjia, R.string.order_not_remark, 0);
        mDoneOrderView.setData(R.drawable.yiwancheng, R.string.order_done, 0);
        // The loading dialog is shown only while logged in, which matches the cases where onStart
        // calls loadData, whose callbacks dismiss it.
        if (AppConfig.isLogin()) {
            showLoadingDialog();
        }
    }

    @Override
    @OnClick({R.id.tv_mod_info, R.id.iv_setting, R.id.iv_image, R.id.ll_weal, R.id.ll_remain, R.id.rl_order_all,
            R.id.ov_not_pay, R.id.ov_not_use, R.id.ov_not_remark, R.id.ov_done, R.id.rl_coupon, R.id.rl_file_favorite,
            R.id.rl_store_favorite, R.id.rl_message})
    public void onClick(View view) {
        // Most branches call ExtendUtil.checkLogin first and act only when it returns true; the
        // settings icon opens without that check.
        switch (view.getId()){
            case R.id.tv_mod_info:
                if(ExtendUtil.checkLogin(getActivity())){
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                }
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.ll_remain:
                if(ExtendUtil.checkLogin(getActivity())){
                    // The balance screen needs mUserInfo, which bindData sets only after a user
                    // info reply, so until then the tap does nothing. The balance is passed under
                    // the key price.
                    if(mUserInfo != null){
                        Intent intent = new Intent(getActivity(), WealthCenterActivity.class);
                        intent.putExtra("price", mUserInfo.balance);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_order_all:
                if(ExtendUtil.checkLogin(getActivity())){
                    // TYPE_ALL opens every order. Each category below passes its own type.
                    JumpUtil.jumpToOrderListActivity(getActivity(), GlobalConstant.OrderType.TYPE_ALL);
                }
                break;
            case R.id.ov_not_pay:
                if(ExtendUtil.checkLogin(getActivity())) {
                    JumpUtil.jumpToOrderListActivity(getActivity(), GlobalConstant.OrderType.TYPE_NOT_PAY);
                }
                break;
            case R.id.ov_not_use:
                if(ExtendUtil.checkLogin(getActivity())) {
                    JumpUtil.jumpToOrderListActivity(getActivity(), GlobalConstant.OrderType.TYPE_NOT_USE);
                }
                break;
            case R.id.ov_not_remark:
                if(ExtendUtil.checkLogin(getActivity())) {
                    JumpUtil.jumpToOrderListActivity(getActivity(), GlobalConstant.OrderType.TYPE_NOT_REMARK);
                }
                break;
            case R.id.ov_done:
                if(ExtendUtil.checkLogin(getActivity())) {
                    JumpUtil.jumpToOrderListActivity(getActivity(), GlobalConstant.OrderType.TYPE_DONE);
                }
                break;
            case R.id.rl_coupon:
                if(ExtendUtil.checkLogin(getActivity())) {
                    // The coupon screen gets no extras, but like the balance link it still waits
                    // for mUserInfo to be loaded.
                    if (mUserInfo != null) {
                        Intent intent = new Intent(getActivity(), MyCouponActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_file_favorite:
                if(ExtendUtil.checkLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), FileSaveActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl_store_favorite:
                if(ExtendUtil.checkLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), FavoriteActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_message:
                if(ExtendUtil.checkLogin(getActivity())) {
                    JumpUtil.jumpToMessage(getActivity());
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the root that BaseFragment inflates and returns that root
        // unchanged.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the profile each time the fragment starts, but only while logged in.
        if(AppConfig.isLogin()){
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSwitch() {
        // Same reload as onStart, run when the base class reports a switch to this fragment.
        super.onSwitch();
        if(AppConfig.isLogin()){
            loadData();
        }
    }

    public void onEvent(LoginEvent event) {
        // The login state is checked first, and then both requests run without a further isLogin
        // check.
        refreshLoginState();
        loadData();
    }

    public void onEvent(LogoutEvent event) {
        // refreshLoginState already clears when logged out; the second clear resets the view even
        // if AppConfig still reports a login.
        refreshLoginState();
        clear();
    }

    public void onEvent(ChangeAvatarEvent event){
        // Reads from AppConfig, not from the event, so the new value has to be stored there before
        // the event is posted.
        ivImage.setImageURI(AppConfig.getAvatar());
    }

    public void onEvent(ChangeNickNameEvent event){
        tvName.setText(AppConfig.getNickName());
    }

    private void clear(){
        // Shows the guest state: zero totals, the default avatar, a fixed name and zeroed pending
        // counters. mUserInfo is left as it was.
        tvWealCount.setText("0");
        tvRemainCount.setText("0");
        ivImage.setImageResource(R.drawable.weidenglu);
        tvName.setText("游客");
        mNotPayOrderView.updateNum(0);
        mNotUseOrderView.updateNum(0);
        mNotRemarkOrderView.updateNum(0);
    }

    private void loadData() {
        // Two requests run side by side with no order between their replies. Each callback closes
        // the progress dialog on its own, so the first reply to arrive closes it.
        Call<BaseResponse<UserInfoData>> call = RequestUtil.getApiService().getUserInfo();
        call.enqueue(new BasesCallBack<UserInfoData>() {
            @Override
            protected void onSuccess(UserInfoData data, boolean fromCache) {
                dismissProgressDialog();
                if (data == null) {
                    // A null body is handled as an error, which only closes the dialog and leaves
                    // the view as it was.
                    onError(null, null);
                } else {
                    // The image and nickname go to AppConfig before bindData is called, because
                    // bindData reads them back from there rather than from data.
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
        Call<BaseResponse<BalanceAndWelfare>> callBW = RequestUtil.getApiService().getMyBalanceAndWelfare();
        callBW.enqueue(new BasesCallBack<BalanceAndWelfare>() {
            @Override
            protected void onSuccess(BalanceAndWelfare data, boolean fromCache) {
                dismissProgressDialog();
                // getString needs the fragment attached; an answer after it has left is dropped.
                if (!isAdded()) {
                    return;
                }
                if (data == null) {
                    onError(null, null);
                } else {
                    // Both totals are formatted with the price string resource; a null body leaves
                    // the previous text in place.
                    tvWealCount.setText(getString(R.string.price, data.getWelfareNum()));
                    tvRemainCount.setText(getString(R.string.price, data.getBalance()));
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Stores the reply as mUserInfo, which unlocks the balance and coupon links. If the user
     * logged out while the request ran, isLogin is false here and clear runs instead of the
     * counter updates.
     */
    private void bindData(UserInfoData data) {
        if(data != null){
            mUserInfo = data;
            ivImage.setImageURI(AppConfig.getAvatar());
            tvName.setText(AppConfig.getNickName());
            if(AppConfig.isLogin()){
                // Counts arrive as strings and are parsed by NumberUtil.getInteger, with 0 as the
                // fallback value.
                mNotPayOrderView.updateNum(NumberUtil.getInteger(data.waitPay, 0));
                mNotUseOrderView.updateNum(NumberUtil.getInteger(data.waitUse, 0));
                mNotRemarkOrderView.updateNum(NumberUtil.getInteger(data.waitComment, 0));
            } else {
                clear();
            }

        }
    }

}

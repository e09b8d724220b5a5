/*
 * Shows one activity product's details, fetched by the id passed in the intent, and lets the user
 * collect it, book it, call the shop or open its map location. initData triggers loadData. A
 * successful response is stored in mActivityData and spread over the screen by five bind methods,
 * most of which hide their section when its data is absent. A failure shows a toast and closes the
 * screen. Click handlers that need the loaded data do nothing until mActivityData is set. collect
 * sends a collect or cancel request based on the collected flag, then redraws the button from the
 * returned status.
 */
package com.elrenor.ghej.ui.activity.product;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.ActivityRecommendActivityAdapter;
import com.elrenor.ghej.adapter.BuyNoticeAdapter;
import com.elrenor.ghej.adapter.UserRemarkAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.product.CollectActivityData;
import com.elrenor.ghej.model.product.ShopActivityData;
import com.elrenor.ghej.model.request.CollectActivityInput;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.activity.book.ActivityBookActivity;
import com.elrenor.ghej.ui.common.view.CustomListView;
import com.elrenor.ghej.ui.view.ActivityDetailView;
import com.elrenor.ghej.utils.DataStructureConvertUtil;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

public class ActivityDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.iv_image)
    SimpleDraweeView mImageView;
    @BindView(R.id.tv_activity_name)
    TextView mActivityNameView;
    @BindView(R.id.tv_collect)
    TextView mCollectView;

    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.tv_price_origin)
    TextView mPriceOriginView;
    @BindView(R.id.tv_pic_total)
    TextView mPicCountTextView;
    @BindView(R.id.tv_sold_num)
    TextView mSoldNumView;
    @BindView(R.id.tv_shop_name)
    TextView mShopNameView;
    @BindView(R.id.tv_address)
    TextView mShopAddressView;
    @BindView(R.id.tv_order)
    TextView mOrderView;
    @BindView(R.id.v_activity_detail)
    ActivityDetailView mActivityDetailView;

    //全部图片显示
    @BindView(R.id.rl_total_pic)
    View mTotalPicView;
    //查看全部评论
    @BindView(R.id.rl_more_mark)
    View mMoreMarkView;
    @BindView(R.id.tv_valid_date)
    TextView mValidDateView;
    @BindView(R.id.tv_use_time)
    TextView mUseTimeView;

    @BindView(R.id.layout_shop_activity)
    View mRecommendView;
    @BindView(R.id.vglv_activity)
    CustomListView mRecommendListView;

    @BindView(R.id.vglv_buy_notice)
    CustomListView mBuyNoticeListView;
    @BindView(R.id.layout_buy_notice)
    View mBuyNoticeView;
    @BindView(R.id.layout_shop_user_remark)
    View mUserMarkView;
    @BindView(R.id.vglv_user_mark)
    CustomListView mUserMarkListView;

    /**
     * Sent as the key for the detail request and reused for the remark screen, the collect request
     * and the booking screen.
     */
    private String mProductId;
    /**
     * Used as the first title and as the map label; the booking screen receives it too.
     */
    private String mProductName;
    /**
     * Null until the first successful load. Click handlers check it, and bindBasicData may
     * overwrite its presentPrice.
     */
    private ShopActivityData mActivityData;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra leaves the field null.
        mProductId = getIntent().getStringExtra("product_id");
        mProductName = getIntent().getStringExtra("product_name");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        // The intent name serves as the title until bindBasicData replaces it with the server's
        // title.
        mTitleView.setText(mProductName);
        mImageView.setAspectRatio(GlobalConstant.ImageRatio.SHOP_DETAIL_IMAGE);
        // The picture-count row stays hidden; nothing in this class shows it again.
        mTotalPicView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
        showLoadingDialog();
    }

    private void loadData() {
        Call<BaseResponse<ShopActivityData>> request = RequestUtil.getApiService().getActivityDetailData(
                mProductId);
        BasesCallBack<ShopActivityData> callback = new BasesCallBack<ShopActivityData>() {

            @Override
            protected void onSuccess(ShopActivityData data, boolean isCache) {
                dismissProgressDialog();
                // A success with no body is handled like an error, which closes the screen.
                if (data == null) {
                    onError(null,null);
                } else {
                    mActivityData = data;
                    // Each bind method checks its own data, so a missing section does not stop the
                    // others from being filled.
                    bindBasicData();
                    bindActivityDetailData();
                    bindNoticeData();
                    bindUserRemarkData();
                    bindRecommendData();

                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                DialogUtil.showShortPromptToast(ActivityDetailActivity.this, R.string.load_fail_message);
                // A failed load leaves nothing to show, so the screen closes after the toast
                // rather than staying empty.
                ActivityDetailActivity.this.finish();
                dismissProgressDialog();
            }
        };
        request.enqueue(callback);
    }

    private void bindBasicData() {
        if (mActivityData != null) {
            if(NumberUtil.getInteger(mActivityData.isFirstOrder) == 0)
            {
                // isFirstOrder 为 0 时以首单价格作为展示价格
                mActivityData.presentPrice = mActivityData.firstPrice;
            }
            mTitleView.setText(mActivityData.title);
            // Must come after mActivityData is assigned, because updateCollectView reads it
            // without a null check.
            updateCollectView();
            mImageView.setImageURI(mActivityData.image);

            mActivityNameView.setText(mActivityData.description);
            // presentPrice may already hold the first-order price set above; the same changed
            // value is later sent to the booking screen as price.
            mPriceView.setText(getString(R.string.price, mActivityData.presentPrice));
            // Draws the original price with a line through it, next to the current price.
            mPriceOriginView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mPriceOriginView.setText(getString(R.string.price, mActivityData.originPrice));
            // Each format string takes one argument, e.g. an imageTotal of 8 fills the zhang_count
            // text with 8.
            mPicCountTextView.setText(getString(R.string.zhang_count, mActivityData.imageTotal));
            mSoldNumView.setText(getString(R.string.sold_num, mActivityData.saleNum));
            mShopNameView.setText(mActivityData.shopName);
            mShopAddressView.setText(mActivityData.address);
        }
    }

    private void bindNoticeData(){
        if(mActivityData == null)
        {
            mBuyNoticeView.setVisibility(View.GONE);
        }
        else
        {
            mBuyNoticeView.setVisibility(View.VISIBLE);
            mValidDateView.setText(mActivityData.timeValidDesc);
            mUseTimeView.setText(mActivityData.timeRange);
            BuyNoticeAdapter adapter = new BuyNoticeAdapter(this);
            // The rule list is turned into plain strings before the adapter shows one per row.
            adapter.setData(DataStructureConvertUtil.convertRuleToString(mActivityData.ruleList));
            mBuyNoticeListView.setAdapter(adapter);
        }
    }

    private void bindActivityDetailData() {
        // The section shows whenever the package list exists, even if it is empty, with remarkList
        // passed as extra data.
        if (mActivityData != null && mActivityData.taocanList != null) {
            mActivityDetailView.setVisibility(View.VISIBLE);
            mActivityDetailView.setActivityData(mActivityData.taocanList);
            mActivityDetailView.setExtraData(mActivityData.remarkList);
        } else {
            mActivityDetailView.setVisibility(View.GONE);
        }
    }

    private void bindUserRemarkData() {
        // Comments must be present and non-empty to show the section; otherwise both the container
        // and the list are hidden.
        if (mActivityData != null && mActivityData.commentVOs != null &&
                !mActivityData.commentVOs.isEmpty()) {
            mUserMarkView.setVisibility(View.VISIBLE);
            UserRemarkAdapter adapter = new UserRemarkAdapter(this);
            adapter.setData(mActivityData.commentVOs);
            mUserMarkListView.setAdapter(adapter);
        } else {
            mUserMarkView.setVisibility(View.GONE);
            mUserMarkListView.setVisibility(View.GONE);
        }
    }

    private void bindRecommendData() {
        // Needs the nested otherActivity and a non-empty dataList; any missing level hides the
        // section.
        if (mActivityData != null && mActivityData.otherActivity != null &&
                mActivityData.otherActivity.dataList != null &&
                !mActivityData.otherActivity.dataList.isEmpty()) {
            mRecommendView.setVisibility(View.VISIBLE);
            mRecommendListView.setVisibility(View.VISIBLE);
            ActivityRecommendActivityAdapter adapter = new ActivityRecommendActivityAdapter(this);
            adapter.setData(mActivityData.otherActivity.dataList);
            // The adapter also serves as the item click listener, so it handles taps on its own
            // rows.
            mRecommendListView.setOnItemClickListener(adapter);
            mRecommendListView.setAdapter(adapter);
        } else {
            mRecommendView.setVisibility(View.GONE);
        }
    }

    /**
     * Routes taps from seven views into onClick, which overrides the base class handler.
     */
    @OnClick({
            R.id.iv_image,
            R.id.rl_more_mark,
            R.id.ll_shop_detail_info,
            R.id.rl_phone_call,
            R.id.tv_order,
            R.id.tv_collect,
            R.id.rl_total_pic
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                break;
            case R.id.rl_more_mark:
                JumpUtil.jumpToProductRemark(this, mProductId, GlobalConstant.ProductType.TYPE_ACTIVITY);
                break;
            case R.id.tv_collect:
                collect();
                break;
            case R.id.ll_shop_detail_info:
                if (mActivityData != null) {
                    // The map is labelled with the product name from the intent and placed at the
                    // shop's lat and lang values.
                    JumpUtil.jumpToMap(this, mProductName, mActivityData.lat, mActivityData.lang);
                }
                break;
            case R.id.tv_order:
                // Login is checked first; when checkLogin returns false, nothing opens here.
                if (ExtendUtil.checkLogin(this) && mActivityData != null) {
                    Intent intent = new Intent(this, ActivityBookActivity.class);
                    intent.putExtra("shop_id", mActivityData.shopId);
                    intent.putExtra("product_id", mProductId);
                    intent.putExtra("product_name", mProductName);
                    // Sends presentPrice, which is the first-order price when isFirstOrder parsed
                    // to 0.
                    intent.putExtra("price", mActivityData.presentPrice);
                    startActivity(intent);
                }
                break;
            case R.id.rl_phone_call:
                // No call is placed when the phone number is null or empty.
                if (mActivityData != null && !TextUtils.isEmpty(mActivityData.phone)) {
                    ExtendUtil.makePhoneCall(this, mActivityData.phone);
                }
                break;
            default:
                // Any other id, including rl_total_pic, which has no case above, goes to the base
                // class handler.
                super.onClick(v);
                break;
        }
    }

    private void collect() {
        if (mActivityData != null) {
            // The dialog stays open until either callback dismisses it.
            showProgressDialog();
            CollectActivityInput input = new CollectActivityInput();
            input.activityId = mProductId;
            // The request type comes from the current collected value: 0 (already collected) sends
            // COLLECT_CANCEL, anything else sends COLLECT.
            if (NumberUtil.getInteger(mActivityData.collected) == 0) {
                input.type = GlobalConstant.CollectAction.COLLECT_CANCEL;
            } else {
                input.type = GlobalConstant.CollectAction.COLLECT;
            }
            Call<BaseResponse<CollectActivityData>> request = RequestUtil.getApiService().collectActivity(
                    input);
            BasesCallBack<CollectActivityData> callback = new BasesCallBack<CollectActivityData>() {

                @Override
                protected void onSuccess(CollectActivityData data, boolean isCache) {
                    dismissProgressDialog();
                    // retInfo comes from the callback and is shown on both success and failure.
                    DialogUtil.showShortPromptToast(ActivityDetailActivity.this, retInfo);
                    if (data == null) {
                        onError(null,null);
                    } else {
                        // The server's status becomes the new collected value, so the next tap
                        // sends the opposite action. For example, a status of 0 shows the
                        // collected state, and the next tap then sends a cancel.
                        mActivityData.collected = data.status;
                        updateCollectView();
                    }
                }

                @Override
                protected void onError(String errorCode, String errorMsg) {
                    dismissProgressDialog();
                    DialogUtil.showShortPromptToast(ActivityDetailActivity.this, retInfo);
                }
            };
            request.enqueue(callback);
        }
    }

    /**
     * A collected value of 0 means collected, matching collect(), which sends a cancel in that
     * case. The icon sits above the text. Since mActivityData is read without a null check, call
     * this only after data has loaded.
     */
    private void updateCollectView() {
        if (NumberUtil.getInteger(mActivityData.collected) == 0) {
            mCollectView.setText(getString(R.string.collect_already));
            mCollectView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.yishoucang, 0, 0);
        } else {
            mCollectView.setText(getString(R.string.collect));
            mCollectView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shoucang, 0, 0);
        }
    }

}

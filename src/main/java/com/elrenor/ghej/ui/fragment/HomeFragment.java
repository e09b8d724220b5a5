/*
 * Runs the home screen: a city label, an auto-scrolling banner, headline, about-union and notice
 * texts, a union activity card, a category grid and an unread-message dot, all inside a
 * pull-to-refresh scroll view. loadData starts a chain of network requests that fills these views
 * in turn, and each success handler starts the next request. The chain runs when the view is
 * built, on every pull and on each city-change event. The fragment registers on EventBus in
 * initData, unregisters in onDestroyView, and posts that event itself after the user picks a city.
 * onClick reads the stored headline and about-union data to build its jump targets, and banner
 * scrolling and notice flipping follow onStart and onStop.
 */
package com.elrenor.ghej.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.HomeCategoryAdapter;
import com.elrenor.ghej.adapter.HomePageScrollAdapter;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.event.ChangeCityEvent;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.AdvertiseItem;
import com.elrenor.ghej.model.home.CarouselData;
import com.elrenor.ghej.model.home.HomeArticleBean;
import com.elrenor.ghej.model.home.UnionActivityBean;
import com.elrenor.ghej.model.home.UnreadMsgData;
import com.elrenor.ghej.model.usercenter.ProCityUnionList;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.elrenor.ghej.ui.activity.home.AboutUnionActivity;
import com.elrenor.ghej.ui.activity.home.UnionEventListActivity;
import com.elrenor.ghej.ui.common.view.AutoScrollView;
import com.elrenor.ghej.ui.common.view.CustomGridView;
import com.elrenor.ghej.ui.view.FlipperTextView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 首页Fragment
 */

public class HomeFragment extends BaseFragment {

    /**
     * Chain: carousel, then articles, then union activity. Each step starts only after the
     * previous one succeeds. The last step, or the first that fails, ends the loading dialog and
     * the pull-to-refresh. Answers that arrive after the fragment has left its screen are dropped.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * The bound views below are filled by ButterKnife.bind in initContentView and cleared again by
     * unbind in onDestroyView, so they are null outside that span.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_flip)
    FlipperTextView mFlip;
    @BindView(R.id.scroll_view)
    AutoScrollView mAutoScrollView;
    @BindView(R.id.home_category_grid)
    CustomGridView homeCategoryGrid;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;
    @BindView(R.id.tv_top_content)
    TextView tvTopContent;
    @BindView(R.id.tv_union_title)
    TextView tvUnionTitle;
    @BindView(R.id.tv_union_content)
    TextView tvUnionContent;
    @BindView(R.id.tv_event_title)
    TextView tvEventTitle;
    @BindView(R.id.tv_event_time)
    TextView tvEventTime;
    @BindView(R.id.tv_event_add)
    TextView tvEventAdd;
    @BindView(R.id.tv_event_content)
    TextView tvEventContent;

    @BindView(R.id.v_red_dot)
    View mRedDotView;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_union)
    LinearLayout llUnion;
    @BindView(R.id.ll_event)
    LinearLayout llEvent;
    @BindView(R.id.iv_event)
    SimpleDraweeView ivEvent;

    @BindView(R.id.pr_scrollview)
    PullToRefreshScrollView prScrollview;
    @BindView(R.id.iv_notice)
    SimpleDraweeView ivNotice;
    @BindView(R.id.iv_bmfw)
    SimpleDraweeView ivBmfw;
    @BindView(R.id.iv_phyx)
    SimpleDraweeView ivPhyx;

    /**
     * Set from getActivity in initContentView before any adapter or request needs it; used as the
     * context for adapters, the picker and every jump.
     */
    private Context mContext;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    // 头条新闻
    private HomeArticleBean.NewsEntity mNews;
    // 关于联盟
    private HomeArticleBean.AboutUnionEntity mAboutUnion;
    // 通知公告
    private List<HomeArticleBean.NoticeListEntity> mListNotice;
    // 联盟活动
    private UnionActivityBean.DataInfoBean mUnionActivity;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home_layout;
    }

    /**
     * Reads tvCity, so ButterKnife.bind in initContentView must already have run; the register
     * here is paired with the unregister in onDestroyView.
     */
    @Override
    protected void initData() {
        super.initData();
        tvCity.setText(AppConfig.getCityName());
        // 注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding comes first because every later step here touches bound views.
        unbinder = ButterKnife.bind(this,mRootView);
        // Must be set before initCategory, whose adapter takes this context.
        mContext = getActivity();
        initCategory();
        // The dialog is dismissed when the request chain ends or one of its steps fails.
        showLoadingDialog();
        // First run of the request chain; it starts at the carousel.
        loadData();
        // A pull reruns the whole chain from the carousel, not only the part that last failed.
        prScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData();
            }
        });
    }

    /**
     * The dot is refreshed on each resume; when logged out it is hidden without sending a request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.isLogin()) {
            getIsNewMessage();
        } else {
            updateMessageDotView(false);
        }
    }

    private void initCategory(){
        // The same adapter object supplies the grid cells and handles their clicks.
        HomeCategoryAdapter adapter = new HomeCategoryAdapter(mContext);
        homeCategoryGrid.setAdapter(adapter);
        homeCategoryGrid.setOnItemClickListener(adapter);
    }

    private void initBanner(List<AdvertiseItem> dataList){
        mAutoScrollView.setRatio(0.5f);
        HomePageScrollAdapter adapter = new HomePageScrollAdapter(mContext,dataList);
        mAutoScrollView.setAdapter(adapter);
        // The next step, the article request, starts only after the banner has been set up, so
        // articles load only when the carousel succeeded with data.
        mAutoScrollView.startAutoScroll();
        getHomeArticle();
    }

    /**
     *联盟活动
     */
    private void initUnionActivity(UnionActivityBean data) {
        // The caller has already checked that getDataInfo is not null; each label gets a fixed
        // caption in front of the server text.
        mUnionActivity = data.getDataInfo();
        tvEventTitle.setText("活动："+mUnionActivity.getActivityTitle());
        tvEventTime.setText("时间："+mUnionActivity.getActivityTime());
        tvEventAdd.setText("地点："+mUnionActivity.getActivityAddr());
        tvEventContent.setText(mUnionActivity.getActivityContent());
        ivEvent.setImageURI(mUnionActivity.getActivityPicAddr());
    }

    /**
     * 初始化首页资讯
     */
    private void initHomeArticle(HomeArticleBean data) {
        // Stored in fields so onClick can build its targets; any part that is null is skipped
        // below, and its view keeps whatever text it had before.
        mAboutUnion = data.getAboutUnion();
        mNews = data.getNews();
        mListNotice = data.getNoticeList();
        //头文件TextView
        if(mNews != null){
            tvTopContent.setText(mNews.getArticleTitle());
            tvTopTime.setText(mNews.getArticleTime());
        }
        //关于联盟TextView
        if(mAboutUnion != null){
            tvUnionContent.setText(mAboutUnion.getOrgTitle());
        }
        //通知公告
        mFlip.addViewList(mContext, mListNotice);

        // The activity request runs whatever parts of the article data were present.
        getUnionActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart()");
        // The null checks cover calls made while the views are not bound, before initContentView
        // or after onDestroyView.
        if (mAutoScrollView != null) {
            mAutoScrollView.startAutoScroll();
        }
        if (mFlip != null) {
            mFlip.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop()");
        // Stopping here pairs with the start in onStart, so the banner and notices move only while
        // the fragment is visible.
        if (mAutoScrollView != null) {
            mAutoScrollView.stopAutoScroll();
        }
        if (mFlip != null) {
            mFlip.stopFlipping();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initData; after unbind the bound view fields are null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /*
     * 切换城市的消息
      */
    public void onEvent(ChangeCityEvent  event){
        // greenrobot EventBus calls onEvent on the posting thread, which for the picker callback
        // is the UI thread; the city was saved to AppConfig before posting, so the new name is
        // read here and the chain reloads from the carousel.
        tvCity.setText(AppConfig.getCityName());

        loadData();
    }

    @Override
    @OnClick({R.id.rl_city,R.id.iv_right,R.id.ll_top,R.id.ll_union,R.id.ll_event,R.id.iv_bmfw,
            R.id.iv_sbyb,R.id.iv_czzx,R.id.iv_jyfw,R.id.iv_shjf,R.id.iv_phyx,
            R.id.iv_cyfw,R.id.iv_shfw,R.id.iv_jdzs,R.id.iv_qcfw})
    public void onClick(View view) {

        // One handler for every id listed in the annotation; ButterKnife attaches it to each of
        // those views.
        switch (view.getId()){
            //切换城市
            case R.id.rl_city:{
                // Cities from all provinces are flattened into one list, and the name list is
                // built in that same order, so a picker index points to the same city in both.
                // Example: provinces with cities [x, y] and [z] give [x, y, z], and options1 = 2
                // selects z.
                ProCityUnionList data = AppConfig.getCityList();
                List<ProCityUnionList.DataListEntity> list =  data.getDataList();
                final List<ProCityUnionList.DataListEntity.CityListEntity> cityList = new ArrayList<>();
                for(ProCityUnionList.DataListEntity dataListEntity : list){
                    cityList.addAll(dataListEntity.getCityList());
                }

                final List<String> cityNameList = new ArrayList<>();
                for (ProCityUnionList.DataListEntity.CityListEntity cityListEntity : cityList){
                    String cityName = cityListEntity.getCity();
                    cityNameList.add(cityName);
                }

                //条件选择器
                OptionsPickerView cityOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String mCityId =cityList.get(options1).getCityId();

                        String mCityName = cityList.get(options1).getCity();

                        Log.i("CityPick","cityId="+mCityId+",cityName="+mCityName);
                        // Saving before the event is posted matters because onEvent reads the city
                        // name back from AppConfig.
                        AppConfig.setCityCode(mCityId);
                        AppConfig.setCityName(mCityName);

                        // The dialog covers the reload that onEvent starts; the chain's end or
                        // failure dismisses it.
                        showLoadingDialog();
                        EventBus.getDefault().post(new ChangeCityEvent());

                    }
                }).build();
                cityOptions.setPicker(cityNameList);//一级选择器
                cityOptions.show();

                break;
            }
            // 右上角信箱
            case R.id.iv_right:{
                // The message screen opens only when checkLogin returns true.
                if(ExtendUtil.checkLogin(getActivity())){
                    JumpUtil.jumpToMessage(mContext);
                }
                break;
            }
            //头条
            case R.id.ll_top:{
                // mNews is null until the article request succeeds with a headline, and a tap
                // before that is ignored.
                if (mNews == null) {
                    break;
                }
                // The headline page is the configured base URL with the article id appended as the
                // articleid query parameter.
                String url = ExtendUtil.getGhyjH5Url(mContext, R.string.ghyj_html_url)+"?articleid="+mNews.getArticleId();
                JumpUtil.jumpToH5(mContext,"咨询头条",url);
                break;
            }
            //了解联盟
            case R.id.ll_union:{
                // Like the headline, this tap does nothing until article data with an about-union
                // part has arrived.
                if (mAboutUnion == null) {
                    break;
                }
                Intent itUnion = new Intent(getActivity(),AboutUnionActivity.class);
                itUnion.putExtra("orgId",mAboutUnion.getOrgId());
                startActivity(itUnion);
                break;
            }
            //联盟活动
            case R.id.ll_event:{
                // The activity list opens whatever the state of the loaded activity card.
                Intent itList = new Intent(getActivity(),UnionEventListActivity.class);
                startActivity(itList);
                break;
            }
            case R.id.iv_bmfw:{
                // This tile and the next four open the same fixed web page with an empty title.
                JumpUtil.jumpToH5(mContext, "", "http://www.baidu.com");
                break;
            }
            case R.id.iv_sbyb:{
                JumpUtil.jumpToH5(mContext, "", "http://www.baidu.com");
                break;
            }
            case R.id.iv_czzx:{
                JumpUtil.jumpToH5(mContext, "", "http://www.baidu.com");
                break;
            }
            case R.id.iv_jyfw:{
                JumpUtil.jumpToH5(mContext, "", "http://www.baidu.com");
                break;
            }
            case R.id.iv_shjf:{
                JumpUtil.jumpToH5(mContext, "", "http://www.baidu.com");
                break;
            }
            case R.id.iv_phyx:{
                ((MainActivity)getActivity()).onCategoryClick();
                break;
            }
            case R.id.iv_cyfw:{
                // This tile and the next three differ only in the fixed number they pass to the
                // search result screen.
                JumpUtil.jumpToSearchResult(mContext,10,null);
                break;
            }
            case R.id.iv_shfw:{
                JumpUtil.jumpToSearchResult(mContext,50,null);
                break;
            }
            case R.id.iv_jdzs:{
                JumpUtil.jumpToSearchResult(mContext,60,null);
                break;
            }
            case R.id.iv_qcfw:{
                JumpUtil.jumpToSearchResult(mContext,52,null);
                break;
            }
            default:
                break;
        }

    }

    /**
     * The single entry point for the chain; it always starts again from the carousel.
     */
    private void loadData() {
        loadCarouseData();
    }

    /**
     * 获取首页广告栏轮播数据
     */
    private void loadCarouseData() {
        Call<BaseResponse<CarouselData>> call = RequestUtil.getApiService().getCarouselData();
        // enqueue runs the request asynchronously, so loadData returns before any view is filled.
        call.enqueue(new BasesCallBack<CarouselData>() {
            @Override
            protected void onSuccess(CarouselData data, boolean fromCache) {
                if (!isAdded()) {
                    return;
                }
                // An empty or missing banner list is handled as a failure, which ends the chain
                // here and skips the article and activity requests.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    onError(null, null);
                } else {
                    initBanner(data.dataList);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                // onErrorBase ends the pull-to-refresh and the loading dialog.
                onErrorBase(errorCode, errorMsg);
            }
        });
    }

    /**
     *首页资讯（头条秘籍、关于联盟、通知公告）
     */
    private void getHomeArticle() {
        Call<BaseResponse<HomeArticleBean>> call = RequestUtil.getApiService().getHomeArticle();
        call.enqueue(new BasesCallBack<HomeArticleBean>() {
            @Override
            protected void onSuccess(HomeArticleBean data, boolean fromCache) {
                if (!isAdded()) {
                    return;
                }
                // A null body ends the chain the same way as a network error.
                if (data == null) {
                    onError(null, null);
                } else {
                    initHomeArticle(data);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                onErrorBase(errorCode, errorMsg);
            }
        });
    }

    /**
     *联盟活动
     */
    private void getUnionActivity() {
        Call<BaseResponse<UnionActivityBean>> call = RequestUtil.getApiService().getUnionActivity();
        call.enqueue(new BasesCallBack<UnionActivityBean>() {
            @Override
            protected void onSuccess(UnionActivityBean data, boolean fromCache) {
                if (!isAdded()) {
                    return;
                }
                // A response without dataInfo counts as a failure, so the activity card keeps its
                // previous content.
                if (data == null || data.getDataInfo() == null) {
                    onError(null, null);
                } else {
                    initUnionActivity(data);
                    // Only this last success ends the loading dialog and the pull-to-refresh;
                    // earlier successes leave both running.
                    dismissProgressDialog();
                    prScrollview.onRefreshComplete();
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                // Routes a failed activity request into the shared cleanup, then dismisses the
                // loading dialog.
                onErrorBase(errorCode, errorMsg);
                dismissProgressDialog();
            }
        });
    }

    /**
     *系统信息,是否有未读信息
     */
    private void getIsNewMessage() {
        Call<BaseResponse<UnreadMsgData>> call = RequestUtil.getApiService().getUnReadMsgData();
        call.enqueue(new BasesCallBack<UnreadMsgData>() {

            @Override
            protected void onSuccess(UnreadMsgData data, boolean fromCache) {
                // This callback has no isAdded check of its own; updateMessageDotView guards every
                // path.
                if (data == null) {
                    updateMessageDotView(false);
                } else {
                    // The dot is shown only when isNew gives 0 here; for example 0 shows it and 1
                    // hides it.
                    updateMessageDotView(NumberUtil.getInteger(data.isNew) == 0);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                // Any failure hides the dot instead of leaving an earlier state.
                updateMessageDotView(false);
            }
        });
    }

    private void updateMessageDotView(boolean hasUnread) {
        // Guards all three callers, since the unread callbacks may arrive after the fragment has
        // left its activity.
        if (!isAdded()) {
            return;
        }
        mRedDotView.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared by every request in the chain: it stops the pull-to-refresh indicator and
     * dismisses the loading dialog.
     */
    private void onErrorBase(String errorCode, String errorMsg){
        // A late failure after the fragment is detached leaves the views untouched.
        if (!isAdded()) {
            return;
        }
        prScrollview.onRefreshComplete();
        dismissProgressDialog();
    }

}

/*
 * Shows a grid of a shop's or an activity's pictures and opens a full-screen pager when one is
 * tapped. The grid is first filled from DataUtil.getAlbum while a loading dialog shows. Then the
 * API is asked for picture names for the product type and id taken from the intent. The names
 * become small-picture addresses for the grid and big-picture addresses for the pager. Store
 * format strings are used when the type equals TYPE_NORMAL, and activity ones otherwise. A failed
 * or empty answer shows a toast and closes the screen.
 */
package com.elrenor.ghej.ui.activity.product;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.AlbumAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.product.PicData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DataUtil;
import com.elrenor.ghej.utils.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private String mProductType;
    private String mProductId;

    /**
     * Raw picture names from the server; null until a load succeeds, and both address lists are
     * rebuilt from it each time they are needed.
     */
    private List<String> mPicNameList;
    private AlbumAdapter mAdapter;

    @BindView(R.id.gv_album)
    GridView mGridView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_album;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // getStringExtra gives null for a missing extra, and that null is passed straight into the
        // request.
        mProductType = getIntent().getStringExtra("product_type");
        mProductId = getIntent().getStringExtra("product_id");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding has to happen before the grid field is used a few lines below.
        ButterKnife.bind(this);
        setActivityTitle(R.string.shop_album);

        mAdapter = new AlbumAdapter(this);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Content from DataUtil.getAlbum fills the grid until the request below replaces it.
        mAdapter.setData(DataUtil.getAlbum());
        mAdapter.notifyDataSetChanged();

        showLoadingDialog();
        loadData();
    }

    /**
     * 加载商户图片列表
     */
    private void loadData() {
        Call<BaseResponse<PicData>> call = RequestUtil.getApiService().getPicList(mProductType, mProductId);
        call.enqueue(new BasesCallBack<PicData>() {
            @Override
            protected void onSuccess(PicData picData, boolean isFromCache) {
                dismissProgressDialog();
                // A null body, a null list or an empty list is routed to onError, so the user gets
                // the same failure toast and the activity finishes.
                if(null == picData || null == picData.picList || picData.picList.isEmpty()) {
                    onError(null, null);
                    return;
                }
                mPicNameList = picData.picList;
                mAdapter.setData(getSmallPicList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(String code, String msg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), R.string.load_fail_message);
                finish();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, PicScanActivity.class);
        intent.putExtra("position", position);
        // Blank names are skipped in both the small and the big lists, so the tapped grid position
        // points at the same picture here. Before a load succeeds the list is null, and
        // PicScanActivity then closes at once.
        intent.putExtra("list", (Serializable) getBigPicList());
        startActivity(intent);
    }

    /**
     * 获取小图列表
     */
    private List<String> getSmallPicList() {
        if(null == mPicNameList) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (String picName : mPicNameList) {
            if(!TextUtils.isEmpty(picName)) {
                // For example, with type TYPE_NORMAL and the name "a.jpg", the store small-picture
                // format gets "a.jpg" as its argument; any other type, null included, uses the
                // activity format.
                result.add(getString(GlobalConstant.ProductType.TYPE_NORMAL.equals(mProductType) ? R.string.pic_store_small_url : R.string.pic_activity_small_url,
                        picName));
            }
        }
        return result;
    }

    /**
     * 获取大图列表
     */
    private List<String> getBigPicList() {
        if(null == mPicNameList) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (String picName : mPicNameList) {
            if(!TextUtils.isEmpty(picName)) {
                result.add(getString(GlobalConstant.ProductType.TYPE_NORMAL.equals(mProductType) ? R.string.pic_store_big_url : R.string.pic_activity_big_url,
                        picName));
            }
        }
        return result;
    }
}

/*
 * Pages home banner images. It makes one SimpleDraweeView per page on demand and removes it when
 * the pager drops the page. The list is stored as given, and getCount reads its current size.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.model.home.AdvertiseItem;
import com.elrenor.ghej.utils.JumpUtil;

import java.util.List;

/**
 * 首页轮播图，点击有链接的图片打开网页
 */
public class HomePageScrollAdapter extends PagerAdapter {

    private Context mContext;
    private List<AdvertiseItem> mList;

    public HomePageScrollAdapter(Context context, List<AdvertiseItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final AdvertiseItem item = mList.get(position);
        SimpleDraweeView imageView = new SimpleDraweeView(mContext);
        // The light gray background shows until the image loads.
        imageView.setBackgroundResource(R.color.gray_light);
        imageView.setImageURI(item.picAddr);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Banners with an empty or null linkUrl do nothing on tap. item is final, so the
                // listener always sees this page's banner.
                if (!TextUtils.isEmpty(item.linkUrl)) {
                    JumpUtil.jumpToH5(mContext, item.title, item.linkUrl);
                }
            }
        });
        // Each page is added at the full width and height of the pager.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Matches instantiateItem, where the key object is the view to detach.
        container.removeView((View) object);
    }
}

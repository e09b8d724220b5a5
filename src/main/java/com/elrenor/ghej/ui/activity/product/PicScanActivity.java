/*
 * Shows a list of picture addresses full-screen in a swipeable pager, starting at the passed
 * index. A "current of total" label is updated on each page change. Each page inflates a zoomable
 * photo view with a spinner and fetches the decoded image through the Fresco pipeline. On the UI
 * thread it copies the bitmap into the view and hides the spinner. A missing or empty list closes
 * the screen right away.
 */
package com.elrenor.ghej.ui.activity.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.elrenor.ghej.R;
import com.elrenor.ghej.RushApplication;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PicScanActivity extends BaseActivity {
    private static final String TAG = PicScanActivity.class.getSimpleName();

    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;
    @BindView(R.id.tv_percent)
    TextView mPercentView;

    /**
     * Index from the caller, 0 when absent; both the label and the starting page use it as given.
     */
    private int mPosition;
    /**
     * Replaced by the intent extra, which may be null; initContentView checks for that before use.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_big_pic;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mPosition = getIntent().getIntExtra("position", 0);
        mList = (List<String>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setBlockFling(true);
        ButterKnife.bind(this);
        if (null != mList && !mList.isEmpty()) {
            // The label is one-based: index 2 in a list of 5 passes "3" and "5" to the format.
            mPercentView.setText(getString(R.string.percent, String.valueOf(mPosition + 1),
                    String.valueOf(mList.size())));
            mViewPager.setAdapter(new SamplePagerAdapter(this, mList));
            mViewPager.setCurrentItem(mPosition);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    mPercentView.setText(getString(R.string.percent, String.valueOf(position + 1),
                            String.valueOf(mList.size())));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Builds one page per address and removes its view when the pager discards it; the view itself
     * is the page key, compared by identity in isViewFromObject.
     */
    class SamplePagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<String> list = new ArrayList<>();

        public SamplePagerAdapter(Context context, List<String> imgList) {
            this.list = imgList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_photo_view, container, false);
            PhotoView photoView = v.findViewById(R.id.photoView);
            ProgressBar loadingPb = v.findViewById(R.id.pb_loading);
            String imgUrl = list.get(position);
            // An empty address gets no request, so only the spinner is hidden and the page stays
            // blank.
            if (!TextUtils.isEmpty(imgUrl)) {
                downloadImage(photoView, loadingPb, imgUrl);
            } else {
                loadingPb.setVisibility(View.GONE);
            }

            // The pager expects instantiateItem to add the view to the container itself.
            container.addView(v);

            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private void downloadImage(ImageView imageView, View progressBar, String imgUrl) {
        if(!TextUtils.isEmpty(imgUrl)) {
            // The application instance is given as the caller context, not the activity.
            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(imgUrl), RushApplication.getInstance());
            // Callbacks run on the UI thread, so the subscriber can update views directly.
            dataSource.subscribe(new ImageDataSubscriber(imageView, progressBar), UiThreadImmediateExecutorService.getInstance());
        }
    }

    /**
     * Takes one fetch result for one page and writes it into that page's photo view and spinner.
     */
    class ImageDataSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
        private ImageView mImageView;
        private View mLoadingView;

        ImageDataSubscriber(ImageView imageView, View loadingView) {
            mImageView = imageView;
            mLoadingView = loadingView;
        }

        @Override
        protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            CloseableReference<CloseableImage> image = dataSource.getResult();
            if(null != image) {
                try {
                    CloseableImage closeableImage = image.get();
                    // Only static bitmaps are shown; any other image kind leaves the spinner
                    // visible.
                    if(closeableImage instanceof CloseableStaticBitmap) {
                        CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) closeableImage;
                        // The pixels are copied because the pipeline's bitmap belongs to the
                        // reference closed in finally, while the copy stays valid after that.
                        Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap().copy(Bitmap.Config.ARGB_8888, false);
                        mImageView.setImageBitmap(bitmap);
                        mLoadingView.setVisibility(View.GONE);
                    }
                } catch (Throwable t) {
                    // Errors while reading or copying are only logged, and the spinner stays up.
                    LogUtils.e(TAG, "Get bitmap failed. {}", t);
                } finally {
                    // Closing both the source and the reference releases the pipeline's hold on
                    // the decoded image, whether or not it was shown.
                    dataSource.close();
                    CloseableReference.closeSafely(image);
                }
            }
        }

        @Override
        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            // A failed fetch is only logged, so that page keeps its spinner.
            LogUtils.e(TAG, "download image failed.");
        }
    }
}

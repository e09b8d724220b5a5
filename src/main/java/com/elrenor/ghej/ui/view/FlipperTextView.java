/*
 * Shows notices two at a time in a ViewFlipper, one page per pair, where tapping either half opens
 * that article's web page. addViewList rebuilds all pages from a notice list. startFlipping and
 * stopFlipping let the owner run or pause the rotation.
 */
package com.elrenor.ghej.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.home.HomeArticleBean;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;

import java.util.List;

public class FlipperTextView extends RelativeLayout {
    private ViewFlipper mViewFlipper;

    public FlipperTextView(Context context) {
        super(context);
        init(context);

    }

    public FlipperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.flipper_textview_layout, this);
        // The flipper comes from the inflated layout; the null checks in the start and stop
        // methods only matter if that id is absent.
        mViewFlipper = findViewById(R.id.marquee_view);
    }

    /**
     * @param noticeList 因为每一个item有两个item，如果是单数则添加一条
     */
    public void addViewList(final Context context, List<HomeArticleBean.NoticeListEntity> noticeList) {
        // Each call replaces the pages, so a reload does not repeat the notices. A null list fails
        // here, since size is called on it.
        mViewFlipper.removeAllViews();
        // An empty list leaves the flipper with no pages, since they were just removed.
        if (noticeList.size() != 0) {
            if (noticeList.size() % 2 != 0) {
                // An odd list is padded with its first notice, which changes the caller's list: A,
                // B, C becomes A, B, C, A, giving pages (A, B) and (C, A).
                noticeList.add(noticeList.get(0));
            }
            // After padding the size is even, so page i uses notices 2i and 2i+1; for example,
            // page 1 shows items 2 and 3.
            for (int i = 0; i < noticeList.size() / 2; i++) {
                // A null parent inflates a standalone page, which addView attaches further down.
                View view = View.inflate(context, R.layout.notice_item, null);
                final LinearLayout layoutOne = view.findViewById(R.id.ll_one);
                TextView tvContentOne = view.findViewById(R.id.tv_notice_content_one);
                TextView tvTimeOne = view.findViewById(R.id.tv_notice_time_one);
                tvContentOne.setText(noticeList.get(2 * i).getArticleTitle());
                tvTimeOne.setText(noticeList.get(2 * i).getCreateTime());
                final LinearLayout layoutTwo = view.findViewById(R.id.ll_two);
                TextView tvContentTwo = view.findViewById(R.id.tv_notice_content_two);
                TextView tvTimeTwo = view.findViewById(R.id.tv_notice_time_two);
                tvContentTwo.setText(noticeList.get(2 * i + 1).getArticleTitle());
                tvTimeTwo.setText(noticeList.get(2 * i + 1).getCreateTime());
                // Each URL is the base page URL plus an articleid query; for example, id 42 gives
                // the base URL followed by ?articleid=42.
                final String urlOne = ExtendUtil.getGhyjH5Url(context, R.string.ghyj_html_url) + "?articleid=" + noticeList.get(2 * i).getArticleId();
                final String urlTwo = ExtendUtil.getGhyjH5Url(context, R.string.ghyj_html_url) + "?articleid=" + noticeList.get(2 * i + 1).getArticleId();
                // urlOne and urlTwo are final locals, so each page's listeners keep their own
                // links.
                layoutOne.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.jumpToH5(context, "", urlOne);
                    }
                });
                layoutTwo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.jumpToH5(context, "", urlTwo);
                    }
                });
                // Pages are added in list order, so flipping shows the pairs in the order given.
                mViewFlipper.addView(view);
            }
        }
    }

    public void stopFlipping() {
        if (mViewFlipper != null) {
            mViewFlipper.stopFlipping();
        }
    }

    /**
     * Starting only rotates pages already added by addViewList; with no pages, nothing is shown.
     */
    public void startFlipping() {
        if (mViewFlipper != null) {
            mViewFlipper.startFlipping();
        }
    }
}

/*
 * A bottom-anchored dialog that offers three share targets in a grid and shares a webpage through
 * ShareSDK. onItemClick maps the tapped cell to a platform name and calls share, which builds the
 * parameters from mShareModel. The result arrives on mPlatformActionListener, which shows a toast,
 * dismisses the dialog and posts a ShareEvent on the default EventBus. That event is true only
 * when the share completes.
 */
package com.elrenor.ghej.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.event.ShareEvent;
import com.elrenor.ghej.model.ShareModel;
import com.elrenor.ghej.utils.DialogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {
    public static final String DEFAULT_SHARE_URL = "http://www.share-site.example/resources/wap/register.html";

    /**
     * Sets the number of grid cells; SHARE_DRAWABLE_ICON and shareText need at least this many
     * entries, matched by index.
     */
    private static final int SHARE_COUNT = 3;

    private static final int[] SHARE_DRAWABLE_ICON = {R.drawable.ssdk_oks_logo_wechat, R.drawable.ssdk_oks_logo_wechatmoments, R.drawable.ssdk_oks_logo_qq};
    /**
     * Each label lines up by index with SHARE_DRAWABLE_ICON and with the positions handled in
     * onItemClick.
     */
    private final String[] shareText = new String[]{"微信", "朋友圈", "QQ"};
    private GridView mShareGridView;
    private ShareModel mShareModel;

    public ShareDialog(Context context) {
        super(context, R.style.add_dialog);
        initContentView();
        // Gives share a model even if setShareData is never called; title and text are the literal
        // strings shown, and imgUrl is null, so the fallback logo is used.
        mShareModel = new ShareModel(DEFAULT_SHARE_URL, "title", "content", null);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        // This leaves mShareModel null, so share(int, String) does nothing until setShareData or
        // the five-argument share supplies a model.
        initContentView();
    }

    public void setShareData(ShareModel shareModel) {
        mShareModel = shareModel;
    }

    private void initContentView() {
        // ShareSDK is initialised with the application context on every construction, before share
        // looks up any platform.
        ShareSDK.initSDK(getContext().getApplicationContext());

        setContentView(R.layout.dialog_share);

        mShareGridView = findViewById(R.id.gv_share);
        mShareGridView.setAdapter(getAdapter());

        // Pins the window to the bottom of the screen; the next lines copy the display width into
        // the window's layout attributes.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 设置dialog宽度为屏幕的宽度
        p.width = d.getWidth();

        mShareGridView.setOnItemClickListener(this);
        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private BaseAdapter getAdapter() {
        // The keys in each map match the from array below, so SimpleAdapter shows "image" in
        // iv_share and "txt" in tv_share.
        ArrayList<HashMap<String, Object>> shareItem = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < SHARE_COUNT; ++i) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("image", SHARE_DRAWABLE_ICON[i]);
            map.put("txt", shareText[i]);
            shareItem.add(map);
        }
        String[] from = new String[]{"image", "txt"};
        return new SimpleAdapter(getContext(), shareItem, R.layout.item_gridview_share, from, new int[]{R.id.iv_share,
                R.id.tv_share});
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the array order (0 Wechat, 1 WechatMoments, 2 QQ), and any other
        // position is ignored.
        switch (position) {
            case 0:
                share(Platform.SHARE_WEBPAGE, Wechat.NAME);
                break;
            case 1:
                share(Platform.SHARE_WEBPAGE, WechatMoments.NAME);
                break;
            case 2:
                share(Platform.SHARE_WEBPAGE, QQ.NAME);
                break;
        }
    }

    public void share(final int shareType, String platformName, String url, String title, String desc) {
        // This replaces the stored model, so later taps on the grid also share these values.
        mShareModel = new ShareModel(url, title, desc, null);
        share(shareType, platformName);
    }

    public void share(final int shareType, String platformName) {
        if (mShareModel != null) {
            // Wechat.ShareParams is used for every platform, QQ included, and the image data is
            // always the launcher icon.
            Wechat.ShareParams wechatSp=new Wechat.ShareParams();
            wechatSp.setShareType(shareType);
            wechatSp.setTitle(mShareModel.title);
            wechatSp.setText(mShareModel.desc);
            wechatSp.setImageData(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_launcher));

            wechatSp.setUrl(mShareModel.url);
            // fall back to a default logo when the model has no image
            wechatSp.setImageUrl(!TextUtils.isEmpty(mShareModel.imgUrl) ? mShareModel.imgUrl : "http://share-assets.example/sharelogo.png");
            wechatSp.setTitleUrl(mShareModel.url);

            Platform platform = ShareSDK.getPlatform(platformName);
            // The listener is set just before sharing so that this platform's result comes back to
            // this dialog.
            platform.setPlatformActionListener(mPlatformActionListener);
            platform.share(wechatSp);
        }
    }
    /**
     * Every outcome dismisses the dialog; onComplete posts ShareEvent(true), while errors and
     * cancels post false.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            DialogUtil.showShortPromptToast(getContext(), "分享成功");
            dismiss();
            EventBus.getDefault().post(new ShareEvent(true));
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            DialogUtil.showShortPromptToast(getContext(), "分享失败");
            dismiss();
            EventBus.getDefault().post(new ShareEvent(false));
        }

        @Override
        public void onCancel(Platform platform, int i) {
            DialogUtil.showShortPromptToast(getContext(), "分享取消");
            dismiss();
            EventBus.getDefault().post(new ShareEvent(false));
        }
    };
}

/*
 * Shows the user's invite code, a QR image of the invite link, and two actions: sharing that link
 * or opening the invite list. initContentView reads the code from AppConfig and builds the link
 * from ShareDialog's default share URL. It keeps both in fields that onClick later reuses for the
 * share payload. createQRCode renders the link into a square bitmap, 200 dp converted to pixels
 * per side, which the QR ImageView displays.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.model.ShareModel;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.dialog.ShareDialog;
import com.elrenor.ghej.utils.ExtendUtil;

/**
 * @brief 我的推广：邀请码二维码(内容为邀请链接)，分享邀请链接，查看我的邀请
 */
public class MyQRCodeActivity extends BaseActivity {

    private static final String TAG = MyQRCodeActivity.class.getSimpleName();

    /**
     * Read once in initContentView; both the label text and the share text are formatted from it.
     */
    private String mInviteCode;
    /**
     * The same string is encoded in the QR image and sent as the share link.
     */
    private String mInviteUrl;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setActivityTitle(R.string.person_tui_guang);
        mInviteCode = AppConfig.getInviteCode();
        // The code becomes the inviteId query value; a code of AB12 yields DEFAULT_SHARE_URL
        // followed by ?inviteId=AB12.
        mInviteUrl = ShareDialog.DEFAULT_SHARE_URL + "?inviteId=" + mInviteCode;

        ((TextView) findViewById(R.id.tv_invite_code)).setText(getString(R.string.my_invite_code, mInviteCode));
        ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(createQRCode(mInviteUrl, ExtendUtil.dip2px(this, 200)));
        // Both action views report to this activity's onClick, which tells them apart by id; other
        // ids fall through to the base class.
        findViewById(R.id.tv_share_invite).setOnClickListener(this);
        findViewById(R.id.tv_my_invite).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_invite:
                ShareDialog shareDialog = new ShareDialog(this);
                // The share payload reuses the stored link as its URL and the on-screen
                // invite-code text as its description; the last argument is null.
                shareDialog.setShareData(new ShareModel(mInviteUrl, getString(R.string.invite_share_title),
                        getString(R.string.my_invite_code, mInviteCode), null));
                shareDialog.show();
                break;
            case R.id.tv_my_invite:
                startActivity(new Intent(this, InviteActivity.class));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Renders content as a size-by-size black-and-white bitmap, or returns null if ZXing cannot
     * encode it, in which case the ImageView is given a null bitmap.
     */
    private Bitmap createQRCode(String content, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            // One colour int per pixel, laid out row by row: for size 400 the array holds 160000
            // entries, and pixel x=3, y=2 lands at index 2*400+3 = 803.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // BitMatrix.get takes x before y, the reverse of the row-major index on the
                    // left.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 stores each pixel as a full 32-bit colour, matching the ints written
            // above.
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            LogUtils.e(TAG, e);
            // The failure is only logged; the caller gets null instead of an exception.
            return null;
        }
    }
}

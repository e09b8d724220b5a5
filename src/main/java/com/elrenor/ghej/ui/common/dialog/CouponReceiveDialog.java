/*
 * Shows one coupon in a dialog and passes the user's receive tap to a listener. The caller
 * registers an OnCouponReceiveListener and then calls setData. setData fills the name, threshold,
 * price and validity views and keeps the item in mItem. The receive button hands that same item to
 * the listener, and the close button only dismisses.
 */
package com.elrenor.ghej.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.home.CouponItem;

public class CouponReceiveDialog extends Dialog {

    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.tv_coupon)
    TextView mCouponView;
    @BindView(R.id.tv_valid_date)
    TextView mValidDateView;

    /**
     * Stays null until setData gets a non-null item, so a receive tap before that passes null to
     * the listener.
     */
    private CouponItem mItem;

    private OnCouponReceiveListener mListener;

    public CouponReceiveDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_hongbao_receive);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        setCancelable(true);
        // The back key can dismiss the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false);
    }

    public void setOnCouponReceiveListener(OnCouponReceiveListener l) {
        mListener = l;
    }

    public void setData(CouponItem couponItem) {
        if (couponItem != null) {
            // This changes the caller's object: when only amount is set, it is copied into quan so
            // the price line has a value.
            if (couponItem.amount != null && couponItem.quan == null) {
                couponItem.quan = couponItem.amount;
            }
            mItem = couponItem;
            mNameView.setText(couponItem.shopName);
            mCouponView.setText(getContext().getString(R.string.coupon_man, couponItem.man));
            mValidDateView.setText(getContext().getString(R.string.valid_date_honghao,couponItem.start, couponItem.end));
            Spannable price = new SpannableString(getContext().getString(R.string.yuan_chinese,couponItem.quan));
            // Only the last character is enlarged to 30dp; for a formatted text of length 3, the
            // span covers index 2 to 3.
            price.setSpan(new AbsoluteSizeSpan(30, true), price.length() - 1, price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mPriceView.setText(price);
        }
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.iv_receive)
    void onReceiveClick() {
        // This method does not dismiss the dialog.
        if (mListener != null) {
            mListener.onCouponReceive(mItem);
        }
    }

    public interface OnCouponReceiveListener {
        void onCouponReceive(CouponItem couponItem);
    }
}

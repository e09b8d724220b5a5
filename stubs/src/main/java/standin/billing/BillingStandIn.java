/*
 * Stand-in for the payment SDKs (WeChat Pay, Alipay, UnionPay). Those are outside billing services that
 * cannot be had here, so this takes no money and opens no payment page: every request answers "unpaid",
 * posted to the main thread as a real SDK's result would be.
 */
package standin.billing;

import android.os.Handler;
import android.os.Looper;

public final class BillingStandIn {

    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    private BillingStandIn() {
    }

    /**
     * @param payType  GlobalConstant.PayTypeUnion value of the channel
     * @param prepayId the server's prepay id for the order
     */
    public static void pay(String payType, String prepayId, final PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(false);
            }
        });
    }
}

// Stand-in for Google Play in-app billing, a store service that is not rebuilt here: every
// purchase answers unpaid. Only test code may set it to paid (through the package-private field).
package com.android.vending.billing;

import android.app.Activity;

public class BillingService {

    /** The answer to purchases; nothing outside the tests sets it. */
    static boolean paid = false;

    public interface PurchaseListener {
        void onPurchaseFinished(String productId, boolean paid);
    }

    public void purchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseFinished(productId, paid);
    }
}

/*
 * Buys a product. The buy button starts a BillingService purchase of the "inapp" extra, with this
 * activity as listener. onPurchaseFinished records a paid product as a preference flag and returns
 * RESULT_OK.
 */
package com.aurelhubert.truecolor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.BillingService;
import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.utilities.TrueColorConstants;

/**
 * Buys the product given by the "inapp" extra through the store.
 */
public class GetProActivity extends Activity implements View.OnClickListener, BillingService.PurchaseListener {

    private final BillingService billing = new BillingService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_pro);
        findViewById(R.id.get_pro_buy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        billing.purchase(this, getIntent().getStringExtra("inapp"), this);
    }

    @Override
    public void onPurchaseFinished(String productId, boolean paid) {
        // An unpaid answer keeps the screen open with a message, so the user can tap buy again; no
        // result is set.
        if (!paid) {
            ((TextView) findViewById(R.id.get_pro_message)).setText(R.string.purchase_not_done);
            return;
        }
        // IN_APP_2_ID unlocks the international flag; any other product id sets the pro flag.
        String key = TrueColorConstants.IN_APP_2_ID.equals(productId) ? TrueColorConstants.IS_INTERNATIONAL : TrueColorConstants.IS_PRO;
        getSharedPreferences(TrueColorConstants.SP_NAME, MODE_PRIVATE).edit().putBoolean(key, true).apply();
        // The caller learns of the purchase only through RESULT_OK; the flag itself is already in
        // preferences.
        setResult(RESULT_OK);
        finish();
    }
}

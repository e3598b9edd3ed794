package com.android.vending.billing;

/**
 * Test code alone sets the billing stand-in to answer paid.
 */
public final class PaidBilling {

    public static void set(boolean paid) {
        BillingService.paid = paid;
    }
}

package com.belrerex.oneinch44;

import android.content.DialogInterface;

public final class PurchaseClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PurchaseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        app.billing.BillingHelper helper = activity.mHelper;
        D.c finishedListener = new D.c(this);
        ir.myket.billingclient.util.a_2 service = helper.setupHelper;
        if (service == null || !service.b) {
            helper.logger.logError("Illegal state for operation (launchPurchaseFlow): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: launchPurchaseFlow");
        }
        service.e(helper.context, activity, finishedListener);
    }
}

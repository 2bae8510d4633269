package com.fast.vpn.activity.premium.util;

import android.content.Context;

/**
 * The purchase state, created once at start. This build has no billing service, so nobody is
 * premium.
 */
public class ItemBillingStatus {
    public static ItemBillingStatus instance;
    public final Context context;

    public ItemBillingStatus(Context context) {
        this.context = context;
    }

    public static ItemBillingStatus getInstance(Context context) {
        if (instance == null) {
            instance = new ItemBillingStatus(context.getApplicationContext());
        }
        return instance;
    }
}

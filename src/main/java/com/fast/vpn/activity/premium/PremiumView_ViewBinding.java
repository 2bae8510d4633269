/*
 * A ButterKnife binder for PremiumView looks up the lnlRoot view and stores it on the target.
 * unbind later nulls that reference and may run only once.
 */
package com.fast.vpn.activity.premium;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fast.vpn.top.R;

public class PremiumView_ViewBinding implements Unbinder {
    public PremiumView target;

    @UiThread
    public PremiumView_ViewBinding(PremiumView target) {
        // With a single argument, the view itself is used both as the object receiving fields and
        // as the root that is searched.
        this(target, target);
    }

    @UiThread
    public PremiumView_ViewBinding(PremiumView target, View source) {
        this.target = target;

        target.lnlRoot = Utils.findRequiredView(source, R.id.lnlRoot, "field 'lnlRoot'");
    }

    @Override

    @CallSuper
    public void unbind() {
        PremiumView target = this.target;
        if (target == null) {
            // A second unbind call fails here, because the first call already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lnlRoot = null;
    }
}

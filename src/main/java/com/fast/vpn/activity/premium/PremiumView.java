/*
 * A framed premium banner inflates its layout into itself, binds its one child view through
 * ButterKnife, and makes that child clickable. Every constructor funnels into init, so the view
 * behaves the same whether it is built in code or from XML. A tap hands the context passed to init
 * to AppUtils.openStore.
 */
package com.fast.vpn.activity.premium;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.ads.AppUtils;

import fast.vpn.top.R;

public class PremiumView extends FrameLayout {
    public Context context;
    public View lnlRoot;

    public PremiumView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // The field takes getContext() from the superclass, while inflate and the click handler
        // below use the context argument.
        this.context = getContext();
        inflate(context, R.layout.include_premium, this);
        // Binding has to come before the next line, because lnlRoot stays null until ButterKnife
        // fills it from the inflated layout.
        ButterKnife.bind(this, this);
        lnlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openStore(context);
            }
        });
    }

    public PremiumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PremiumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

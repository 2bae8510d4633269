/*
 * Debounced ButterKnife click listener that forwards each accepted click to WebActivity.onClick.
 * The binding argument is not stored.
 */
package app.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.web.WebActivity;
import com.fast.vpn.activity.web.WebActivity_ViewBinding;

public class WebClickListener extends DebouncingOnClickListener {
    public final WebActivity activity;

    public WebClickListener(WebActivity_ViewBinding binding, WebActivity webActivity) {
        super();
        this.activity = webActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick(v);
    }
}

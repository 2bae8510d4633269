/*
 * Passes clicks to IpInfoActivity.onClick through ButterKnife's debouncing listener, which drops
 * repeat clicks arriving before the first has been handled.
 */
package app.ipinfo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.activity.ipinfo.IpInfoActivity_ViewBinding;

public
class IpInfoClickListener extends DebouncingOnClickListener {
    public final IpInfoActivity activity;

    /**
     * The view-binding argument is ignored; only the activity is kept as the click target.
     */
    public IpInfoClickListener(IpInfoActivity_ViewBinding ipInfoActivity_viewBinding, IpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

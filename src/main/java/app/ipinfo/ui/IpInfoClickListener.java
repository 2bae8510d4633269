package app.ipinfo.ui;

import android.view.View;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.activity.ipinfo.IpInfoActivity_ViewBinding;

public
class IpInfoClickListener extends c.a.b_2 {
    public final IpInfoActivity activity;

    public IpInfoClickListener(IpInfoActivity_ViewBinding ipInfoActivity_viewBinding, IpInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the clicked view straight to IpInfoActivity.onClick; this class adds no handling of
     * its own.
     */
    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}

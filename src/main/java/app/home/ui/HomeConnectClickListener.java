package app.home.ui;

import android.view.View;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.home.HomeFragment_ViewBinding;

public
class HomeConnectClickListener extends c.a.b_2 {
    public final HomeFragment fragment;

    public HomeConnectClickListener(HomeFragment_ViewBinding homeFragment_viewBinding, HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * Hands the clicked view to HomeFragment.onClick; this listener keeps no logic of its own.
     */
    @Override
    public void a(View view) {
        fragment.onClick(view);
    }
}

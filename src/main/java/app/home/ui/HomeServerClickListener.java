/*
 * Delivers clicks to HomeFragment.onClick through ButterKnife's debouncing listener, which lets
 * one click through and drops rapid repeats.
 */
package app.home.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.home.HomeFragment_ViewBinding;

public
class HomeServerClickListener extends DebouncingOnClickListener {
    public final HomeFragment fragment;

    /**
     * The view-binding argument is ignored; all handling happens in the fragment's onClick.
     */
    public HomeServerClickListener(HomeFragment_ViewBinding homeFragment_viewBinding, HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

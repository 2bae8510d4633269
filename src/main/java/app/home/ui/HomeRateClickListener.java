/*
 * Forwards clicks to HomeFragment.onClick, relying on ButterKnife's debouncing base class to
 * ignore taps that repeat before the first has been handled.
 */
package app.home.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.home.HomeFragment_ViewBinding;

public
class HomeRateClickListener extends DebouncingOnClickListener {
    public final HomeFragment fragment;

    /**
     * Only the fragment is retained; the view-binding parameter is left unused.
     */
    public HomeRateClickListener(HomeFragment_ViewBinding homeFragment_viewBinding, HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

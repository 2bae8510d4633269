/*
 * Hands clicks to HomeFragment.onClick via ButterKnife's debouncing listener, which discards
 * further clicks until the first one has been dealt with.
 */
package app.home.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.home.HomeFragment_ViewBinding;

public
class HomeMenuClickListener extends DebouncingOnClickListener {
    public final HomeFragment fragment;

    /**
     * The binding object is not needed after construction and is not stored.
     */
    public HomeMenuClickListener(HomeFragment_ViewBinding homeFragment_viewBinding, HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

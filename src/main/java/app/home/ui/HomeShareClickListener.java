/*
 * Relays clicks to HomeFragment.onClick, with ButterKnife's debouncing listener suppressing a
 * second click that arrives before the first is handled.
 */
package app.home.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.home.HomeFragment;
import com.fast.vpn.activity.home.HomeFragment_ViewBinding;

public
class HomeShareClickListener extends DebouncingOnClickListener {
    public final HomeFragment fragment;

    /**
     * Nothing from the binding object is kept; the fragment alone receives the click.
     */
    public HomeShareClickListener(HomeFragment_ViewBinding homeFragment_viewBinding, HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

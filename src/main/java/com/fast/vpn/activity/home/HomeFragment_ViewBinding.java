/*
 * Connects the home layout to `HomeFragment`: it looks up each view by id, stores the used ones in
 * the fragment's public fields, and attaches a click listener to each tappable view. Every
 * listener is built with this binding and the fragment.
 */
package com.fast.vpn.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.home.ui.HomeConnectClickListener;
import app.home.ui.HomeFabClickListener;
import app.home.ui.HomeLogClickListener;
import app.home.ui.HomeMenuClickListener;
import app.home.ui.HomeRateClickListener;
import app.home.ui.HomeServerClickListener;
import app.home.ui.HomeShareClickListener;
import app.home.ui.HomeVpnClickListener;

import fast.vpn.top.R;

public class HomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // Every `findRequired*` call throws when the id is absent from `source`, so the layout must
    // contain all the views looked up here.
    target.tvConnectState = Utils.findRequiredViewAsType(source, R.id.tvConnectState, "field 'tvConnectState'", TextView.class);
    target.viewState = Utils.findRequiredView(source, R.id.viewState, "field 'viewState'");
    View view;
    // One lookup serves both the `imgState` field and its click listener.
    view = Utils.findRequiredView(source, R.id.imgState, "field 'imgState' and method 'onClick'");
    target.imgState = Utils.castView(view, R.id.imgState, "field 'imgState'", ImageView.class);
    view.setOnClickListener(new HomeFabClickListener(this, target));
    target.progressConnecting = Utils.findRequiredViewAsType(source, R.id.progressConnecting, "field 'progressConnecting'", ProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // These results are discarded; the calls only require that these views exist in the layout.
    Utils.findRequiredViewAsType(source, R.id.tvUploadTraffic, "field 'tvUploadTraffic'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvDownloadTraffic, "field 'tvDownloadTraffic'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.imgImage, "field 'imgImage'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tvLog, "field 'tvLog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnlServer, "field 'lnlServer' and method 'onClick'");
    // The listener class names do not follow the ids they are attached to; for example, `lnlPing`
    // gets `HomeConnectClickListener`. Go by the id when tracing a click.
    view.setOnClickListener(new HomeMenuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvNotification, "field 'tvNotification' and method 'onClick'");
    target.tvNotification = Utils.castView(view, R.id.tvNotification, "field 'tvNotification'", TextView.class);
    view.setOnClickListener(new HomeShareClickListener(this, target));
    Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.tvNetworkType = Utils.findRequiredViewAsType(source, R.id.tvNetworkType, "field 'tvNetworkType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnlLocation, "field 'lnlLocation' and method 'onClick'");
    view.setOnClickListener(new HomeRateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lnlShareWifi, "method 'onClick'");
    view.setOnClickListener(new HomeVpnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lnlPing, "method 'onClick'");
    view.setOnClickListener(new HomeConnectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lnlPortScan, "method 'onClick'");
    view.setOnClickListener(new HomeServerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lnlSpeedTest, "method 'onClick'");
    view.setOnClickListener(new HomeLogClickListener(this, target));
  }

  /**
   * Releases nothing, so the fragment's fields and the view listeners stay in place after
   * unbinding.
   */
  @Override
  public void unbind() {
  }
}

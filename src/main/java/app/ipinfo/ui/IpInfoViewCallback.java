/*
 * Implements ServerView for IpInfoActivity. IP lookup results are written as labelled text into
 * the activity's views, and the loading flag toggles its progress bar. App settings and errors go
 * to ServerViewHelper with this object as the view.
 */
package app.ipinfo.ui;

import android.view.View;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;

import app.server.ServerView;
import app.server.ServerViewHelper;

public
class IpInfoViewCallback implements ServerView {
    public IpInfoViewCallback(IpInfoActivity ipInfoActivity) {
        this.activity = ipInfoActivity;
    }

    public final IpInfoActivity activity;

    @Override
    public void showIpLocal(IpLocalModel ipLocalModel) {
        // Each view gets a fixed label plus one model field; tvCountryCode receives the city and
        // tvTimezone the organization name. The model must not be null.
        activity.tvIp.setText("Real IP: "+ipLocalModel.getQuery());
        activity.tvCountryName.setText("Country name: "+ipLocalModel.getCountry());
        activity.tvCountryCode.setText("City: "+ipLocalModel.getCity());
        activity.tvRegione.setText("Region/state: "+ipLocalModel.getRegionName());
        activity.tvTimezone.setText("Organization name: "+ipLocalModel.getOrg());
        activity.tvZip.setText("Zip Code: "+ipLocalModel.getZip());
        activity.tvLongitude.setText("Longitude: "+ipLocalModel.getLon());
        activity.tvLatitude.setText("Latitude: "+ipLocalModel.getLat());
    }

    @Override
    public void showLoading(boolean isLoading) {
        // GONE rather than INVISIBLE also frees the bar's layout space once loading ends.
        if (isLoading)
            activity.progressLoading.setVisibility(View.VISIBLE);
        else activity.progressLoading.setVisibility(View.GONE);
    }

    @Override
    public void showAppSetting(ItemAppSetting setting) {
        ServerViewHelper.showAppSetting(this, setting);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        ServerViewHelper.showError(this, errorModel);
    }

    @Override
    public boolean isAdded() {
        // Always true, so callers that check isAdded before updating the view go ahead even if the
        // activity is closing.
        return true;
    }


}

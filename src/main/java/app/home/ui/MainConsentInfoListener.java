/*
 * Reacts to a consent information update by storing the reported status and, only when it is
 * UNKNOWN, building a consent form with personalised, non-personalised and ad-free options,
 * keeping it on MainActivity and loading it. MainConsentFormListener then shows the form once it
 * has loaded. A failed update is ignored.
 */
package app.home.ui;

import com.fast.vpn.activity.home.MainActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public
class MainConsentInfoListener implements ConsentInfoUpdateListener {
    public MainConsentInfoListener(MainActivity mainActivity) {

        this.activity = mainActivity;
    }

    public final MainActivity activity;

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // User's consent status successfully updated.
        ConsentInformation.getInstance(activity.activity).setConsentStatus(consentStatus);

        // Known statuses need no form; only UNKNOWN leads to asking the user.
        if (consentStatus == ConsentStatus.UNKNOWN) {

            URL privacyUrl = null;
            try {
                // The address is a constant with the http protocol, so the catch is not reached in
                // practice; if it were, privacyUrl would stay null and go to the builder as is.
                privacyUrl = new URL("http://policy.example/vpn_privacy.html");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // The form is stored on the activity before load() so that the form listener can reach
            // it through activity.consentForm once loading completes.
            activity.consentForm = new ConsentForm.Builder(activity.activity, privacyUrl)
                .withListener(new MainConsentFormListener(this))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();

            activity.consentForm.load();
        }


    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // User's consent status failed to update.
    }


}

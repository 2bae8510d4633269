/*
 * Consent form listener that shows the form as soon as it finishes loading; the opened, closed and
 * error events are ignored, so the user's choice is not read here.
 */
package app.home.ui;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public
class MainConsentFormListener extends ConsentFormListener {
    public MainConsentFormListener(MainConsentInfoListener mainConsentInfoListener) {

        this.owner = mainConsentInfoListener;
    }

    public final MainConsentInfoListener owner;

    @Override
    public void onConsentFormLoaded() {
        // The form comes from the activity through the owning info listener, which assigns
        // activity.consentForm before it calls load.
        owner.activity.consentForm.show();
    }

    @Override
    public void onConsentFormOpened() {
    }

    @Override
    public void onConsentFormClosed(
        ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    @Override
    public void onConsentFormError(String errorDescription) {
    }

}

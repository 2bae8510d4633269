// Stand-in for Google's consent library (com.google.ads.consent), which no registry serves: only the members this app calls.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}

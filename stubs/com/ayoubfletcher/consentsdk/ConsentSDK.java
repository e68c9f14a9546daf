// Stand-in for the consent SDK (not served as a jar): no consent service here, so the user counts
// as outside the EEA, no form is shown and ads are asked for with a plain request.
package com.ayoubfletcher.consentsdk;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static class Builder {
        // The consent form; none is ever shown here.
        public static Dialog dialog;

        public Builder(Context context) {
        }

        public Builder addCustomLogTag(String tag) {
            return this;
        }

        public Builder addPrivacyPolicy(String link) {
            return this;
        }

        public Builder addPublisherId(String id) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK();
        }
    }

    /**
     * Here the callback never runs; the real SDK calls it when done.
     */
    public void checkConsent(ConsentCallback callback) {
        // No consent service to ask: the app never calls this, since no user is inside the EEA here.
    }

    public static boolean isUserLocationWithinEea(Context context) {
        return false;
    }

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest();
    }
}

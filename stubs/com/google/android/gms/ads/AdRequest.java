// Stand-in for the Google Mobile Ads SDK's AdRequest, which is not rebuilt here: a request carries
// nothing, and Builder.build() is the only call the app makes.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

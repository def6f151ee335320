// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served here): an empty
// request, made with new AdRequest.Builder().build().
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

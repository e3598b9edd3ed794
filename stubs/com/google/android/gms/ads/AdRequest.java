// Stand-in for Google Mobile Ads' AdRequest: a plain stand-in written for this project, an empty
// request made by its builder.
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

// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served here): only the
// type, named in onAdFailedToLoad; the stand-ins never fail to load, so none is created.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

// Stand-in for Google Mobile Ads' AdError (play-services-ads is not served here): only the type,
// named in onAdFailedToShowFullScreenContent; the stand-ins never fail, so none is created.
package com.google.android.gms.ads;

/**
 * The real AdError carries a code, message and domain; this one carries none.
 */
public class AdError {
}

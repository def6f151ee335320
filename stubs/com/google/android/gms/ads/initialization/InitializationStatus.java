// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads is not served here):
// only the type, passed to onInitializationComplete; callers read nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

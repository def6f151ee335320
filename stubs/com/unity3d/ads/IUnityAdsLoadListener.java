// Stand-in for Unity Ads' IUnityAdsLoadListener (the Unity Ads SDK is not served here): the
// result of loading an ad.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}

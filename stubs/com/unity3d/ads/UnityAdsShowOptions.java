// Stand-in for Unity Ads' UnityAdsShowOptions (the Unity Ads SDK is not served here): empty
// options, made with new UnityAdsShowOptions().
package com.unity3d.ads;

public class UnityAdsShowOptions {
}

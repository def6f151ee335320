// Stand-in for Unity Ads' UnityAds (the Unity Ads SDK is not served here): initialize does
// nothing; show plays an ad to the end (start, then COMPLETED), on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum UnityAdsLoadError { }

    public enum UnityAdsShowError { }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private UnityAds() {
    }

    /**
     * Empty here; the real call sets up the SDK.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions,
            IUnityAdsShowListener showListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            showListener.onUnityAdsShowStart(placementId);
            showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}

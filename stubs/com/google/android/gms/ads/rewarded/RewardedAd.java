// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads is not served here): load always
// delivers an ad; show plays it to the end and grants the reward, on the main thread.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Reward only; real ads also fire full-screen callbacks.
        new Handler(Looper.getMainLooper()).post(
                () -> rewardListener.onUserEarnedReward(new RewardItem() { }));
    }
}

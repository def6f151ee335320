// Stand-in for Google Mobile Ads' RewardItem (play-services-ads is not served here): only the
// type, passed to onUserEarnedReward; callers read nothing from it.
package com.google.android.gms.ads.rewarded;

/**
 * The real RewardItem has getAmount and getType; this one has neither.
 */
public interface RewardItem {
}

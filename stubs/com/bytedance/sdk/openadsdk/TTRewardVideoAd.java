/*
 * Stand-in for the Pangle (bytedance) ad SDK's TTRewardVideoAd: the project uses it only as a field type.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Declares none of the SDK's methods.
 */
public interface TTRewardVideoAd {
}

/*
 * Interstitial ad listener for the home activity. It logs load errors with their message and code,
 * and starts loading a new ad each time one is dismissed, so another ad is being fetched after
 * every showing.
 */
package unnamed;

import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity.TAR_HomeActivity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialListener implements InterstitialAdListener {
    private TAR_HomeActivity activity;

    public InterstitialListener(TAR_HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Reloads the same interstitial object held by the activity instead of building a new one.
        TAR_HomeActivity.getInterstitialAd(this.activity).loadAd();
    }
}

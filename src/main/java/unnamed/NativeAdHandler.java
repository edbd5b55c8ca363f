/*
 * Native ad listener for the home activity. When the activity's current native ad loads, it
 * inflates the ad layout into the activity's container and adds the AdChoices icon. It then fills
 * the text views from the ad and registers the layout for clicks; errors are only logged. The ad,
 * its container and its layout live on the activity and are read back through its static
 * accessors.
 */
package unnamed;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity.TAR_HomeActivity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdHandler implements NativeAdListener {
    private TAR_HomeActivity activity;

    public NativeAdHandler(TAR_HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Logs the error message and code only; nothing is retried here.
        Log.e("Native Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public final void onAdLoaded(Ad ad) {

        // Ignores callbacks for any ad other than the one the activity currently holds, for
        // example one that was replaced before it finished loading.
        if (TAR_HomeActivity.getNativeAd(this.activity) == null || TAR_HomeActivity.getNativeAd(this.activity) != ad) {
            return;
        }
        // Clears any earlier view registration before the ad is bound to a freshly inflated
        // layout.
        TAR_HomeActivity.getNativeAd(this.activity).unregisterView();

        // Add the Ad view into the ad container.
        TAR_HomeActivity.setNativeAdContainer(this.activity,
                this.activity.findViewById(R.id.native_ad_container));

        // The layout is inflated with the container as its parent but not attached, so it gets the
        // container's layout params; the addView call that follows attaches it.
        LayoutInflater inflater = LayoutInflater.from(this.activity.getApplicationContext());

        // Inflate the Ad view.
        TAR_HomeActivity.setNativeAdLayout(this.activity, (LinearLayout) inflater.inflate(R.layout.native_ad_layout,
                TAR_HomeActivity.getNativeAdContainer(this.activity),
                false));

        TAR_HomeActivity.getNativeAdContainer(this.activity).addView(TAR_HomeActivity.getNativeAdLayout(this.activity));

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = this.activity.findViewById(R.id.ad_choices_container);

        // The AdChoices container is looked up through the activity after the ad layout was added,
        // so a container inside that layout is found as well.
        AdChoicesView adChoicesView = new AdChoicesView(this.activity.getApplicationContext(),
                TAR_HomeActivity.getNativeAd(this.activity), true);

        // Index 0 places the icon before any other children of that container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = TAR_HomeActivity.getNativeAdLayout(this.activity).findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = TAR_HomeActivity.getNativeAdLayout(this.activity).findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = TAR_HomeActivity.getNativeAdLayout(this.activity).findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = TAR_HomeActivity.getNativeAdLayout(this.activity).findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = TAR_HomeActivity.getNativeAdLayout(this.activity).findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = TAR_HomeActivity.getNativeAdLayout(this.activity).findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = TAR_HomeActivity.getNativeAdLayout(this.activity).findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(TAR_HomeActivity.getNativeAd(this.activity).getAdvertiserName());
        nativeAdBody.setText(TAR_HomeActivity.getNativeAd(this.activity).getAdBodyText());
        nativeAdSocialContext.setText(TAR_HomeActivity.getNativeAd(this.activity).getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action; its text is set in either case.
        nativeAdCallToAction.setVisibility(TAR_HomeActivity.getNativeAd(this.activity).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(TAR_HomeActivity.getNativeAd(this.activity).getAdCallToAction());
        sponsoredLabel.setText(TAR_HomeActivity.getNativeAd(this.activity).getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are listed as clickable; the media and icon
        // views are passed separately below.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Binds the ad to the inflated layout with its media and icon views, so taps on the listed
        // views are routed to the ad.
        TAR_HomeActivity.getNativeAd(this.activity).registerViewForInteraction(
                TAR_HomeActivity.getNativeAdLayout(this.activity),
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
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
    public final void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }
}

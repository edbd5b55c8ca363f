/*
 * Home screen that starts loading one native ad and one interstitial as soon as it is created,
 * wires the two navigation buttons and destroys both ads in onDestroy. Each ad gets a listener
 * object built with this activity. Static accessors take the activity as an argument and expose
 * the two ad objects, and read or replace the container and inflated-layout fields, for code
 * outside the class.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import unnamed.InterstitialListener;
import unnamed.NativeAdHandler;

/**
 * Home screen: Start opens the frame picker, My Creations the saved images. A native ad fills
 * native_ad_container when one loads; an interstitial, when loaded, shows on Start.
 */
public class TAR_HomeActivity extends AppCompatActivity {

    NativeAd nativeAd;
    /**
     * onCreate never assigns this field. It changes only through setNativeAdContainer, so it is
     * null until some caller sets it.
     */
    LinearLayout nativeAdContainer;
    /** The inflated native ad view. */
    LinearLayout nativeAdLayout;
    InterstitialAd interstitialAd;

    /**
     * These static helpers hold no state of their own; each one just reads or writes the field of
     * the activity passed in.
     */
    public static NativeAd getNativeAd(TAR_HomeActivity activity) {
        return activity.nativeAd;
    }

    public static InterstitialAd getInterstitialAd(TAR_HomeActivity activity) {
        return activity.interstitialAd;
    }

    public static LinearLayout getNativeAdContainer(TAR_HomeActivity activity) {
        return activity.nativeAdContainer;
    }

    public static void setNativeAdContainer(TAR_HomeActivity activity, LinearLayout container) {
        activity.nativeAdContainer = container;
    }

    public static LinearLayout getNativeAdLayout(TAR_HomeActivity activity) {
        return activity.nativeAdLayout;
    }

    public static void setNativeAdLayout(TAR_HomeActivity activity, LinearLayout layout) {
        activity.nativeAdLayout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tar_activity_home);

        // Loading starts in onCreate so that the interstitial has time to finish before the first
        // tap on Start. Both ad ids come from string resources.
        nativeAd = new NativeAd(this, getString(R.string.native_fb));
        nativeAd.setAdListener(new NativeAdHandler(this));
        nativeAd.loadAd();

        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialListener(this));
        interstitialAd.loadAd();

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The frame screen is started first, and the interstitial is shown over it only if
                // it has already loaded. If it has not, the tap still navigates, no ad appears and
                // nothing here retries the load.
                startActivity(new Intent(getApplicationContext(), TAR_FrameActivity.class));
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        findViewById(R.id.myCreations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), TAR_CreationActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both ads are created unconditionally in onCreate, so neither is null by the time
        // onDestroy runs.
        nativeAd.destroy();
        interstitialAd.destroy();
    }
}

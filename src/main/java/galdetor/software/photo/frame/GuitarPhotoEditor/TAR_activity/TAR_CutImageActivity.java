/*
 * Lets the user crop a picture given as a file path in the "uri" extra and hands the crop back
 * through the static croppedBitmap field, with a Facebook Audience Network banner and interstitial
 * around it. onCreate decodes the file, scales it to the screen with scaleBitmap and loads it into
 * the CropImageView after initViews has wired each control to onClick. onClick changes the crop
 * ratio or rotation, cancels, or on Done stores the crop and finishes with RESULT_OK. When an
 * interstitial is loaded, Done first shows a waiting overlay and then the ad. The interstitial is
 * requested in onCreate, and onDestroy releases both ads and the overlay.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.isseiaoki.simplecropview.CropImageView;

import lal.adhish.gifprogressbar.GifView;

/**
 * Serves as the single click listener for every ratio, rotate, Done and Cancel control, telling
 * them apart by view id in onClick.
 */
public class TAR_CutImageActivity extends AppCompatActivity implements View.OnClickListener {

    // Store the cropped bitmap as a static variable
    public static Bitmap croppedBitmap;

    CropImageView cropView;
    /**
     * The ratio, Done and Cancel controls are LinearLayouts used as buttons, and initViews routes
     * each of their clicks to onClick.
     */
    private LinearLayout freeButton, originalButton, ratio1x1Button, ratio3x4Button, ratio4x3Button, ratio4x6Button, ratio6x4Button, ratio9x16Button, ratio16x9Button, doneButton, cancelButton;
    private ImageView rotateLeftButton, rotateRightButton;
    /**
     * Picture decoded from the path in the intent and resized by scaleBitmap before it goes into
     * cropView.
     */
    Bitmap sourceBitmap;

    //Facebook
    private AdView bannerAd;
    LinearLayout bannerLayout;
    private InterstitialAd interstitialAd;
    /**
     * Waiting overlay built by showAdDialog; it stays null until Done is pressed with an
     * interstitial loaded, which is why onDestroy checks it.
     */
    AlertDialog adDialog;

    /**
     * Must run before anything touches cropView, since it assigns that field; onCreate calls it
     * first inside its try block.
     */
    private void initViews() {
        cropView = findViewById(R.id.cropImageView);

        // Ratio selection buttons
        freeButton = findViewById(R.id.lll_free);
        freeButton.setOnClickListener(this);

        originalButton = findViewById(R.id.lll_Original);
        originalButton.setOnClickListener(this);

        ratio1x1Button = findViewById(R.id.lll_1_1);
        ratio1x1Button.setOnClickListener(this);

        ratio3x4Button = findViewById(R.id.lll_3_4);
        ratio3x4Button.setOnClickListener(this);

        ratio4x3Button = findViewById(R.id.lll_4_3);
        ratio4x3Button.setOnClickListener(this);

        ratio4x6Button = findViewById(R.id.lll_4_6);
        ratio4x6Button.setOnClickListener(this);

        ratio6x4Button = findViewById(R.id.lll_6_4);
        ratio6x4Button.setOnClickListener(this);

        ratio9x16Button = findViewById(R.id.lll_9_16);
        ratio9x16Button.setOnClickListener(this);

        ratio16x9Button = findViewById(R.id.lll_16_9);
        ratio16x9Button.setOnClickListener(this);

        // Each session starts in free crop mode, the same mode the Free button selects.
        cropView.setCropMode(CropImageView.CropMode.FREE);

        doneButton = findViewById(R.id.buttonDone);
        doneButton.setOnClickListener(this);

        cancelButton = findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(this);

        rotateLeftButton = findViewById(R.id.buttonRotateLeft);
        rotateLeftButton.setOnClickListener(this);

        rotateRightButton = findViewById(R.id.buttonRotateRight);
        rotateRightButton.setOnClickListener(this);
    }

    /**
     * Creates a 50-high banner with the placement id from resources, adds it to banner_container
     * and then requests it; load errors are only logged. onCreate calls this only when a network
     * is available.
     */
    private void loadBannerAd() {
        // Instantiate an AdView view
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        bannerAd.setAdListener(adListener);
        // Request an ad
        bannerAd.loadAd();
    }

    /**
     * Requested once per activity whatever the network state; onClick later checks isAdLoaded to
     * decide whether Done returns at once or waits for this ad.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests a fresh ad after each dismissal. This listener stays in place only
                // until Done replaces it with one that finishes the activity instead.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A missing active network gives null and so false; a connection still being set up counts
        // as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns a copy sized to fill either the screen width or the screen height with the image's
     * aspect ratio kept, so small images are scaled up as well as large ones down.
     */
    Bitmap scaleBitmap(Bitmap bitmap) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float screenWidth = displayMetrics.widthPixels;
        float screenHeight = displayMetrics.heightPixels;
        float imgWidth = bitmap.getWidth();
        float imgHeight = bitmap.getHeight();
        float ratio = imgWidth / imgHeight;
        float invRatio = imgHeight / imgWidth;
        // Fit the bitmap to the screen width or to the screen height, keeping its aspect ratio
        if (imgWidth > screenWidth || !(imgHeight > screenHeight) && (ratio > 0.75f || !(invRatio > 1.5f))) {
            screenHeight = screenWidth * invRatio;
        } else {
            screenWidth = screenHeight * ratio;
        }
        // The float sizes are truncated to whole pixels, and the false flag turns off filtering
        // while scaling.
        return Bitmap.createScaledBitmap(bitmap, (int) screenWidth, (int) screenHeight, false);
    }

    /**
     * Shows a non-cancelable overlay while Done waits before showing the interstitial. It is
     * dismissed in that delayed task, or when the activity is destroyed.
     */
    public void showAdDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.tar_dialog_ad, null);
        builder.setView(view);
        builder.setCancelable(false);
        GifView gifView = view.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        adDialog = builder.create();
        // Transparent window background, so only the inflated layout and its GIF are visible.
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Any Error or Exception from a control, such as an OutOfMemoryError while cropping, is
        // swallowed without logging.
        try {
            switch (v.getId()) {
                case R.id.lll_free:
                    cropView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.lll_Original:
                    cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case R.id.lll_1_1:
                    cropView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id.lll_3_4:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.lll_4_3:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id.lll_4_6:
                    // These two ratios use setCustomRatio with width and height rather than a
                    // preset CropMode.
                    cropView.setCustomRatio(4, 6);
                    break;
                case R.id.lll_6_4:
                    cropView.setCustomRatio(6, 4);
                    break;
                case R.id.lll_9_16:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.lll_16_9:
                    cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case R.id.buttonDone:
                    // With no interstitial ready, Done returns the crop at once; setResult carries
                    // no data, so the caller reads croppedBitmap.
                    if (!interstitialAd.isAdLoaded()) {
                        // Store the cropped bitmap
                        croppedBitmap = cropView.getCroppedBitmap();
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        showAdDialog();
                        // Waits 3000 ms behind the overlay, then checks the ad again, because its
                        // state may have changed during the wait.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                    // Replaces the listener set in loadInterstitialAd, so
                                    // dismissing this ad stores the crop and finishes instead of
                                    // requesting another ad.
                                    interstitialAd.setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                        }

                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            // Store the cropped bitmap
                                            croppedBitmap = cropView.getCroppedBitmap();
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                                    // The overlay goes before the ad is shown; the crop is read
                                    // only once the ad is dismissed.
                                    adDialog.dismiss();
                                    interstitialAd.show();
                                } else if (!isDestroyed()) {
                                    // The ad is gone: the overlay goes and the crop is returned
                                    // as with no ad.
                                    adDialog.dismiss();
                                    croppedBitmap = cropView.getCroppedBitmap();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        },3000);
                    }
                    break;
                case R.id.buttonCancel:
                    // Cancel finishes without setResult, so the default cancelled result is
                    // returned and croppedBitmap is not touched.
                    finish();
                    break;
                case R.id.buttonRotateLeft:
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.buttonRotateRight:
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
            }
        }catch (Error ignored){
        }catch (Exception ignored){

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tar_activity_cut_image);

        //Banner Ad
        bannerLayout = findViewById(R.id.baannnerbottom);
        // The banner is created only with a network; without one its area is hidden.
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerLayout.setVisibility(View.VISIBLE);
        }else {
            bannerLayout.setVisibility(View.GONE);
        }
        //Interstitial Ad
        loadInterstitialAd();
        // Decoding, scaling and view setup share one try block: for an unreadable file decodeFile
        // returns null, scaleBitmap then throws, and the crop view is left without an image.
        try {
            initViews();
            Intent intent = getIntent();
            String path = intent.getStringExtra("uri");
            sourceBitmap = BitmapFactory.decodeFile(path);
            sourceBitmap = scaleBitmap(sourceBitmap);
            // Sets the picture only when the crop view holds none yet.
            if (cropView.getImageBitmap() == null)
                cropView.setImageBitmap(sourceBitmap);
        }catch (Error ignored)
        {
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * Releases both ad objects, and any ad overlay, along with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adDialog != null) {
            adDialog.dismiss();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}

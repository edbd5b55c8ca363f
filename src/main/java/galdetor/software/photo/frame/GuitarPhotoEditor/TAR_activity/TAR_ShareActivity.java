/*
 * Shows the just-saved image and lets the user send it elsewhere. onCreate reads the path from
 * AppState.savedImagePath and draws the image twice, once sharp and once blurred after a delay. It
 * loads a banner ad only when a network is up, then wires each button. Share buttons go through
 * shareToSocialApp, which maps a code to a package, checks that the package is installed with
 * shareToPackage, and then builds a send intent in shareToApps. showRateDialogIfNeeded uses a
 * counter and flags kept in RatePrefs to decide whether to open the rate dialog.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.AppState;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.RatePrefs;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.StoreLinks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;

import io.alterac.blurkit.BlurKit;
import lal.adhish.gifprogressbar.GifView;

/**
 * Screen shown after an image is saved; it previews the image at AppState.savedImagePath, offers
 * sharing to specific apps or a general chooser, and may show a rate prompt.
 */
public class TAR_ShareActivity extends AppCompatActivity {

    ImageView shareImage;
    ImageView blurImage;
    String imagePath;
    LinearLayout bottomBanner;

    /**
     * Copy of the stored "dialog_count" value, read by showRateDialogIfNeeded; the rate button in
     * showRateDialog increments this field and saves it.
     */
    int dialogCount;

    /**
     * Creates a 50dp-high banner with the unit ID from the banner_fb string, adds it to
     * banner_container and starts loading it; load errors are only logged with their message and
     * code.
     */
    private void loadBannerAd() {
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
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
        });
        adView.loadAd();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which gives
     * false; otherwise the targeted share is started and true is returned.
     */
    public boolean shareToPackage(String packageName) {
            try {
                getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
                shareToApps(packageName);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }

    }

    /**
     * A null active network means no connection and gives false; a network that is connected or
     * still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Stays null unless loadBannerAd ran, and that happens only when a network was available in
     * onCreate.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tar_activity_share);


        bottomBanner = findViewById(R.id.baannnerbottom);

        // The banner is requested only when online; when offline the whole bottom strip is hidden
        // and no AdView is created.
        if (isNetworkAvailable()) {
            loadBannerAd();
            bottomBanner.setVisibility(View.VISIBLE);
        } else {
            bottomBanner.setVisibility(View.GONE);
        }


        // The path comes from shared app state set by the screen that saved the image; both image
        // views load the same URI.
        imagePath = AppState.savedImagePath;
        shareImage = findViewById(R.id.shareImg);
        blurImage = findViewById(R.id.blurImg);

        shareImage.setImageURI(Uri.parse(imagePath));
        blurImage.setImageURI(Uri.parse(imagePath));

        // A Handler created here uses the main thread's looper, so the blur with radius 25 runs on
        // the UI thread half a second after both images are set.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BlurKit.getInstance().blur(blurImage, 25);

            }

        }, 500);


        // Runs before the click listeners are attached; showing the dialog does not block, so the
        // rest of setup continues behind it.
        showRateDialogIfNeeded();
        findViewById(R.id.lyHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), TAR_HomeActivity.class);
                // CLEAR_TOP removes any activities above an existing home instance on the back
                // stack, and finish then closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });
        findViewById(R.id.lyRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreLinks.rateApp(TAR_ShareActivity.this);
            }
        });
        findViewById(R.id.lyMoreApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreLinks.moreApps(TAR_ShareActivity.this);
            }
        });

        // Each share button passes a fixed code to shareToSocialApp; code 6 opens the general
        // chooser with no package set.
        findViewById(R.id.lyWhatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToSocialApp(1);
            }
        });
        findViewById(R.id.lyInsta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToSocialApp(2);
            }
        });
        findViewById(R.id.lyFb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToSocialApp(3);
            }
        });
        findViewById(R.id.lyTwitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToSocialApp(7);
            }
        });
        findViewById(R.id.lyMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToSocialApp(6);
            }
        });


    }

    /**
     * Acts only while RatePrefs.enabled is set, and the dialog opens when the stored count is 1.
     * The count is advanced and saved only when "isRated" is true, and it wraps from 6 back to 1,
     * so it cycles 1, 2, 3, 4, 5, 1. For example, a stored 5 becomes 6, is reset to 1, and the
     * next visit shows the dialog again.
     */
    private void showRateDialogIfNeeded() {


        if (RatePrefs.enabled) {
            dialogCount = RatePrefs.getCount(this, "dialog_count");
            if (dialogCount == 1) {
                showRateDialog();

            }

            // showRateDialog returns without waiting for a button press, so this update uses the
            // count read above and runs before any choice is made in the dialog.
            if (RatePrefs.getBoolean(this, "isRated")) {
                dialogCount++;
                if (dialogCount == 6) {
                    dialogCount = 1;
                }
                RatePrefs.putInt(this, "dialog_count", dialogCount);
            }


        }
    }

    /**
     * Sends the saved file as a content URI from the FileProvider authority below. An empty
     * package name leaves the target open, so the system lets the user pick any app that accepts
     * the intent.
     */
    private void shareToApps(String packageName) {

        String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Uri uri = FileProvider.getUriForFile(TAR_ShareActivity.this, getApplicationContext().getPackageName() + ".my.package.name.provider", new File(AppState.savedImagePath));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        if (!packageName.equals("")) {
            shareIntent.setPackage(packageName);
        }
        // The receiving app needs this grant to read the content URI passed in EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Created by :- " + getResources().getString(R.string.app_name) + "\n" + appLink);

        startActivity(shareIntent);

    }

    /**
     * Codes 1 to 5 and code 7 map to fixed package names, and an install hint is shown when
     * shareToPackage reports the package missing. Code 6 shares without a package, and any other
     * code does nothing.
     */
    public void shareToSocialApp(int code) {

        switch (code) {
            case 1:
                if (!shareToPackage("com.whatsapp")) {
                    Toast.makeText(this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (!shareToPackage("com.instagram.android")) {
                    Toast.makeText(this, "Install Instagram first", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (!shareToPackage("com.facebook.katana")) {
                    Toast.makeText(this, "Install Facebook first", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                if (!shareToPackage("com.facebook.orca")) {
                    Toast.makeText(this, "Install Facebook Messenger first", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                if (!shareToPackage("com.bsb.hike")) {
                    Toast.makeText(this, "Install Hike first", Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                shareToApps("");
                break;
            case 7:
                if (!shareToPackage("com.twitter.android")) {
                    Toast.makeText(this, "Install Twitter first", Toast.LENGTH_SHORT).show();
                }
                break;

            default:

                break;
        }
    }


    /**
     * Opens a full-screen translucent dialog that the back key cannot dismiss, so the user must
     * choose either rate or remind later.
     */
    public void showRateDialog() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;
        int screenWidth = displaymetrics.widthPixels;

        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_trans);
        // The dialog covers the whole display.
        dialog.getWindow().setLayout(screenWidth, screenHeight);
        dialog.setContentView(R.layout.tar_dialog_rate);

        GifView gifView = dialog.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.rate);

        final TextView rate = dialog.findViewById(R.id.rate);
        final TextView remindlater = dialog.findViewById(R.id.remindlater);

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the store page, then saves a count one above the current value and marks
                // the app as rated, so showRateDialogIfNeeded keeps cycling the count on later
                // visits.
                StoreLinks.rateApp(TAR_ShareActivity.this);
                RatePrefs.putInt(TAR_ShareActivity.this, "dialog_count", ++dialogCount);
                RatePrefs.putBoolean(TAR_ShareActivity.this, "isRated", true);
                dialog.dismiss();

            }
        });

        remindlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the static flag makes showRateDialogIfNeeded skip all its work while
                // the flag stays false. The count is reset to 1 and "isRated" to false, so once
                // the flag is re-enabled the dialog shows on the next check and the count does not
                // advance.
                RatePrefs.enabled = false;
                RatePrefs.putBoolean(TAR_ShareActivity.this, "isRated", false);
                RatePrefs.putInt(TAR_ShareActivity.this, "dialog_count", 1);
                dialog.cancel();

            }
        });


        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is null when the device was offline in onCreate and no ad was loaded.
        if (adView != null) {
            adView.destroy();
        }
    }
}

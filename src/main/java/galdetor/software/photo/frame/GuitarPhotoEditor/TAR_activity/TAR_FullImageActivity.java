/*
 * Shows the image held in AppState.selectedImageUri in a TAR_TouchImageView and shares it to other
 * apps. Each share button calls shareToAppByCode with a fixed code that maps to an app package.
 * shareToApp checks that the package is installed. shareImage then resolves the image to a file
 * path with getPathFromUri, wraps it as a FileProvider URI and sends it in an ACTION_SEND intent
 * whose text carries a store link. A banner is shown only when a network is available and is
 * released in onDestroy.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.AppState;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.TAR_TouchImageView;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;

public class TAR_FullImageActivity extends AppCompatActivity {

    TAR_TouchImageView imageView;
    Intent shareIntent;
    /**
     * Taken from AppState in onCreate; shareImage reads it, so it must be set before any share
     * button is tapped.
     */
    Uri imageUri;
    //Banner Ad
    private AdView bannerAd;
    LinearLayout bannerLayout;

    /**
     * Looks up the "_data" column for the URI. If the resolver returns no cursor, an empty result
     * or no such column, the URI's own path is used instead, as for file URIs. My Creations shares
     * through it too.
     */
    static String getPathFromUri(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }

        String path = uri.getPath();
        try {
            int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (cursor.moveToFirst() && column >= 0) {
                path = cursor.getString(column);
            }
        } finally {
            // Closed in finally, so the cursor is released even when reading the column throws.
            cursor.close();
        }

        return path;
    }

    /**
     * Creates a 50-high banner with the placement id from resources, adds it to banner_container
     * and requests it; load errors are only logged.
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

    private void shareImage(String packageName) {
        // The URI is turned back into a file path first, because FileProvider builds its URI from
        // a File.
        File file = new File(getPathFromUri(getApplicationContext(), imageUri));
        // Store link built from this app's own package name and appended to the shared text.
        String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // The file is re-wrapped through FileProvider, and this authority must match the provider
        // declared in the manifest.
        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", file);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("*/*");
        // An empty package name leaves the intent untargeted, so the system chooses or offers the
        // receiving app.
        if (!packageName.equals(""))
            share.setPackage(packageName);
        // Lets the receiving app read the content URI through this app's provider.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, contentUri);
        share.putExtra(Intent.EXTRA_TEXT, "Created by :- " + getResources().getString(R.string.app_name) + "\n" + appLink);
        startActivity(share);
    }

    /**
     * Returns true only when the package is installed and the share intent has been started; a
     * missing package is reported by returning false. Exceptions thrown inside shareImage are not
     * caught here.
     */
    public boolean shareToApp(String packageName) {
        try {
            getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            shareImage(packageName);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Codes 1 to 5 and 7 each target one fixed app package and show an install hint when it is
     * missing; code 6 shares without a target package; any other code does nothing.
     */
    public void shareToAppByCode(int code) {
        switch (code) {
            case 1: {
                if (!shareToApp("com.whatsapp")) {
                    Toast.makeText(this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                if (!shareToApp("com.instagram.android")) {
                    Toast.makeText(this, "Install Instagram first", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                if (!shareToApp("com.facebook.katana")) {
                    Toast.makeText(this, "Install Facebook first", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                if (!shareToApp("com.facebook.orca")) {
                    Toast.makeText(this, "Install Facebook Messenger first", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 5: {
                if (!shareToApp("com.bsb.hike")) {
                    Toast.makeText(this, "Install Hike first", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 6: {
                shareImage("");
                break;
            }
            case 7: {
                if (!shareToApp("com.twitter.android")) {
                    Toast.makeText(this, "Install Twitter first", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tar_activity_full_image);

        //Banner Ad
        bannerLayout = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerLayout.setVisibility(View.VISIBLE);
        }else {
            bannerLayout.setVisibility(View.GONE);
        }

        imageView = findViewById(R.id.imgFull);
        imageUri = AppState.selectedImageUri;
        imageView.setImageURI(imageUri);

        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        findViewById(R.id.lyWhatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons use codes 1, 2, 3, 7 and 6 of shareToAppByCode.
                shareToAppByCode(1);
            }
        });

        findViewById(R.id.lyInsta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToAppByCode(2);
            }
        });

        findViewById(R.id.lyFb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToAppByCode(3);
            }
        });

        findViewById(R.id.lyTwitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToAppByCode(7);
            }
        });

        findViewById(R.id.lyMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToAppByCode(6);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}

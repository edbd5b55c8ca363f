/*
 * Shows a sticker picker: a horizontal strip of categories above a three-column grid of bitmaps
 * decoded from the chosen category's assets folder, opening on the first category. Category taps
 * reload the grid. A sticker tap stores the bitmap in the static selectedSticker, sets RESULT_OK
 * and finishes, so the caller reads that field once the result arrives. A banner ad is loaded only
 * when a network is available at creation.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.adapter.CategoryAdapter;
import galdetor.software.photo.frame.GuitarPhotoEditor.adapter.StickerAdapter;
import galdetor.software.photo.frame.GuitarPhotoEditor.model.StickerCategory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class TAR_AddStickerActivity extends Activity implements StickerAdapter.StickerSelectListener, CategoryAdapter.CategorySelectListener {

    /**
     * The picker's result is left in this static field rather than in the result Intent; it is set
     * just before finish with RESULT_OK.
     */
    public static Drawable selectedSticker;
    CategoryAdapter menuAdapter;
    /**
     * Replaced by a new list on each category load; the position passed to returnSticker indexes
     * whichever list is current.
     */
    ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
    StickerAdapter stickerAdapter;
    RecyclerView stickerRecyclerView;
    RecyclerView menuRecyclerView;
    private AdView bannerAdView;
    LinearLayout bottomBanner;

    /**
     * Builds a 50 dp banner with the placement id from the banner_fb string, adds it to
     * banner_container and starts loading; the only load outcome acted on is an error, which is
     * logged.
     */
    private void loadBannerAd() {
        bannerAdView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAdView);
        bannerAdView.setAdListener(new AdListener() {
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
        bannerAdView.loadAd();
    }

    /**
     * Position comes from the StickerAdapter built over the current stickerBitmaps, so it indexes
     * that same list.
     */
    private void returnSticker(int position) {
        TAR_AddStickerActivity.selectedSticker = new BitmapDrawable(getResources(), stickerBitmaps.get(position));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Position follows the order of getStickerCategories, so position 2 loads the TAR_boom asset
     * folder. A new StickerAdapter is built for the new list instead of notifying the old one, and
     * the category strip then marks the chosen entry.
     */
    private void selectCategory(int position) {
        String folderName = getStickerCategories().get(position).getFolderName();
        stickerBitmaps.clear();
        stickerBitmaps = loadStickers(this, folderName);
        stickerAdapter = new StickerAdapter(this, stickerBitmaps);
        stickerRecyclerView.setAdapter(stickerAdapter);
        menuAdapter.setSelectedPosition(position);
    }

    @Override
    public void onCategorySelected(int position) {
        selectCategory(position);
    }

    @Override
    public void onStickerSelected(int position) {
        returnSticker(position);
    }

    /**
     * Lists the asset folder and decodes each file into a Bitmap in listing order. Any exception
     * ends the loop and returns the bitmaps decoded before it, possibly an empty list.
     */
    public ArrayList<Bitmap> loadStickers(Activity activity, String folderName) {
        ArrayList<Bitmap> stickers = new ArrayList<>();
        try {
            for (String fileName : activity.getAssets().list(folderName)) {
                // try-with-resources closes each asset stream even when decoding throws.
                try (InputStream input = activity.getAssets().open(folderName + File.separator + fileName)) {
                    stickers.add(BitmapFactory.decodeStream(input));
                }
            }
        } catch (Exception unused) {
        }
        return stickers;
    }

    /**
     * True only when there is an active network that is connected or connecting. It is checked
     * once in onCreate, so the banner is not added if connectivity returns later.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Builds a new list on each call. Its order defines the category positions used by
     * CategoryAdapter and selectCategory, and entry 0 is the category onCreate loads first.
     */
    public ArrayList<StickerCategory> getStickerCategories() {
        ArrayList<StickerCategory> categories = new ArrayList<>();
        categories.add(new StickerCategory("TAR_emoji", R.drawable.tar_s_1));
        categories.add(new StickerCategory("TAR_animal", R.drawable.tar_s_2));
        categories.add(new StickerCategory("TAR_boom", R.drawable.tar_s_3));
        categories.add(new StickerCategory("TAR_heart", R.drawable.tar_s_4));
        categories.add(new StickerCategory("TAR_glass", R.drawable.tar_s_5));
        return categories;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tar_activity_add_sticker);

        bottomBanner = findViewById(R.id.baannnerbottom);
        // Without a network the banner container is hidden and no AdView is created, which leaves
        // bannerAdView null.
        if (isNetworkAvailable()) {
            loadBannerAd();
            bottomBanner.setVisibility(View.VISIBLE);
        } else {
            bottomBanner.setVisibility(View.GONE);
        }

        menuRecyclerView = findViewById(R.id.recyclerViewStickerMenu);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        menuAdapter = new CategoryAdapter(this, getStickerCategories());
        menuRecyclerView.setAdapter(menuAdapter);

        stickerRecyclerView = findViewById(R.id.recyclerViewSticker);
        stickerRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        stickerBitmaps.clear();
        stickerBitmaps = loadStickers(this, getStickerCategories().get(0).getFolderName());
        stickerAdapter = new StickerAdapter(this, stickerBitmaps);
        stickerRecyclerView.setAdapter(stickerAdapter);
        findViewById(R.id.backPress).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TAR_AddStickerActivity.this.onBackPressed();
            }
        });
    }

    /**
     * bannerAdView is null when the activity started offline, hence the check before destroying
     * it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }
}

/*
 * Shows twelve frame thumbnails in a two-column grid and opens TAR_MainActivity when one is
 * tapped, passing the choice through shared AppState fields rather than intent extras. onCreate
 * builds the FrameItem list by looking up numbered drawables by name, then attaches the inner
 * FrameAdapter, which reads that same list for counting and binding. A 90-high banner is shown
 * only when a network is available, and onDestroy releases it.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.AppState;
import galdetor.software.photo.frame.GuitarPhotoEditor.model.FrameItem;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class TAR_FrameActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Filled in onCreate with one entry per frame in frame-number order; an item's index here is
     * the position the adapter binds and stores in AppState.
     */
    ArrayList<FrameItem> frames = new ArrayList<>();

    //Facebook
    private AdView bannerAd;
    LinearLayout bannerLayout;

    /**
     * Creates the banner with the placement id from resources, adds it to banner_container and
     * requests it; load errors are only logged.
     */
    private void loadBannerAd() {
        // Instantiate an AdView view
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_90);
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

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tar_activity_frame);

        //Banner Ad
        bannerLayout = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerLayout.setVisibility(View.VISIBLE);
        }else {
            bannerLayout.setVisibility(View.GONE);
        }

        // Clearing first keeps the list at exactly the twelve entries built below.
        frames.clear();

        for (int i = 1; i <= 12; i++) {
            // Drawables are found by name, tar_bg1 to tar_bg12 and tar_thumb1 to tar_thumb12;
            // getIdentifier returns 0 for a name that does not exist.
            int bgResId = getResources().getIdentifier("tar_bg" + i, "drawable", getPackageName());
            int thumbResId = getResources().getIdentifier("tar_thumb" + i, "drawable", getPackageName());

            frames.add(new FrameItem(
                    bgResId,
                    thumbResId
            ));
        }

        recyclerView = findViewById(R.id.recyclerView);
        // Two columns, so the twelve thumbnails fill six rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(new FrameAdapter());

        findViewById(R.id.backPress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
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

    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {

        @Override
        public FrameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tar_adapter_frame, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(FrameAdapter.ViewHolder holder, final int position) {
            // Holders are never recycled, so each bound row keeps the click listener made for its
            // own position.
            holder.setIsRecyclable(false);
            holder.thumbnail.setImageResource(frames.get(position).getThumbResId());

            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full background id is stored, not the thumbnail id; position 0 is the
                    // first frame, tar_bg1.
                    AppState.selectedFrame = frames.get(position).getBackgroundResId();
                    AppState.selectedPosition = position;
                    // This screen is not finished, so going back from the editor returns to the
                    // grid.
                    startActivity(new Intent(getApplicationContext(), TAR_MainActivity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;

            public ViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.imageView);
            }
        }
    }
}

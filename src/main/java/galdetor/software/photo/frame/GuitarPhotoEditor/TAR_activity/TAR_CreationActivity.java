/*
 * Lists the images in the app-named folder at the external storage root and shows them in a
 * two-column grid, each with open, share and delete actions, plus a delete-all button. An
 * ImageLoadTask reads the folder off the UI thread into imagePaths, then builds the AlbumAdapter
 * over that same list object. Removals made through the adapter or the delete-all handler
 * therefore change what the grid shows. Each change calls notifyDataSetChanged and
 * updateEmptyState, which swaps between the grid and an empty placeholder. A banner ad is added
 * only when a network is available at creation.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.AppState;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class TAR_CreationActivity extends AppCompatActivity {

    AlbumAdapter albumAdapter;

    LinearLayout noImageLayout;
    LinearLayout deleteLayout;

    /**
     * Shared with AlbumAdapter: onPostExecute passes this same list object, so clearing it or
     * removing from it changes what the adapter shows.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    RecyclerView imageRecyclerView;
    /**
     * External storage root plus a separator and the app_name string; recomputed before listing
     * and before delete-all.
     */
    String saveFolderPath;
    private AdView bannerAdView;
    LinearLayout bottomBanner;

    /**
     * Deletes depth-first, children before their directory, and stops at the first failure. For a
     * folder holding a.png and b.png, a failed delete of b.png returns false after a.png is
     * already gone, and the folder stays in place.
     */
    public static boolean deleteRecursive(File file) {
        if (file.isDirectory()) {
            for (String child : file.list()) {
                if (!deleteRecursive(new File(file, child))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Same as the sticker screen's banner setup but with a 90 dp banner; only load errors are
     * logged.
     */
    private void loadBannerAd() {
        bannerAdView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_90);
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
     * With no images, the placeholder shows, the delete-all button turns INVISIBLE so it keeps its
     * layout space, and the grid is removed; otherwise the reverse happens.
     */
    public void updateEmptyState() {
        if (imagePaths.size() == 0) {
            noImageLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.INVISIBLE);
            imageRecyclerView.setVisibility(View.GONE);
            return;
        }
        noImageLayout.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.VISIBLE);
        imageRecyclerView.setVisibility(View.VISIBLE);
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tar_activity_creation);

        bottomBanner = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            bottomBanner.setVisibility(View.VISIBLE);
        } else {
            bottomBanner.setVisibility(View.GONE);
        }

        imageRecyclerView = findViewById(R.id.recyclerView);
        noImageLayout = findViewById(R.id.noImage);
        deleteLayout = findViewById(R.id.layDelete);
        // Started only after the views are looked up, because onPostExecute writes to them;
        // albumAdapter stays null until that callback runs.
        new ImageLoadTask().execute();
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Yes deletes the whole save folder, No only dismisses the dialog, and any other
                // button value returns without dismissing.
                DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which != DialogInterface.BUTTON_NEGATIVE) {
                            if (which != DialogInterface.BUTTON_POSITIVE) {
                                return;
                            }
                            saveFolderPath = Environment.getExternalStorageDirectory().toString() + File.separator + TAR_CreationActivity.this.getResources().getString(R.string.app_name);
                            File file = new File(TAR_CreationActivity.this.saveFolderPath);
                            try {
                                // Any exception from the recursive delete is printed, and the
                                // handler carries on.
                                TAR_CreationActivity.deleteRecursive(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The list is emptied whatever deleteRecursive returned, so the grid
                            // shows empty even if some files remain on disk.
                            imagePaths.clear();
                            albumAdapter.notifyDataSetChanged();
                            updateEmptyState();
                        }
                        dialogInterface.dismiss();
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(TAR_CreationActivity.this);
                builder.setMessage("Are you sure to delete all saved image?");
                builder.setPositiveButton("Yes", dialogListener);
                builder.setNegativeButton("No", dialogListener);
                builder.show();
            }
        });

        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TAR_CreationActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    /**
     * Binds each saved image path to a grid cell with its share and delete buttons; it holds the
     * activity's imagePaths list itself, not a copy.
     */
    public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

        /**
         * Context for the share Intent, the FileProvider lookup and the delete confirmation
         * dialog.
         */
        Activity activity;
        ArrayList<String> imagePaths;

        public class AlbumViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            LinearLayout deleteButton;
            LinearLayout shareButton;

            public AlbumViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
                deleteButton = itemView.findViewById(R.id.imgDelete);
                shareButton = itemView.findViewById(R.id.imgShare);
            }
        }

        public AlbumAdapter(Activity activity, ArrayList<String> imagePaths) {
            this.activity = activity;
            this.imagePaths = imagePaths;
        }

        /**
         * Resolves the URI to a file path with TAR_FullImageActivity.getPathFromUri, then wraps
         * that file in a FileProvider content URI under the package name plus a fixed suffix. It
         * sends the file with text naming the app and a store link built from the package name.
         * getUriForFile throws if the file lies outside the provider's configured paths.
         */
        private void shareImage(Uri uri) {
            File file = new File(TAR_FullImageActivity.getPathFromUri(activity, uri));
            String appLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            Uri contentUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".my.package.name.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            // A wildcard type lets any app that accepts ACTION_SEND content handle the share.
            intent.setType("*/*");
            // Grants the receiving app read permission on the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.putExtra(Intent.EXTRA_TEXT, "Created by :- "
                    + activity.getResources().getString(R.string.app_name) + "\n" + appLink);
            activity.startActivity(intent);
        }

        public int getItemCount() {
            return imagePaths.size();
        }

        /**
         * Changes nothing unless the file existed and was deleted. notifyDataSetChanged rebinds
         * every row, so each row's DeleteClickListener gets its new position: with three images,
         * deleting the one at 0 leaves the other two rebound at 0 and 1.
         */
        public void deleteImage(String path, int position) {
            File file = new File(path);
            if (file.exists() && file.delete()) {
                imagePaths.remove(position);
                notifyDataSetChanged();
                updateEmptyState();
            }
        }

        /**
         * Each stored path is parsed as a scheme-less URI, which setImageURI reads as a file path.
         */
        public void onBindViewHolder(AlbumViewHolder albumViewHolder, int position) {
            final Uri uri = Uri.parse(imagePaths.get(position));
            albumViewHolder.imageView.setImageURI(uri);
            albumViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The chosen image reaches TAR_FullImageActivity through the static AppState
                    // field rather than an Intent extra, so it must be set before startActivity.
                    AppState.selectedImageUri = uri;
                    TAR_CreationActivity.this.startActivity(new Intent(TAR_CreationActivity.this.getApplicationContext(), TAR_FullImageActivity.class));
                }
            });
            albumViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AlbumAdapter.this.shareImage(uri);
                }
            });
            // A new listener per bind captures this position; it stays correct because every
            // deletion rebinds all rows.
            albumViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, uri, position));
        }

        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tar_adapter_album, parent, false));
        }
    }

    /**
     * Reads the folder listing in the background, then builds the adapter on the UI thread. Its
     * File parameters and result are unused, and execute is called with none.
     */
    private class ImageLoadTask extends AsyncTask<File, String, File> {

        ProgressDialog progressDialog;

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(TAR_CreationActivity.this);
            progressDialog.setTitle("Please wait...");
            // Not cancelable, so the screen stays blocked until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Cleared on the UI thread before doInBackground starts appending to the same list.
            imagePaths.clear();
        }

        protected File doInBackground(File... files) {
            saveFolderPath = Environment.getExternalStorageDirectory().toString() + File.separator + TAR_CreationActivity.this.getResources().getString(R.string.app_name);
            File file = new File(saveFolderPath);
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                // listFiles returns null if the path exists but cannot be listed; nothing is
                // listed then.
                for (int i = 0; listFiles != null && i < listFiles.length; i++) {
                    // Adds every top-level entry, files and subfolders alike, as an absolute path,
                    // in the order listFiles returns them.
                    imagePaths.add(listFiles[i].getAbsolutePath());
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread: the adapter wraps the filled imagePaths list, and the visibility
         * toggling matches updateEmptyState.
         */
        protected void onPostExecute(File file) {
            progressDialog.dismiss();
            albumAdapter = new AlbumAdapter(TAR_CreationActivity.this, imagePaths);
            imageRecyclerView.setLayoutManager(
                    new GridLayoutManager(getApplicationContext(), 2));
            imageRecyclerView.setAdapter(albumAdapter);
            if (imagePaths.size() == 0) {
                noImageLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.INVISIBLE);
                imageRecyclerView.setVisibility(View.GONE);
                return;
            }
            noImageLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
            imageRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}

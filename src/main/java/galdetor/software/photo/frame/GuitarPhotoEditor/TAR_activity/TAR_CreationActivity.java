package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.AppState;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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

/**
 * Lists images saved under the app-named folder on external storage and lets the user view, share
 * or delete them.
 */
public class TAR_CreationActivity extends AppCompatActivity {

    AlbumAdapter albumAdapter;

    LinearLayout noImageLayout;
    LinearLayout deleteLayout;

    ArrayList<String> imagePaths = new ArrayList();
    RecyclerView imageRecyclerView;
    String saveFolderPath;
    private AdView bannerAdView;
    LinearLayout bottomBanner;

    /**
     * Depth-first delete that stops at the first child it cannot remove and returns false, leaving
     * the rest in place. A plain file is deleted directly.
     */
    public static boolean deleteRecursive(File file) {
        if (file.isDirectory()) {
            for (String file2 : file.list()) {
                if (!deleteRecursive(new File(file, file2))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Falls back to the URI path when the resolver has no cursor, an empty result or no _data
     * column.
     */
    private String getRealPath(Uri uri) {
        Cursor query = getContentResolver().query(uri, null, null, null, null);
        if (query == null) {
            return uri.getPath();
        }
        String string = uri.getPath();
        try {
            int column = query.getColumnIndex("_data");
            if (query.moveToFirst() && column >= 0) {
                string = query.getString(column);
            }
        } finally {
            query.close();
        }
        return string;
    }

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
     * With no images, the delete-all control is made INVISIBLE, not GONE, so the toolbar layout
     * keeps its space.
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

        imageRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        noImageLayout = (LinearLayout) findViewById(R.id.noImage);
        deleteLayout = (LinearLayout) findViewById(R.id.layDelete);
        // Loading runs off the main thread; albumAdapter stays null until onPostExecute, so the
        // delete-all handler must not run before then.
        new ImageLoadTask().execute(new File[0]);
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // -2 is the negative button, -1 the positive one
                        if (i != -2) {
                            if (i != -1) {
                                return;
                            }
                            TAR_CreationActivity cutAct = TAR_CreationActivity.this;
                            // This path is rebuilt the same way as in ImageLoadTask, so both
                            // always point at the folder named after app_name.
                            cutAct.saveFolderPath = Environment.getExternalStorageDirectory().toString() + File.separator + TAR_CreationActivity.this.getResources().getString(R.string.app_name);
                            File file = new File(TAR_CreationActivity.this.saveFolderPath);
                            try {
                                // Even a partial delete clears the list below, so the view can
                                // show empty while some files remain on disk.
                                TAR_CreationActivity.deleteRecursive(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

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
     * Shares the activity's imagePaths list, so removals here change the activity's data too.
     */
    public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

        Activity activity;
        ArrayList<String> imagePaths;

        public class AlbumViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            LinearLayout deleteButton;
            LinearLayout shareButton;

            public AlbumViewHolder(View view2) {
                super(view2);
                imageView = view2.findViewById(R.id.imageView);
                deleteButton = view2.findViewById(R.id.imgDelete);
                shareButton = view2.findViewById(R.id.imgShare);
            }
        }

        public AlbumAdapter(Activity activity2, ArrayList<String> arrayList) {
            activity = activity2;
            imagePaths = arrayList;
        }

        private void shareImage(Uri uri) {
            File file = new File(TAR_CreationActivity.this.getRealPath(uri));
            // The shared text carries a store link built from the package name.
            String str = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            // The authority must match a FileProvider declared in the manifest with this exact
            // suffix, or getUriForFile throws.
            Uri uriForFile = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".my.package.name.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            // Flag value 1 grants the receiving app read permission on the content URI.
            intent.addFlags(1);
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            StringBuilder sb = new StringBuilder();
            sb.append("Created by :- ");
            sb.append(activity.getResources().getString(R.string.app_name));
            sb.append("\n");
            sb.append(str);
            intent.putExtra("android.intent.extra.TEXT", sb.toString());
            activity.startActivity(intent);
        }

        public int getItemCount() {
            return imagePaths.size();
        }

        /**
         * The list entry is removed only when the file really existed and was deleted. Otherwise
         * the list and view are left unchanged.
         */
        public void deleteImage(String str, int i) {
            File file = new File(str);
            if (file.exists() && file.delete()) {
                imagePaths.remove(i);
                // A full refresh is needed because every later row's captured index shifts down by
                // one.
                notifyDataSetChanged();
                updateEmptyState();
            }
        }

        public void onBindViewHolder(AlbumViewHolder albumViewHolder, int i) {
            // Stored entries are absolute file paths, so the parsed URI has no scheme and its
            // string form is the plain path again.
            final Uri parse = Uri.parse(imagePaths.get(i).toString());
            albumViewHolder.imageView.setImageURI(parse);
            albumViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AppState.selectedImageUri = parse;
                    TAR_CreationActivity.this.startActivity(new Intent(TAR_CreationActivity.this.getApplicationContext(), TAR_FullImageActivity.class));
                }
            });
            albumViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AlbumAdapter.this.shareImage(parse);
                }
            });
            // The position is captured at bind time; it stays correct only because deletions
            // refresh the whole list.
            albumViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, parse, i));
        }

        public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new AlbumViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tar_adapter_album, viewGroup, false));
        }
    }

    private class ImageLoadTask extends AsyncTask<File, String, File> {

        ProgressDialog progressDialog;

        private ImageLoadTask() {
        }

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(TAR_CreationActivity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Clearing here, on the main thread, keeps a reload from adding duplicates to the list
            // the previous adapter shares.
            imagePaths.clear();
        }

        protected File doInBackground(File... fileArr) {
            // Fills imagePaths from the background thread while nothing displays it; the adapter
            // is attached only in onPostExecute.
            saveFolderPath = Environment.getExternalStorageDirectory().toString() + File.separator + TAR_CreationActivity.this.getResources().getString(R.string.app_name);
            File file = new File(saveFolderPath);
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                // listFiles returns null if the path exists but cannot be listed; nothing is
                // listed then.
                for (int i = 0; listFiles != null && i < listFiles.length; i++) {
                    imagePaths.add(listFiles[i].getAbsolutePath());
                }
            }
            return null;
        }

        protected void onPostExecute(File file) {
            progressDialog.dismiss();
            // Each run creates a new adapter over the same list instance.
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

/*
 * Main editing screen: the user picks a photo from the gallery or camera, sends it through the
 * crop screen, then lays it under a frame, applies filters and adds sticker and text overlays
 * before saving the composed content as a PNG. Both sources stage the image in tempFile,
 * openCropper sends it to TAR_CutImageActivity, and the result comes back through the static
 * croppedBitmap into currentBitmap and a new FilterPreviewView. Stickers are added to contentRoot
 * and tracked in stickerViews, with at most one in edit mode at a time. Filter, sticker, text and
 * save actions all require currentBitmap to be set first. Saving captures contentRoot's drawing
 * cache on the UI thread, writes it on a background thread and then opens the share screen.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.AppState;
import galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util.ImageFilters;
import galdetor.software.photo.frame.GuitarPhotoEditor.custom.sticker.StickerView;
import galdetor.software.photo.frame.GuitarPhotoEditor.model.FrameItem;
import galdetor.software.photo.frame.GuitarPhotoEditor.widget.FilterPreviewView;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TAR_MainActivity extends AppCompatActivity {

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; each launched
     * screen has its own code so its result is routed to the right step.
     */
    private static final int SELECT_GALLERY = 2;
    private static final int SELECT_CAMERA = 3;
    private static final int SELECT_EDIT_IMAGE = 4;
    private static final int SELECT_STICKER = 5;
    private static final int SELECT_TEXT = 6;

    /**
     * Shows the frame background; touching it takes the selected sticker out of edit mode.
     */
    ImageView mainImage;
    RecyclerView frameList, filterList;
    /**
     * Twelve entries built in onCreate; FrameAdapter positions index straight into this list.
     */
    ArrayList<FrameItem> frames = new ArrayList<>();
    /**
     * The filter list reads only the size of this list, which sets how many filter rows exist.
     */
    ArrayList<Integer> filterIcons = new ArrayList<>();

    /**
     * Receives the current bitmap as the source for filtering; after a filter is applied, its
     * drawing cache is handed to filterPreview.
     */
    ImageView filterImage;
    RelativeLayout imageContainer;
    /**
     * Null until the first crop result, and replaced by a new instance on every later crop.
     */
    FilterPreviewView filterPreview;

    /**
     * Shared staging file: the camera writes into it directly, and gallery images are copied into
     * it, so the cropper always reads a file path.
     */
    File tempFile;
    /**
     * Null until a crop result arrives; the click handlers check it before allowing filters,
     * stickers, text or saving.
     */
    Bitmap currentBitmap = null;

    /**
     * Kept in the same order as the sticker children of contentRoot, so the last entry is the one
     * drawn on top.
     */
    ArrayList<View> stickerViews;
    StickerView selectedSticker;
    RelativeLayout contentRoot;
    Animation slideAnimation;

    /**
     * Wraps the bitmap in a StickerView that spans contentRoot, registers its delete, edit and
     * bring-to-front callbacks, adds it to both contentRoot and stickerViews, and makes it the
     * active sticker.
     */
    private void addSticker(Bitmap res) {

        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(res);

        stickerView.setOperationListener(new StickerView.OperationListener() {

            @Override
            public void onDelete() {
                stickerViews.remove(stickerView);
                contentRoot.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // addSticker has already set selectedSticker before any sticker can report an
                // edit, so the previous sticker is left with no edit outline before the new one
                // gets it.
                selectedSticker.setInEdit(false);
                selectedSticker = stickerView;
                selectedSticker.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // For example, with stickers [A, B, C], tapping A gives index 0; it is removed and
                // appended, giving [B, C, A]. When C is tapped it is already last, so nothing
                // changes.
                int current = stickerViews.indexOf(stickerView);
                if (current == stickerViews.size() - 1) {
                    return;
                }
                // Moves the sticker to the end of the list and of contentRoot's children, so it is
                // drawn above the others and gets touches first.
                stickerViews.add(stickerViews.remove(current));
                stickerView.bringToFront();
            }
        });
        // MATCH_PARENT makes each sticker view cover the whole content area, so a sticker can be
        // placed anywhere over the photo.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        contentRoot.addView(stickerView, params);
        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }

    /**
     * Asks a camera app to write the photo into tempFile; the result arrives as SELECT_CAMERA and
     * its intent is not read, because the image is already in the file. If no camera app is found,
     * nothing happens.
     */
    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The camera writes into tempFile, on external storage or, without it, in app-private
            // storage; openCropper later hands it to the crop screen. The provider authority must
            // match the one declared for this package.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    getApplicationContext(),
                    getApplicationContext().getPackageName() + ".my.package.name.provider",
                    tempFile
            ));

            startActivityForResult(intent, SELECT_CAMERA);

        } catch (ActivityNotFoundException ignored) {

        }
    }

    /**
     * The chosen image's content URI comes back in onActivityResult under SELECT_GALLERY.
     */
    private void pickImage() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, SELECT_GALLERY);
    }

    /**
     * Keeps at most one sticker in edit mode: the previous one is switched off before the new one
     * is switched on.
     */
    private void setActiveSticker(StickerView stickerView) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = stickerView;
        selectedSticker.setInEdit(true);
    }

    // Applies the filter shown at the given list position to the view.
    private void applyFilter(int id, ImageView iv) {
        // Positions 0 to 18 each map to one filter method; any other value leaves the view
        // unchanged.
        switch (id) {
            case 0:
                ImageFilters.applyFilter0(iv);
                break;
            case 1:
                ImageFilters.applyFilter1(iv);
                break;
            case 2:
                ImageFilters.applyFilter2(iv);
                break;
            case 3:
                ImageFilters.applyFilter3(iv);
                break;
            case 4:
                ImageFilters.applyFilter4(iv);
                break;
            case 5:
                ImageFilters.applyFilter5(iv);
                break;
            case 6:
                ImageFilters.applyFilter6(iv);
                break;
            case 7:
                ImageFilters.applyFilter7(iv);
                break;
            case 8:
                ImageFilters.applyFilter8(iv);
                break;
            case 9:
                ImageFilters.applyFilter9(iv);
                break;
            case 10:
                ImageFilters.applyFilter10(iv);
                break;
            case 11:
                ImageFilters.applyFilter11(iv);
                break;
            case 12:
                ImageFilters.applyFilter12(iv);
                break;
            case 13:
                ImageFilters.applyFilter13(iv);
                break;
            case 14:
                ImageFilters.applyFilter14(iv);
                break;
            case 15:
                ImageFilters.applyFilter15(iv);
                break;
            case 16:
                ImageFilters.applyFilter16(iv);
                break;
            case 17:
                ImageFilters.applyFilter17(iv);
                break;
            case 18:
                ImageFilters.applyFilter18(iv);
                break;
            default:
                break;
        }
    }

    /**
     * Records the staged path in AppState and also passes it as the "uri" extra; the cropped
     * result comes back under SELECT_EDIT_IMAGE.
     */
    private void openCropper() {
        AppState.imagePath = tempFile.getPath();
        Intent intent = new Intent(getApplicationContext(), TAR_CutImageActivity.class);
        intent.putExtra("uri", AppState.imagePath);
        startActivityForResult(intent, SELECT_EDIT_IMAGE);
    }

    /**
     * Copies in 1 KB chunks until read returns -1; the caller owns both streams and closes them.
     * For example, a 2500-byte input is written as 1024, 1024 and 452 bytes.
     */
    public void copyStream(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int length = inputStream.read(buffer);
            if (length == -1) {
                return;
            }
            outputStream.write(buffer, 0, length);
        }
    }

    /**
     * Full-screen translucent chooser with cancel, gallery and camera buttons. It is not
     * cancelable, so only those buttons close it.
     */
    public void showPickDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog covers the full display size.
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_trans);
        dialog.getWindow().setLayout(width, height);
        dialog.setContentView(R.layout.tar_dialog_image);

        // Status-bar colouring needs Lollipop or higher; older versions keep the default window bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }

        dialog.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.imgGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.imgCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchCamera();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Toggles the filter list, sliding it in when it opens, and always hides the frame list so
     * only one list is open at a time.
     */
    public void clickFilter(View v) {

        if (currentBitmap == null) {
            Toast.makeText(this, "Pick Image First", Toast.LENGTH_SHORT).show();
            return;
        }

        if (filterList.getVisibility() == View.GONE) {
            slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.tar_right_to_left);
            filterList.setVisibility(View.VISIBLE);
            filterList.startAnimation(slideAnimation);
        } else {
            filterList.setVisibility(View.GONE);
        }
        frameList.setVisibility(View.GONE);
    }

    /**
     * Same toggle as clickFilter but for frames, and it needs no image, because frames only change
     * mainImage.
     */
    public void clickFrame(View v) {

        if (frameList.getVisibility() == View.GONE) {
            slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.tar_right_to_left);
            frameList.setVisibility(View.VISIBLE);
            frameList.startAnimation(slideAnimation);
        } else {
            frameList.setVisibility(View.GONE);
        }
        filterList.setVisibility(View.GONE);
    }

    /**
     * Closes both lists before opening the source chooser, so they do not stay open behind it.
     */
    public void clickImage(View v) {
        filterList.setVisibility(View.GONE);
        frameList.setVisibility(View.GONE);
        showPickDialog();
    }

    /**
     * Closes both lists first, because the save captures what is on screen inside contentRoot.
     */
    public void clickSave(View v) {

        if (currentBitmap == null) {
            Toast.makeText(this, "Pick Image First", Toast.LENGTH_SHORT).show();
            return;
        }

        filterList.setVisibility(View.GONE);
        frameList.setVisibility(View.GONE);
        new SaveImageTask().execute();
    }

    /**
     * The chosen sticker comes back through the static TAR_AddStickerActivity.selectedSticker,
     * read under SELECT_STICKER.
     */
    public void clickSticker(View v) {
        if (currentBitmap == null) {
            Toast.makeText(this, "Pick Image First", Toast.LENGTH_SHORT).show();
            return;
        }

        filterList.setVisibility(View.GONE);
        frameList.setVisibility(View.GONE);
        startActivityForResult(
                new Intent(getApplicationContext(), TAR_AddStickerActivity.class),
                SELECT_STICKER);
    }

    /**
     * The rendered text comes back through the static TAR_EditTextActivity.savedDrawable, read
     * under SELECT_TEXT.
     */
    public void clickText(View v) {

        if (currentBitmap == null) {
            Toast.makeText(this, "Pick Image First", Toast.LENGTH_SHORT).show();
            return;
        }

        filterList.setVisibility(View.GONE);
        frameList.setVisibility(View.GONE);
        startActivityForResult(
                new Intent(getApplicationContext(), TAR_EditTextActivity.class),
                SELECT_TEXT);
    }

    /**
     * Camera and gallery results both end in openCropper; the crop result installs the new bitmap;
     * sticker and text results become overlays through addSticker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored for every request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CAMERA:
                    openCropper();
                    return;

                case SELECT_GALLERY:
                    try {
                        // The content URI is copied into tempFile so the cropper reads from a file
                        // path, just as it does for camera photos. Any failure here, such as a
                        // null intent, an unreadable stream or a failed write, shows a toast and
                        // skips the cropper.
                        Uri selectedImage = intent.getData();
                        try (InputStream input = getContentResolver().openInputStream(selectedImage);
                             FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                            copyStream(input, fileOutputStream);
                        }
                        openCropper();
                        return;

                    } catch (Exception e) {
                        Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
                case SELECT_EDIT_IMAGE:

                    // The cropper shares its result through a static field; if that field is null,
                    // the current image and preview stay as they were.
                    if (TAR_CutImageActivity.croppedBitmap != null) {
                        currentBitmap = TAR_CutImageActivity.croppedBitmap;
                        filterImage.setImageBitmap(currentBitmap);
                        // Removing the old children first means the container only ever holds the
                        // preview for the latest crop.
                        imageContainer.removeAllViews();
                        filterPreview = new FilterPreviewView(this, currentBitmap);
                        imageContainer.addView(filterPreview);
                    }
                    return;

                case SELECT_STICKER:
                    if (TAR_AddStickerActivity.selectedSticker != null) {
                        // The returned drawable must be a BitmapDrawable, or this cast throws.
                        addSticker(((BitmapDrawable) TAR_AddStickerActivity
                                .selectedSticker).getBitmap());
                    }
                    return;

                case SELECT_TEXT:
                    if (TAR_EditTextActivity.savedDrawable != null) {
                        addSticker(((BitmapDrawable) TAR_EditTextActivity
                                .savedDrawable).getBitmap());
                    }
                    return;

                default:
                    return;
            }
        }
    }

    /**
     * Back first closes whichever list is open, checking the frame list before the filter list;
     * the normal back behaviour runs only when neither list is visible.
     */
    @Override
    public void onBackPressed() {
        RecyclerView openList;
        if (frameList.getVisibility() == View.VISIBLE) {
            openList = frameList;
        } else if (filterList.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
            return;
        } else {
            openList = filterList;
        }
        openList.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tar_activity_main);

        stickerViews = new ArrayList<>();
        contentRoot = findViewById(R.id.rl_content_root);

        mainImage = findViewById(R.id.imageView);
        filterImage = findViewById(R.id.filterImg);
        imageContainer = findViewById(R.id.relImage);
        frameList = findViewById(R.id.recyclerViewFrame);
        filterList = findViewById(R.id.recyclerViewFilter);

        frameList.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false));

        filterList.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false));

        // Drawables are looked up by name: index i-1 holds tar_bgi as the full frame and
        // tar_thumbi as its list thumbnail. For example, position 0 uses tar_bg1 and tar_thumb1.
        frames.clear();
        for (int i = 1; i <= 12; i++) {
            int bgResId = getResources().getIdentifier("tar_bg" + i, "drawable", getPackageName());
            int thumbResId = getResources().getIdentifier("tar_thumb" + i, "drawable", getPackageName());
            frames.add(new FrameItem(bgResId, thumbResId));
        }

        // AppState.selectedPosition is the chosen frame's zero-based list position, for the
        // initial selection mark.
        frameList.setAdapter(new FrameAdapter(AppState.selectedPosition));

        filterIcons.clear();
        // Eighteen entries, so the filter list shows eighteen rows, for positions 0 to 17.
        for (int i = 0; i < 18; i++) {
            filterIcons.add(R.mipmap.ic_launcher);
        }

        filterList.setAdapter(new FilterAdapter());

        // Uses external storage when it is mounted, and otherwise app-private storage; both use
        // the same file name.
        tempFile = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg")
                : new File(getFilesDir(), "temp_photo.jpg");

        mainImage.setImageResource(AppState.selectedFrame);
        // Returning false leaves the touch unconsumed, so views beneath can still receive it after
        // the sticker leaves edit mode.
        mainImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                return false;
            }
        });
    }

    /**
     * Each row shows the sample drawable with the filter for its position. Tapping a row marks it,
     * applies the same filter to filterImage and sends the captured result to filterPreview.
     */
    public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

        /**
         * -1 means no row is marked, so no selection mark shows until a filter is tapped.
         */
        int selectedPosition = -1;

        public class FilterViewHolder extends RecyclerView.ViewHolder {

            ImageView image, selectedMark;

            public FilterViewHolder(View itemView) {
                super(itemView);

                image = itemView.findViewById(R.id.img);
                selectedMark = itemView.findViewById(R.id.imageViewSelected);
            }
        }

        @Override
        public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FilterViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.tar_adapter_filter, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(FilterViewHolder holder, final int position) {

            // Keeps this holder out of the recycle pool, so a row view filtered for one position
            // is not reused for another.
            holder.setIsRecyclable(false);

            // Resetting to the sample drawable before filtering means each row's filter starts
            // from the same unfiltered image.
            holder.image.setImageResource(R.drawable.tar_filter);
            applyFilter(position, holder.image);

            if (selectedPosition == position) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                holder.selectedMark.setVisibility(View.GONE);
            }

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedPosition(position);
                    applyFilter(position, filterImage);
                    // Renders the filtered view into a bitmap; that capture, not currentBitmap, is
                    // what the preview receives.
                    filterImage.buildDrawingCache(true);
                    Bitmap bitmap = filterImage.getDrawingCache(true);
                    filterPreview.setFilteredBitmap(bitmap);
                }
            });
        }

        @Override
        public int getItemCount() {
            return filterIcons.size();
        }

        /**
         * Rebinds every row so the mark moves from the old position to the new one.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Lists frame thumbnails; tapping one marks it and shows its full background in mainImage.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

        int selectedPosition = -1;

        /**
         * Takes the starting mark from the caller; a value outside the list marks no row.
         */
        public FrameAdapter(int initialPosition) {
            selectedPosition = initialPosition;
        }

        public class FrameViewHolder extends RecyclerView.ViewHolder {

            ImageView image, selectedMark;

            public FrameViewHolder(View itemView) {
                super(itemView);

                image = itemView.findViewById(R.id.imageView);
                selectedMark = itemView.findViewById(R.id.imageViewSelected);
            }
        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FrameViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.tar_adapter_new_frame, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(FrameViewHolder holder, final int position) {

            holder.setIsRecyclable(false);

            holder.image.setImageResource(frames.get(position).getThumbResId());

            if (selectedPosition == position) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                holder.selectedMark.setVisibility(View.GONE);
            }

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedPosition(position);
                    // Only mainImage changes here; AppState is not updated by this tap.
                    mainImage.setImageResource(frames.get(position).getBackgroundResId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Call order matters: onPreExecute on the UI thread shows the progress dialog, removes the
     * sticker edit outline and builds the drawing cache; doInBackground writes that cache as a
     * PNG; onPostExecute releases the cache and moves on.
     */
    private class SaveImageTask extends AsyncTask<File, String, File> {
        ProgressDialog progressDialog;

        @Override
        protected File doInBackground(File... files) {
            // Reads the cache built in onPreExecute; it is not built here.
            Bitmap bitmap = contentRoot.getDrawingCache();
            String folderPath = Environment.getExternalStorageDirectory().toString() +
                    File.separator + getResources().getString(R.string.app_name) +
                    File.separator;

            // Named by a second-resolution timestamp, so two saves in the same second share a
            // name, and the second one overwrites the first.
            File file = new File(folderPath, new SimpleDateFormat(
                    "yyyyMMdd_HHmmss").format(new Date()) + ".png");

            File folder = new File(folderPath);
            // mkdir creates only the final folder, directly under the external storage root.
            if (!folder.exists()) {
                folder.mkdir();
            }

            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            } catch (Exception exception) {
                // A failed write leaves no broken file, records no path and opens no share screen.
                file.delete();
                return null;
            }

            // Set only after a successful write, so a failed save leaves the previous path in
            // place.
            AppState.savedImagePath = file.getAbsolutePath();
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            progressDialog.dismiss();
            // Releasing the cache after each save makes the next save build a fresh capture of the
            // current content.
            contentRoot.setDrawingCacheEnabled(false);
            contentRoot.destroyDrawingCache();
            if (file == null) {
                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }

            // Asks the media scanner to index the new file so gallery apps can list it; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(
                    getApplicationContext(), new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

            startActivity(
                    new Intent(getApplicationContext(), TAR_ShareActivity.class));
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(TAR_MainActivity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Takes the selected sticker out of edit mode before capturing, so its edit controls
            // do not appear in the saved image.
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
            contentRoot.buildDrawingCache();
        }

    }
}

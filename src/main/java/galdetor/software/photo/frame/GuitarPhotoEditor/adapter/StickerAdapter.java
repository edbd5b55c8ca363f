/*
 * Adapter that shows each bitmap in the list it was given as a sticker and reports the tapped
 * index to the listener. The list is kept by reference, so the owner's later changes appear only
 * after it notifies the adapter.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.adapter;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The stickers of one category.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    public interface StickerSelectListener {
        void onStickerSelected(int position);
    }

    private final StickerSelectListener listener;
    /**
     * This is the caller's list object itself, not a copy.
     */
    private final ArrayList<Bitmap> stickers;

    public StickerAdapter(StickerSelectListener listener, ArrayList<Bitmap> stickers) {
        this.listener = listener;
        this.stickers = stickers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tar_adapter_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The full bitmap is set directly, and the ImageView scales it to the item layout.
        holder.sticker.setImageBitmap(stickers.get(position));
        // The listener is replaced on each bind, so a recycled holder reports its current
        // position.
        holder.sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onStickerSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView sticker;

        ViewHolder(View itemView) {
            super(itemView);
            sticker = itemView.findViewById(R.id.sticker);
        }
    }
}

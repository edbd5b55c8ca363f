/*
 * Adapter that shows one icon per StickerCategory and highlights the row at selectedPosition. A
 * tap is only reported to the listener. The highlight moves only when the owner calls
 * setSelectedPosition, which rebinds every row.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.adapter;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;
import galdetor.software.photo.frame.GuitarPhotoEditor.model.StickerCategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The sticker categories as icons; the chosen one is marked.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public interface CategorySelectListener {
        void onCategorySelected(int position);
    }

    private final CategorySelectListener listener;
    private final ArrayList<StickerCategory> categories;
    /**
     * This starts at 0, so the first category is marked before any tap. With an empty list, no row
     * is marked.
     */
    private int selectedPosition = 0;

    public CategoryAdapter(CategorySelectListener listener, ArrayList<StickerCategory> categories) {
        this.listener = listener;
        this.categories = categories;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is used because both the old and the new row must redraw, and the old
        // position is not kept.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tar_adapter_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.icon.setImageResource(categories.get(position).getIconResId());
        // Resource 0 clears the background, so a recycled holder that was once selected loses its
        // mark.
        holder.icon.setBackgroundResource(position == selectedPosition ? R.color.selected : 0);
        // Each bind sets a new listener, which replaces the one left over from the holder's
        // previous position.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCategorySelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}

/*
 * Lists live TV categories as text rows with one row kept in the selected state. selectedItem
 * starts at 0, so the first category is selected before any click; a click reports the category,
 * moves selectedItem and rebinds every row so the clicked row becomes the selected one. removeAt
 * deletes a category and keeps the selection on the same category where it can.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Model.MDLiveCategory;
import com.cz.APlusPlayerTV.R;

import java.util.ArrayList;

public class AdapterLiveTvCategory extends RecyclerView.Adapter<AdapterLiveTvCategory.ViewHolder> {
    Context context;
    ArrayList<MDLiveCategory> arrayList;
    ArrayList<String> arrayListHide;
    OnClickListener listener;

    int selectedItem=0;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int pos, MDLiveCategory mdLiveCategory);
    }

    public AdapterLiveTvCategory(Context context, ArrayList<MDLiveCategory> arrayList,
                                 ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = arrayList;
        this.arrayListHide = arrayListHide;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View categoryView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_category, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(categoryView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MDLiveCategory mdLiveCategory = arrayList.get(position);
        holder.txtCategory.setText(mdLiveCategory.category_name);

        // Selection is reapplied on every bind because a holder keeps the selected state it was
        // last given.
        if (selectedItem == position) {
            holder.lyCategory.setSelected(true);
        } else {
            holder.lyCategory.setSelected(false);
        }
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position, arrayList.get(position));
                selectedItem = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        ImageView imgLive;

        ViewHolder(View itemView) {
            super(itemView);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            imgLive = itemView.findViewById(R.id.imgLive);
            lyCategory = itemView.findViewById(R.id.lyCategory);

            // Category rows use item_category with its icon hidden and the request_focus_films
            // background.
            imgLive.setVisibility(View.GONE);
            lyCategory.setBackgroundResource(R.drawable.request_focus_films);
        }
    }

    /**
     * Shifts selectedItem down when a row before it is removed, so the same category stays
     * selected: with row 5 selected, removing row 2 makes it row 4. Removing the selected row
     * itself leaves selectedItem unchanged, so the row moving into that slot becomes selected.
     */
    public void removeAt(int position) {
        arrayList.remove(position);
        if (position < selectedItem) selectedItem--;
        notifyItemRemoved(position);
        // Rebinds the rows from the removed position on, so their click handlers capture their new
        // positions.
        notifyItemRangeChanged(position, arrayList.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

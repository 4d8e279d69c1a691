/*
 * Lists film categories by name and highlights the last one tapped. A tap reports the position and
 * category to the listener given through setOnClickListener and stores the position in
 * selectedItem. It then rebinds every row, so only that row's lyCategory is in the selected state.
 * selectedItem starts at -1, so no row is selected before the first tap. The list is the caller's
 * own, not a copy.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.R;

import java.util.ArrayList;

public class AdapterSeriesCategory extends RecyclerView.Adapter<AdapterSeriesCategory.ViewHolder> {
    ArrayList<MDFilmCategory> arrayList;
    Context context;
    OnClickListener listener;
    int selectedItem=-1;
    public AdapterSeriesCategory(Context context, ArrayList<MDFilmCategory> arrayList) {
        this.context=context;
        this.arrayList=arrayList;

    }
    public void setOnClickListener(OnClickListener listener)
    {
        this.listener=listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MDFilmCategory filmCategory=arrayList.get(position);
        holder.txtCategory.setText(filmCategory.category_name);
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any tap. It runs before selectedItem changes, so
                // during the callback selectedItem still holds the previous selection.
                listener.onClick(position,arrayList.get(position));
                selectedItem=position;
                notifyDataSetChanged();

            }
        });

        // Every bind sets the state explicitly, so a row that was selected earlier is cleared when
        // another row is tapped.
        if (selectedItem == position) {
            holder.lyCategory.setSelected(true);
        } else {
            holder.lyCategory.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        ImageView imgItemImage;
        ViewHolder(View itemView) {
            super(itemView);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            txtCategory= itemView.findViewById(R.id.txtCategory);
            // The background is set once per holder, and setSelected in onBindViewHolder switches
            // its state.
            lyCategory.setBackgroundResource(R.drawable.request_focus_films);
        }
    }


    public interface OnClickListener{
        void onClick(int pos, MDFilmCategory model);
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

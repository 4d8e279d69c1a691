package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.R;

import java.util.ArrayList;

/**
 * Film category list where the last clicked row is drawn as selected, as AdapterSeriesCategory.
 */
public class AdapterFilmsCategory extends RecyclerView.Adapter<AdapterFilmsCategory.ViewHolder> {
    ArrayList<MDFilmCategory> arrayList;
    Context context;
    OnClickListener listener;
    int selectedItem = -1;

    public AdapterFilmsCategory(Context context, ArrayList<MDFilmCategory> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtCategory.setText(arrayList.get(position).category_name);
        holder.lyCategory.setOnClickListener(v -> {
            listener.onClick(position, arrayList.get(position));
            selectedItem = position;
            notifyDataSetChanged();
        });
        holder.lyCategory.setSelected(selectedItem == position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;

        ViewHolder(View itemView) {
            super(itemView);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            lyCategory.setBackgroundResource(R.drawable.request_focus_films);
        }
    }

    public interface OnClickListener {
        void onClick(int pos, MDFilmCategory model);
    }
}

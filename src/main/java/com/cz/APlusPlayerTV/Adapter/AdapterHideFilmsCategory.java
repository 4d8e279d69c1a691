package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.R;

import java.util.ArrayList;

/**
 * Lists film categories with a checkbox marking each one hidden, as AdapterHideSeriesCategory
 * does for series. The rows' focus highlight comes from item_hide's background.
 */
public class AdapterHideFilmsCategory extends RecyclerView.Adapter<AdapterHideFilmsCategory.ViewHolder> {
    Context context;
    ArrayList<MDFilmCategory> arrayList;
    ArrayList<String> arrayListHide;
    OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int pos, MDFilmCategory mdFilmCategory, boolean isChecked);
    }

    public AdapterHideFilmsCategory(Context context, ArrayList<MDFilmCategory> arrayList, ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = arrayList;
        this.arrayListHide = arrayListHide;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hide, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MDFilmCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);
        // Checked when the name is in the hidden list, ignoring case.
        for (String s : arrayListHide) {
            if (category.category_name.equalsIgnoreCase(s)) {
                holder.cbHide.setChecked(true);
            }
        }
        // Toggles the checkbox and reports the new state; the listener keeps the hidden list.
        holder.lyCategory.setOnClickListener(view -> {
            holder.cbHide.setChecked(!holder.cbHide.isChecked());
            listener.onClick(position, arrayList.get(position), holder.cbHide.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * One view type per position, so a holder (and its checkbox state) is only reused for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        CheckBox cbHide;

        ViewHolder(View itemView) {
            super(itemView);
            lyCategory = itemView.findViewById(R.id.lyCategory);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            cbHide = itemView.findViewById(R.id.cbHide);
        }
    }
}

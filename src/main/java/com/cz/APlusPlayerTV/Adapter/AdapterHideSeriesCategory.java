/*
 * Lists series categories as focusable rows, each with a check box that marks the category as
 * hidden. Binding ticks a row whose category_name matches any hide-list entry, ignoring case. A
 * click flips the box and reports the category and its new state to the registered
 * OnClickListener. Focus callbacks share previousFocusedViewHolder: the row losing focus is stored
 * there, and the row gaining focus clears that row's look before painting its own.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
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

public class AdapterHideSeriesCategory extends RecyclerView.Adapter<AdapterHideSeriesCategory.ViewHolder> {
    Context context;
    ArrayList<MDFilmCategory> arrayList;
    ArrayList<String> arrayListHide;
    OnClickListener listener;
    int selectedItem=-1;
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;

    /**
     * Must be set before any row is clicked, since the click handler calls the listener without a
     * null check.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int pos, MDFilmCategory mdFilmCategory, boolean isChecked);
    }


    public AdapterHideSeriesCategory(Context context, ArrayList<MDFilmCategory> arrayList,
                                     ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = arrayList;
        this.arrayListHide = arrayListHide;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_hide, viewGroup, false);

        // Making the row itself focusable, also in touch mode, lets D-pad navigation land on it
        // and fire the focus listener set in onBindViewHolder.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: "+hasFocus);
                // On focus loss this stores the holder and the painting call does nothing, so the
                // stored row is reset only when the next row gains focus.
                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus, position);
            }
        });

        MDFilmCategory mdFilmCategory = arrayList.get(position);
        holder.txtCategory.setText(mdFilmCategory.category_name);

        for (String s : arrayListHide) {
            if (mdFilmCategory.category_name.equalsIgnoreCase(s)) {
                holder.cbHide.setChecked(true);
            }
        }

        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box state before the click decides the new state, so the listener always
                // receives the value the box now displays.
                if (holder.cbHide.isChecked()) {
                    holder.cbHide.setChecked(false);
                    listener.onClick(position, arrayList.get(position), false);
                } else {
                    holder.cbHide.setChecked(true);
                    listener.onClick(position, arrayList.get(position), true);
                }

            }
        });

    }

    /**
     * Acts only on focus gain: the row stored at the last focus loss goes back to no background
     * and white text, then this row gets the highlight colour.
     */
    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int position) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);

        if (hasFocus){
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lyCategory.setBackground(null);
                previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            }
            holder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }

    }

    /**
     * Gaining focus moves currentlyFocusedPos into previouslyFocusedPos and records this position,
     * so focus going from row 2 to row 3 leaves 2 and 3; losing focus only remembers the holder.
     */
    private void updateFocusPositions(ViewHolder holder, boolean hasFocus, int position) {
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        } else {

            previousFocusedViewHolder = holder;
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The position as view type gives each row its own type, so RecyclerView only reuses a holder
     * for the same position.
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

/*
 * Binds a list of themes to RecyclerView rows that show each theme's name, marking one selected
 * position with an indicator view and giving that row focus. A click reports the row's position
 * and theme to the registered listener, makes that row the selected one and rebinds every row.
 * Focus changes on any row update adapter-wide fields: a pair of focused positions, which is only
 * logged, and the holder that last lost focus. That holder's highlight is cleared when another row
 * gains focus, and the newly focused row gets the highlight background.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Model.ThemeResponse;
import com.cz.APlusPlayerTV.R;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    Context context;
    OnClickListener listener;
    List<ThemeResponse.Theme> arrayList;
    /**
     * Holder that most recently reported losing focus; its background and text color are reset the
     * next time any row gains focus.
     */
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;
    /**
     * Position of the selected theme; it starts from the constructor value and changes on each
     * click.
     */
    int selectedItem;

    public ThemeAdapter(Context mainContext, List<ThemeResponse.Theme> theme, int selectedItem) {
        super();
        context = mainContext;
        arrayList = theme;
        this.selectedItem = selectedItem;
    }


    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View mainGroup = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme, viewGroup, false);
        return new ViewHolder(mainGroup);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ThemeResponse.Theme theme = arrayList.get(position);
        holder.txtCategory.setText(theme.getName());

        // The selected row is made focusable and asks for focus as it is bound, so after a click
        // and full rebind focus moves to the newly selected row.
        if (selectedItem == position) {
            holder.lyCategory.setSelected(true);
            holder.lyCategory.setFocusable(true);
            holder.lyCategory.requestFocus();
            holder.tvSelected.setVisibility(View.VISIBLE);
        } else {
            holder.lyCategory.setSelected(false);
            holder.tvSelected.setVisibility(View.GONE);
        }

        // setOnClickListener must be called before any row is clicked, because the listener is
        // invoked without a null check. Example: with row 1 selected, clicking row 3 passes 3, the
        // theme at 3 and true, then sets selectedItem to 3, so the rebind shows the indicator only
        // on row 3.
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position, arrayList.get(position), true);
                selectedItem = position;
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                Log.d("TAG", "onFocusChange: " + hasFocus);

                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus, position);
            }
        });
    }

    /**
     * On gaining focus, it clears the highlight from the last holder that lost focus and paints
     * this row's background. Losing focus changes nothing here, so the old highlight stays until
     * another row gains focus.
     */
    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int position) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);
        if (hasFocus) {
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lyCategory.setBackground(null);
                previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            }
            holder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }

        if (selectedItem == position) {
            holder.tvSelected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On loss it stores the holder so the next gain, on any row, can clear that holder's
     * highlight; on gain it moves the current focus position into the previous one.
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

    public long getItemId(int i) {
        return i;
    }

    /**
     * Returning the position gives every row its own view type, so a holder created for one
     * position is not recycled for another.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        private final View tvSelected;

        ViewHolder(View view) {
            super(view);
            lyCategory = view.findViewById(R.id.lyCategory);
            txtCategory = view.findViewById(R.id.txtCategory);
            tvSelected = view.findViewById(R.id.tvSelected);
        }
    }

    public interface OnClickListener {
        void onClick(int position, ThemeResponse.Theme category, boolean isSelect);
    }
}

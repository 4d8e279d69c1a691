/*
 * Lists track names as radio rows for the video player and keeps the checked row in
 * selectedPosition. Binding sets each radio from selectedPosition and moves focus to the selected
 * row. A row click is forwarded to its radio button. The radio's checked listener posts to the
 * activity's UI thread, which stores the new position, notifies the listener, and rebinds every
 * row so the old radio is unchecked. Focus changes paint the focused row #e8004d and clear the row
 * that last lost focus.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;
import com.cz.APlusPlayerTV.R;

import java.util.List;

/**
 * Radio list of track names with exactly one selected position, reported to listener by
 * index.
 */
public class SubtitleAudioTrackAdapter extends RecyclerView.Adapter<SubtitleAudioTrackAdapter.MCQViewHolder> {

    /**
     * The caller's list is kept as given, so changes to it appear after the next notify.
     */
    public List<String> list;
    OptionsInterface listener;
    private final VideoPlayActivity activity;
    private long mLastClickTime = 0;
    private MCQViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;
    /**
     * Starts at the constructor's value; a value outside the list leaves every radio unchecked.
     */
    private int selectedPosition = 0;


    public SubtitleAudioTrackAdapter(VideoPlayActivity activity, List<String> trackNames,int selected,OptionsInterface listener) {
        this.activity = activity;
        this.listener = listener;
        this.selectedPosition = selected;
        this.list = trackNames;
        // Ids are the positions, so tracks with the same name keep ids of their own.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public MCQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subtitle_track, parent, false);
        MCQViewHolder holder = new MCQViewHolder(view);
        // Makes rows reachable by D-pad focus, which feeds the focus listener set in
        // onBindViewHolder.
        holder.lay.setFocusable(true);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MCQViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.lay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);
                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus,position);

            }
        });

        String trackName = list.get(position);
        holder.tv_text.setText("" + trackName);

        // A recycled holder still carries the checked listener of the row it showed before.
        holder.radioButton.setOnCheckedChangeListener(null);
        if (selectedPosition == position) {
            holder.radioButton.setChecked(true);
            // When the selected row is bound, it takes focus, so focus opens on the current track.
            holder.lay.requestFocus();
        } else {
            holder.radioButton.setChecked(false);
        }

        holder.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RadioButton click only ever checks it. Clicking the already checked row
                // changes nothing and reports nothing.
                holder.radioButton.performClick();
            }
        });

        // Attached after setChecked, so the check made during binding is not reported as a new
        // selection.
        holder.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {


                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The position is stored before the listener and the rebind, so the rebind
                        // checks only the new row and unchecks the rest.
                        selectedPosition = position;
                        listener.onClick(position);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void startFocusAnimation(MCQViewHolder holder, boolean hasFocus, int position) {
        String TAG ="TAG";
        Log.d(TAG, "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos
                + ", previouslyFocusedPos: " + previouslyFocusedPos);

        if(hasFocus){

            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lay.setBackground(null);
            }
            holder.lay.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.radioButton.performClick();
                }
            });

        }else {

            // On focus loss, both the stored holder and this row lose their background. This can
            // clear a row that is being repainted by a gain in the same move.
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lay.setBackground(null);
            }
            if (holder != null ) {
                holder.lay.setBackground(null);
            }

        }

        // setChecked(true) on an already checked radio fires no listener, so this does not report
        // a selection again.
        if (selectedPosition == position) {
            holder.radioButton.setChecked(true);
        }

    }

    /**
     * Same bookkeeping as in HomeItemAdapter: a gain shifts the positions, and a loss keeps the
     * holder for startFocusAnimation to clear.
     */
    private void updateFocusPositions(MCQViewHolder holder, boolean hasFocus, int position) {
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        } else {
            previousFocusedViewHolder = holder;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        if(list!=null && list.size()!=0)
        {
            return list.size();
        }else
        {
            return 0;
        }
    }

    public interface OptionsInterface
    {
        void onClick(Integer pos);
    }


    public class MCQViewHolder extends RecyclerView.ViewHolder {

        public View lay;
        ImageView imgDelete, item_move;
        RadioButton radioButton;
        TextView tv_text;


        public MCQViewHolder(@NonNull View itemView) {
            super(itemView);

            radioButton = itemView.findViewById(R.id.item_option);
            lay = itemView.findViewById(R.id.lay_item);
            tv_text = itemView.findViewById(R.id.tv_text);


        }
    }
}

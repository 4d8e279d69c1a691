/*
 * Lists saved playlists and marks the one whose index was saved under playListPosition. Choosing a
 * row stores its type, index and id in SharedPrefs; a playlist of type general also stores its URL
 * and goes to the caller's OnClickListener, while any other type is split by getQueryMap into
 * server, username and password before the Activity closes with RESULT_OK. arrayList is the list
 * on screen and FullList a copy taken at construction, so the filter searches FullList and
 * selectedItem counts in FullList, unaffected by any filter. Focus callbacks share
 * previousFocusedViewHolder to move the highlight from row to row.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.Model.MDUserData;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.UrlUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AdapterPlayList extends RecyclerView.Adapter<AdapterPlayList.ViewHolder> {
    Context context;
    ArrayList<MDUserData> arrayList;
    ArrayList<MDUserData> FullList;
    OnClickListener onClickListener;
    /**
     * Index in FullList of the chosen playlist, or -1 when none has been saved.
     */
    int selectedItem;
    private RecyclerView recyclerView;
    private String app_logo = "";
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;
    /**
     * Set by the filter: true when the search text is empty, false otherwise.
     */
    private boolean isSearchApplied = false;

    public AdapterPlayList(Context context, ArrayList<MDUserData> arrayList, String app_logo, OnClickListener onClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.FullList = new ArrayList<>(arrayList);
        this.onClickListener = onClickListener;
        this.app_logo = app_logo;
        selectedItem = SharedPrefs.getInt(context, "playListPosition", -1);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Focus lands on the inner layItem layout, which carries both the focus and the click
        // listener.
        viewHolder.layItem.setFocusable(true);
        return viewHolder;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.layItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);
                // Android reports the old row's focus loss before the new row's gain, so the
                // losing row is already stored when the gaining row's startFocusAnimation resets
                // it.
                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus, position);
            }
        });

        MDUserData entry = arrayList.get(position);

        Log.e("url", "" + entry.playlistUrl);
        holder.txtName.setText(entry.playlistName);

        // Every row shows the app logo, with the laxy_main drawable as placeholder and error
        // image.
        Glide.with(holder.img_1.getContext()).load(app_logo).placeholder(R.drawable.laxy_main).error(R.drawable.laxy_main).into(holder.img_1);

        holder.layItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type, position and id are saved before the branch, so they are stored for both
                // kinds of playlist.
                SharedPrefs.save(context, "playerListType", entry.getPlaylist_type());
                // The toast counts in the visible, possibly filtered, list while playListPosition
                // counts in FullList: if a search leaves only the third playlist, the toast says
                // Playlist 1 and 2 is saved.
                Toast.makeText(context, "Playlist " + (position + 1) + " selected", Toast.LENGTH_SHORT).show();
                SharedPrefs.save(context, "playListPosition", FullList.indexOf(entry));
                SharedPrefs.save(context, "playListId", entry.id.intValue());

                selectedItem = FullList.indexOf(entry);

                if (!TextUtils.isEmpty(entry.getPlaylist_type()) && entry.getPlaylist_type().equals("general")) {
                    SharedPrefs.save(context, "base", entry.getPlaylistUrl());
                    SharedPrefs.save(context, "url", entry.getPlaylistUrl());
                    // The file name is the lowercased name with each space turned into an
                    // underscore, so "My Live List" becomes "my_live_list".
                    onClickListener.onClick(entry.getPlaylistUrl(), entry.playlistName.toLowerCase().replace(" ", "_"), entry.id);
                } else {

                    // Any other type, including an empty one, goes through getQueryMap, which
                    // closes the Activity.
                    getQueryMap(entry.playlistUrl);

                }
            }
        });
        // Only the saved row shows its marker; selectedItem counts in the full list.
        if (selectedItem == FullList.indexOf(entry)) {
            holder.tvSelected.setVisibility(View.VISIBLE);
        } else {
            holder.tvSelected.setVisibility(View.GONE);
        }

    }

    /**
     * On focus gain it resets the stored row to a white background and black text, highlights this
     * row, and installs a click handler like the one from onBindViewHolder that looks the entry up
     * in arrayList at click time instead of using the bound entry.
     */
    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int position) {

        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);

        if (hasFocus) {
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
                previousFocusedViewHolder.txtName.setTextColor(Color.parseColor("#000000"));
            }
            holder.lyItem.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtName.setTextColor(Color.parseColor("#ffffff"));

            holder.layItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MDUserData entry = arrayList.get(position);
                    SharedPrefs.save(context, "playerListType", entry.getPlaylist_type());
                    Toast.makeText(context, "Playlist " + (position + 1) + " selected", Toast.LENGTH_SHORT).show();
                    SharedPrefs.save(context, "playListPosition", FullList.indexOf(entry));
                    SharedPrefs.save(context, "playListId", entry.id.intValue());

                    selectedItem = FullList.indexOf(entry);

                    if (!TextUtils.isEmpty(entry.getPlaylist_type()) && entry.getPlaylist_type().equals("general")) {
                        SharedPrefs.save(context, "base", entry.getPlaylistUrl());
                        SharedPrefs.save(context, "url", entry.getPlaylistUrl());
                        onClickListener.onClick(entry.getPlaylistUrl(), entry.playlistName.toLowerCase().replace(" ", "_"), entry.id);
                    } else {

                        getQueryMap(entry.playlistUrl);

                    }

                }
            });

        }
        // This only shows the marker; hiding it is left to onBindViewHolder.
        if (selectedItem == FullList.indexOf(arrayList.get(position))) {
            holder.tvSelected.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (!isSearchApplied) {
            holder.getAbsoluteAdapterPosition();
        }


    }

    /**
     * Gaining focus moves currentlyFocusedPos into previouslyFocusedPos and records this position;
     * losing focus remembers the holder for the next gain.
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

    static class ViewHolder extends RecyclerView.ViewHolder {

        View lyItem;
        TextView txtName;
        ImageView img_1;
        LinearLayout layItem;
        View tvSelected;

        ViewHolder(View itemView) {
            super(itemView);
            layItem = itemView.findViewById(R.id.layItem);
            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);
            img_1 = itemView.findViewById(R.id.img_1);
            tvSelected = itemView.findViewById(R.id.tvSelected);


        }
    }

    public Filter getFilter() {
        return Searched_Filter;
    }

    private Filter Searched_Filter = new Filter() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<MDUserData> filteredData = new ArrayList<>();

            if (TextUtils.isEmpty(constraint)) {
                isSearchApplied = true;
            } else {
                isSearchApplied = false;
            }

            if (constraint == null || constraint.length() == 0) {

                filteredData.addAll(FullList);

            } else {


                String filterPattern = constraint.toString().toLowerCase().trim();
                for (MDUserData singleData : FullList) {
                    if (singleData.playlistName.toLowerCase().contains(filterPattern)) {
                        filteredData.add(singleData);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredData;
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // On the UI thread, arrayList is refilled in place, so the caller's list changes while
            // FullList and selectedItem stay as they were.
            arrayList.clear();
            arrayList.addAll((Collection<? extends MDUserData>) results.values);
            notifyDataSetChanged();


        }
    };

    public interface OnClickListener {
        void onClick(String userUrl, String fileName, Integer playlistId);
    }

    /**
     * Needs context to be an Activity, since it sets RESULT_OK and finishes it. The username and
     * password query values are saved as found, and a missing one becomes the text null through
     * string concatenation.
     */
    public void getQueryMap(String url) {

        Uri uri = Uri.parse("" + url);

        String username = uri.getQueryParameter("username");
        String password = uri.getQueryParameter("password");
        // The base is whatever UrlUtils.extractBaseUrl returns, with every get.php removed.
        String baseUrl = UrlUtils.extractBaseUrl(url).replace("get.php", "");


        Log.e("data", "" + UrlUtils.extractBaseUrl(baseUrl));
        // The saved url is the base plus player_api.php with the credentials appended unencoded:
        // username u1 and password p1 give base + "player_api.php?username=u1&password=p1".
        SharedPrefs.save(context, "url", baseUrl + "player_api.php?username=" + username + "&" + "password=" + password);
        Log.e("data", baseUrl + "player_api.php?username=" + username);
        SharedPrefs.save(context, "base", "" + baseUrl);
        SharedPrefs.save(context, "username", "" + username);
        SharedPrefs.save(context, "password", "" + password);
        Constant.clearConstantData();
        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to a single position when RecyclerView
        // recycles.
        return position;
    }
}

/*
 * Shows either movies or series as tiles. The movie list wins whenever it is non-empty; otherwise
 * the series list is used. Focus changes drive the highlight. updateFocusPositions records
 * positions when a row gains focus and keeps the holder that lost focus. startFocusAnimation then
 * resets that holder to white with black text and paints the focused row #e8004d with white text.
 * A tap hands the position and model to OnClickListener and sets selectedItem, which keeps that
 * row highlighted. clearFocus resets all of this.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.APlusPlayerTV.Model.MDMovies;
import com.cz.APlusPlayerTV.Model.MDSeries;
import com.cz.APlusPlayerTV.R;

import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.ViewHolder> {
    public List<MDSeries> seriesList;
    public List<MDMovies> moviesList;
    Context context;
    int selectedItem=-1;
    OnClickListener listener;
    private String app_logo="";
    private ViewHolder previousFocusedViewHolder = null;
    public int previouslyFocusedPos = 0;
    public int currentlyFocusedPos = 0;

    /**
     * The unused int exists only to tell the series constructor from the movie one. After erasure,
     * List<MDSeries> and List<MDMovies> are the same parameter type, so the two signatures would
     * clash without it.
     */
    public HomeItemAdapter(Context context,List<MDSeries> arrayList,String app_logo,int ignored,OnClickListener listener) {
        this.context=context;
        this.seriesList=arrayList;
        this.app_logo=app_logo;
        this.listener=listener;

    }

    public HomeItemAdapter(Context context,List<MDMovies> arrayList,String app_logo,OnClickListener listener) {
        this.context=context;
        this.moviesList =arrayList;
        this.app_logo=app_logo;
        this.listener=listener;

    }

    public void setOnClickListener(OnClickListener listener)
    {
        this.listener=listener;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.lyItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus,position);

            }
        });

        // The selected row keeps whatever colors it already has, and every other row is reset to
        // white with black text. This undoes a highlight left from an earlier focus or selection.
        if (selectedItem == position){}
        else {
            holder.lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.txtName.setTextColor(Color.parseColor("#000000"));
        }



        // The movie branch needs a non-empty moviesList; the series branch below is used in every
        // other case.
        if(moviesList!=null && moviesList.size()!=0)
        {
            MDMovies model = moviesList.get(position);
            holder.txtName.setText(model.name);
            RequestBuilder<Drawable> requestBuilder = null;
            // With no icon, the app logo is the image and the launcher icon covers both the
            // loading and the failure states.
            if(TextUtils.isEmpty(model.stream_icon))
            {
                Glide.with(holder.imgItemImage.getContext()).load(app_logo).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.imgItemImage);

            }else
            {
                // The logo loads as a thumbnail while the icon downloads. If the icon fails, the
                // logo is loaded in its place, and the launcher icon is the last fallback.
                requestBuilder = Glide.with(context)
                        .load(app_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(holder.imgItemImage.getContext()).load(model.stream_icon).thumbnail(requestBuilder).error(Glide.with(holder.imgItemImage.getContext()).load(app_logo).thumbnail(requestBuilder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.ic_launcher)).into(holder.imgItemImage);
            }
            holder.lyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(position,moviesList.get(position));
                    selectedItem=position;
                }
            });
        }
        else {
            // Only reached when moviesList is null or empty. getItemCount returns 0 when both
            // lists are empty, so no position reaches here then.
            MDSeries model = seriesList.get(position);
            holder.txtName.setText(model.name);
            RequestBuilder<Drawable> requestBuilder = null;
            if(TextUtils.isEmpty(model.cover))
            {
                Glide.with(holder.imgItemImage.getContext()).load(app_logo).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.imgItemImage);

            }else
            {
                requestBuilder = Glide.with(context)
                        .load(app_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(holder.imgItemImage.getContext()).load(model.cover).thumbnail(requestBuilder).error(Glide.with(holder.imgItemImage.getContext()).load(app_logo).thumbnail(requestBuilder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.ic_launcher)).into(holder.imgItemImage);
            }
            holder.lyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(position,seriesList.get(position));
                    selectedItem=position;
                }
            });
        }
    }

    /**
     * Resets the holder that last lost focus, forgets the selection and the focus positions, and
     * rebinds every row. The -1 values match no position.
     */
    public void clearFocus()
    {
        if (previousFocusedViewHolder != null) {
            previousFocusedViewHolder.lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
            previousFocusedViewHolder.txtName.setTextColor(Color.parseColor("#000000"));
        }
        selectedItem=-1;
        previouslyFocusedPos=-1;
        currentlyFocusedPos=-1;
        notifyDataSetChanged();

    }

    /**
     * Runs on every focus gain and loss of a row. Only a gain repaints rows; the selection check
     * at the end runs in both cases.
     */
    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int position) {
        String TAG ="TAG";
        Log.d(TAG, "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos
                + ", previouslyFocusedPos: " + previouslyFocusedPos);

        if(hasFocus){

            // Repaints the row that last lost focus, so at most one row is highlighted by focus.
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
                previousFocusedViewHolder.txtName.setTextColor(Color.parseColor("#000000"));
            }
            holder.lyItem.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtName.setTextColor(Color.parseColor("#ffffff"));
            // Reinstalls the same click behaviour as onBindViewHolder, which picks the movie or
            // series list again at click time.
            holder.lyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(moviesList!=null && moviesList.size()!=0)
                    {
                        listener.onClick(position,moviesList.get(position));
                        selectedItem=position;
                    }else
                   {
                       listener.onClick(position,seriesList.get(position));
                       selectedItem=position;
                   }
                }
            });

        }


        // Because this runs on focus loss too, a selected row stays highlighted after focus leaves
        // it.
        if (selectedItem == position) {
            holder.lyItem.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtName.setTextColor(Color.parseColor("#ffffff"));
        }


    }


    /**
     * When focus moves from row 2 to row 3, row 2's loss stores its holder here. Then row 3's gain
     * sets previouslyFocusedPos to the old current position and currentlyFocusedPos to 3.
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
        if(moviesList!=null && moviesList.size()!=0)
        {
            return moviesList.size();
        }else if(seriesList!=null && seriesList.size()!=0)
        {
            return seriesList.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyItem;
        TextView txtName;
        ImageView imgItemImage;
        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            imgItemImage = itemView.findViewById(R.id.imgItemImage);
            lyItem = itemView.findViewById(R.id.lyItem);
            imgItemImage.setVisibility(View.VISIBLE);
        }
    }
    public interface OnClickListener{
        /**
         * item is an MDMovies or an MDSeries, depending on which constructor built the adapter, so
         * the receiver must check its type.
         */
        void onClick(int pos, Object item);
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

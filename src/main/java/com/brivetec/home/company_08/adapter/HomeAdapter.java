/*
 * Binds a list of HomeModel items into recycled rows, each showing either a native ad block or a
 * content card. The content card is the same as the ad row's layout with a different half made
 * visible. onBindViewHolder flips between the two halves for every item, and loads the card image
 * from a drawable resource id or from an asset file path. Clicks on content rows go to the
 * OnItemClickListener given at construction. The Activity given at construction supplies
 * resources, assets and the ad setup.
 */
package com.brivetec.home.company_08.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brivetec.home.company_08.R;
import com.brivetec.home.company_08.constants.Constants;
import com.brivetec.home.company_08.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class HomeAdapter extends BaseAdapter<HomeModel, HomeAdapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private Activity context;
    /**
     * Starts at 0 and is read and written only through the selection accessors.
     */
    private Integer selectedPosition = 0;

    public HomeAdapter(Activity context, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The item is looked up by the holder's current adapter position rather than by the
        // position argument.
        final HomeModel item = getItem(viewHolder.getAdapterPosition());
        if (item.isAds()) {
            viewHolder.cardView.setVisibility(View.GONE);
            viewHolder.llAds.setVisibility(View.VISIBLE);
            Constants.setupNativeAds(viewHolder.llAds, context, 1);
            // A holder that showed content keeps its listener, so the ad row drops it.
            viewHolder.itemView.setOnClickListener(null);
        } else {
            viewHolder.cardView.setVisibility(View.VISIBLE);
            viewHolder.llAds.setVisibility(View.GONE);
            // getName() must not be null, since equals is called on it. An empty name hides the
            // title view, though its text is still set.
            if (item.getName().equals("")) {
                viewHolder.tvName.setVisibility(View.GONE);
            } else {
                viewHolder.tvName.setVisibility(View.VISIBLE);
            }
            viewHolder.tvName.setText(item.getName());

            // An empty url means the image comes from the item's drawable resource id. Any other
            // value is opened as a path inside the app's assets.
            if (item.getUrl().equals("")) {
                viewHolder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
            } else {
                InputStream inputStream = null;
                try {
                    inputStream = context.getAssets().open(item.getUrl());
                    Drawable d = Drawable.createFromStream(inputStream, null);
                    viewHolder.ivImage.setImageDrawable(d);
                    inputStream.close();
                } catch (IOException e) {
                    // If the asset cannot be opened, tvAds is hidden and the method returns. The
                    // click listener and overlay lines below then do not run for this row.
                    viewHolder.tvAds.setVisibility(View.GONE);
                    return;
                }
            }

            // The position is read when the click happens, so it follows later moves of the row.
            // The item is the one captured at bind time.
            viewHolder.itemView.setOnClickListener(view -> mListener.onClick(view, viewHolder.getAdapterPosition(), item));

            // The overlay covers items whose isUnlock() is false.
            viewHolder.overlayView.setVisibility(item.isUnlock() ? View.GONE : View.VISIBLE);
        }
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedPosition) {
        // A null stored here makes getSelectedItem throw NullPointerException when it unboxes the
        // Integer.
        this.selectedPosition = selectedPosition;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.llAds)
        LinearLayout llAds;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAds)
        TextView tvAds;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;

        /**
         * Each view is assigned by findViewById as the holder is built. item_home must contain all
         * six ids, or binding fails on a null view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivImage = itemView.findViewById(R.id.ivImage);
            overlayView = itemView.findViewById(R.id.overlayView);
            llAds = itemView.findViewById(R.id.llAds);
            cardView = itemView.findViewById(R.id.cardView);
            tvAds = itemView.findViewById(R.id.tvAds);

        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, HomeModel contentModel);
    }
}

/*
 * Binds MenuModel items as rows with a main and a sub text line, or as native ad blocks. The row
 * layout is one of two, chosen by the style given to the constructor. The style is fixed for the
 * adapter's life, so every row uses the same layout and viewType is ignored. Binding switches
 * between the ad and content containers, sets both texts and wires clicks to the supplied
 * listener. It also shows a lock overlay on items that are not unlocked.
 */
package com.brivetec.home.company_08.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivetec.home.company_08.R;
import com.brivetec.home.company_08.constants.Constants;
import com.brivetec.home.company_08.model.MenuModel;

public class MenuAdapter extends BaseAdapter<MenuModel, MenuAdapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private Activity context;
    private Integer selectedPosition = 0;
    /**
     * A value of 2 selects item_menu_3, and any other value, including 0, selects item_menu.
     */
    private int style;

    public MenuAdapter(Activity context, OnItemClickListener listener, int style) {
        this.mListener = listener;
        this.context = context;
        this.style = style;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The same holder class serves both layouts, so each layout must contain every id the
        // holder looks up.
        if (style == 2) {
            return new ViewHolder(inflater.inflate(R.layout.item_menu_3, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_menu, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The item is looked up by the holder's adapter position rather than by the position
        // argument.
        final MenuModel item = getItem(viewHolder.getAdapterPosition());
        if (item.isAds()) {
            viewHolder.llAds.setVisibility(View.VISIBLE);
            viewHolder.rlMain.setVisibility(View.GONE);
            Constants.setupNativeAds(viewHolder.llAds, context, 2);
            // A holder that showed content keeps its listener, so the ad row drops it.
            viewHolder.itemView.setOnClickListener(null);
        } else {
            viewHolder.rlMain.setVisibility(View.VISIBLE);
            viewHolder.llAds.setVisibility(View.GONE);
            viewHolder.tvMain.setText(item.getMainText());
            // getSubText() is shown as given. An empty value leaves the sub line blank but still
            // visible.
            viewHolder.tvSub.setText(item.getSubText());
            viewHolder.itemView.setOnClickListener(view -> {
                // Reports the holder's position at click time, together with the item captured
                // when the row was bound.
                mListener.onClick(view, viewHolder.getAdapterPosition(), item);
            });
            // Items whose isUnlock() is false get the overlay. Unlocked ones have it hidden, so a
            // recycled holder does not keep an old overlay.
            viewHolder.overlayView.setVisibility(item.isUnlock() ? View.GONE : View.VISIBLE);
        }
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedPosition) {
        // A null stored here makes getSelectedItem throw NullPointerException on unboxing.
        this.selectedPosition = selectedPosition;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.llAds)
        LinearLayout llAds;
        @BindView(R.id.tvMain)
        TextView tvMain;
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;

        /**
         * tvSub is looked up here as well, unlike in Menu2Adapter's holder, so both layouts need a
         * tvSub view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvSub = itemView.findViewById(R.id.tvSub);
            tvMain = itemView.findViewById(R.id.tvMain);
            overlayView = itemView.findViewById(R.id.overlayView);
            rlMain = itemView.findViewById(R.id.rlMain);
            llAds = itemView.findViewById(R.id.llAds);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, MenuModel contentModel);
    }
}

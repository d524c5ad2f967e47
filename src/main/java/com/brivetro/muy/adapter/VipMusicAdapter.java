/*
 * Shows a numbered list of DrubBean entries, marks the VIP ones, highlights one selected row and
 * forwards taps to an OnDrubClickListener. The caller supplies the listener and a style in the
 * constructor, loads items through setItems and sets selectedPosition. onBindViewHolder reads all
 * three on each bind and also writes each bean's bound position back into the bean.
 */
package com.brivetro.muy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetro.muy.net.common.vo.DrubBean;
import com.yingyongduoduo.mynjzs.R;

import java.util.ArrayList;
import java.util.List;

public class VipMusicAdapter extends RecyclerView.Adapter<VipMusicAdapter.VipMusicViewHolder> {

    /**
     * Must be non-null before any row is tapped, since onItemClick calls it directly.
     */
    public OnDrubClickListener listener;
    public List<DrubBean> items = new ArrayList<>();

    // 0 shows the VIP icon in the centre, anything else the default image
    public int style;

    public VipMusicAdapter(OnDrubClickListener listener, int style) {
        this.listener = listener;
        this.style = style;

    }

    @Override
    public void onBindViewHolder(@NonNull VipMusicViewHolder holder, int position) {
        DrubBean item = items.get(position);
        // INVISIBLE rather than GONE keeps the badge's space, so non-VIP rows keep the same
        // layout.
        if (item.isVip == 1) {
            holder.vipView.setVisibility(View.VISIBLE);
        } else {
            holder.vipView.setVisibility(View.INVISIBLE);
        }

        if (style == 0) {
            holder.centerImage.setImageResource(R.mipmap.vip_icon);
        } else {
            holder.centerImage.setImageResource(R.mipmap.yinse_default);
        }
        // The bean keeps the adapter position it was last bound at, so the listener can read which
        // row was tapped.
        item.position = holder.getAdapterPosition();
        // The lambda captures this bean, so a tap reports the item bound to the holder at that
        // time.
        holder.rootLayout.setOnClickListener(v -> onItemClick(item, v));
        // selectedPosition starts at 0, so the first row is highlighted until the caller changes
        // it. Changing it does not rebind anything, so the caller must notify the adapter.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.rootLayout.setBackground(holder.numberView.getContext().getResources().getDrawable(R.drawable.nor_8_1d1d1f_selecte));
        } else {
            holder.rootLayout.setBackground(holder.numberView.getContext().getResources().getDrawable(R.drawable.nor_8_1d1d1f));
        }
        // Row numbers are 1-based, so position 0 shows 1.
        holder.numberView.setText(((position + 1) + ""));
    }

    private void onItemClick(DrubBean item, View v) {
        listener.onDrubClick(item);
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return -1;
    }

    @NonNull
    @Override
    public VipMusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set, /*root*/null, false);
        return new VipMusicViewHolder(viewItem);
    }

    public void setItems(List<DrubBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }


    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

    }

    /**
     * The flag passed in is dropped, so hasStableIds() keeps its default of false.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

    }

    public interface OnDrubClickListener {
        void onDrubClick(DrubBean drubBean);
    }

    /**
     * Index of the highlighted row, compared against each holder's adapter position during bind.
     */
    public int selectedPosition;

    public static class VipMusicViewHolder extends RecyclerView.ViewHolder {

        public TextView numberView;
        public ImageView vipView;
        public RelativeLayout rootLayout;
        public ImageView centerImage;

        public VipMusicViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.titleNum);
            vipView = itemView.findViewById(R.id.imgVIp);
            rootLayout = itemView.findViewById(R.id.root);
            centerImage = itemView.findViewById(R.id.imgCenters);
        }
    }
}

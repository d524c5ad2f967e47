/*
 * Shows a ranked list of CityVo entries in a RecyclerView, one row per city with a rank number,
 * the name and a count that is shortened to units of ten thousand. Callers fill the shared cities
 * list through setCities. RecyclerView then calls getItemCount, onCreateViewHolder and
 * onBindViewHolder, which read that list by position.
 */
package com.brivetro.muy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetro.muy.net.common.vo.CityVo;
import com.yingyongduoduo.mynjzs.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {

    /**
     * Public and mutable, so it can be replaced from outside; getItemCount treats a null list as
     * empty.
     */
    public List<CityVo> cities = new ArrayList<>();

    public static class RankingViewHolder extends RecyclerView.ViewHolder {

        public TextView numView;
        public TextView nameView;
        public TextView countView;

        public RankingViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.num);
            nameView = itemView.findViewById(R.id.num2);
            countView = itemView.findViewById(R.id.num3);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RankingViewHolder holder, int position) {
        CityVo cityVo = cities.get(position);
        // Ranks are offset by four, so position 0 shows 4 and position 1 shows 5.
        holder.numView.setText(position + 4 + "");
        holder.nameView.setText(cityVo.name);
        // Counts of 10000 or more are shown in units of 10000 with a W suffix. For example, 123456
        // becomes 12.3456 and is formatted as 12.35W, while 9999 stays 9999. number must be
        // non-null.
        if (cityVo.number.compareTo(BigDecimal.valueOf(10000)) >= 0) {
            // Dividing by 10000 always gives a terminating decimal, so the exact divide without a
            // scale cannot throw.
            BigDecimal num = cityVo.number.divide(BigDecimal.valueOf(10000));
            // At most two fraction digits are shown and trailing zeros are dropped, so 10000 shows
            // as 1W.
            DecimalFormat decimalFormat = new DecimalFormat("##.##");
            String text=decimalFormat.format(num);
            holder.countView.setText(text+"W");
        }else{
            holder.countView.setText(cityVo.number+"");
        }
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
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lin, /*root*/null, false);
        return new RankingViewHolder(viewItem);
    }

    /**
     * The list is copied in place and no notify call is made, so callers must notify the adapter
     * for rows to refresh.
     */
    public void setCities(List<CityVo> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
    }


    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

    }

}

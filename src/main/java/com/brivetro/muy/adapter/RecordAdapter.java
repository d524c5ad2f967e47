/*
 * Shows saved count records as rows, splitting each string into a type label, a title and a count.
 * Callers load strings through setRecords. When RecyclerView binds a row, onBindViewHolder parses
 * the string at that position.
 */
package com.brivetro.muy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yingyongduoduo.mynjzs.R;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

    public List<String> records = new ArrayList<>();

    /**
     * The listener argument is neither stored nor used.
     */
    public RecordAdapter(RecordListener listener) {
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView timesView;
        public TextView typeView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTimes);
            timesView = itemView.findViewById(R.id.tvTimes2);
            typeView = itemView.findViewById(R.id.tv66);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        String record = records.get(position);
        // Split at the last "_" only, so a title may hold "_". A record without "_" has no
        // items[1], and the count line then throws outside the try.
        String[] items = record.split("_(?=[^_]*$)");
        try {
            // The text before the first '@' picks the label: any '0' in it, as in '0@Morning',
            // gives the first label, and anything else gives the second. If that text is made only
            // of '@' characters, the split array is empty, the index throws, and the catch leaves
            // typeView unchanged.
            if (items[0].split("@")[0].contains("0")) {
                holder.typeView.setText("木鱼敲击次数");
            } else {
                holder.typeView.setText("念珠拨动次数");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // replace removes every '0@' and '1@' anywhere in the title, not just at the start. So
        // '0@Morning_108' shows 'Morning', and '0@a10@b_5' would show 'a1b'.
        holder.titleView.setText(items[0].replace("0@", "").replace("1@", ""));
        // The count text after the last '_' is shown unchanged, followed by a unit word.
        holder.timesView.setText(items[1] + " 次");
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
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_record, /*root*/null, false);
        return new RecordViewHolder(viewItem);
    }

    /**
     * Contents are replaced in place without any notify call, so callers must notify the adapter
     * afterwards.
     */
    public void setRecords(List<String> records) {
        this.records.clear();
        this.records.addAll(records);
    }


    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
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

    public interface RecordListener {

    }

}

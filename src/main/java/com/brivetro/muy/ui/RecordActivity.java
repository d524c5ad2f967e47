/*
 * Lists saved history strings from CacheUtils.getHisStrRecord in a vertical RecyclerView. When
 * that list is null or empty, it shows tv2Text instead and sets neither a layout manager nor an
 * adapter. The back button closes the screen.
 */
package com.brivetro.muy.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivetro.muy.BaseActivity;
import com.brivetro.muy.adapter.RecordAdapter;
import com.brivetro.muy.databinding.ActivityRecordBinding;
import com.brivetro.muy.net.CacheUtils;
import com.yingyongduoduo.mynjzs.R;

import java.util.List;

public class RecordActivity extends BaseActivity<ActivityRecordBinding> {


    @Override
    public int getLayoutResId(@Nullable Bundle saveInstanceState) {
        return R.layout.activity_record;
    }

    @Override
    public void onCreate(@Nullable  Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        binding.returnsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordActivity.this.finish();
            }
        });
        // The anonymous listener overrides nothing.
        RecordAdapter adapter = new RecordAdapter(new RecordAdapter.RecordListener() {
        });
        List<String> hisStrRecord = CacheUtils.getHisStrRecord();
        // A null list and an empty list take the same path.
        if (hisStrRecord != null && hisStrRecord.size() > 0) {
            adapter.setRecords(hisStrRecord);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recView.setLayoutManager(layoutManager);
            binding.recView.setAdapter(adapter);
        } else {
            binding.tv2Text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fitted again on every resume.
        StatusBarHelper.fitStatusBar(binding.addLine,this);
    }
}

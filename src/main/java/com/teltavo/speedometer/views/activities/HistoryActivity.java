/*
 * Builds the history screen: every row the history DAO returns is copied into a HistoryModel, the
 * list goes to a RecyclerView adapter laid out vertically, and the empty-state text shows only
 * when no rows came back.
 */
package com.teltavo.speedometer.views.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.adapters.HistoryRecyclerViewAdapter;
import com.teltavo.speedometer.database.DBManager;
import com.teltavo.speedometer.database.HistoryTable;
import com.teltavo.speedometer.databinding.HistoryFragmentBinding;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.model.HistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The older dashboard's saved trips, newest first; "nottext" says when there is none.
 */
public class HistoryActivity extends AppCompatActivity {

    HistoryFragmentBinding binding;
    HistoryRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.history_fragment);
        binding.setActivity(this);
        AdManager.getInstance(this).createAndShowBanner(binding.adView);
        List<HistoryModel> rows = new ArrayList<>();
        // getAll runs on the thread that runs onCreate. The loop keeps the DAO's row order, and
        // the model takes name, average speed, distance, max speed and date in that order.
        for (HistoryTable row : DBManager.getInstance(this).historyDao().getAll()) {
            rows.add(new HistoryModel(row.name, row.avgSpeed, row.distance, row.maxSpeed, row.date));
        }
        adapter = new HistoryRecyclerViewAdapter();
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.setAdapter(adapter);
        adapter.setListData(rows);
        // With zero rows the list stays empty and nottext is VISIBLE. Any rows hide it with GONE,
        // so it takes no layout space.
        binding.nottext.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

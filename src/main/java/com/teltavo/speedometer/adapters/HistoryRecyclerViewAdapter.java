/*
 * Shows a list of HistoryModel rows through data binding. setListData hands over the list and
 * refreshes every row, each holder wraps a HistoryViewholderBinding, and bind pushes one model
 * into its layout variable. The list itself is stored, so the adapter reads whatever the caller's
 * list holds at bind time.
 */
package com.teltavo.speedometer.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.databinding.HistoryViewholderBinding;
import com.teltavo.speedometer.model.HistoryModel;

import java.util.List;

public class HistoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<HistoryModel> arrayList;

    public void setListData(List<HistoryModel> arrayList){
        this.arrayList = arrayList;
        notifyDataSetChanged();
        // A null list is stored and notified first, then size() on it throws NullPointerException.
        Log.d("Test","setListData: "+arrayList.size());
    }

    public HistoryRecyclerViewAdapter() {
        Log.d("Test","HistoryRecyclerViewAdapter: ");
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HistoryViewholderBinding viewholderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.history_viewholder,parent,false);
        Log.d("Test","onCreateViewHolder: ");
        return new HistoryViewHolder(viewholderBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds HistoryViewHolder.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder)holder;
        historyViewHolder.bind(arrayList.get(position));
        Log.d("Test","onBindViewHolder: "+ arrayList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        // Zero rows before setListData keeps onBindViewHolder from reading a null list.
        if(arrayList!=null){
            return arrayList.size();
        }else
            return 0;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder{
        HistoryViewholderBinding binding;
        public HistoryViewHolder(HistoryViewholderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(HistoryModel historyModel) {
            Log.d("Test","bind: "+historyModel.getName());
            binding.setHistoryVariable(historyModel);
            // Applies the binding at once instead of on the next frame, so a recycled row never
            // shows the previous model's values.
            binding.executePendingBindings();
        }
    }
}

/*
 * Lists saved trips, clears them all, sorts them, and opens a trip's details on tap. A LiveData
 * observer from tripRepository keeps tripAdapter and the empty view in step and records isEmpty
 * through setEmpty. The clear button reads that flag to show either a toast or the confirm dialog.
 * In the sort dialog, the radio group writes sortOrder and the apply button passes it to
 * sortTrips. Back, including after a confirmed clear, opens MainActivity with CLEAR_TOP and
 * finishes this screen.
 */
package com.teltavo.speedometer.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import android.support.v7.app.AppCompatActivity;
import android.databinding.DataBindingUtil;
import android.arch.lifecycle.Observer;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.adapters.SortedTripAdapter;
import com.teltavo.speedometer.adapters.TripAdapter;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.common.ExitDialog;
import com.teltavo.speedometer.databinding.DialogSortBinding;
import com.teltavo.speedometer.databinding.TripsBinding;
import com.teltavo.speedometer.decoration.DividerDecoration;
import com.teltavo.speedometer.listeners.OnTripSelectedListener;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.model.Trip;
import com.teltavo.speedometer.repository.TripRepository;
import com.teltavo.speedometer.viewmodel.TripViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists saved trips. tripRepository supplies the observed list and deleteAll, while tripQuery
 * holds the TripViewModel whose DAO serves the sorted queries.
 */
public class TripsActivity extends AppCompatActivity
        implements OnTripSelectedListener {

    private static final String TAG = TripsActivity.class
            .getSimpleName();

    public TripAdapter tripAdapter;
    public SortedTripAdapter listAdapter;
    public TripRepository tripRepository;
    public TripsBinding tripsBinding;
    public ExitDialog confirmDialog;
    /**
     * Starts true, so until the first observer update the clear button shows the toast instead of
     * the dialog.
     */
    public boolean isEmpty = true;
    public TripViewModel tripQuery;
    public List<Trip> trips = new ArrayList<>();
    /**
     * Shared by the radio listener and the apply button. It lasts across dialogs, so a newly
     * opened dialog applies the last choice even if nothing is checked in it.
     */
    public String sortOrder = "by_date";


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_btn:
                Analytics.getInstance().logEvent("TripActivity_BackButton", "TripActivity");
                onBackPressed();
                break;
            case R.id.tv_clear_btn:
                Analytics.getInstance().logEvent("TripActivity_ClearButton", "TripActivity");
                if (isEmpty) {
                    Toast.makeText(getApplicationContext(), "No History yet", Toast.LENGTH_SHORT).show();
                } else {

                    if (confirmDialog.dialog != null)
                        confirmDialog.dialog.show();

                }
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tripsBinding = DataBindingUtil.setContentView(this, R.layout.activity_trips);
        tripsBinding.setLifecycleOwner(this);
        System.gc();
        Analytics.getInstance().logEvent("TripActivity_Created", "TripActivity");


        AdManager.getInstance(this).loadBanner(tripsBinding.adContainer);
        AdManager.getInstance(this).preloadAd();


        tripQuery = new TripViewModel(getApplication());


        tripAdapter = new TripAdapter(getApplication(),this);


        tripRepository = new TripRepository(getApplication());


        // Layout Manager
        tripsBinding.tripList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // bind adapter with recycler view
        tripsBinding.tripList.setAdapter(tripAdapter);


        // Display Data
        tripRepository.getTrips().observe(this, new Observer<List<Trip>>() {
            @Override
            public void onChanged(List<Trip> trips) {

                // Null and empty lists both take the else branch, which hands the adapter a new
                // empty list and shows emptyView.
                if (trips != null && trips.size() > 0) {
                    tripAdapter.setTrips(trips);
                    tripsBinding.emptyView.setVisibility(View.GONE);
                    tripsBinding.tripList.setVisibility(View.VISIBLE);
                    // Inside the anonymous Observer, this would mean the observer, so the activity
                    // is passed as TripsActivity.this.
                    setEmpty(TripsActivity.this, false);
                } else {
                    tripAdapter.setTrips(new ArrayList<>());
                    tripsBinding.emptyView.setVisibility(View.VISIBLE);
                    tripsBinding.tripList.setVisibility(View.GONE);
                    setEmpty(TripsActivity.this, true);
                }


            }
        });

        confirmDialog = new ExitDialog(this, getResources().getString(R.string.deletehistory), getResources().getString(R.string.saveinfos), getResources().getString(R.string.text_no),
                getResources().getString(R.string.text_yes), true) {
            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClicked(Dialog dialog) {
                // After deleteAll the dialog is dismissed, and back navigation opens MainActivity
                // and finishes this screen.
                tripRepository.deleteAll();
                dialog.dismiss();
                TripsActivity.this.onBackPressed();
            }
        };
        // create() runs once here, before any click can show confirmDialog.dialog.
        confirmDialog.create();


        tripsBinding.sortButton.setOnClickListener(view -> {
            // Each tap on the sort button inflates a new binding and AlertDialog, so the listeners
            // below attach to fresh views every time.
            DialogSortBinding sortBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_sort_selection, null, false);

            View view1 = sortBinding.getRoot();
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setView(view1);
            dialog.show();

            sortBinding.applyButton.setOnClickListener(view2 -> {
                // Each known order calls sortTrips and dismisses the dialog, while any other value
                // returns early and leaves it open. For example, checking the distance radio sets
                // "by_distance", and apply then runs getAllSortedByDistance.
                switch (sortOrder) {
                    case "by_date":
                        sortTrips("by_date");
                        break;

                    case "by_distance":
                        sortTrips("by_distance");
                        break;

                    case "by_speed":
                        sortTrips("by_speed");
                        break;

                    default:
                        return;
                }
                dialog.dismiss();
            });

            sortBinding.sortGroup.setOnCheckedChangeListener(((radioGroup, checkId) -> {

                // Reads getCheckedRadioButtonId instead of checkId. An id not listed leaves
                // sortOrder as it was.
                switch (radioGroup.getCheckedRadioButtonId()) {

                    case R.id.rb_sort_maxspeed:
                        Log.d("ALEX", "showFilterDialog: SORT MAXSPEED");
                        sortOrder = "by_speed";
                        break;
                    case R.id.rb_sort_date:
                        Log.d("ALEX", "showFilterDialog: SORT DATE ");
                        sortOrder = "by_date";
                        break;

                    case R.id.rb_sort_distance:
                        Log.d("ALEX", "showFilterDialog: SORT DISTANCE");
                        sortOrder = "by_distance";
                        break;

                }
            }));
        });

    }

    /**
     * Replaces the live tripAdapter with a SortedTripAdapter over a one-time DAO query. From then
     * on, observer updates still go to tripAdapter, which is no longer attached. The divider is
     * added once, by the first sort. An unknown order changes nothing.
     */
    public final void sortTrips(String sortOrder) {
        // The parameter shadows the sortOrder field. In each case it picks the DAO query and is
        // also handed to the adapter.
        RecyclerView recyclerView = tripsBinding.tripList;
        switch (sortOrder) {
            case "by_date":
                //Sort the trips
                trips = tripQuery.tripDao.getAllSortedByDate();
                // Set the adapter
                listAdapter = new SortedTripAdapter(this, trips, sortOrder, this);
                recyclerView.setAdapter(listAdapter);
                // The check counts every item decoration, not only dividers, so any decoration
                // already present also stops this divider from being added.
                if (recyclerView.getItemDecorationCount() == 0)
                    recyclerView.addItemDecoration(new DividerDecoration(this, Color.GRAY, 0.8f));
                break;
            case "by_distance":
                //Sort the trips
                trips = tripQuery.tripDao.getAllSortedByDistance();
                //Set the adapter
                listAdapter = new SortedTripAdapter(this, trips, sortOrder, this);
                recyclerView.setAdapter(listAdapter);
                if (recyclerView.getItemDecorationCount() == 0)
                    recyclerView.addItemDecoration(new DividerDecoration(this, Color.GRAY, 0.8f));
                break;
            case "by_speed":
                //Sort the trips
                trips = tripQuery.tripDao.getAllSortedBySpeed();
                //Set the adapter
                listAdapter = new SortedTripAdapter(this, trips, sortOrder, this);
                recyclerView.setAdapter(listAdapter);
                if (recyclerView.getItemDecorationCount() == 0)
                    recyclerView.addItemDecoration(new DividerDecoration(this, Color.GRAY, 0.8f));
                break;
        }
    }

    /**
     * Writes isEmpty on the given activity and returns the same value. The observer in onCreate
     * ignores the return.
     */
    public static boolean setEmpty(TripsActivity activity, boolean empty) {
        activity.isEmpty = empty;
        return empty;
    }


    @Override
    public void onTripSelected(int tripId) {
        Intent intent = new Intent(this, TripDetailsActivity.class);
        intent.putExtra("trip_id", tripId);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP finishes every activity above it
        // before it is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}

/*
 * Tests the trip history list and the trip details screen against trips written straight into the
 * DBManager trip table. save builds a Trip with fixed times, coordinates and category plus the
 * given route, and returns the inserted row id, which the details screen takes as the trip_id
 * extra. rowName forces a layout so the RecyclerView binds its rows before a name is read. sortBy
 * opens the sort dialog, picks a radio option and applies it. mapOf expects getMapAsync to call
 * back before it returns, and otherwise yields null.
 */
package com.teltavo.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.teltavo.speedometer.activities.MainActivity;
import com.teltavo.speedometer.activities.TripDetailsActivity;
import com.teltavo.speedometer.activities.TripsActivity;
import com.teltavo.speedometer.database.DBManager;
import com.teltavo.speedometer.model.Trip;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class TripsTest extends AppTestBase {

    /**
     * Distance and maximum speed are kept as strings with units, which is what the numeric sort
     * test relies on.
     */
    private int save(String name, String date, String distance, String maxSpeed, LatLng... route) {
        Trip trip = new Trip(name, date, distance, "30km/h", maxSpeed, "10:00:00 " + date, "11:00:00 " + date,
                "10:00:00", "11:00:00", "1h 0m 0s", "0.0", "0.0", "1.0", "1.0", Trip.TripCategory.PERSONAL,
                new ArrayList<>(Arrays.asList(route)));
        // insert returns the row id as a long; it is cast to int to match the int trip_id extra
        // that the details screen reads.
        return (int) DBManager.getInstance(app).tripDao().insert(trip);
    }

    private static String rowName(RecyclerView list, int position) {
        // Without a measure and a layout over 480 by 2000 pixels, findViewHolderForAdapterPosition
        // returns null for rows that are not bound yet.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_trip_name)).getText().toString();
    }

    private void sortBy(TripsActivity activity, int button) {
        activity.tripsBinding.sortButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        dialog.findViewById(R.id.apply_button).performClick();
        // Applying must also close the dialog, so the next sortBy gets a fresh latest dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndClearSaysSo() {
        TripsActivity activity = start(TripsActivity.class);
        assertEquals(View.VISIBLE, activity.tripsBinding.emptyView.getVisibility());
        activity.findViewById(R.id.tv_clear_btn).performClick();
        assertEquals("No History yet", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_back_btn).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void theSortsOrderByDateDistanceAndMaxSpeedAsNumbers() {
        // Distances 9.50, 10.20 and 2.00 sort as numbers with far (10.20) first, whereas string
        // order would rank "9.50km" above "10.20km". Speeds 100, 95 and 9 put near first and
        // middle last. Date order puts the newest trip (middle) first and the oldest (far) last.
        save("near", "2026-05-02", "9.50km", "100km/h");
        save("far", "2026-05-01", "10.20km", "95km/h");
        save("middle", "2026-05-03", "2.00km", "9km/h");
        TripsActivity activity = start(TripsActivity.class);
        RecyclerView list = activity.tripsBinding.tripList;
        assertEquals(View.GONE, activity.tripsBinding.emptyView.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        sortBy(activity, R.id.rb_sort_distance);
        assertEquals("far", rowName(list, 0));
        assertEquals("near", rowName(list, 1));
        sortBy(activity, R.id.rb_sort_maxspeed);
        assertEquals("near", rowName(list, 0));
        assertEquals("middle", rowName(list, 2));
        sortBy(activity, R.id.rb_sort_date);
        assertEquals("middle", rowName(list, 0));
        assertEquals("far", rowName(list, 2));
    }

    @Test
    public void clearAsksThenDeletesAllAndGoesHome() {
        save("one", "2026-05-01", "1.00km", "10km/h");
        TripsActivity activity = start(TripsActivity.class);
        activity.findViewById(R.id.tv_clear_btn).performClick();
        // Yes in the confirm dialog must delete every row and then open MainActivity.
        assertTrue(activity.confirmDialog.dialog.isShowing());
        activity.confirmDialog.dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(DBManager.getInstance(app).tripDao().getAllSortedByDate().isEmpty());
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void tappingATripOpensItsDetailsWithTheRoute() {
        int id = save("trip", "2026-05-01", "3.00km", "50km/h", new LatLng(1, 2), new LatLng(1.1, 2.1), new LatLng(1.2, 2.2));
        TripsActivity list = start(TripsActivity.class);
        // Called only for its layout side effect, so that row 0 has a view holder to click.
        rowName(list.tripsBinding.tripList, 0);
        list.tripsBinding.tripList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(id, intent.getIntExtra("trip_id", 0));

        // The details screen is started with the intent the list produced, so the trip_id travels
        // the same way it does in the app.
        TripDetailsActivity details = start(TripDetailsActivity.class, intent);
        assertEquals("3.00km", details.tripDetailsBinding.distanceView.getText().toString());
        assertEquals("2026-05-01", details.tripDetailsBinding.dateView.getText().toString());
        GoogleMap map = mapOf(details);
        Polyline route = map.getPolylines().get(0);
        assertEquals(3, route.getPoints().size());
        // The route keeps all 3 saved points and is drawn 10 wide; the first marker sits at
        // latitude 1.0 (the first point) and the second at 1.2 (the last point).
        assertEquals(10f, route.getWidth(), 0);
        Marker start = map.getMarkers().get(0), end = map.getMarkers().get(1);
        assertEquals(1.0, start.getPosition().latitude, 0);
        assertEquals(1.2, end.getPosition().latitude, 0);
    }

    @Test
    public void anUnknownTripKeepsTheLayoutAndDrawsNoRoute() {
        // Started without a trip_id extra, the screen still shows "-" for the distance and adds no
        // polyline.
        TripDetailsActivity details = start(TripDetailsActivity.class);
        assertEquals("-", details.tripDetailsBinding.distanceView.getText().toString());
        assertTrue(mapOf(details).getPolylines().isEmpty());
    }

    @Test
    public void deleteRemovesTheTripAndReturnsToTheList() {
        int id = save("gone", "2026-05-01", "1.00km", "10km/h", new LatLng(0, 0));
        // Delete removes the only row and returns to TripsActivity.
        TripDetailsActivity details = start(TripDetailsActivity.class, new Intent(app, TripDetailsActivity.class).putExtra("trip_id", id));
        details.findViewById(R.id.tv_delete_btn).performClick();
        assertTrue(DBManager.getInstance(app).tripDao().getAllSortedByDate().isEmpty());
        assertEquals(TripsActivity.class.getName(), started(details));
    }

    private static GoogleMap mapOf(TripDetailsActivity details) {
        // A one-element array lets the callback lambda hand the map out, since a local variable
        // captured by a lambda cannot be reassigned.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        return map[0];
    }
}

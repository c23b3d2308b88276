/*
 * Builds one trip-history row from the current clock and three speed or distance texts, then
 * inserts it through DBManager's history DAO. getInstance keeps the Context from its first call
 * and ignores contexts passed later.
 */
package com.teltavo.speedometer.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.format.DateFormat;

import com.teltavo.speedometer.database.DBManager;
import com.teltavo.speedometer.database.HistoryTable;

public class HistoryManager {

    public static HistoryManager historyManager;
    Context context;

    public HistoryManager(Context context) {
        this.context = context;
    }

    public static HistoryManager getInstance(Context context) {
        if (historyManager == null) {
            historyManager = new HistoryManager(context);
        }
        return historyManager;
    }

    public void saveHistoryData(SpannableString avgSpeed, SpannableString maxSpeed, SpannableString distance) {
        java.util.Date dt = new java.util.Date();
        // Both patterns end in a space, so the stored values carry a trailing space; 3:07 PM
        // formats as "03:07:PM ".
        String currentDate = String.valueOf(DateFormat.format("MMMM d, yyyy ", dt.getTime()));
        String currentTime = String.valueOf(DateFormat.format("hh:mm:aa ", dt.getTime()));

        HistoryTable historyTable;
        // Only when all three are null is the zero-valued Trip_ row written; otherwise the track_
        // prefix is used.
        if ((avgSpeed == null) && (distance == null) && (maxSpeed == null)) {
            historyTable = new HistoryTable("Trip_" + currentTime, "0 km/h", "0 M", currentDate, "0km/h");
        } else {
            historyTable = new HistoryTable("track_" + currentTime, avgSpeed.toString(), distance.toString(), currentDate, maxSpeed.toString());
        }
        DBManager.getInstance(context).historyDao().insertData(historyTable);

    }
}

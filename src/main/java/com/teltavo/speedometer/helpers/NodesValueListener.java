/*
 * Database value listener that turns each child under the queried path into a NodeModel, in
 * snapshot order, and passes the whole list to the FirebaseRefHelper's listener on every change.
 */
package com.teltavo.speedometer.helpers;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.teltavo.speedometer.model.NodeModel;

import java.util.ArrayList;

/**
 * Turns the children under the helper's path into NodeModels for its listener.
 */
public class NodesValueListener implements ValueEventListener {

    private final FirebaseRefHelper refHelper;

    public NodesValueListener(FirebaseRefHelper refHelper) {
        this.refHelper = refHelper;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        ArrayList<NodeModel> nodes = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            // getValue maps the child's fields onto NodeModel; the list is handed over even when
            // it is empty.
            nodes.add(child.getValue(NodeModel.class));
        }
        refHelper.listener.showRandomAd(nodes);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read is only logged, and the listener gets no call.
        Log.d("NodesValueListener", "onCancelled: " + error.getMessage());
    }
}

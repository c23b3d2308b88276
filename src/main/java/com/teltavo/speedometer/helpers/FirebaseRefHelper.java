package com.teltavo.speedometer.helpers;

import android.content.Context;

import com.google.firebase.database.Query;
import com.teltavo.speedometer.model.NodeModel;

import java.util.ArrayList;

/**
 * Where the promoted apps are read from (the app's package name as a database path) and who gets
 * them.
 */
public class FirebaseRefHelper {

    public String path;
    public Query query;
    public final OnNodesLoadedListener listener;

    public FirebaseRefHelper(Context context, OnNodesLoadedListener listener) {
        this.path = context.getPackageName();
        this.listener = listener;
    }

    public interface OnNodesLoadedListener {
        void showRandomAd(ArrayList<NodeModel> ads);
    }
}

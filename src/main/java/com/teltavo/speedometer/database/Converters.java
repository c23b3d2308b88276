/*
 * Gives Room the conversions for two field types. A route list is stored as a Gson JSON string,
 * and a trip category is stored as its enum constant name.
 */
package com.teltavo.speedometer.database;

import android.arch.persistence.room.TypeConverter;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltavo.speedometer.model.Trip;

import java.util.ArrayList;

/**
 * How a trip's route (as JSON) and category (by name) are stored.
 */
public class Converters {

    @TypeConverter
    public static String fromRoute(ArrayList<LatLng> route) {
        // A null route is stored as SQL NULL, not as an empty JSON array.
        return route == null ? null : new Gson().toJson(route);
    }

    @TypeConverter
    public static ArrayList<LatLng> toRoute(String json) {
        // NULL reads back as an empty list, so a route saved as null returns as empty. The
        // TypeToken keeps the element type, so Gson builds LatLng objects.
        return json == null ? new ArrayList<>() : new Gson().fromJson(json, new TypeToken<ArrayList<LatLng>>() { }.getType());
    }

    @TypeConverter
    public static String fromCategory(Trip.TripCategory category) {
        return category == null ? null : category.name();
    }

    @TypeConverter
    public static Trip.TripCategory toCategory(String name) {
        // valueOf throws IllegalArgumentException for a stored name that matches no constant.
        return name == null ? null : Trip.TripCategory.valueOf(name);
    }
}

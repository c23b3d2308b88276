package com.teltavo.speedometer;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The host's LocationManager as a device runs it for this app's target SDK (30): GpsStatus
 * listeners are still accepted there, where Robolectric's SDK 35 shadow refuses them.
 */
@Implements(LocationManager.class)
public class TargetSdkLocationShadow extends ShadowLocationManager {

    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        return true;
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
    }
}

/*
 * Callback with a single no-argument update() for implementers to react to.
 */
package com.teltavo.speedometer.helper;

public interface UpdateDataListener {
    void update();
}

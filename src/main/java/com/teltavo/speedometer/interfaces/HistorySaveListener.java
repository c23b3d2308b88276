package com.teltavo.speedometer.interfaces;

/**
 * The two answers to the end-of-trip summary: save the trip or not.
 */
public interface HistorySaveListener {
    void saveData();

    void dontSaveData();
}

/*
 * Mutable carrier of two integers, speedScal and unitScal, set together in the constructor and
 * changeable separately through setters; it computes nothing itself.
 */
package com.teltavo.speedometer.helper;

public class MirrorEvent {
    int speedScal;
    int unitScal;

    public MirrorEvent(int speedScal, int unitScal) {
        this.speedScal = speedScal;
        this.unitScal = unitScal;
    }

    public int getSpeedScal() {
        return speedScal;
    }

    public void setSpeedScal(int speedScal) {
        this.speedScal = speedScal;
    }

    public int getUnitScal() {
        return unitScal;
    }

    public void setUnitScal(int unitScal) {
        this.unitScal = unitScal;
    }
}

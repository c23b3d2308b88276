package com.teltavo.speedometer.events;

/**
 * Posted when the dashboard's HUD (mirrored) mode is switched.
 */
public class HudToggleEvent {
    public final boolean showHUD;

    public HudToggleEvent(boolean showHUD) {
        this.showHUD = showHUD;
    }
}

package com.teltavo.speedometer.model;

/**
 * What the settings screen shows of the chosen meter page: its title.
 */
public class SettingModel {
    private String title;

    public SettingModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

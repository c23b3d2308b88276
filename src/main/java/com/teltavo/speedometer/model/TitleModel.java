package com.teltavo.speedometer.model;

/**
 * One title page: the drawable it shows.
 */
public class TitleModel {
    private final int imagePath;

    public TitleModel(int imagePath) {
        this.imagePath = imagePath;
    }

    public int getImagePath() {
        return imagePath;
    }
}

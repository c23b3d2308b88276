package com.teltavo.speedometer.models;

/**
 * A language the app offers: its id, name, locale code and whether it is the default ("1").
 */
public class Language {
    public String id;
    public String name;
    public String code;
    public String isDefault;
}

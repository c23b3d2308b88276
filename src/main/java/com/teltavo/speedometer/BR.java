/*
 * Gives each name a distinct constant int id, from 0 for _all up to 7 for speedUpdate.
 */
package com.teltavo.speedometer;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int data = 2;

  public static final int historyVariable = 3;

  public static final int model = 4;

  public static final int speedVariable = 5;

  public static final int viewModel = 6;

  public static final int speedUpdate = 7;
}

package com.tordelix.ismartttm600;

/**
 * Binding-variable ids of the app's layouts, as the data-binding compiler would generate them. No
 * layout declares a variable, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}

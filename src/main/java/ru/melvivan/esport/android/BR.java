/*
 * Declares one constant, _all, equal to zero, and nothing more.
 */
package ru.melvivan.esport.android;

public class BR {
  public static final int _all = 0;
}

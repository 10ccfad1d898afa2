/*
 * Fixed integer ids for bindable variables and properties. A binding's setVariable and its change
 * callbacks name a field by these numbers, and _all (0) stands for every property at once.
 */
package com.fenvarix.wacclientlib;

public class BR {
  public static final int _all = 0;

  public static final int confirmPassword = 1;

  public static final int email = 2;

  public static final int employee = 3;

  public static final int firstname = 4;

  public static final int image = 5;

  public static final int itemClickListener = 6;

  public static final int lastname = 7;

  public static final int localServiceVo = 8;

  public static final int loginEmail = 9;

  public static final int newPassword = 10;

  public static final int oldPassword = 11;

  public static final int phone = 12;
}

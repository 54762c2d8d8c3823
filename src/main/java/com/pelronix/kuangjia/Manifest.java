/*
 * Declares the custom push-message permission name as a constant.
 */
package com.pelronix.kuangjia;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.shop.sadfate.hysgs.permission.JPUSH_MESSAGE";
  }
}

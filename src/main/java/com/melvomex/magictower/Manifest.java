/*
 * Holds the app's custom permission name as a string constant.
 */
package com.melvomex.magictower;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.itwonder.motasj.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}

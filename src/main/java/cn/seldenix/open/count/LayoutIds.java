/*
 * Tag-to-layout-id map read by getLayoutId; absent tags give 0.
 */
package cn.seldenix.open.count;

import java.util.HashMap;

public abstract class LayoutIds {
  public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
}

/*
 * Maps binding id 0 to "_all" for DataBinderMapperImpl.convertBrIdToString.
 */
package cn.seldenix.open.count;

import android.util.SparseArray;

public abstract class BrIdNames {
  public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
  static {
    brIdNames.put(0, "_all");
  }
}

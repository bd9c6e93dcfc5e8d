/*
 * Data binding mapper for this module that builds no bindings itself. Both getDataBinder overloads
 * return null after rejecting an untagged root view for layouts listed in viewTagIds. Layout tags
 * resolve through LayoutIds, binding ids through BrIdNames, and the base adapters mapper is
 * returned as a dependency.
 */
package cn.seldenix.open.count;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.BindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray viewTagIds = new SparseIntArray(0);

  public final ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
    if (viewTagIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public final ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array skips the tag check, and only the first view's tag is examined.
    if (views != null && views.length != 0 && viewTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // A tag absent from the map yields 0 rather than unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids missing from BrIdNames return null.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

}

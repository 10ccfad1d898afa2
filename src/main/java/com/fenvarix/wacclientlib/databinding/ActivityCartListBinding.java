/*
 * Abstract binding for activity_cart_list, offering static factories that either inflate the
 * layout or wrap a view already inflated from it; each returns the binding cast to this type.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvarix.wacclientlib.R;

/**
 * Base binding for activity_cart_list.
 */
public abstract class ActivityCartListBinding extends ViewDataBinding {
  /**
   * Protected so that only a concrete subclass builds it; _localFieldCount tells the base class
   * how many observable fields that subclass watches.
   */
  protected ActivityCartListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument call given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCartListBinding)DataBindingUtil.<ActivityCartListBinding>inflate(inflater, R.layout.activity_cart_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as inflating with a null root and attachToRoot false: the caller must add the returned
    // root to a parent itself.
    return (ActivityCartListBinding)DataBindingUtil.<ActivityCartListBinding>inflate(inflater, R.layout.activity_cart_list, null, false, component);
  }

  @NonNull
  public static ActivityCartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCartListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from activity_cart_list, because the layout id selects the binding.
    return (ActivityCartListBinding)bind(component, view, R.layout.activity_cart_list);
  }
}

/*
 * Exposes the services-list layout's recycler view and category-name text as typed fields. The
 * static inflate and bind factories all route through DataBindingUtil with activity_services_list
 * and return the concrete subclass.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvarix.wacclientlib.R;

public abstract class ActivityServicesListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvServicesList;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * Stores the two views in argument order; the subclass passes them from slots 3 and 2 of its
   * mapped array.
   */
  protected ActivityServicesListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvServicesList, AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvServicesList = rvServicesList;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static ActivityServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing root with attachToRoot false still lets root supply layout params without adding the
    // view to it.
    return (ActivityServicesListBinding)DataBindingUtil.<ActivityServicesListBinding>inflate(inflater, R.layout.activity_services_list, root, attachToRoot, component);
  }

  @Nullable
  public static ActivityServicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the returned root view has no container layout params until the caller
    // adds it somewhere.
    return (ActivityServicesListBinding)DataBindingUtil.<ActivityServicesListBinding>inflate(inflater, R.layout.activity_services_list, null, false, component);
  }

  @NonNull
  public static ActivityServicesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServicesListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root view of an activity_services_list layout; the layout id tells the library
    // which binding to build.
    return (ActivityServicesListBinding)bind(component, view, R.layout.activity_services_list);
  }
}

/*
 * Gives typed ways to create a binding for the selected_services_rv_item layout. Each static
 * inflate or bind overload passes that layout id to the data-binding library and casts the result
 * to this type. Overloads without a component argument fill in DataBindingUtil's default component
 * and delegate, so every path ends in one of three library calls.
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
 * Base binding for selected_services_rv_item.
 */
public abstract class SelectedServicesRvItemBinding extends ViewDataBinding {
  /**
   * The field count goes unchanged to ViewDataBinding; the Impl subclass passes 0 because it
   * watches no observable fields.
   */
  protected SelectedServicesRvItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SelectedServicesRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so one set through DataBindingUtil.setDefaultComponent applies
    // here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectedServicesRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the library returns a binding of another type for this
    // layout.
    return (SelectedServicesRvItemBinding)DataBindingUtil.<SelectedServicesRvItemBinding>inflate(inflater, R.layout.selected_services_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectedServicesRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectedServicesRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach: the inflated view is returned detached, for the caller to add.
    return (SelectedServicesRvItemBinding)DataBindingUtil.<SelectedServicesRvItemBinding>inflate(inflater, R.layout.selected_services_rv_item, null, false, component);
  }

  @NonNull
  public static SelectedServicesRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectedServicesRvItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Hands this layout id and the component to ViewDataBinding's static bind for a view that is
    // already inflated.
    return (SelectedServicesRvItemBinding)bind(component, view, R.layout.selected_services_rv_item);
  }
}

/*
 * Creates typed bindings for the services_list_rv_item layout, either by inflating it or by
 * binding a view that already exists. Component-less overloads supply DataBindingUtil's default
 * component and forward the call. The remaining overloads call the library with this layout id and
 * downcast its result to this abstract type.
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
 * Base binding for services_list_rv_item.
 */
public abstract class ServicesListRvItemBinding extends ViewDataBinding {
  /**
   * Nothing is done here beyond forwarding to ViewDataBinding; the Impl subclass supplies a field
   * count of 0.
   */
  protected ServicesListRvItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ServicesListRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so a globally set component is honoured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServicesListRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A wrong binding type for this layout makes this cast throw ClassCastException.
    return (ServicesListRvItemBinding)DataBindingUtil.<ServicesListRvItemBinding>inflate(inflater, R.layout.services_list_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static ServicesListRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServicesListRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With root null and attachToRoot false, the caller receives a view that belongs to no parent.
    return (ServicesListRvItemBinding)DataBindingUtil.<ServicesListRvItemBinding>inflate(inflater, R.layout.services_list_rv_item, null, false, component);
  }

  @NonNull
  public static ServicesListRvItemBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServicesListRvItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind with this layout id.
    return (ServicesListRvItemBinding)bind(component, view, R.layout.services_list_rv_item);
  }
}

/*
 * Provides static factories that produce a typed binding for the stylists_list_rv_item layout.
 * Inflating and binding each come in overloads with and without a DataBindingComponent. Those
 * without one pass DataBindingUtil's default component along, and the rest call the library with
 * this layout id and cast the result.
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
 * Base binding for stylists_list_rv_item.
 */
public abstract class StylistsListRvItemBinding extends ViewDataBinding {
  /**
   * Forwards the field count to ViewDataBinding unchanged; the Impl subclass passes 0 here.
   */
  protected StylistsListRvItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StylistsListRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default component and delegates to the full inflate overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StylistsListRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether root gets the view as a child. The downcast throws if the
    // returned binding has another type.
    return (StylistsListRvItemBinding)DataBindingUtil.<StylistsListRvItemBinding>inflate(inflater, R.layout.stylists_list_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static StylistsListRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StylistsListRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated without a parent and not attached to one.
    return (StylistsListRvItemBinding)DataBindingUtil.<StylistsListRvItemBinding>inflate(inflater, R.layout.stylists_list_rv_item, null, false, component);
  }

  @NonNull
  public static StylistsListRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StylistsListRvItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Requires a view from this layout; the given component, which may be null, is passed through.
    return (StylistsListRvItemBinding)bind(component, view, R.layout.stylists_list_rv_item);
  }
}

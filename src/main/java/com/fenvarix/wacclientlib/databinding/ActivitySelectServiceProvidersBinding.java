/*
 * Holds the typed view handles of the select-service-providers layout and the static factories
 * that produce them. The factories go through DataBindingUtil, which returns the concrete subclass
 * whose constructor fills these fields. This base declares no embedded next-button handle, so it
 * registers no contained binding itself.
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
import android.widget.LinearLayout;

import com.fenvarix.wacclientlib.R;
import com.fenvarix.wacclientlib.customviews.GridRecyclerView;

public abstract class ActivitySelectServiceProvidersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMovable;

  @NonNull
  public final LinearLayout llSubData;

  @NonNull
  public final RecyclerView rvSelectedServices;

  /**
   * Typed as GridRecyclerView, so the layout's rv_stylists view must be that class or the cast in
   * the subclass constructor fails.
   */
  @NonNull
  public final GridRecyclerView rvStylists;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * The parameter order here matches the order in which the subclass passes views from its slot
   * array.
   */
  protected ActivitySelectServiceProvidersBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, LinearLayout llMovable, LinearLayout llSubData,
      RecyclerView rvSelectedServices, GridRecyclerView rvStylists,
      AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMovable = llMovable;
    this.llSubData = llSubData;
    this.rvSelectedServices = rvSelectedServices;
    this.rvStylists = rvStylists;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static ActivitySelectServiceProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectServiceProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Returns the binding rather than the view; the root view is reachable through getRoot().
    return (ActivitySelectServiceProvidersBinding)DataBindingUtil.<ActivitySelectServiceProvidersBinding>inflate(inflater, R.layout.activity_select_service_providers, root, attachToRoot, component);
  }

  @Nullable
  public static ActivitySelectServiceProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectServiceProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and no attachment, so no container layout params are applied; the caller adds
    // the view itself.
    return (ActivitySelectServiceProvidersBinding)DataBindingUtil.<ActivitySelectServiceProvidersBinding>inflate(inflater, R.layout.activity_select_service_providers, null, false, component);
  }

  @NonNull
  public static ActivitySelectServiceProvidersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectServiceProvidersBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Requires a view inflated from activity_select_service_providers; the layout id selects which
    // binding to construct.
    return (ActivitySelectServiceProvidersBinding)bind(component, view, R.layout.activity_select_service_providers);
  }
}

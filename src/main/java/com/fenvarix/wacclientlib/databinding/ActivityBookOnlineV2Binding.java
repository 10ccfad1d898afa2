/*
 * Abstract binding for activity_book_online_v2, whose static inflate and bind factories pass that
 * layout id to data binding and cast the result to this type. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to their component-taking twins.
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
 * Base binding for activity_book_online_v2.
 */
public abstract class ActivityBookOnlineV2Binding extends ViewDataBinding {
  protected ActivityBookOnlineV2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBookOnlineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookOnlineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters and the caller adds the view.
    return (ActivityBookOnlineV2Binding)DataBindingUtil.<ActivityBookOnlineV2Binding>inflate(inflater, R.layout.activity_book_online_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookOnlineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookOnlineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view comes back detached, with no parent layout parameters
    // applied.
    return (ActivityBookOnlineV2Binding)DataBindingUtil.<ActivityBookOnlineV2Binding>inflate(inflater, R.layout.activity_book_online_v2, null, false, component);
  }

  @NonNull
  public static ActivityBookOnlineV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookOnlineV2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a layout inflated from activity_book_online_v2, because the
    // lookup is done by this layout id.
    return (ActivityBookOnlineV2Binding)bind(component, view, R.layout.activity_book_online_v2);
  }
}

/*
 * Abstract binding for activity_confirm_booking that holds the layout's id'd views: the
 * RecyclerView rvSelectedServices, the TextViews tvDate and tvTime, and the binding of the
 * included Next button. A concrete subclass passes these to the constructor, which stores them in
 * final fields. The static factories inflate the layout or bind an existing view and cast the
 * result to this type.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;

/**
 * Base binding for activity_confirm_booking. It exposes the id'd views and the included
 * next-button binding, as incldNext.
 */
public abstract class ActivityConfirmBookingBinding extends ViewDataBinding {
  /**
   * Its own binding object for the included book_online_next_button layout, not a plain view.
   */
  @NonNull
  public final BookOnlineNextButtonBinding incldNext;

  @NonNull
  public final RecyclerView rvSelectedServices;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  protected ActivityConfirmBookingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BookOnlineNextButtonBinding incldNext, RecyclerView rvSelectedServices, TextView tvDate, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incldNext = incldNext;
    // Marks the included binding as contained by this one, so its rebind requests are routed
    // through this binding and both refresh together. It must follow the assignment above, because
    // it reads that field.
    setContainedBinding(this.incldNext);
    this.rvSelectedServices = rvSelectedServices;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityConfirmBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated root is added to root or only given its layout
    // parameters.
    return (ActivityConfirmBookingBinding)DataBindingUtil.<ActivityConfirmBookingBinding>inflate(inflater, R.layout.activity_confirm_booking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityConfirmBookingBinding)DataBindingUtil.<ActivityConfirmBookingBinding>inflate(inflater, R.layout.activity_confirm_booking, null, false, component);
  }

  @NonNull
  public static ActivityConfirmBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmBookingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_confirm_booking, whose id'd views fill the
    // fields above.
    return (ActivityConfirmBookingBinding)bind(component, view, R.layout.activity_confirm_booking);
  }
}

/*
 * Declares the view handles for the select-date-time layout and the static entry points that
 * create them. Each inflate overload inflates that layout through DataBindingUtil, and each bind
 * overload wraps an existing view of it. Both paths end in a concrete subclass whose constructor
 * fills these final fields. The overloads without a component argument use the process-wide
 * default component.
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
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;

public abstract class ActivitySelectDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final BookOnlineNextButtonBinding inclNext;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RecyclerView rvSelectedServices;

  @NonNull
  public final RecyclerView rvTimeSlotTypes;

  @NonNull
  public final RecyclerView rvTimeSlots;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final TextView tvDate;

  /**
   * _localFieldCount sizes the table of observed fields that the subclass's onFieldChange switches
   * on.
   */
  protected ActivitySelectDateTimeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BookOnlineNextButtonBinding inclNext, LinearLayout llDate,
      RecyclerView rvSelectedServices, RecyclerView rvTimeSlotTypes, RecyclerView rvTimeSlots,
      AppCompatTextView tvCategoryName, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inclNext = inclNext;
    // Must come after the assignment, because before it this.inclNext still holds its default null
    // and that would be recorded instead of the child.
    setContainedBinding(this.inclNext);
    this.llDate = llDate;
    this.rvSelectedServices = rvSelectedServices;
    this.rvTimeSlotTypes = rvTimeSlotTypes;
    this.rvTimeSlots = rvTimeSlots;
    this.tvCategoryName = tvCategoryName;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivitySelectDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root; root
    // also supplies the layout params.
    return (ActivitySelectDateTimeBinding)DataBindingUtil.<ActivitySelectDateTimeBinding>inflate(inflater, R.layout.activity_select_date_time, root, attachToRoot, component);
  }

  @Nullable
  public static ActivitySelectDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return (ActivitySelectDateTimeBinding)DataBindingUtil.<ActivitySelectDateTimeBinding>inflate(inflater, R.layout.activity_select_date_time, null, false, component);
  }

  @NonNull
  public static ActivitySelectDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectDateTimeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_select_date_time layout; the layout id
    // lets the library pick the matching binding class.
    return (ActivitySelectDateTimeBinding)bind(component, view, R.layout.activity_select_date_time);
  }
}

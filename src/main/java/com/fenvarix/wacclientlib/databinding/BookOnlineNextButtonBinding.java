/*
 * Abstract binding for book_online_next_button, the layout that activity_confirm_booking includes
 * and reaches through its incldNext field. Its static factories inflate the layout or bind an
 * existing view and return the result cast to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Base binding for book_online_next_button, the Next button that the booking screens include.
 */
public abstract class BookOnlineNextButtonBinding extends ViewDataBinding {
  /**
   * Passes _localFieldCount to the base class, which sizes its table of observed fields by it.
   */
  protected BookOnlineNextButtonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BookOnlineNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookOnlineNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When the button is inflated on its own, attachToRoot chooses between adding it to root at
    // once and only taking root's layout parameters.
    return (BookOnlineNextButtonBinding)DataBindingUtil.<BookOnlineNextButtonBinding>inflate(inflater, R.layout.book_online_next_button, root, attachToRoot, component);
  }

  @NonNull
  public static BookOnlineNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookOnlineNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (BookOnlineNextButtonBinding)DataBindingUtil.<BookOnlineNextButtonBinding>inflate(inflater, R.layout.book_online_next_button, null, false, component);
  }

  @NonNull
  public static BookOnlineNextButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookOnlineNextButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from book_online_next_button, because this layout id picks the
    // binding class.
    return (BookOnlineNextButtonBinding)bind(component, view, R.layout.book_online_next_button);
  }
}

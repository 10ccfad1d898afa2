/*
 * Maps inflated layout views to their ViewDataBinding classes. A layout resource ID is first
 * turned into a small local number from 1 to 13 through INTERNAL_LAYOUT_ID_LOOKUP, and that number
 * picks a switch case. The case checks the root view's tag against its expected "layout/<name>_0"
 * string before building the binding. getLayoutId goes the other way, from tag string to resource
 * ID, and convertBrIdToString turns a BR field ID back into its property name. All tables are
 * static and filled once, when the class or its nested holder class is first loaded.
 */
package com.fenvarix.wacclientlib;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvarix.wacclientlib.databinding.ActivityBookOnlineV2BindingImpl;
import com.fenvarix.wacclientlib.databinding.ActivityCartListBindingImpl;
import com.fenvarix.wacclientlib.databinding.ActivityConfirmBookingBindingImpl;
import com.fenvarix.wacclientlib.databinding.ActivitySelectDateTimeBindingImpl;
import com.fenvarix.wacclientlib.databinding.ActivitySelectServiceProvidersBindingImpl;
import com.fenvarix.wacclientlib.databinding.ActivityServicesListBindingImpl;
import com.fenvarix.wacclientlib.databinding.BookOnlineNextButtonBindingImpl;
import com.fenvarix.wacclientlib.databinding.CategoriesRvItemBindingImpl;
import com.fenvarix.wacclientlib.databinding.SelectedServicesRvItemBindingImpl;
import com.fenvarix.wacclientlib.databinding.ServiceProvidersItemBindingImpl;
import com.fenvarix.wacclientlib.databinding.ServicesListRvItemBindingImpl;
import com.fenvarix.wacclientlib.databinding.StylistsListRvItemBindingImpl;
import com.fenvarix.wacclientlib.databinding.TimeSlotTyplesRvItemBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers must stay distinct and above 0, because 0 is what SparseIntArray.get returns for
   * an unregistered resource ID.
   */
  private static final int LAYOUT_ACTIVITYBOOKONLINEV2 = 3;

  private static final int LAYOUT_ACTIVITYCARTLIST = 11;

  private static final int LAYOUT_ACTIVITYCONFIRMBOOKING = 6;

  private static final int LAYOUT_ACTIVITYSELECTDATETIME = 5;

  private static final int LAYOUT_ACTIVITYSELECTSERVICEPROVIDERS = 1;

  private static final int LAYOUT_ACTIVITYSERVICESLIST = 8;

  private static final int LAYOUT_BOOKONLINENEXTBUTTON = 12;

  private static final int LAYOUT_CATEGORIESRVITEM = 7;

  private static final int LAYOUT_SELECTEDSERVICESRVITEM = 10;

  private static final int LAYOUT_SERVICEPROVIDERSITEM = 13;

  private static final int LAYOUT_SERVICESLISTRVITEM = 2;

  private static final int LAYOUT_STYLISTSLISTRVITEM = 4;

  private static final int LAYOUT_TIMESLOTTYPLESRVITEM = 9;

  /**
   * The capacity of 13 matches the thirteen layouts registered below, and SparseIntArray grows if
   * more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);
  static {
    // Each put pairs a resource ID taken from R with the fixed local number that the switch in
    // getDataBinder tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_service_providers, LAYOUT_ACTIVITYSELECTSERVICEPROVIDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_list_rv_item, LAYOUT_SERVICESLISTRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_online_v2, LAYOUT_ACTIVITYBOOKONLINEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stylists_list_rv_item, LAYOUT_STYLISTSLISTRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_date_time, LAYOUT_ACTIVITYSELECTDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_booking, LAYOUT_ACTIVITYCONFIRMBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_rv_item, LAYOUT_CATEGORIESRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_services_list, LAYOUT_ACTIVITYSERVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_slot_typles_rv_item, LAYOUT_TIMESLOTTYPLESRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_services_rv_item, LAYOUT_SELECTEDSERVICESRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart_list, LAYOUT_ACTIVITYCARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_online_next_button, LAYOUT_BOOKONLINENEXTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_providers_item, LAYOUT_SERVICEPROVIDERSITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout ID yields 0, so the > 0 test sends it straight to the null return. For
    // example, R.layout.activity_cart_list yields 11, which selects the activity_cart_list case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a root view without a tag is treated as an error rather than as an
      // unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout. Any other tag reaches an
      // IllegalArgumentException whose message includes the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSELECTSERVICEPROVIDERS: {
          // For example, with R.layout.activity_select_service_providers the local number is 1,
          // and the tag must equal exactly this string.
          if ("layout/activity_select_service_providers_0".equals(tag)) {
            return new ActivitySelectServiceProvidersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_service_providers is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICESLISTRVITEM: {
          if ("layout/services_list_rv_item_0".equals(tag)) {
            return new ServicesListRvItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for services_list_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKONLINEV2: {
          if ("layout/activity_book_online_v2_0".equals(tag)) {
            return new ActivityBookOnlineV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_online_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STYLISTSLISTRVITEM: {
          if ("layout/stylists_list_rv_item_0".equals(tag)) {
            return new StylistsListRvItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stylists_list_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDATETIME: {
          if ("layout/activity_select_date_time_0".equals(tag)) {
            return new ActivitySelectDateTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMBOOKING: {
          if ("layout/activity_confirm_booking_0".equals(tag)) {
            return new ActivityConfirmBookingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESRVITEM: {
          if ("layout/categories_rv_item_0".equals(tag)) {
            return new CategoriesRvItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for categories_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICESLIST: {
          if ("layout/activity_services_list_0".equals(tag)) {
            return new ActivityServicesListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_services_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMESLOTTYPLESRVITEM: {
          if ("layout/time_slot_typles_rv_item_0".equals(tag)) {
            return new TimeSlotTyplesRvItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for time_slot_typles_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEDSERVICESRVITEM: {
          if ("layout/selected_services_rv_item_0".equals(tag)) {
            return new SelectedServicesRvItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for selected_services_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARTLIST: {
          if ("layout/activity_cart_list_0".equals(tag)) {
            return new ActivityCartListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKONLINENEXTBUTTON: {
          if ("layout/book_online_next_button_0".equals(tag)) {
            return new BookOnlineNextButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for book_online_next_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEPROVIDERSITEM: {
          if ("layout/service_providers_item_0".equals(tag)) {
            return new ServiceProvidersItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for service_providers_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout IDs, because every matched case either returns or
    // throws.
    return null;
  }

  /**
   * Multi-root overload that returns null for a null or empty array. For a known layout it checks
   * only the first view's tag and throws if that tag is null; no switch follows the check, so
   * every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/activity_cart_list_0" to
   * R.layout.activity_cart_list. A null or unrecognised tag gives 0, the same not-found value used
   * by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an absent key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an unregistered BR ID gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first uses it, through Java's
   * lazy class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // BR._all is registered like the named properties, so it converts back to its own name too.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.loginEmail, "loginEmail");
      sKeys.put(BR.image, "image");
      sKeys.put(BR.firstname, "firstname");
      sKeys.put(BR.localServiceVo, "localServiceVo");
      sKeys.put(BR.phone, "phone");
      sKeys.put(BR.oldPassword, "oldPassword");
      sKeys.put(BR.newPassword, "newPassword");
      sKeys.put(BR.confirmPassword, "confirmPassword");
      sKeys.put(BR.employee, "employee");
      sKeys.put(BR.email, "email");
      sKeys.put(BR.lastname, "lastname");
      sKeys.put(BR.itemClickListener, "itemClickListener");
    }
  }

  /**
   * The keys here are the same strings tested in getDataBinder's cases. A new layout needs an
   * entry here, one in INTERNAL_LAYOUT_ID_LOOKUP and a switch case with a new local number, or
   * lookups for it fall through to 0 or null.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Insertion order does not matter for HashMap lookups. Each tag maps to the resource ID that
      // INTERNAL_LAYOUT_ID_LOOKUP turns back into a local number.
      sKeys.put("layout/activity_confirm_booking_0", com.fenvarix.wacclientlib.R.layout.activity_confirm_booking);
      sKeys.put("layout/activity_cart_list_0", com.fenvarix.wacclientlib.R.layout.activity_cart_list);
      sKeys.put("layout/book_online_next_button_0", com.fenvarix.wacclientlib.R.layout.book_online_next_button);
      sKeys.put("layout/service_providers_item_0", com.fenvarix.wacclientlib.R.layout.service_providers_item);
      sKeys.put("layout/selected_services_rv_item_0", com.fenvarix.wacclientlib.R.layout.selected_services_rv_item);
      sKeys.put("layout/activity_services_list_0", com.fenvarix.wacclientlib.R.layout.activity_services_list);
      sKeys.put("layout/activity_select_date_time_0", com.fenvarix.wacclientlib.R.layout.activity_select_date_time);
      sKeys.put("layout/activity_book_online_v2_0", com.fenvarix.wacclientlib.R.layout.activity_book_online_v2);
      sKeys.put("layout/categories_rv_item_0", com.fenvarix.wacclientlib.R.layout.categories_rv_item);
      sKeys.put("layout/services_list_rv_item_0", com.fenvarix.wacclientlib.R.layout.services_list_rv_item);
      sKeys.put("layout/activity_select_service_providers_0", com.fenvarix.wacclientlib.R.layout.activity_select_service_providers);
      sKeys.put("layout/stylists_list_rv_item_0", com.fenvarix.wacclientlib.R.layout.stylists_list_rv_item);
      sKeys.put("layout/time_slot_typles_rv_item_0", com.fenvarix.wacclientlib.R.layout.time_slot_typles_rv_item);
    }
  }
}

/*
 * Robolectric tests for the generated data binding classes of the booking screens. One test
 * inflates or binds four screen layouts and checks that each bound field is the view with the
 * expected id and type, and that the included Next button carries its own
 * BookOnlineNextButtonBindingImpl. Another checks that binding a view with no tag or with the
 * wrong layout tag is refused with a message, and that a layout without a binding gives null. The
 * last reads DataBinderMapperImpl's tables, which map layout tags to layout ids and binding ids to
 * names.
 */
package com.fenvarix.wacclientlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvarix.wacclientlib.customviews.GridRecyclerView;
import com.fenvarix.wacclientlib.databinding.ActivityCartListBinding;
import com.fenvarix.wacclientlib.databinding.ActivityConfirmBookingBinding;
import com.fenvarix.wacclientlib.databinding.ActivityConfirmBookingBindingImpl;
import com.fenvarix.wacclientlib.databinding.ActivitySelectDateTimeBinding;
import com.fenvarix.wacclientlib.databinding.ActivitySelectServiceProvidersBinding;
import com.fenvarix.wacclientlib.databinding.ActivityServicesListBinding;
import com.fenvarix.wacclientlib.databinding.BookOnlineNextButtonBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * Inflater over the application context, since these views need no activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /** The Next button included in a screen, bound as its own binding. */
    private static void assertNextButtonBound(View screenRoot) {
        // The button is found by walking the tree rather than by id, so the check holds whatever
        // id the include gives it.
        Button next = findButton(screenRoot);
        assertNotNull("the included Next button", next);
        // getBinding returns the binding attached to a bound root view, which proves the include
        // was bound as a binding of its own.
        assertTrue(ViewDataBinding.getBinding(next) instanceof BookOnlineNextButtonBindingImpl);
    }

    /**
     * Depth-first search that returns the first Button met, checking a parent before its children
     * and the children in order; returns null if there is none.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theFourScreensBindTheirViewsAndTheIncludedButton() {
        // inflate with no parent returns the binding, and each field must be the same view that
        // findViewById finds on its root.
        ActivitySelectDateTimeBinding dateTime = ActivitySelectDateTimeBinding.inflate(inflater);
        assertSame(dateTime.tvCategoryName, dateTime.getRoot().findViewById(R.id.tv_category_name));
        assertEquals(R.id.tv_date, dateTime.tvDate.getId());
        assertEquals(R.id.ll_date, dateTime.llDate.getId());
        assertEquals(R.id.rv_time_slot_types, dateTime.rvTimeSlotTypes.getId());
        assertEquals(R.id.rv_time_slots, dateTime.rvTimeSlots.getId());
        assertEquals(R.id.rv_selected_services, dateTime.rvSelectedServices.getId());
        // inclNext is the included layout's binding, and its root is the button itself.
        assertTrue(dateTime.inclNext instanceof BookOnlineNextButtonBindingImpl);
        assertTrue(dateTime.inclNext.getRoot() instanceof Button);

        // The layout is attached to a throwaway FrameLayout parent, and the final null is the
        // binding component argument.
        ActivityConfirmBookingBinding confirm = DataBindingUtil.inflate(inflater, R.layout.activity_confirm_booking,
                new FrameLayout(RuntimeEnvironment.getApplication()), true, null);
        assertTrue(confirm instanceof ActivityConfirmBookingBindingImpl);
        assertEquals(R.id.tv_time, confirm.tvTime.getId());
        assertEquals(R.id.tv_date, confirm.tvDate.getId());
        assertEquals(R.id.rv_selected_services, confirm.rvSelectedServices.getId());
        // The included binding field and the binding found on the button must be the same object.
        assertSame(confirm.incldNext, ViewDataBinding.getBinding(findButton(confirm.getRoot())));

        // bind on an already inflated view builds the binding from that view's layout tag.
        ActivityServicesListBinding services = ActivityServicesListBinding.bind(
                inflater.inflate(R.layout.activity_services_list, null));
        assertEquals(R.id.rv_services_list, services.rvServicesList.getId());
        assertTrue(services.tvCategoryName instanceof AppCompatTextView);
        assertNextButtonBound(services.getRoot());

        ActivitySelectServiceProvidersBinding providers = ActivitySelectServiceProvidersBinding.inflate(inflater);
        // The stylists list is the custom GridRecyclerView, while the selected services list is a
        // plain RecyclerView.
        assertTrue(providers.rvStylists instanceof GridRecyclerView);
        assertTrue(providers.rvSelectedServices instanceof RecyclerView);
        assertEquals(R.id.ll_movable, providers.llMovable.getId());
        assertEquals(R.id.ll_sub_data, providers.llSubData.getId());
        assertEquals(R.id.tv_category_name, providers.tvCategoryName.getId());
        assertNextButtonBound(providers.getRoot());
    }

    @Test
    public void tagErrorsAndUnknownLayouts() {
        // A plain LinearLayout has no tag, so bind throws a RuntimeException with this message.
        LinearLayout untagged = new LinearLayout(RuntimeEnvironment.getApplication());
        try {
            ActivityCartListBinding.bind(untagged);
            fail("a known layout without a root tag must be refused");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // With another layout's tag, bind throws an IllegalArgumentException that names both
        // layouts.
        untagged.setTag("layout/activity_book_online_v2_0");
        try {
            ActivityCartListBinding.bind(untagged);
            fail("a wrong tag must be refused");
        } catch (IllegalArgumentException expected) {
            assertEquals("The tag for activity_cart_list is invalid. Received: layout/activity_book_online_v2_0",
                    expected.getMessage());
        }
        // view_error has no binding class, so bind returns null.
        assertNull(DataBindingUtil.bind(null, inflater.inflate(R.layout.view_error, null), R.layout.view_error));
    }

    @Test
    public void mapperTables() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // getLayoutId maps a tag to its layout id and gives 0 for a layout without a binding and
        // for null.
        assertEquals(R.layout.time_slot_typles_rv_item, mapper.getLayoutId("layout/time_slot_typles_rv_item_0"));
        assertEquals(0, mapper.getLayoutId("layout/view_error_0"));
        assertEquals(0, mapper.getLayoutId(null));
        // convertBrIdToString maps a BR id to its name, where _all is the data binding id for all
        // properties, and gives null for an unknown id such as 99.
        assertEquals("itemClickListener", mapper.convertBrIdToString(BR.itemClickListener));
        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        assertNull(mapper.convertBrIdToString(99));
    }
}

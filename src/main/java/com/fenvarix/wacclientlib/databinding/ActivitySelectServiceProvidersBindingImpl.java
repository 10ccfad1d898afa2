/*
 * Maps the select-service-providers layout into eight slots and hands five of them to the
 * superclass. The layout is a FrameLayout root holding a LinearLayout that wraps the embedded next
 * button. This class keeps the embedded binding and its container as private fields. Every rebind,
 * lifecycle owner change and pending check is delegated to that embedded binding, while this
 * class's own dirty word tracks only a full-rebind request.
 */
package com.fenvarix.wacclientlib.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvarix.wacclientlib.R;
import com.fenvarix.wacclientlib.customviews.GridRecyclerView;

public class ActivitySelectServiceProvidersBindingImpl extends ActivitySelectServiceProvidersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include is attached to slot 1, the container, not the root; slot 2 receives the
        // button binding and slots 3 to 7 the views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"book_online_next_button"},
            new int[] {2},
            new int[] {R.layout.book_online_next_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_category_name, 3);
        sViewsWithIds.put(R.id.rv_selected_services, 4);
        sViewsWithIds.put(R.id.ll_movable, 5);
        sViewsWithIds.put(R.id.ll_sub_data, 6);
        sViewsWithIds.put(R.id.rv_stylists, 7);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout llNextContainer;
    @Nullable
    private final BookOnlineNextButtonBinding inclNext;

    public ActivitySelectServiceProvidersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelectServiceProvidersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[4]
            , (GridRecyclerView) bindings[7]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llNextContainer = (LinearLayout) bindings[1];
        // Clears the tag the container carried during inflation once it has been mapped.
        this.llNextContainer.setTag(null);
        this.inclNext = (BookOnlineNextButtonBinding) bindings[2];
        // Done here because the superclass has no field for this binding; it makes this binding
        // the child's parent.
        setContainedBinding(this.inclNext);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no observed fields, bit 0x1 is the only flag and means a full rebind.
                mDirtyFlags = 0x1L;
        }
        inclNext.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the embedded button keeps this true even when this word is 0.
        if (inclNext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers in the embedded button share this screen's lifecycle.
        inclNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: any change notification returns false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each pass binds only the embedded button, since this layout has no expressions of its
        // own.
        executeBindingsOn(inclNext);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

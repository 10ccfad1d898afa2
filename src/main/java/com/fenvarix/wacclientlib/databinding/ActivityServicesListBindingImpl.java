/*
 * Binds the services-list layout. The constructor maps the root, the embedded next button and two
 * id-mapped views into four slots, passes the views to the superclass and keeps the embedded
 * binding privately. Rebinds, pending checks and lifecycle owner changes are all pushed to that
 * embedded binding, with this object's lock guarding the single dirty word.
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
import android.widget.LinearLayout;

import com.fenvarix.wacclientlib.R;

public class ActivityServicesListBindingImpl extends ActivityServicesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 the button included directly under it, and 2
        // and 3 the category name and the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"book_online_next_button"},
            new int[] {1},
            new int[] {R.layout.book_online_next_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_category_name, 2);
        sViewsWithIds.put(R.id.rv_services_list, 3);
    }
    // views
    @Nullable
    private final BookOnlineNextButtonBinding inclNext;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityServicesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count passed here must match the slot count above, since indices 2 and 3 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityServicesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.inclNext = (BookOnlineNextButtonBinding) bindings[1];
        // Registers this binding as the parent of the embedded button so its rebinds are driven
        // from here.
        setContainedBinding(this.inclNext);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with bit 0x1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this, the button would keep its old values when this screen is fully
        // invalidated.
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
        // Example: this word is 0 but the button has bindings pending, so the answer is still
        // true.
        if (inclNext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inclNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with a field count of 0, no notification triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a concurrent invalidate is
            // not lost but queues another pass.
            mDirtyFlags = 0;
        }
        // Runs the embedded button's pending bindings now, inside this pass.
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

/*
 * Binds the confirm-booking screen's view tree to typed fields. The constructor resolves the views
 * and the embedded next-button layout into a slot array, hands them to the superclass, then marks
 * everything dirty. Later rebinds go through invalidateAll, requestRebind and executeBindings.
 * This layout has no expressions of its own, so each pass only flushes the embedded binding. The
 * dirty-flag word is shared state, guarded by synchronizing on this.
 */
package com.fenvarix.wacclientlib.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.wacclientlib.BR;
import com.fenvarix.wacclientlib.R;

public class ActivityConfirmBookingBindingImpl extends ActivityConfirmBookingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 is the included next button, and 2 to 4 are
        // the three views keyed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"book_online_next_button"},
            new int[] {1},
            new int[] {R.layout.book_online_next_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.rv_selected_services, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityConfirmBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a five-element array by slot, so each cast in the
        // private constructor must match its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which onFieldChange routes to the
        // included next-button binding.
        super(bindingComponent, root, 1
            , (BookOnlineNextButtonBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run before this constructor body, so this replaces the all-ones start
        // value of mDirtyFlags with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass; assigning rather than OR-ing drops any pending 0x1
                // bit, since a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the embedded button as well, otherwise it would keep stale values after a
        // full rebind of its parent.
        incldNext.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the embedded button also counts, so callers waiting for a settled layout
        // see its changes too.
        if (incldNext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed by the embedded button follows the same lifecycle as this
        // screen.
        incldNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncldNext((BookOnlineNextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncldNext(BookOnlineNextButtonBinding IncldNext, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind;
        // any other field id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a change arriving mid-pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the word is 0x2; the step above clears it to 0, and this
        // runs the embedded button's pending bindings synchronously.
        executeBindingsOn(incldNext);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incldNext
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Connects the select-date-time layout to its typed handles. The constructor maps the view tree
 * into eight slots, passes six views and the embedded next-button binding to the superclass, and
 * requests a first full bind. The class binds no expressions itself. invalidateAll, onFieldChange
 * and executeBindings only track a dirty word under this object's lock and push work down to the
 * embedded button, which also receives the lifecycle owner and reports its pending state.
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
import android.widget.TextView;

import com.fenvarix.wacclientlib.BR;
import com.fenvarix.wacclientlib.R;

public class ActivitySelectDateTimeBindingImpl extends ActivitySelectDateTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the include declared under it, and slots 2 to 7 the id-mapped
        // views; eight matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"book_online_next_button"},
            new int[] {1},
            new int[] {R.layout.book_online_next_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_category_name, 2);
        sViewsWithIds.put(R.id.rv_selected_services, 3);
        sViewsWithIds.put(R.id.ll_date, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.rv_time_slot_types, 6);
        sViewsWithIds.put(R.id.rv_time_slots, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivitySelectDateTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots not found in the inflated tree stay null in the array, so the layout must carry
        // every id listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelectDateTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BookOnlineNextButtonBinding) bindings[1]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer with the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Child first, then requestRebind, so the scheduled pass finds the child already
        // invalidated when executeBindingsOn runs.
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
        // True if either this word or the child has work; example: the word is 0 but the child is
        // dirty, and the result is still true.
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id falls through to false and
                // causes no rebind.
                return onChangeInclNext((BookOnlineNextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclNext(BookOnlineNextButtonBinding InclNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR-ing keeps a pending 0x2 full-rebind bit, so an _all change from the child
                    // yields either 0x1 or 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swap under the lock; changes arriving while the bindings run set new bits and
            // schedule a further pass.
            mDirtyFlags = 0;
        }
        // This is the only work per pass: running the embedded button's own pending bindings
        // synchronously.
        executeBindingsOn(inclNext);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inclNext
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the book_online_next_button layout through its Button root alone. Construction raises the
 * single dirty flag and requests a rebind, and executeBindings later clears it, because there are
 * no variables or watched fields whose values would reach the button.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

/**
 * Binding for the book_online_next_button layout. It has no variables and no id'd views: only its root is bound.
 */
public class BookOnlineNextButtonBindingImpl extends BookOnlineNextButtonBinding {

    // views
    @NonNull
    private final Button rootLayout;

    public BookOnlineNextButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a one-slot array from the root's tags, with no includes or id'd
        // views, so slot 0 is the Button root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private BookOnlineNextButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange has nothing to match.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (Button) bindings[0];
        // The layout tag is cleared and the binding is stored on the root, so the framework can
        // later get this binding from the button.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones start value of mDirtyFlags is narrowed here to 0x1, the only flag, and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for the login layout. mapBindings walks the inflated tree into a six-slot
 * array, slot 0 for the root and slots 1 to 5 for the views listed in viewIds, and the constructor
 * hands those to the base class and registers itself on the root. With no variables or observed
 * fields, rebinding only clears dirtyFlags.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


import app.login.LoginViewIds;

public class FragmentLoginBindingImpl extends AbstractFragmentLoginBinding {

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until executeBindings first
     * runs.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(LoginViewIds.et_phone, 1);
        viewIds.put(LoginViewIds.et_verification_code, 2);
        viewIds.put(LoginViewIds.btn_phone, 3);
        viewIds.put(LoginViewIds.btn_google, 4);
        viewIds.put(LoginViewIds.btn_truecaller, 5);
    }

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIds, not parameter order: btn_google maps to 4, so bindings[4] becomes
        // googleButton.
        super(bindingComponent,
                root,
                0,
                (Button) bindings[4],
                (Button) bindings[3],
                (Button) bindings[5],
                (EditText) bindings[1],
                (EditText) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stored under the dataBinding id so the binding can later be looked up from its root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before asking requestRebind() to rebind.
            dirtyFlags = 1L;
        }
        // requestRebind runs outside the lock, once the flag is already set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

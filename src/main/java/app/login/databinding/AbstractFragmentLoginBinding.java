/*
 * Base binding for the login screen that holds typed references to its three sign-in buttons and
 * two text fields. Each reference is final and set once from the constructor, which a subclass
 * calls with views it has already located.
 */
package app.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFragmentLoginBinding extends ViewDataBinding {

    public final Button googleButton;

    public final Button phoneButton;

    public final Button truecallerButton;

    public final EditText phoneEditText;

    public final EditText verificationCodeEditText;

    public AbstractFragmentLoginBinding(Object bindingComponent, View root, int localFieldCount,
                                        Button googleButton, Button phoneButton, Button truecallerButton,
                                        EditText phoneEditText, EditText verificationCodeEditText) {
        // localFieldCount is how many observable fields the binding tracks;
        // FragmentLoginBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.googleButton = googleButton;
        this.phoneButton = phoneButton;
        this.truecallerButton = truecallerButton;
        this.phoneEditText = phoneEditText;
        this.verificationCodeEditText = verificationCodeEditText;
    }
}

/*
 * Stand-in for k.l.d, the R8-shortened name of androidx.databinding.DataBindingComponent (the app's data binding
 * component type), which the binding constructors take.
 */
package k.l;

import androidx.databinding.DataBindingComponent;

public interface d extends DataBindingComponent {
}

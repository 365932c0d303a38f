package androidx.databinding;

/**
 * The app's binding component, in the shape the data-binding compiler generates it: the app
 * declares no BindingAdapter instance methods, so it has no getters.
 */
public interface DataBindingComponent {
}

/*
 * Fragment base that exposes a field-set Dagger Android injector and logs its lifecycle callbacks
 * with Timber. Each log line carries the class simple name and the instance hash code, so separate
 * instances of one fragment class can be told apart. onDestroyView calls releaseViews after
 * logging, giving subclasses one place to drop references to views.
 */
package app.di.base;

import timber.log.Timber;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import kotlin.jvm.internal.Intrinsics;


/** Fragment that exposes a Dagger Android injector and logs its lifecycle. */
public /* open */ class InjectingFragment extends Fragment implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Throws UninitializedPropertyAccessException if androidInjector was never set.
     */
    @Override public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        throw null;
    }

    /** Hook for subclasses, called from onDestroyView. */
    public void releaseViews() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, a subclass named X with hash code 42 logs "X 42 onCreate".
        Timber.d(getClass().getSimpleName() + ' ' + hashCode() + " onCreate");
    }

    /**
     * Does not call super; it only checks the view for null and logs.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Timber.d(getClass().getSimpleName() + ' ' + hashCode() + " onViewCreated");
    }

    @Override public void onDestroy() {
        super.onDestroy();
        Timber.d(getClass().getSimpleName() + ' ' + hashCode() + " onDestroy");
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        Timber.d(getClass().getSimpleName() + ' ' + hashCode() + " onDestroyView");
        // Runs after super.onDestroyView and the log line, so subclasses release their views last.
        releaseViews();
    }

    @Override public void onPause() {
        super.onPause();
        Timber.d(getClass().getSimpleName() + ' ' + hashCode() + " onPause");
    }

    @Override public void onResume() {
        super.onResume();
        Timber.d(getClass().getSimpleName() + ' ' + hashCode() + " onResume");
    }

    @Override public void onStart() {
        super.onStart();
        Timber.d(getClass().getSimpleName() + ' ' + hashCode() + " onStart");
    }

    @Override public void onStop() {
        super.onStop();
        Timber.d(getClass().getSimpleName() + ' ' + hashCode() + " onStop");
    }
}

/*
 * AppCompatActivity base that hands its field-set DispatchingAndroidInjector to Dagger Android
 * through HasAndroidInjector.
 */
package app.di.base;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import kotlin.jvm.internal.Intrinsics;

/** Activity that exposes a Dagger Android injector. */
public class InjectingActivity extends AppCompatActivity implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Reading the injector before the field is set throws UninitializedPropertyAccessException
     * naming androidInjector; the throw null after it is never reached.
     */
    @Override public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        throw null;
    }
}

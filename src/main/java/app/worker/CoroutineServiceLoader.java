/*
 * Builds the coroutine exception-handler and main-dispatcher-factory iterators from fixed
 * one-element lists rather than a ServiceLoader scan. Any Throwable from constructing an element
 * is rethrown as ServiceConfigurationError, the error a ServiceLoader iteration would raise.
 */
package app.worker;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Supplies the coroutine exception handlers and main dispatcher factories directly,
 * without looking them up through a ServiceLoader.
 */
public final class CoroutineServiceLoader {
    public static Iterator loadExceptionHandlers() {
        try {
            // The iterator yields exactly one handler.
            return Arrays.asList(new CoroutineExceptionHandler[]{ new AndroidExceptionPreHandler() }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator loadDispatcherFactories() {
        try {
            // The iterator yields exactly one factory, the Android main dispatcher.
            return Arrays.asList(new MainDispatcherFactory[]{ new kotlinx.coroutines.android.AndroidDispatcherFactory() }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}

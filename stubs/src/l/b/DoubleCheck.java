/*
 * Stand-in for l.b.DoubleCheck, the package-shortened name of dagger.internal.DoubleCheck (dagger): a hands on to
 * DoubleCheck.provider.
 */
package l.b;

import n.a.a;

public final class DoubleCheck {
    private DoubleCheck() {
    }

    /** DoubleCheck.provider(delegate): one instance, made on the first get. */
    @SuppressWarnings("unchecked")
    public static <T> a<T> a(javax.inject.Provider delegate) {
        javax.inject.Provider<T> provider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<T>) delegate);
        return provider::get;
    }
}

/*
 * Stand-in for l.b.InstanceFactory, the package-shortened name of dagger.internal.InstanceFactory (dagger): a
 * provider of one given instance, handing on to InstanceFactory.create.
 */
package l.b;

import n.a.a;

public final class InstanceFactory<T> implements a<T> {
    private final javax.inject.Provider<T> factory;

    public InstanceFactory(T instance) {
        factory = dagger.internal.InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return factory.get();
    }
}

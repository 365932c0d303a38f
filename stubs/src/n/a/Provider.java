/*
 * Stand-in for n.a.Provider, the package-shortened name of javax.inject.Provider (javax.inject) that the app's
 * component fields and builder providers use.
 */
package n.a;

public interface Provider<T> extends javax.inject.Provider<T> {
}

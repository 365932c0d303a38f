/*
 * Stand-in for n.a.a, the R8-shortened name of javax.inject.Provider (javax.inject), which the app's hand-written
 * providers implement; the same type as n.a.Provider.
 */
package n.a;

public interface a<T> extends Provider<T> {
}

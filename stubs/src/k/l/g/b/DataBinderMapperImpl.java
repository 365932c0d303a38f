/*
 * Stand-in for k.l.g.b.DataBinderMapperImpl, the package-shortened name of
 * androidx.databinding.library.baseAdapters.DataBinderMapperImpl (databinding-adapters), the mapper the app's
 * mappers name as their dependency.
 */
package k.l.g.b;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}

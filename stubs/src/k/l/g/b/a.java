/*
 * Stand-in for k.l.g.b.a, the R8-shortened name of androidx.databinding.library.baseAdapters.DataBinderMapperImpl
 * (databinding-adapters), the mapper the login mapper names as its dependency.
 */
package k.l.g.b;

public final class a extends DataBinderMapperImpl {
}

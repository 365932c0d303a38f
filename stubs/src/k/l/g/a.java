/*
 * Stand-in for k.l.g.a, the R8-shortened name of the data binding runtime's R.id (androidx.databinding.library.R.id):
 * dataBinding, the tag key under which a bound root view keeps its binding.
 */
package k.l.g;

public final class a {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private a() {
    }
}

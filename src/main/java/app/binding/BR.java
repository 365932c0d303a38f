/*
 * Constant ids that binding classes pass to setVariable and to change notifications; each value
 * must stay unique.
 */
package app.binding;

/**
 * Ids of the bindable variables, as the data-binding compiler numbers them in BR (0 is _all).
 */
public class BR {
  public static final int _all = 0;
  public static final int count = 1;
  public static final int icon = 2;
  public static final int selected = 3;
  public static final int model = 4;
}

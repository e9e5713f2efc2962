/*
 * Exposes one mutable int resource id, view_tree_lifecycle_owner, inside a nested id class.
 */
package androidx.lifecycle.runtime;

public final class R_2 {
  private R_2() {}

  public static final class id {
    public static int view_tree_lifecycle_owner = 2131231269;

    private id() {}
  }
}

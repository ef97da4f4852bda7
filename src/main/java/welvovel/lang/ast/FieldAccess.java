/*
 * Node that reads a field, printed as the name prefixed with @.
 */
package welvovel.lang.ast;

/**
 * @name
 */
public class FieldAccess extends NodeImpl {
  private final String name;

  public FieldAccess(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return "@" + name;
  }
}

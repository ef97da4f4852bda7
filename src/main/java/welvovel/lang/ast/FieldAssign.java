/*
 * Node that assigns a field; it adopts the value and prints @name = value, for example @target =
 * target.
 */
package welvovel.lang.ast;

/**
 * @name = value
 */
public class FieldAssign extends NodeImpl {
  private final String name;
  private final Node value;

  public FieldAssign(String name, Node value) {
    this.name = name;
    this.value = adopt(value);
  }

  @Override
  public String toString() {
    return "@" + name + " = " + value;
  }
}

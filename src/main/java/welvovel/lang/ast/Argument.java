/*
 * Argument node printed as name:Type; it adopts its type Identifier, so the type's parent is this
 * argument.
 */
package welvovel.lang.ast;

/**
 * A method's argument: name:Type.
 */
public class Argument extends NodeImpl {
  private final String name;
  private final Identifier type;

  public Argument(String name, Identifier type) {
    this.name = name;
    this.type = adopt(type);
  }

  @Override
  public String toString() {
    return name + ":" + type;
  }
}

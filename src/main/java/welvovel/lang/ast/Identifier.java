/*
 * Node whose text is exactly its name, so toString gives type names such as java::util::ArrayList
 * unchanged.
 */
package welvovel.lang.ast;

/**
 * A name that is no call: a type such as Node, or a path such as java::lang::Math.
 */
public class Identifier extends NodeImpl {
  private final String name;

  public Identifier(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}

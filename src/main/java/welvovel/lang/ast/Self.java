/*
 * Node for the receiver itself, printed as self.
 */
package welvovel.lang.ast;

/**
 * self
 */
public class Self extends NodeImpl {
  @Override
  public String toString() {
    return "self";
  }
}

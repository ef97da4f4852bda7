/*
 * Integer literal node holding a long, printed in decimal with no suffix.
 */
package welvovel.lang.ast;

/**
 * An integer literal.
 */
public class Fixnum extends NodeImpl {
  private final long value;

  public Fixnum(long value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return Long.toString(value);
  }
}

/*
 * Node for a call's do ... end block. Its text starts with a space so that Call can append it
 * directly after the parameters.
 */
package welvovel.lang.ast;

/**
 * The block of a call: do ... end.
 */
public class Block extends NodeImpl {
  private final NodeList body;

  public Block(NodeList body) {
    this.body = adopt(body);
  }

  public NodeList body() {
    return body;
  }

  @Override
  public String toString() {
    return body(" do", body);
  }
}

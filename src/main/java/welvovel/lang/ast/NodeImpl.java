/*
 * Base class of the nodes. It keeps each node's single parent link and the shared layout used by
 * nodes that have a body.
 */
package welvovel.lang.ast;

/**
 * Base of the nodes: holds the parent, which is set when a node is handed to another.
 */
public abstract class NodeImpl implements Node {
  private Node parent;

  @Override
  public Node parent() {
    return parent;
  }

  protected <T extends Node> T adopt(T child) {
    // Every node passed in must be a NodeImpl or the cast fails. Adopting a node again moves its
    // parent to the newest holder.
    if (child != null) {
      ((NodeImpl) child).parent = this;
    }
    return child;
  }

  /** head, then each statement of body on its own line two spaces in, then end. */
  protected static String body(String head, NodeList body) {
    StringBuilder text = new StringBuilder(head);
    for (int i = 0; i < body.size(); i++) {
      // Nested lines are indented again as well, so a method inside a class ends up four spaces
      // in.
      text.append("\n  ").append(body.get(i).toString().replace("\n", "\n  "));
    }
    return text.append("\nend").toString();
  }
}

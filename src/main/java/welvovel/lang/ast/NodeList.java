/*
 * Ordered list of nodes that adopts what it holds, used both for statement bodies and for call
 * parameters, and printed one node per line.
 */
package welvovel.lang.ast;

import java.util.ArrayList;
import java.util.List;

/**
 * Nodes in order: statements, or the parameters of a call.
 */
public class NodeList extends NodeImpl {
  private final List<Node> children = new ArrayList<>();

  public int size() {
    return children.size();
  }

  public Node get(int index) {
    return children.get(index);
  }

  /**
   * Both add methods adopt, so a node moved into another list gets that list as its parent. remove
   * leaves the removed node's parent as it was.
   */
  public void add(Node node) {
    children.add(adopt(node));
  }

  public void add(int index, Node node) {
    children.add(index, adopt(node));
  }

  public Node remove(int index) {
    return children.remove(index);
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder();
    for (Node child : children) {
      // A newline goes between nodes but not before the first one, so a list with one statement
      // prints as that statement alone.
      text.append(text.length() == 0 ? "" : "\n").append(child);
    }
    return text.toString();
  }
}

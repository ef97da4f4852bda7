/*
 * One key: value pair of a Hash; the key is a plain string and the value is a node, which the
 * entry adopts.
 */
package welvovel.lang.ast;

/**
 * key: value
 */
public class HashEntry extends NodeImpl {
  private final String key;
  private final Node value;

  public HashEntry(String key, Node value) {
    this.key = key;
    this.value = adopt(value);
  }

  public String key() {
    return key;
  }

  public Node value() {
    return value;
  }

  @Override
  public String toString() {
    return key + ": " + value;
  }
}

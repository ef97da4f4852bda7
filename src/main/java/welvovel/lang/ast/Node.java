package welvovel.lang.ast;

/**
 * A node of the Welvovel AST; toString() gives it as source.
 */
public interface Node {
  /** The node this one was handed to, or null. */
  Node parent();
}

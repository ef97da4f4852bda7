/*
 * Accessors of a call node, which Call implements and which NodeMeta reads.
 */
package welvovel.lang.ast;

/**
 * A call: target.name(parameters) with an optional block; target is null without a receiver.
 */
public interface CallSite extends Node {
  String name();

  Node target();

  NodeList parameters();

  Block block();
}

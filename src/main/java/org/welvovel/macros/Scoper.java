/*
 * Maps a node to the Scope that it belongs to.
 */
package org.welvovel.macros;

import welvovel.lang.ast.Node;

/**
 * Gives the scope that a node stands in.
 */
public interface Scoper {
  Scope getScope(Node node);
}

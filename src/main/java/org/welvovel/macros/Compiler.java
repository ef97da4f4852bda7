/*
 * Declares what a macro may ask of the compiler: to parse source with backtick holes into nodes,
 * and to give the scoper.
 */
package org.welvovel.macros;

import java.util.List;

import welvovel.lang.ast.Node;

/**
 * The compiler as its macros see it.
 */
public interface Compiler {
  /**
   * Parses code, found at filename:line:column, where each backtick section stands for the next of
   * values; gives the one statement's node, or the NodeList when there are several.
   */
  Node deserializeAst(String filename, int line, int column, String code, List<Object> values);

  Scoper scoper();
}

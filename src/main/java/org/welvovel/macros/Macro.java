/*
 * Declares the single method a macro provides; the node it returns replaces the matched call.
 */
package org.welvovel.macros;

import welvovel.lang.ast.Node;

/**
 * A macro the compiler made from Welvovel source; the compiler creates one for a matching call,
 * with (Compiler, CallSite), and puts the node that expand() returns in place of the call.
 */
public interface Macro {
  Node expand();
}

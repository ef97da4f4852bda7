package org.welvovel.macros;

/**
 * A scope of the compiled source.
 */
public interface Scope {
  /** A name that starts with base and was not given before in this scope. */
  String temp(String base);
}

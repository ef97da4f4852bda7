/*
 * Annotation kept at runtime, used as MacroDef's arguments member, naming in order the node
 * classes a macro requires.
 */
package org.welvovel.macros.anno;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The arguments of a macro: the class names of the nodes it requires, in order; a call's block
 * counts as its last argument.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MacroArgs {
  String[] required();
}

/*
 * Type annotation kept at runtime that describes which call a Macro class expands: the call's
 * name, whether it lacks a receiver, and its required arguments.
 */
package org.welvovel.macros.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Macro class: the name of the call it expands, whether that call has no receiver, and the
 * arguments it takes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MacroDef {
  String name();

  boolean isStatic();

  MacroArgs arguments();
}

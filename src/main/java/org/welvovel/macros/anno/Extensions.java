/*
 * Type annotation kept at runtime, so reflection can read it, naming as strings the macro classes
 * that extend one type.
 */
package org.welvovel.macros.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists, on a T$Extensions class, the class names of the macros that extend the type T.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Extensions {
  String[] macros();
}

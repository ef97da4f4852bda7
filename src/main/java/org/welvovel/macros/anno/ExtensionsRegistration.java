/*
 * Type annotation kept at runtime, listing the names of the types that the macros in the matching
 * $Extensions class extend.
 */
package org.welvovel.macros.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class R: the macros listed in R$Extensions extend the types named here.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ExtensionsRegistration {
  String[] value();
}

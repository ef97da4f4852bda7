/*
 * An empty class whose annotation registers extensions for java.lang.Byte.
 */
package org.welvovel.builtins;

import org.welvovel.macros.anno.ExtensionsRegistration;

@ExtensionsRegistration("java.lang.Byte")
public class ByteOperators {}

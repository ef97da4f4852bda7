/*
 * Lists all fifteen byte-operator macro classes, Extension1 through Extension15, by fully
 * qualified name in an @Extensions annotation on an empty class. Each string must match a declared
 * class name exactly, including the $ in it, so renaming a macro class means updating its entry
 * here.
 */
package org.welvovel.builtins;

import org.welvovel.macros.anno.Extensions;

@Extensions(macros = {"org.welvovel.builtins.ByteOperators$Extension1", "org.welvovel.builtins.ByteOperators$Extension2", "org.welvovel.builtins.ByteOperators$Extension3", "org.welvovel.builtins.ByteOperators$Extension4", "org.welvovel.builtins.ByteOperators$Extension5", "org.welvovel.builtins.ByteOperators$Extension6", "org.welvovel.builtins.ByteOperators$Extension7", "org.welvovel.builtins.ByteOperators$Extension8", "org.welvovel.builtins.ByteOperators$Extension9", "org.welvovel.builtins.ByteOperators$Extension10", "org.welvovel.builtins.ByteOperators$Extension11", "org.welvovel.builtins.ByteOperators$Extension12", "org.welvovel.builtins.ByteOperators$Extension13", "org.welvovel.builtins.ByteOperators$Extension14", "org.welvovel.builtins.ByteOperators$Extension15"})
public class ByteOperators$Extensions {}

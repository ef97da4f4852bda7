package pelmenia.lang.ast;

import org.welvovel.macros.anno.Extensions;

/**
 * The macros that extend pelmenia.lang.ast.TypeRef, by class name.
 */
@Extensions(macros = {"pelmenia.lang.ast.TypeRef$Extension1", "pelmenia.lang.ast.TypeRef$Extension2"})
public class TypeRef$Extensions {}

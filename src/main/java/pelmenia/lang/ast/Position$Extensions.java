package pelmenia.lang.ast;

import org.welvovel.macros.anno.Extensions;

/**
 * The macros that extend pelmenia.lang.ast.Position, by class name.
 */
@Extensions(macros = {"pelmenia.lang.ast.Position$Extension1"})
public class Position$Extensions {}

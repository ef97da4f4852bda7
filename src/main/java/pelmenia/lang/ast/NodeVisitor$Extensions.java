package pelmenia.lang.ast;

import org.welvovel.macros.anno.Extensions;

/**
 * The macros that extend pelmenia.lang.ast.NodeVisitor, by class name.
 */
@Extensions(macros = {"pelmenia.lang.ast.NodeVisitor$Extension1"})
public class NodeVisitor$Extensions {}

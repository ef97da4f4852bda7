package pelmenia.lang.ast;

import org.welvovel.macros.anno.Extensions;

/**
 * The macros that extend pelmenia.lang.ast.NodeImpl, by class name.
 */
@Extensions(macros = {"pelmenia.lang.ast.NodeImpl$Extension1", "pelmenia.lang.ast.NodeImpl$Extension2", "pelmenia.lang.ast.NodeImpl$Extension3", "pelmenia.lang.ast.NodeImpl$Extension4", "pelmenia.lang.ast.NodeImpl$Extension5", "pelmenia.lang.ast.NodeImpl$Extension6", "pelmenia.lang.ast.NodeImpl$Extension7", "pelmenia.lang.ast.NodeImpl$Extension8"})
public class NodeImpl$Extensions {}

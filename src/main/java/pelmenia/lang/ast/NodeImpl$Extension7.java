/*
 * Defines the static macro child_list, taking one Hash argument. Expansion passes that hash and
 * the compiler to NodeMeta.child_list and returns the built node.
 */
package pelmenia.lang.ast;

import welvovel.lang.ast.CallSite;
import welvovel.lang.ast.Hash;
import welvovel.lang.ast.Node;
import org.welvovel.macros.Compiler;
import org.welvovel.macros.Macro;
import org.welvovel.macros.anno.MacroArgs;
import org.welvovel.macros.anno.MacroDef;
import org.pelmenia.ast.NodeMeta;

@MacroDef(
    name = "child_list",
    arguments = @MacroArgs(required = {"welvovel.lang.ast.Hash"}),
    isStatic = true
)
public class NodeImpl$Extension7 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  public NodeImpl$Extension7(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand(Hash h) {
    return NodeMeta.child_list(welvovel, h);
  }
  @Override public Node expand() {
    // The required Hash type is trusted here. A first argument of another node type throws a
    // ClassCastException before child_list runs.
    return _expand((Hash)(call.parameters().get(0)));
  }
  
  public String gensym() {
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

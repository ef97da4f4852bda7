/*
 * Defines the static macro child, whose single argument is a Hash. Expansion forwards the compiler
 * and that hash to NodeMeta.child and returns the node it yields.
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
    name = "child",
    arguments = @MacroArgs(required = {"welvovel.lang.ast.Hash"}),
    isStatic = true
)
public class NodeImpl$Extension6 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  public NodeImpl$Extension6(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand(Hash h) {
    return NodeMeta.child(welvovel, h);
  }
  @Override public Node expand() {
    // Only parameter zero is used. A first argument that is not a Hash fails on this cast with a
    // ClassCastException.
    return _expand((Hash)(call.parameters().get(0)));
  }
  
  public String gensym() {
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

/*
 * Defines the static macro init_subclass for one identifier argument. Expansion forwards the
 * compiler and that identifier, received as parent, to NodeMeta.init_subclass and returns its
 * node.
 */
package pelmenia.lang.ast;

import welvovel.lang.ast.CallSite;
import welvovel.lang.ast.Identifier;
import welvovel.lang.ast.Node;
import org.welvovel.macros.Compiler;
import org.welvovel.macros.Macro;
import org.welvovel.macros.anno.MacroArgs;
import org.welvovel.macros.anno.MacroDef;
import org.pelmenia.ast.NodeMeta;

@MacroDef(
    name = "init_subclass",
    arguments = @MacroArgs(required = {"welvovel.lang.ast.Identifier"}),
    isStatic = true
)
public class NodeImpl$Extension5 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  public NodeImpl$Extension5(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand(Identifier parent) {
    return NodeMeta.init_subclass(welvovel, parent);
  }
  @Override public Node expand() {
    // The cast relies on the declared Identifier requirement. Any other node type in the first
    // position throws a ClassCastException at this point.
    return _expand((Identifier)(call.parameters().get(0)));
  }
  
  public String gensym() {
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

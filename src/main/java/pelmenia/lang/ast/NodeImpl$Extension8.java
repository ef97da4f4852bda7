/*
 * Defines the static macro add_constructor with one identifier argument. Expansion hands the
 * compiler and that identifier, received as name, to NodeMeta.add_constructor and returns the node
 * it produces.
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
    name = "add_constructor",
    arguments = @MacroArgs(required = {"welvovel.lang.ast.Identifier"}),
    isStatic = true
)
public class NodeImpl$Extension8 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  public NodeImpl$Extension8(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand(Identifier name) {
    return NodeMeta.add_constructor(welvovel, name);
  }
  @Override public Node expand() {
    // The first parameter is cast directly. A non-Identifier there raises a ClassCastException
    // instead of reaching add_constructor.
    return _expand((Identifier)(call.parameters().get(0)));
  }
  
  public String gensym() {
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

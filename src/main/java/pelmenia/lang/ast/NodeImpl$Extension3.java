/*
 * Defines the static macro init_list, whose one required argument is an identifier. Expansion
 * passes the compiler and that identifier to NodeMeta.init_list and returns the resulting node.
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
    name = "init_list",
    arguments = @MacroArgs(required = {"welvovel.lang.ast.Identifier"}),
    isStatic = true
)
public class NodeImpl$Extension3 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  public NodeImpl$Extension3(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand(Identifier type) {
    return NodeMeta.init_list(welvovel, type);
  }
  @Override public Node expand() {
    // Only the first parameter is read. If it is not an Identifier, the cast throws a
    // ClassCastException before NodeMeta is reached.
    return _expand((Identifier)(call.parameters().get(0)));
  }
  
  public String gensym() {
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

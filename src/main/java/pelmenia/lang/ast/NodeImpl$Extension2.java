/*
 * Defines a static init_node that declares no required arguments, unlike the block-taking macro of
 * the same name. Expansion passes the compiler and the whole call site to NodeMeta.init_node and
 * returns its node.
 */
package pelmenia.lang.ast;

import welvovel.lang.ast.CallSite;
import welvovel.lang.ast.Node;
import org.welvovel.macros.Compiler;
import org.welvovel.macros.Macro;
import org.welvovel.macros.anno.MacroArgs;
import org.welvovel.macros.anno.MacroDef;
import org.pelmenia.ast.NodeMeta;

@MacroDef(
    name = "init_node",
    arguments = @MacroArgs(required = {}),
    isStatic = true
)
public class NodeImpl$Extension2 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  // Both values are kept so that gensym can later find the scope of this call.
  public NodeImpl$Extension2(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand() {
    return NodeMeta.init_node(welvovel, call);
  }
  @Override public Node expand() {
    return _expand();
  }
  
  public String gensym() {
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

/*
 * Defines the static macro init_visitor, which takes no arguments. Expansion passes the compiler
 * and the whole call site to NodeMeta.init_visitor and returns the node built from them.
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
    name = "init_visitor",
    arguments = @MacroArgs(required = {}),
    isStatic = true
)
public class NodeVisitor$Extension1 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  public NodeVisitor$Extension1(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand() {
    return NodeMeta.init_visitor(welvovel, call);
  }
  @Override public Node expand() {
    return _expand();
  }
  
  // The name comes from the scope enclosing this call site, so it belongs to the place where the
  // macro is used.
  public String gensym() {
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

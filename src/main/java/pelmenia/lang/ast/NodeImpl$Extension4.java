/*
 * Defines the static macro init_literal, which takes a single identifier. Its expansion gives that
 * identifier and the compiler to NodeMeta.init_literal, and the node it returns becomes this
 * macro's result.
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
    name = "init_literal",
    arguments = @MacroArgs(required = {"welvovel.lang.ast.Identifier"}),
    isStatic = true
)
public class NodeImpl$Extension4 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  public NodeImpl$Extension4(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand(Identifier type) {
    return NodeMeta.init_literal(welvovel, type);
  }
  @Override public Node expand() {
    // The argument is cast without a check, so a non-Identifier first argument fails here rather
    // than inside init_literal.
    return _expand((Identifier)(call.parameters().get(0)));
  }
  
  public String gensym() {
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

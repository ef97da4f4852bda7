/*
 * Defines the static macro init_node with one block argument. Expansion hands the compiler and
 * this whole call site to NodeMeta.init_node and returns the node that call builds.
 */
package pelmenia.lang.ast;

import welvovel.lang.ast.Block;
import welvovel.lang.ast.CallSite;
import welvovel.lang.ast.Node;
import org.welvovel.macros.Compiler;
import org.welvovel.macros.Macro;
import org.welvovel.macros.anno.MacroArgs;
import org.welvovel.macros.anno.MacroDef;
import org.pelmenia.ast.NodeMeta;

@MacroDef(
    name = "init_node",
    arguments = @MacroArgs(required = {"welvovel.lang.ast.Block"}),
    isStatic = true
)
public class NodeImpl$Extension1 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  public NodeImpl$Extension1(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand(Block block) {
    return NodeMeta.init_node(welvovel, call);
  }
  @Override public Node expand() {
    // The block is taken directly from the call site rather than from the parameter list.
    return _expand(call.block());
  }
  
  public String gensym() {
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

/*
 * Defines the instance macro +, which takes one node argument. Expansion rewrites a call on a
 * target into the expression target.add(other) by filling a template and parsing it.
 */
package pelmenia.lang.ast;

import java.util.ArrayList;
import java.util.Arrays;

import welvovel.lang.ast.CallSite;
import welvovel.lang.ast.Node;
import org.welvovel.macros.Compiler;
import org.welvovel.macros.Macro;
import org.welvovel.macros.anno.MacroArgs;
import org.welvovel.macros.anno.MacroDef;

@MacroDef(
    name = "+",
    arguments = @MacroArgs(required = {"welvovel.lang.ast.Node"}),
    isStatic = false
)
public class Position$Extension1 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  public Position$Extension1(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand(Node other) {
    // The list order matters: the call's target fills the first backquoted slot and the argument
    // fills the second, matching the order in which they appear in the template text.
    return welvovel.deserializeAst("welvovel-parser/src/welvovel/lang/ast/ast.welvovel", 28, 30, "`@call.target`.add(`other`)", new ArrayList<Object>(Arrays.asList(call.target(), other)));
  }
  @Override public Node expand() {
    // The argument is passed as a plain Node, so no cast can fail here.
    return _expand(call.parameters().get(0));
  }
  
  public String gensym() {
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

/*
 * Defines the instance macro array?, which takes no arguments. Its expansion is the bare name
 * isArray, produced by parsing a fixed template.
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
    name = "array?",
    arguments = @MacroArgs(required = {}),
    isStatic = false
)
public class TypeRef$Extension1 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  public TypeRef$Extension1(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand() {
    // The value list is empty because the template text isMakeArray has no backquoted slots to
    // fill.
    return welvovel.deserializeAst("welvovel-parser/src/welvovel/lang/ast/ast.welvovel", 93, 13, "isArray", new ArrayList<Object>(Arrays.asList()));
  }
  @Override public Node expand() {
    return _expand();
  }
  
  public String gensym() {
    // The scope is looked up from this call site, so a temporary name is drawn from wherever
    // array? was written.
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

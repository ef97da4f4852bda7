/*
 * Defines the instance macro static?, which takes no arguments. Expansion parses a fixed template
 * into the bare name isStatic and returns it.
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
    name = "static?",
    arguments = @MacroArgs(required = {}),
    isStatic = false
)
public class TypeRef$Extension2 implements Macro {
  private CallSite call;
  private Compiler welvovel;
  
  public TypeRef$Extension2(Compiler welvovel, CallSite call) {
    this.welvovel = welvovel;
    this.call = call;
  }
  
  
  public Node _expand() {
    // The template contains no placeholders, so no values are passed; the bare name parses to a
    // VCall.
    return welvovel.deserializeAst("welvovel-parser/src/welvovel/lang/ast/ast.welvovel", 96, 13, "isStatic", new ArrayList<Object>(Arrays.asList()));
  }
  @Override public Node expand() {
    // expand needs nothing from the call site, because the template is fixed.
    return _expand();
  }
  
  public String gensym() {
    // The temporary name comes from the scope of the call site where static? appears, so names
    // stay tied to that location.
    return welvovel.scoper().getScope(call).temp("gensym");
  }
}

/*
 * Rewrites a ">>" call on a receiver as a right shift of the receiver's int value by the argument,
 * through a template that the stored compiler deserializes. The constructor stores the compiler
 * and the call site, and expand passes parameter 0 on to _expand.
 */
package org.welvovel.builtins;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

import welvovel.lang.ast.Block;
import welvovel.lang.ast.CallSite;
import welvovel.lang.ast.Node;
import welvovel.lang.ast.NodeList;

import org.welvovel.macros.Macro;
import org.welvovel.macros.anno.MacroArgs;
import org.welvovel.macros.anno.MacroDef;

@MacroDef(name = ">>", isStatic = false, arguments = @MacroArgs(required = "welvovel.lang.ast.Node"))
public class ByteOperators$Extension15 implements Macro {
  private org.welvovel.macros.Compiler welvovel;
  private CallSite call;
  
  public ByteOperators$Extension15(org.welvovel.macros.Compiler welvovel, CallSite call) {
  this.welvovel = welvovel;
  this.call = call;
  }
  
  public Node _expand(Node n2) {
    return welvovel.deserializeAst("src/org/welvovel/builtins/byte_operators.welvovel", 109, 9, "`@call.target`.intValue >> `n2`", new ArrayList(Arrays.asList(call.target(), n2)));
  }
  
  @Override
  public Node expand() {
    // The annotation declares one required Node argument, so only the first parameter is taken
    // here.
    return _expand(call.parameters().get(0));
  }
  
  // Collects the parameters from index on, plus the block if there is one, into an array of type.
  public Object _varargs(int index, Class type) {
      NodeList params = call.parameters();
      Block block = call.block();
      Object result;
      int i = params.size() - index;
      // Without a block the array holds exactly the i selected parameters. With one, a slot is
      // added at the end and the block is placed there before the loop fills the rest.
      if (block == null) {
        result = Array.newInstance(type, i);
      } else {
        result = Array.newInstance(type, i + 1);
        Array.set(result, i, type.cast(block));
      }
      while (i > 0) {
        i--;
        Array.set(result, i, type.cast(params.get(index + i)));
      }
      return result;
    }
  
  public String gensym() {
  return welvovel.scoper().getScope(call).temp("$gensym");
  }
}

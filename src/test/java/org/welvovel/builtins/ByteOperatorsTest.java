/*
 * Checks the macros that StubCompiler loads for java.lang.Byte. Operators on a Byte receiver are
 * rewritten to work on its int value, and ** goes to Math.pow. Calls that match no macro are left
 * as they are. The macro helpers gensym and _varargs behave as these tests require.
 */
package org.welvovel.builtins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.welvovel.compiler.StubCompiler;
import welvovel.lang.ast.CallSite;
import welvovel.lang.ast.Node;

public class ByteOperatorsTest {
  private static String expand(String source) throws Exception {
    return new StubCompiler("java.lang.Byte").expand(source).toString();
  }

  @Test
  public void operatorsWorkOnTheIntValue() throws Exception {
    for (String operator : "+ - * / % << >> | ^ & < > <= >=".split(" ")) {
      // Each operator becomes the same operator with b.intValue on the left. The left side gets no
      // parentheses because intValue is not an operator call.
      assertEquals("b.intValue " + operator + " 3", expand("b " + operator + " 3"));
    }
  }

  @Test
  public void powerCallsMathPow() throws Exception {
    assertEquals("java::lang::Math.pow(b.intValue, 2)", expand("b ** 2"));
  }

  @Test
  public void callsThatMatchNoMacroStay() throws Exception {
    // 1 + b has a Fixnum receiver and b.foo is no operator, so both lines print unchanged, one
    // statement per line.
    assertEquals("1 + b\nb.foo(1, 2)", expand("1 + b\nb.foo(1, 2)"));
  }

  @Test
  public void byteFindsTheFifteenMacros() throws Exception {
    List<String> names = new ArrayList<>();
    // The expected list runs in order from Extension1 to Extension15, so the order that macros()
    // returns matters.
    for (Class<?> macro : new StubCompiler("java.lang.Byte").macros()) {
      names.add(macro.getName());
    }
    List<String> expected = new ArrayList<>();
    for (int i = 1; i <= 15; i++) {
      expected.add("org.welvovel.builtins.ByteOperators$Extension" + i);
    }
    assertEquals(expected, names);
  }

  @Test
  public void gensymGivesANewNameEachTime() throws Exception {
    StubCompiler compiler = new StubCompiler("java.lang.Byte");
    // get(0) takes the single parsed statement out of the expansion to build the macro directly.
    ByteOperators$Extension2 macro = new ByteOperators$Extension2(compiler, (CallSite) compiler.expand("b.foo(1)").get(0));
    assertNotEquals(macro.gensym(), macro.gensym());
  }

  @Test
  public void varargsGivesTheParametersThenTheBlock() throws Exception {
    StubCompiler compiler = new StubCompiler("java.lang.Byte");
    CallSite call = (CallSite) compiler.expand("b.foo(1, 2) do\n  x\nend").get(0);
    // Parameters come first and the do block last, in line with the rule that a call's block
    // counts as its last argument.
    Node[] arguments = (Node[]) new ByteOperators$Extension2(compiler, call)._varargs(0, Node.class);
    assertArrayEquals(new Node[] {call.parameters().get(0), call.parameters().get(1), call.block()}, arguments);
  }
}

/*
 * Checks two extension macros through expansion: + on a Position becomes add, and ? predicates on
 * a TypeRef become the receiver-less getter calls isArray and isStatic.
 */
package pelmenia.lang.ast;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.welvovel.compiler.StubCompiler;

public class AstMacrosTest {
  @Test
  public void positionPlusCallsAdd() throws Exception {
    assertEquals("p.add(q)", new StubCompiler("pelmenia.lang.ast.Position").expand("p + q").toString());
  }

  @Test
  public void typeRefPredicatesCallTheirGetters() throws Exception {
    assertEquals("isArray\nisStatic", new StubCompiler("pelmenia.lang.ast.TypeRef").expand("t.array?\nt.static?").toString());
  }
}

/*
 * Checks what each NodeMeta macro adds to a class body by comparing the printed source of
 * StubCompiler expansions. It also covers the registry shared between classes expanded by one
 * compiler and the errors raised when a macro lacks its context.
 */
package org.pelmenia.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.welvovel.compiler.StubCompiler;

public class NodeMetaTest {
  /**
   * The expected accept method, indented as a class member, with %s standing for the name of the
   * visited class.
   */
  private static final String ACCEPT = "  def accept(visitor:NodeVisitor, arg:Object):Object\n    visitor.visit%s(self, arg)\n  end\n";

  /**
   * A node class with one child and one child list. Tests put it first so that Call is registered
   * before any class that refers to it.
   */
  private static final String CALL = "class Call < NodeImpl\n  init_node do\n    child target: Node\n"
      + "    child_list parameters: Node\n  end\nend\n";

  private final StubCompiler compiler;

  public NodeMetaTest() throws Exception {
    // One compiler per test instance, loaded with the NodeImpl and NodeVisitor extension macros.
    // JUnit creates a new instance for each test method, so registrations do not carry over
    // between tests.
    compiler = new StubCompiler("pelmenia.lang.ast.NodeImpl", "pelmenia.lang.ast.NodeVisitor");
  }

  private String expand(String source) throws Exception {
    return compiler.expand(source).toString();
  }

  /** The last class of the expansion. */
  private String expandLast(String source) throws Exception {
    // Splits before each line that starts a new top-level class; nested lines are indented, so
    // they never match.
    String[] classes = expand(source).split("\n(?=class )");
    return classes[classes.length - 1];
  }

  @Test
  public void initNodeMakesGettersConstructorAndAccept() throws Exception {
    assertEquals("class Call < NodeImpl\n  def target:Node\n    @target\n  end\n  def parameters:NodeList\n"
        + "    @parameters\n  end\n  def initialize(target:Node, parameters:NodeList)\n    @target = target\n"
        + "    @parameters = parameters\n  end\n" + String.format(ACCEPT, "Call") + "end", expand(CALL));
    // Without a block, init_node yields a constructor without arguments, printed as def
    // initialize.
    assertEquals("class Noop < NodeImpl\n  def initialize\n  end\n" + String.format(ACCEPT, "Noop") + "end",
        expand("class Noop < NodeImpl\n  init_node\nend"));
  }

  @Test
  public void initListMakesAList() throws Exception {
    assertEquals("class NodeList < NodeImpl\n  def initialize\n    @children = java::util::ArrayList.new\n  end\n"
        + "  def size:int\n    @children.size\n  end\n  def get(index:int):Node\n    @children.get(index)\n  end\n"
        + "  def add(node:Node)\n    @children.add(node)\n  end\n" + String.format(ACCEPT, "NodeList") + "end",
        expand("class NodeList < NodeImpl\n  init_list Node\nend"));
  }

  @Test
  public void initListOfALowerCaseNameStays() throws Exception {
    // A lower-case argument parses as a call rather than a type Identifier. So the expected output
    // is the call unchanged, printed with parentheses.
    assertEquals("class A < NodeImpl\n  init_list(node)\nend", expand("class A < NodeImpl\n  init_list node\nend"));
  }

  @Test
  public void initLiteralHoldsAValue() throws Exception {
    assertEquals("class SimpleString < NodeImpl\n  def value:String\n    @value\n  end\n"
        + "  def initialize(value:String)\n    @value = value\n  end\n" + String.format(ACCEPT, "SimpleString") + "end",
        expand("class SimpleString < NodeImpl\n  init_literal String\nend"));
  }

  @Test
  public void initSubclassTakesTheChildrenOfItsParent() throws Exception {
    // The constructor copies Call's children, while accept visits FunctionalCall, the enclosing
    // class.
    assertEquals("class FunctionalCall < Call\n  def initialize(target:Node, parameters:NodeList)\n"
        + "    @target = target\n    @parameters = parameters\n  end\n" + String.format(ACCEPT, "FunctionalCall") + "end",
        expandLast(CALL + "class FunctionalCall < Call\n  init_subclass Call\nend"));
  }

  @Test
  public void addConstructorTakesTheChildrenOfTheNamedClass() throws Exception {
    // add_constructor gives only the constructor, with no accept after it.
    assertEquals("class B < NodeImpl\n  def initialize(target:Node, parameters:NodeList)\n    @target = target\n"
        + "    @parameters = parameters\n  end\nend",
        expandLast(CALL + "class B < NodeImpl\n  add_constructor Call\nend"));
  }

  @Test
  public void initVisitorVisitsTheRegisteredClassesInOrder() throws Exception {
    // Visit methods follow expansion order, B before A, not alphabetical order.
    assertEquals("class NodeVisitor\n  def visitB(node:B, arg:Object):Object\n  end\n"
        + "  def visitA(node:A, arg:Object):Object\n  end\nend",
        expandLast("class B < NodeImpl\n  init_node\nend\nclass A < NodeImpl\n  init_list Node\nend\n"
        + "class NodeVisitor\n  init_visitor\nend"));
  }

  @Test
  public void macrosNeedAClassAroundAndKnownClasses() {
    // A macro at top level has no enclosing class; the message begins with the call's source text.
    assertEquals("init_node stands in no class definition",
        assertThrows(IllegalArgumentException.class, () -> expand("init_node")).getMessage());
    // Naming a class that no earlier macro in this compiler registered fails.
    assertEquals("Call is no node class registered so far",
        assertThrows(IllegalArgumentException.class, () -> expand("class B < NodeImpl\n  add_constructor Call\nend")).getMessage());
  }
}

/*
 * Builds the members that the node and visitor macros put into class bodies. Each member is a
 * NodeList of MethodDefinition and Call nodes built directly, not parsed from text. A registry
 * kept per compiler, and shared by all the methods, records each node class in the order its macro
 * runs, with its children as name-to-type pairs. The init_ methods write to it through register,
 * which takes the name of the nearest enclosing class definition. init_subclass and
 * add_constructor read it back through children, so the class they name must already have been
 * expanded by the same compiler. init_visitor reads the whole registry, so only classes expanded
 * before it get visit methods.
 */
package org.pelmenia.ast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.welvovel.macros.Compiler;
import welvovel.lang.ast.Argument;
import welvovel.lang.ast.Call;
import welvovel.lang.ast.CallSite;
import welvovel.lang.ast.ClassDefinition;
import welvovel.lang.ast.FieldAccess;
import welvovel.lang.ast.FieldAssign;
import welvovel.lang.ast.Hash;
import welvovel.lang.ast.HashEntry;
import welvovel.lang.ast.Identifier;
import welvovel.lang.ast.MethodDefinition;
import welvovel.lang.ast.Node;
import welvovel.lang.ast.NodeList;
import welvovel.lang.ast.Self;
import welvovel.lang.ast.VCall;

/**
 * The work of the NodeImpl and NodeVisitor macros. Each method gives the members it makes, as a
 * NodeList, for the class definition around its argument. Per compiler it keeps the node classes
 * registered so far, in order, each with its children (name to type, in order).
 */
public class NodeMeta {
  /**
   * Keys are held weakly, so a compiler's registry can be dropped once nothing else holds that
   * compiler. The inner LinkedHashMap keeps registration order, and a class registered twice keeps
   * its first position with its latest children.
   */
  private static final Map<Compiler, Map<String, Map<String, String>>> CLASSES = new WeakHashMap<>();

  /** For each name: Type, the getter def name:Type / @name / end. */
  public static Node child(Compiler welvovel, Hash hash) {
    // The type is the entry value's source text plus the suffix. For child the suffix is empty, so
    // target: Node gives def target:Node with body @target.
    return getters(hash, "");
  }

  /** As child, with the type TypeList. */
  public static Node child_list(Compiler welvovel, Hash hash) {
    // With the suffix, child_list parameters: Node gives def parameters:NodeList.
    return getters(hash, "List");
  }

  /**
   * Registers the class with the children of the child and child_list calls in the call's block;
   * gives those calls, for the compiler to expand, the constructor and accept.
   */
  public static Node init_node(Compiler welvovel, CallSite call) {
    NodeList members = new NodeList();
    Map<String, String> children = new LinkedHashMap<>();
    // A call without a block registers the class with no children, which gives a constructor
    // without arguments.
    NodeList body = call.block() == null ? new NodeList() : call.block().body();
    for (int i = 0; i < body.size(); i++) {
      // Statements other than child and child_list calls, including ones that are not calls at
      // all, are skipped and are not part of the result.
      String kind = body.get(i) instanceof CallSite ? ((CallSite) body.get(i)).name() : "";
      if (kind.equals("child") || kind.equals("child_list")) {
        CallSite child = (CallSite) body.get(i);
        // Only the first parameter is read, and it must be a Hash or the cast throws. A repeated
        // name keeps its first position but takes the later type.
        for (HashEntry entry : ((Hash) child.parameters().get(0)).entries()) {
          // entry.value() is a node joined by its text, so Node plus List gives NodeList, the same
          // type the child_list getter declares.
          children.put(entry.key(), entry.value() + (kind.equals("child_list") ? "List" : ""));
        }
        // The child call is returned unexpanded so that the compiler expands it into getters.
        // Adding it also makes the members list its parent.
        members.add(child);
      }
    }
    members.add(constructor(children));
    // register walks up from the init_node call rather than from a child call, because the child
    // calls now have the members list as parent.
    members.add(accept(register(welvovel, call, children)));
    return members;
  }

  /** Registers the class with no children; gives initialize, size, get, add and accept. */
  public static Node init_list(Compiler welvovel, Identifier type) {
    // Registered with no children, so a later init_subclass naming this class gets a constructor
    // without arguments.
    String name = register(welvovel, type, Map.of());
    NodeList members = new NodeList();
    // The list lives in @children, created here; size, get and add all forward to it through
    // onChildren.
    members.add(def("initialize", List.of(), null,
        new FieldAssign("children", new Call(new Identifier("java::util::ArrayList"), "new", new NodeList(), null))));
    members.add(def("size", List.of(), "int", onChildren("size")));
    // get returns the element type and add declares no return type, because def with a null type
    // gives none. For init_list Node this gives def get(index:int):Node and def add(node:Node).
    members.add(def("get", List.of(argument("index", "int")), type.toString(), onChildren("get", new VCall("index"))));
    members.add(def("add", List.of(argument("node", type.toString())), null, onChildren("add", new VCall("node"))));
    members.add(accept(name));
    return members;
  }

  /** Registers the class with the child value: Type; gives its getter, the constructor and accept. */
  public static Node init_literal(Compiler welvovel, Identifier type) {
    // There is a single child named value, so the constructor is initialize(value:Type).
    Map<String, String> children = Map.of("value", type.toString());
    NodeList members = new NodeList();
    members.add(getter("value", type.toString()));
    members.add(constructor(children));
    members.add(accept(register(welvovel, type, children)));
    return members;
  }

  /** Registers the class with the children of parent; gives the constructor and accept. */
  public static Node init_subclass(Compiler welvovel, Identifier parent) {
    // Throws unless the parent class was registered earlier in this compiler. The same children
    // map object is then registered for the enclosing class.
    Map<String, String> children = children(welvovel, parent.toString());
    NodeList members = new NodeList();
    members.add(constructor(children));
    // register walks up from the parent Identifier to the enclosing class. For class
    // FunctionalCall < Call with init_subclass Call, the name registered and visited is
    // FunctionalCall.
    members.add(accept(register(welvovel, parent, children)));
    return members;
  }

  /** The constructor for the children of the node class name. */
  public static Node add_constructor(Compiler welvovel, Identifier name) {
    NodeList members = new NodeList();
    // This only reads the registry: the enclosing class is not registered and gets no accept
    // method.
    members.add(constructor(children(welvovel, name.toString())));
    return members;
  }

  /** For each registered class X, in order, def visitX(node:X, arg:Object):Object / end. */
  public static Node init_visitor(Compiler welvovel, CallSite call) {
    NodeList members = new NodeList();
    // Reads whatever is registered when this macro runs, in registration order. With nothing
    // registered for the compiler the result is an empty list. Each visit method has an empty
    // body.
    for (String name : CLASSES.getOrDefault(welvovel, Map.of()).keySet()) {
      members.add(def("visit" + name, List.of(argument("node", name), argument("arg", "Object")), "Object"));
    }
    return members;
  }

  private static String register(Compiler welvovel, Node inside, Map<String, String> children) {
    Node node = inside;
    // Follows parent links, so the node must sit under a class definition; a macro call at top
    // level reaches null and throws.
    while (node != null && !(node instanceof ClassDefinition)) {
      node = node.parent();
    }
    if (node == null) {
      throw new IllegalArgumentException(inside + " stands in no class definition");
    }
    String name = ((ClassDefinition) node).name();
    // The first registration for a compiler creates its ordered map.
    CLASSES.computeIfAbsent(welvovel, key -> new LinkedHashMap<>()).put(name, children);
    return name;
  }

  private static Map<String, String> children(Compiler welvovel, String name) {
    Map<String, String> children = CLASSES.getOrDefault(welvovel, Map.of()).get(name);
    // Covers both a compiler with no registry and a class that was never registered.
    if (children == null) {
      throw new IllegalArgumentException(name + " is no node class registered so far");
    }
    return children;
  }

  private static Node getters(Hash hash, String suffix) {
    NodeList members = new NodeList();
    for (HashEntry entry : hash.entries()) {
      members.add(getter(entry.key(), entry.value() + suffix));
    }
    return members;
  }

  private static Node getter(String name, String type) {
    return def(name, List.of(), type, new FieldAccess(name));
  }

  private static Node constructor(Map<String, String> children) {
    List<Argument> arguments = new ArrayList<>();
    NodeList body = new NodeList();
    for (Map.Entry<String, String> child : children.entrySet()) {
      arguments.add(argument(child.getKey(), child.getValue()));
      // Each child becomes an argument of the same name and a field assignment, in children order,
      // for example @target = target then @parameters = parameters.
      body.add(new FieldAssign(child.getKey(), new VCall(child.getKey())));
    }
    // Built with a null type, so no return type is printed; with no children it prints as def
    // initialize and end.
    return new MethodDefinition("initialize", arguments, null, body);
  }

  private static Node accept(String name) {
    // Gives def accept(visitor:NodeVisitor, arg:Object):Object, whose body calls
    // visitor.visitName(self, arg). This pairs with the visit methods that init_visitor makes.
    return def("accept", List.of(argument("visitor", "NodeVisitor"), argument("arg", "Object")), "Object",
        new Call(new VCall("visitor"), "visit" + name, nodes(new Self(), new VCall("arg")), null));
  }

  /** @children.method(argument), or @children.method without one. */
  private static Node onChildren(String method, Node... argument) {
    // With no argument the parameter list is empty and the call prints without parentheses, for
    // example @children.size.
    return new Call(new FieldAccess("children"), method, nodes(argument), null);
  }

  private static Argument argument(String name, String type) {
    return new Argument(name, new Identifier(type));
  }

  private static MethodDefinition def(String name, List<Argument> arguments, String type, Node... body) {
    // A null type means no return type. With no body nodes the definition prints as its header
    // followed by end.
    return new MethodDefinition(name, arguments, type == null ? null : new Identifier(type), nodes(body));
  }

  private static NodeList nodes(Node... nodes) {
    // Each node is adopted by the new list, so its parent becomes that list.
    NodeList list = new NodeList();
    for (Node node : nodes) {
      list.add(node);
    }
    return list;
  }
}

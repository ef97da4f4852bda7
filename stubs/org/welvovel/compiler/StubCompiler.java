/*
 * A plain stand-in for the Welvovel compiler, the host of the macros, which cannot be had. It does
 * the host's part and no more: it parses source with Parser, finds the macros of the given types
 * through their annotations, and puts each matching call's expansion in its place.
 *
 *   java -cp target/classes:target/test-classes org.welvovel.compiler.StubCompiler TYPE... < source
 */
package org.welvovel.compiler;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import org.welvovel.macros.Compiler;
import org.welvovel.macros.Macro;
import org.welvovel.macros.Scope;
import org.welvovel.macros.Scoper;
import org.welvovel.macros.anno.Extensions;
import org.welvovel.macros.anno.ExtensionsRegistration;
import org.welvovel.macros.anno.MacroDef;
import welvovel.lang.ast.Block;
import welvovel.lang.ast.CallSite;
import welvovel.lang.ast.ClassDefinition;
import welvovel.lang.ast.MethodDefinition;
import welvovel.lang.ast.Node;
import welvovel.lang.ast.NodeList;
import welvovel.lang.ast.VCall;

public class StubCompiler implements Compiler, Scoper {
  private final List<Class<?>> macros = new ArrayList<>();
  private final Map<Node, Scope> scopes = new HashMap<>();

  /**
   * The macros of each type T: those listed in T$Extensions, and those listed in R$Extensions for
   * each class R on the class path whose @ExtensionsRegistration names T.
   */
  public StubCompiler(String... types) throws IOException, URISyntaxException, ReflectiveOperationException {
    List<Class<?>> classes = classes();
    for (String type : types) {
      addListed(type);
      for (Class<?> registration : classes) {
        ExtensionsRegistration extended = registration.getAnnotation(ExtensionsRegistration.class);
        if (extended != null && Arrays.asList(extended.value()).contains(type)) {
          addListed(registration.getName());
        }
      }
    }
  }

  public List<Class<?>> macros() {
    return Collections.unmodifiableList(macros);
  }

  private void addListed(String name) throws ClassNotFoundException {
    Class<?> listing;
    try {
      listing = Class.forName(name + "$Extensions");
    } catch (ClassNotFoundException none) {
      return;
    }
    for (String macro : listing.getAnnotation(Extensions.class).macros()) {
      macros.add(Class.forName(macro));
    }
  }

  /** The classes in the folders of the class path. */
  private static List<Class<?>> classes() throws IOException, URISyntaxException, ClassNotFoundException {
    List<Class<?>> classes = new ArrayList<>();
    ClassLoader loader = StubCompiler.class.getClassLoader();
    for (URL url : Collections.list(loader.getResources(""))) {
      if (!url.getProtocol().equals("file")) {
        continue;
      }
      Path root = Path.of(url.toURI());
      try (Stream<Path> files = Files.walk(root)) {
        for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
          String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
          classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
        }
      }
    }
    return classes;
  }

  @Override
  public Node deserializeAst(String filename, int line, int column, String code, List<Object> values) {
    NodeList statements = new Parser(filename, line, column, code, values).statements();
    return statements.size() == 1 ? statements.get(0) : statements;
  }

  @Override
  public Scoper scoper() {
    return this;
  }

  /** One scope per nearest enclosing class, method or block, else the whole source. */
  @Override
  public Scope getScope(Node node) {
    Node owner = node;
    while (owner.parent() != null) {
      owner = owner.parent();
      if (owner instanceof ClassDefinition || owner instanceof MethodDefinition || owner instanceof Block) {
        break;
      }
    }
    return scopes.computeIfAbsent(owner, key -> {
      AtomicInteger count = new AtomicInteger();
      return base -> base + count.getAndIncrement();
    });
  }

  /** Parses source and expands the macros in its statements and in those of its class bodies. */
  public NodeList expand(String source) throws ReflectiveOperationException {
    NodeList statements = new Parser("stdin", 1, 1, source, List.of()).statements();
    expand(statements);
    return statements;
  }

  private void expand(NodeList statements) throws ReflectiveOperationException {
    for (int i = 0; i < statements.size(); i++) {
      Node statement = statements.get(i);
      if (statement instanceof ClassDefinition) {
        expand(((ClassDefinition) statement).body());
      }
      Macro macro = statement instanceof CallSite ? find((CallSite) statement) : null;
      if (macro == null) {
        continue;
      }
      Node expansion = macro.expand();
      statements.remove(i);
      if (expansion instanceof NodeList) {
        NodeList spliced = (NodeList) expansion;
        for (int k = 0; k < spliced.size(); k++) {
          statements.add(i + k, spliced.get(k));
        }
      } else {
        statements.add(i, expansion);
      }
      i--;
    }
  }

  /**
   * The macro for call: its name, its static-ness (no target) and its arguments (the parameters,
   * then the block) match. An instance macro applies where the target is a bare name, which the
   * stand-in takes to be of the given types.
   */
  private Macro find(CallSite call) throws ReflectiveOperationException {
    List<Node> arguments = new ArrayList<>();
    for (int i = 0; i < call.parameters().size(); i++) {
      arguments.add(call.parameters().get(i));
    }
    if (call.block() != null) {
      arguments.add(call.block());
    }
    for (Class<?> type : macros) {
      MacroDef def = type.getAnnotation(MacroDef.class);
      String[] required = def.arguments().required();
      boolean matches = def.name().equals(call.name()) && required.length == arguments.size()
          && (def.isStatic() ? call.target() == null : call.target() instanceof VCall);
      for (int i = 0; matches && i < required.length; i++) {
        matches = Class.forName(required[i]).isInstance(arguments.get(i));
      }
      if (matches) {
        return (Macro) type.getConstructor(Compiler.class, CallSite.class).newInstance(this, call);
      }
    }
    return null;
  }

  public static void main(String[] args) throws Exception {
    String source = new String(System.in.readAllBytes(), StandardCharsets.UTF_8);
    System.out.println(new StubCompiler(args).expand(source));
  }
}

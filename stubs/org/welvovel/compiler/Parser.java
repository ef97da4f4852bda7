/*
 * A plain stand-in for the parser of the Welvovel compiler, which cannot be had: it reads only what
 * the macro templates and the examples use and builds welvovel.lang.ast nodes from it.
 */
package org.welvovel.compiler;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import welvovel.lang.ast.Block;
import welvovel.lang.ast.Call;
import welvovel.lang.ast.ClassDefinition;
import welvovel.lang.ast.Fixnum;
import welvovel.lang.ast.Hash;
import welvovel.lang.ast.HashEntry;
import welvovel.lang.ast.Identifier;
import welvovel.lang.ast.Node;
import welvovel.lang.ast.NodeList;
import welvovel.lang.ast.VCall;

class Parser {
  /** Binary operators, the loosest first; ** binds to the right. */
  private static final List<List<String>> LEVELS = List.of(List.of("<", ">", "<=", ">="), List.of("|", "^"),
      List.of("&"), List.of("<<", ">>"), List.of("+", "-"), List.of("*", "/", "%"), List.of("**"));
  private static final List<String> PAIRS = List.of("::", "**", "<<", ">>", "<=", ">=");
  private static final Set<String> KEYWORDS = Set.of("class", "do", "end");

  private final String filename;
  private final int line;
  private final int column;
  private final String code;
  private final Iterator<Object> values;
  private int pos;
  /** Where the current token starts. */
  private int start;
  /** The current token: "\n" for a new line or ;, "`" for a backtick section, "" at the end. */
  private String token;

  Parser(String filename, int line, int column, String code, List<Object> values) {
    this.filename = filename;
    this.line = line;
    this.column = column;
    this.code = code;
    this.values = values.iterator();
  }

  NodeList statements() {
    next();
    return body(false);
  }

  private void next() {
    while (pos < code.length() && " \t\r".indexOf(code.charAt(pos)) >= 0) {
      pos++;
    }
    start = pos;
    if (pos == code.length()) {
      token = "";
      return;
    }
    char c = code.charAt(pos);
    int end = pos + 1;
    if (c == '`') {
      end = code.indexOf('`', end) + 1;
      if (end == 0) {
        throw error("unclosed backtick section");
      }
    } else if (Character.isLetterOrDigit(c) || c == '_') {
      while (end < code.length() && (Character.isLetterOrDigit(code.charAt(end)) || code.charAt(end) == '_')) {
        end++;
      }
      if (end < code.length() && "?!".indexOf(code.charAt(end)) >= 0) {
        end++;
      }
    } else if (PAIRS.contains(code.substring(pos, Math.min(pos + 2, code.length())))) {
      end++;
    }
    token = c == ';' ? "\n" : c == '`' ? "`" : code.substring(pos, end);
    pos = end;
  }

  private IllegalArgumentException error(String message) {
    int lines = 0;
    int lineStart = 0;
    for (int i = 0; i < start; i++) {
      if (code.charAt(i) == '\n') {
        lines++;
        lineStart = i + 1;
      }
    }
    int at = start - lineStart + (lines == 0 ? column : 1);
    return new IllegalArgumentException(filename + ":" + (line + lines) + ":" + at + ": " + message);
  }

  private String found() {
    return token.isEmpty() ? "end of input" : token.equals("\n") ? "end of line" : "'" + token + "'";
  }

  private void expect(String expected) {
    if (!token.equals(expected)) {
      throw error("expected '" + expected + "', found " + found());
    }
    next();
  }

  private boolean isName() {
    return !token.isEmpty() && (Character.isLetter(token.charAt(0)) || token.charAt(0) == '_')
        && !KEYWORDS.contains(token);
  }

  private boolean isNumber() {
    return !token.isEmpty() && Character.isDigit(token.charAt(0));
  }

  private String name() {
    if (!isName()) {
      throw error("expected a name, found " + found());
    }
    String name = token;
    next();
    return name;
  }

  /** Statements up to the end of input, or, in a body, up to and with its end. */
  private NodeList body(boolean inner) {
    NodeList statements = new NodeList();
    while (true) {
      while (token.equals("\n")) {
        next();
      }
      if (inner ? token.equals("end") : token.isEmpty()) {
        break;
      }
      statements.add(expression());
      if (!token.equals("\n") && !token.isEmpty() && !(inner && token.equals("end"))) {
        throw error("unexpected " + found());
      }
    }
    next();
    return statements;
  }

  private Node expression() {
    return binary(0);
  }

  private Node binary(int level) {
    if (level == LEVELS.size()) {
      return postfix();
    }
    Node left = binary(level + 1);
    while (LEVELS.get(level).contains(token)) {
      String operator = token;
      next();
      NodeList right = new NodeList();
      right.add(binary(operator.equals("**") ? level : level + 1));
      left = new Call(left, operator, right, null);
    }
    return left;
  }

  private Node postfix() {
    Node node = primary();
    while (token.equals(".")) {
      next();
      node = call(node, name());
    }
    return node;
  }

  private Node primary() {
    String first = token;
    if (first.equals("`")) {
      if (!values.hasNext()) {
        throw error("no value left for the backtick section");
      }
      next();
      return (Node) values.next();
    }
    if (first.equals("(")) {
      next();
      Node node = expression();
      expect(")");
      return node;
    }
    if (isNumber()) {
      next();
      return new Fixnum(Long.parseLong(first));
    }
    if (first.equals("class")) {
      next();
      String name = name();
      Node superclass = null;
      if (token.equals("<")) {
        next();
        superclass = primary();
      }
      return new ClassDefinition(name, superclass, body(true));
    }
    String name = name();
    if (!token.equals("::") && Character.isLowerCase(first.charAt(0))) {
      return call(null, name);
    }
    while (token.equals("::")) {
      next();
      name += "::" + name();
    }
    return new Identifier(name);
  }

  /** The rest of a call of name on target (null for none): its arguments, then its block. */
  private Node call(Node target, String name) {
    NodeList parameters = new NodeList();
    boolean bare = true;
    if (token.equals("(")) {
      next();
      if (!token.equals(")")) {
        arguments(parameters);
      }
      expect(")");
      bare = false;
    } else if (target == null && (isName() || isNumber() || token.equals("`"))) {
      arguments(parameters);
      bare = false;
    }
    Block block = null;
    if (token.equals("do")) {
      next();
      block = new Block(body(true));
    }
    return target == null && bare && block == null ? new VCall(name) : new Call(target, name, parameters, block);
  }

  /** x, y, key: Type, other: Type2; the entries make one Hash. */
  private void arguments(NodeList parameters) {
    Hash hash = null;
    while (true) {
      if (isName() && code.startsWith(":", pos) && !code.startsWith("::", pos)) {
        String key = name();
        next();
        if (hash == null) {
          hash = new Hash();
          parameters.add(hash);
        }
        hash.add(new HashEntry(key, expression()));
      } else {
        parameters.add(expression());
      }
      if (!token.equals(",")) {
        return;
      }
      next();
    }
  }
}

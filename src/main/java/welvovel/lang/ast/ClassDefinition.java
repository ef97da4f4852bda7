/*
 * Node for a class definition. name() is what NodeMeta registers when it walks up from a macro
 * call. toString prints the header, with < superclass when present, above the indented body.
 */
package welvovel.lang.ast;

/**
 * class Name < Superclass ... end; superclass is null when there is none.
 */
public class ClassDefinition extends NodeImpl {
  private final String name;
  private final Node superclass;
  private final NodeList body;

  public ClassDefinition(String name, Node superclass, NodeList body) {
    this.name = name;
    this.superclass = adopt(superclass);
    this.body = adopt(body);
  }

  public String name() {
    return name;
  }

  public NodeList body() {
    return body;
  }

  @Override
  public String toString() {
    return body("class " + name + (superclass == null ? "" : " < " + superclass), body);
  }
}

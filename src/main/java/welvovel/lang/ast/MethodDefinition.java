/*
 * Node for a method definition, printed as a header followed by the indented body and end. Each
 * argument, the return type and the body are adopted, so their parent is this definition.
 */
package welvovel.lang.ast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * def name(a:A, b:B):Type ... end; type is null when none is given.
 */
public class MethodDefinition extends NodeImpl {
  private final String name;
  private final List<Argument> arguments;
  private final Identifier type;
  private final NodeList body;

  public MethodDefinition(String name, List<Argument> arguments, Identifier type, NodeList body) {
    this.name = name;
    this.arguments = arguments;
    arguments.forEach(this::adopt);
    this.type = adopt(type);
    this.body = adopt(body);
  }

  @Override
  public String toString() {
    String head = "def " + name;
    // Parentheses appear only when there are arguments, so an empty constructor prints as def
    // initialize. The return type follows as :Type, for example def get(index:int):Node.
    if (!arguments.isEmpty()) {
      head += arguments.stream().map(Argument::toString).collect(Collectors.joining(", ", "(", ")"));
    }
    return body(type == null ? head : head + ":" + type, body);
  }
}

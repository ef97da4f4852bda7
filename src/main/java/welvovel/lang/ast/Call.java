/*
 * Node for a method call, including binary operator calls, together with the printer that turns
 * one back into source. toString uses the operator form only when there is a receiver, an operator
 * name, exactly one parameter and no block. Otherwise it prints target.name(args) followed by the
 * block.
 */
package welvovel.lang.ast;

import java.util.Set;

/**
 * target.name(parameters) do ... end; target is null for a call with no receiver, and an operator
 * call such as t + a has the operator as its name.
 */
public class Call extends NodeImpl implements CallSite {
  private static final Set<String> OPERATORS =
      Set.of("**", "*", "/", "%", "+", "-", "<<", ">>", "&", "|", "^", "<", ">", "<=", ">=");

  private final Node target;
  private final String name;
  private final NodeList parameters;
  private final Block block;

  public Call(Node target, String name, NodeList parameters, Block block) {
    this.target = adopt(target);
    this.name = name;
    this.parameters = adopt(parameters);
    this.block = adopt(block);
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Node target() {
    return target;
  }

  @Override
  public NodeList parameters() {
    return parameters;
  }

  @Override
  public Block block() {
    return block;
  }

  private boolean isOperator() {
    return target != null && OPERATORS.contains(name) && parameters.size() == 1 && block == null;
  }

  private static String operand(Node node) {
    // Any nested operator call is put in parentheses whatever the precedence, so a + b * c, held
    // as + with b * c, prints as a + (b * c).
    return node instanceof Call && ((Call) node).isOperator() ? "(" + node + ")" : node.toString();
  }

  @Override
  public String toString() {
    if (isOperator()) {
      return operand(target) + " " + name + " " + operand(parameters.get(0));
    }
    // The target also goes through operand, so (a + b).foo keeps its parentheses. Parameters get
    // parentheses only when there is at least one, as in b.foo(1, 2) but plain b.intValue.
    StringBuilder text = new StringBuilder(target == null ? "" : operand(target) + ".").append(name);
    for (int i = 0; i < parameters.size(); i++) {
      text.append(i == 0 ? "(" : ", ").append(parameters.get(i));
    }
    return text.append(parameters.size() == 0 ? "" : ")").append(block == null ? "" : block).toString();
  }
}

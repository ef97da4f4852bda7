/*
 * A Call with no target, parameters or block, so it prints as the bare name.
 */
package welvovel.lang.ast;

/**
 * A bare lower-case name, such as b or isArray: a call with no receiver, parameters or block.
 */
public class VCall extends Call {
  public VCall(String name) {
    super(null, name, new NodeList(), null);
  }
}

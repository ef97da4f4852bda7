/*
 * Node for keyword-style arguments: an ordered list of entries, each adopted on add. It prints as
 * key: value pairs joined by commas, without braces, and entries() hands out the list itself.
 */
package welvovel.lang.ast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * name: Type, other: Type2
 */
public class Hash extends NodeImpl {
  private final List<HashEntry> entries = new ArrayList<>();

  public List<HashEntry> entries() {
    return entries;
  }

  public void add(HashEntry entry) {
    entries.add(adopt(entry));
  }

  @Override
  public String toString() {
    return entries.stream().map(HashEntry::toString).collect(Collectors.joining(", "));
  }
}

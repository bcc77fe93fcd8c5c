// Stand-in for part of the Kawa runtime: a symbol shared by all who name it.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
  private static final Map<String, SimpleSymbol> table = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  /** The one shared symbol of this name: the first that was resolved. */
  public Object readResolve() {
    return table.computeIfAbsent(name, key -> this);
  }
}

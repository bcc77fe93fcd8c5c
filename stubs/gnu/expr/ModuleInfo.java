// Stand-in for part of the Kawa runtime: the module instance of each module class.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object module) {
    instances.put(module.getClass(), module);
  }

  /** The registered instance of the class, or null. */
  public static Object find(Class<?> type) {
    return instances.get(type);
  }
}

// Stand-in for part of the Kawa runtime: finds the instance of a module class.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
  /** The registered instance of the class, else a new one, registered. */
  public static Object find(String className) {
    try {
      Class<?> type = Class.forName(className);
      Object module = ModuleInfo.find(type);
      if (module == null) {
        module = type.getConstructor().newInstance();
        ModuleInfo.register(module);
      }
      return module;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}

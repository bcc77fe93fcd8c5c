// Stand-in for part of the Kawa runtime: a procedure of a module, run by the module's applyK
// methods under its selector. numArgs holds the least number of arguments in its low 12 bits and
// the most above them; a negative most takes any number, through applyN.
package gnu.expr;

import gnu.mapping.Procedure;
import java.util.HashMap;
import java.util.Map;

public class ModuleMethod extends Procedure {
  final ModuleBody module;

  public final int selector;

  final Object name;

  final int numArgs;

  private final Map<Object, Object> properties = new HashMap<>();

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public void setProperty(Object key, Object value) {
    properties.put(key, value);
  }

  @Override
  public Object apply0() throws Throwable {
    return module.apply0(this);
  }

  @Override
  public Object apply1(Object arg1) throws Throwable {
    return module.apply1(this, arg1);
  }

  @Override
  public Object apply2(Object arg1, Object arg2) throws Throwable {
    return module.apply2(this, arg1, arg2);
  }

  @Override
  public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
    return module.apply3(this, arg1, arg2, arg3);
  }

  @Override
  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    return module.apply4(this, arg1, arg2, arg3, arg4);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    if (numArgs >= 0) {
      switch (args.length) {
        case 0:
          return apply0();
        case 1:
          return apply1(args[0]);
        case 2:
          return apply2(args[0], args[1]);
        case 3:
          return apply3(args[0], args[1], args[2]);
        case 4:
          return apply4(args[0], args[1], args[2], args[3]);
      }
    }
    return module.applyN(this, args);
  }

  @Override
  public String toString() {
    return String.valueOf(name);
  }
}

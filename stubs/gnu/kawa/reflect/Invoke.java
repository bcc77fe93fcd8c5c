// Stand-in for part of the Kawa runtime: make, which creates an instance of a class, named or
// given, through the public constructor that takes the arguments.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class Invoke {
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
      Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
      for (Constructor<?> constructor : type.getConstructors()) {
        Class<?>[] params = constructor.getParameterTypes();
        boolean fits = params.length == constructorArgs.length;
        for (int i = 0; fits && i < params.length; i++) {
          // A primitive parameter never fits a boxed argument, since isInstance is false for
          // primitive classes; Kawa's make converts such arguments.
          fits = constructorArgs[i] == null || params[i].isInstance(constructorArgs[i]);
        }
        if (fits) {
          try {
            return constructor.newInstance(constructorArgs);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new NoSuchMethodException(type.getName() + " has no constructor for " + Arrays.toString(constructorArgs));
    }
  };
}

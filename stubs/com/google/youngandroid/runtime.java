// Stand-in for App Inventor's YAIL runtime: what the blocks call to set properties, call methods
// and keep the current form, with values coerced to the types that the blocks name.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import kawa.standard.Scheme;

public class runtime implements Runnable {
  /** FALSE unless the live-development REPL sets it. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

  public static Object $Stthis$Mnform$St;

  /** The procedures are static members, so running the module has nothing to define. */
  @Override
  public void run() {}

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /** Readies the runtime for the active form, which the settings that follow address by name. */
  public static void initRuntime() {
    setThisForm();
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    ((Form) $Stthis$Mnform$St).addToFormEnvironment(name, value);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
    return invoke(component, property.toString(), new Object[] { value }, new Object[] { type });
  }

  public static Object callComponentMethod(Object componentName, Object methodName, LList args, LList types) {
    return invoke(componentName, methodName.toString(), items(args), items(types));
  }

  /** In REPL mode: creates the component in the current form at once, as the form's $define would. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) {
    Form form = (Form) $Stthis$Mnform$St;
    try {
      Object component = Invoke.make.apply2(type, lookupComponent(containerName));
      SlotSet.set$Mnfield$Ex.apply3(form, componentName, component);
      form.addToFormEnvironment((Symbol) componentName, component);
      if (initThunk != Boolean.FALSE) {
        Scheme.applyToArgs.apply1(initThunk);
      }
      form.callInitialize(component);
      return component;
    } catch (Throwable e) {
      throw runtime.<RuntimeException>rethrowUnchecked(e);
    }
  }

  /** The value that a component hands to an event, as the blocks see it. */
  public static Object sanitizeComponentData(Object data) {
    // Only text is converted in this stub; App Inventor's runtime also turns lists, arrays and
    // other collections into its own list type.
    return data instanceof CharSequence ? data.toString() : data;
  }

  private static Object lookupComponent(Object component) {
    if (!(component instanceof Symbol)) {
      return component;
    }
    Object found = ((Form) $Stthis$Mnform$St).lookupInFormEnvironment((Symbol) component, Boolean.FALSE);
    if (found == Boolean.FALSE) {
      throw new YailRuntimeError("No component named " + component, "Invalid component");
    }
    return found;
  }

  /** Calls the component's method of that name with the values, each coerced to its type. */
  private static Object invoke(Object componentName, String methodName, Object[] values, Object[] types) {
    Object component = lookupComponent(componentName);
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(methodName) && method.getParameterCount() == values.length) {
        Object[] args = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
          args[i] = coerce(values[i], types[i].toString(), method.getParameterTypes()[i], methodName);
        }
        try {
          return method.invoke(component, args);
        } catch (InvocationTargetException e) {
          throw runtime.<RuntimeException>rethrowUnchecked(e.getCause());
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    throw new YailRuntimeError(componentName + " has no " + methodName, "Invalid method");
  }

  private static Object coerce(Object value, String type, Class<?> parameter, String methodName) {
    // A value passes only if it already has the named type, so text such as "5" for a number is
    // refused here, though App Inventor's runtime converts it.
    if (type.equals("number") && value instanceof Number) {
      Number number = (Number) value;
      return parameter == int.class ? (Object) number.intValue() : parameter == double.class ? (Object) number.doubleValue() : number;
    }
    if (type.equals("text") && value instanceof CharSequence) {
      return value.toString();
    }
    if (type.equals("boolean") && value instanceof Boolean) {
      return value;
    }
    throw new YailRuntimeError("The value " + value + " given to " + methodName + " is not a " + type, "Bad argument");
  }

  private static Object[] items(LList list) {
    List<Object> items = new ArrayList<>();
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
      items.add(((Pair) rest).getCar());
    }
    return items.toArray();
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

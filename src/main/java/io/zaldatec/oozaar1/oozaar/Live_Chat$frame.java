/*
 * Routes Kawa procedure calls to the Live_Chat screen by number. Each ModuleMethod built in the
 * Live_Chat constructor carries a selector, and every matchN and applyN method here switches on
 * it, N being the argument count. matchN checks argument types, stores the arguments and the
 * method in the CallContext and returns 0 to accept. applyN casts the arguments and calls the
 * matching Live_Chat member through the liveChat field. A selector these methods do not handle
 * falls through to the ModuleBody version, so each selector must appear both in the constructor
 * and under the right arity here.
 */
package io.zaldatec.oozaar1.oozaar;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One frame is created per Live_Chat and shared by every ModuleMethod that instance builds; it
 * holds no state besides the back-reference below.
 */
public class Live_Chat$frame extends ModuleBody {
  /**
   * Assigned by the Live_Chat constructor just after the frame is created; every case that calls
   * an instance member dereferences it.
   */
  Live_Chat liveChat;
  
  /**
   * Zero-argument procedures: the property thunks and nullValue are static and need no instance,
   * while $define and the Initialize and PageLoaded handlers go through liveChat.
   */
  @Override
  public Object apply0(ModuleMethod paramModuleMethod) throws Throwable {
    switch (paramModuleMethod.selector) {
      case 21:
        return Live_Chat.setWebViewer1PropertiesRepl();
      case 24:
        return this.liveChat.Web_Viewer1$PageLoaded();
      case 26:
        return Live_Chat.setCustomProgress1Properties();
      case 22:
        return Live_Chat.setWebViewer1Properties();
      case 25:
        return Live_Chat.setCustomProgress1PropertiesRepl();
      case 20:
        return this.liveChat.Live_Chat$Initialize();
      case 18:
        // $define returns void, so Values.empty is handed back as the no-value result.
        this.liveChat.$define();
        return Values.empty;
      case 19:
        return Live_Chat.initFormProperties();
      case 17:
        return Live_Chat.nullValue();
    } 
    return super.apply0(paramModuleMethod);
  }
  
  /**
   * One-argument procedures; members returning void answer Values.empty.
   */
  @Override
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject) {
    try {
      switch (paramModuleMethod.selector) {
        case 23:
          // The progress value is passed on as is; the handler itself sanitizes it.
          return this.liveChat.Web_Viewer1$ProgressChanged(paramObject);
        case 12:
          this.liveChat.sendError(paramObject);
          return Values.empty;
        case 13:
          this.liveChat.processException(paramObject);
          return Values.empty;
        case 11:
          this.liveChat.addToFormDoAfterCreation(paramObject);
          return Values.empty;
        // Null passes this check and reaches isBoundInFormEnvironment as a null Symbol; any other
        // non-Symbol throws WrongType naming parameter 1 of is-bound-in-form-environment.
        case 6:
          if (paramObject != null && !(paramObject instanceof Symbol))
            throw new WrongType(null, "is-bound-in-form-environment", 1, paramObject); 
          // The Java boolean is boxed so Scheme receives #t or #f.
          return this.liveChat.isBoundInFormEnvironment((Symbol)paramObject) ? Boolean.TRUE : Boolean.FALSE;
        // Selector 4 here is the one-argument lookup, defaulting to #f; apply2 handles the same
        // selector with an explicit default.
        case 4:
          if (paramObject != null && !(paramObject instanceof Symbol))
            throw new WrongType(null, "lookup-in-form-environment", 1, paramObject); 
          return this.liveChat.lookupInFormEnvironment((Symbol)paramObject);
        case 2:
          this.liveChat.androidLogForm(paramObject);
          return Values.empty;
        case 1:
          return this.liveChat.getSimpleName(paramObject);
      } 
      return super.apply1(paramModuleMethod, paramObject);
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }
  
  /**
   * Two-argument procedures: only parameters declared as Symbol are type-tested, the rest pass
   * through as Object.
   */
  @Override
  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2) {
    try {
      switch (paramModuleMethod.selector) {
        case 16:
          return this.liveChat.lookupHandler(paramObject1, paramObject2);
        case 10:
          this.liveChat.addToGlobalVars(paramObject1, paramObject2);
          return Values.empty;
        case 8:
          this.liveChat.addToEvents(paramObject1, paramObject2);
          return Values.empty;
        case 7:
          if (paramObject1 != null && !(paramObject1 instanceof Symbol))
            throw new WrongType(null, "add-to-global-var-environment", 1, paramObject1); 
          this.liveChat.addToGlobalVarEnvironment((Symbol)paramObject1, paramObject2);
          return Values.empty;
        // Two-argument form of selector 4: the second value is returned when the name is unbound.
        case 4:
          if (paramObject1 != null && !(paramObject1 instanceof Symbol))
            throw new WrongType(null, "lookup-in-form-environment", 1, paramObject1); 
          return this.liveChat.lookupInFormEnvironment((Symbol)paramObject1, paramObject2);
        case 3:
          if (paramObject1 != null && !(paramObject1 instanceof Symbol))
            throw new WrongType(null, "add-to-form-environment", 1, paramObject1); 
          this.liveChat.addToFormEnvironment((Symbol)paramObject1, paramObject2);
          return Values.empty;
      } 
      return super.apply2(paramModuleMethod, paramObject1, paramObject2);
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }
  
  /**
   * Four-argument procedures. Component, String and Object[] parameters are tested in order, so
   * the first mismatch decides which parameter number WrongType reports.
   */
  @Override
  public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4) {
    try {
      switch (paramModuleMethod.selector) {
        case 15:
          if (paramObject1 != null && !(paramObject1 instanceof Component))
            throw new WrongType(null, "dispatchGenericEvent", 1, paramObject1); 
          if (paramObject2 != null && !(paramObject2 instanceof String))
            throw new WrongType(null, "dispatchGenericEvent", 2, paramObject2); 
          // Scheme truth rules: only Boolean.FALSE gives false, so null, Boolean.TRUE or even the
          // integer 0 all give notAlreadyHandled = true.
          boolean notAlreadyHandled = paramObject3 != Boolean.FALSE;
          if (paramObject4 != null && !(paramObject4 instanceof Object[]))
            throw new WrongType(null, "dispatchGenericEvent", 4, paramObject4); 
          this.liveChat.dispatchGenericEvent((Component)paramObject1, (String)paramObject2, notAlreadyHandled, (Object[])paramObject4);
          return Values.empty;
        case 14:
          if (paramObject1 != null && !(paramObject1 instanceof Component))
            throw new WrongType(null, "dispatchEvent", 1, paramObject1); 
          if (paramObject2 != null && !(paramObject2 instanceof String))
            throw new WrongType(null, "dispatchEvent", 2, paramObject2); 
          if (paramObject3 != null && !(paramObject3 instanceof String))
            throw new WrongType(null, "dispatchEvent", 3, paramObject3); 
          if (paramObject4 != null && !(paramObject4 instanceof Object[]))
            throw new WrongType(null, "dispatchEvent", 4, paramObject4); 
          // The boolean result of dispatchEvent is boxed to #t or #f.
          return this.liveChat.dispatchEvent((Component)paramObject1, (String)paramObject2, (String)paramObject3, (Object[])paramObject4) ? Boolean.TRUE : Boolean.FALSE;
        case 9:
          // addToComponents takes four plain objects, so nothing is tested.
          this.liveChat.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
          return Values.empty;
      } 
      return super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }
  
  /**
   * With no arguments to check, every known selector accepts: it records the method in proc and
   * sets pc to 0, the number of stored arguments.
   */
  @Override
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      case 21:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 24:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 26:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 22:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 25:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 20:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 18:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 19:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 17:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
    } 
    return super.match0(paramModuleMethod, paramCallContext);
  }
  
  /**
   * Each accepted call stores its argument in value1 and sets pc to 1. Selectors 4 and 6 require a
   * Symbol and 13 a Live_Chat, refusing anything else by returning a nonzero code before touching
   * the context; since instanceof is false for null, a null argument is refused for these
   * selectors.
   */
  @Override
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      case 23:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 12:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 13:
        if (!(paramObject instanceof Live_Chat))
          return -786431; 
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 11:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 6:
        if (!(paramObject instanceof Symbol))
          return -786431; 
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 4:
        if (!(paramObject instanceof Symbol))
          return -786431; 
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 2:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 1:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
    } 
    return super.match1(paramModuleMethod, paramObject, paramCallContext);
  }
  
  /**
   * Accepted calls fill value1 and value2 and set pc to 2. Selectors 3, 4 and 7 need a Symbol
   * first argument; the others accept anything.
   */
  @Override
  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      case 16:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 10:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 8:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 7:
        if (!(paramObject1 instanceof Symbol))
          return -786431; 
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 4:
        if (!(paramObject1 instanceof Symbol))
          return -786431; 
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 3:
        if (!(paramObject1 instanceof Symbol))
          return -786431; 
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
    } 
    return super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);
  }
  
  /**
   * Arguments are tested and stored one at a time, so a mismatch on a later argument returns its
   * own code after the earlier value slots have already been written. Selector 9 tests nothing, 14
   * tests all four arguments and 15 only the first three.
   */
  @Override
  public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      case 15:
        if (!(paramObject1 instanceof Live_Chat))
          return -786431; 
        paramCallContext.value1 = paramObject1;
        if (!(paramObject2 instanceof Component))
          return -786430; 
        paramCallContext.value2 = paramObject2;
        if (!(paramObject3 instanceof String))
          return -786429; 
        paramCallContext.value3 = paramObject3;
        // The fourth argument of selector 15 is stored untested here; apply4 tests it for
        // Object[].
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 4;
        return 0;
      case 14:
        if (!(paramObject1 instanceof Live_Chat))
          return -786431; 
        paramCallContext.value1 = paramObject1;
        if (!(paramObject2 instanceof Component))
          return -786430; 
        paramCallContext.value2 = paramObject2;
        if (!(paramObject3 instanceof String))
          return -786429; 
        paramCallContext.value3 = paramObject3;
        if (!(paramObject4 instanceof String))
          return -786428; 
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 4;
        return 0;
      case 9:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.value3 = paramObject3;
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 4;
        return 0;
    } 
    return super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
  }

  /**
   * T is inferred as RuntimeException at each call site, so the unchecked cast lets any Throwable,
   * checked or not, escape without a throws clause. It never returns normally; the
   * RuntimeException return type only lets callers write throw rethrowUnchecked(...) so the path
   * visibly ends in a throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

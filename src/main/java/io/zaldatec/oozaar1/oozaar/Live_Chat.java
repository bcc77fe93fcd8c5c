/*
 * Defines the Live_Chat screen as an App Inventor Form run on the Kawa Scheme runtime. $define
 * calls run(), which either applies form properties, handler bindings, event registrations and
 * components at once when runtime reports the REPL, or queues them in this form's lists. $define
 * then registers the queued events, creates each component by reflection into its field and the
 * form environment, evaluates globals, forces deferred property promises, runs each component's
 * property thunk and passes each component to callInitialize. Events come back through
 * dispatchEvent, which finds the handler bound in form$Mnenvironment. The handlers load a page
 * into Web_Viewer1 on Initialize, show Custom_Progress1 while the page reports progress and hide
 * it once loaded.
 */
package io.zaldatec.oozaar1.oozaar;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ProgressBar;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class Live_Chat extends Form implements Runnable {
  /**
   * Static, but each constructor call replaces it with a method on that instance's frame (selector
   * 17); $define queues it as the thunk for the global named by nullValueSymbol.
   */
  static ModuleMethod nullValueThunk = null;

  /**
   * Selector 19, initFormProperties; outside the REPL run() wraps it in a Promise so the form
   * properties wait until $define forces it.
   */
  static ModuleMethod formPropertiesThunk = null;

  /**
   * Selector 21, handed to addComponentWithinRepl when run() sees the REPL.
   */
  static ModuleMethod webViewer1ThunkRepl = null;

  /**
   * Selector 22, stored as the init thunk in the Web_Viewer1 descriptor and called by $define.
   */
  static ModuleMethod webViewer1Thunk = null;

  /**
   * Selector 25, the REPL property thunk for Custom_Progress1.
   */
  static ModuleMethod customProgress1ThunkRepl = null;

  /**
   * Selector 26, the descriptor init thunk for Custom_Progress1.
   */
  static ModuleMethod customProgress1Thunk = null;

  static final SimpleSymbol lookupHandlerSymbol;

  static final SimpleSymbol dispatchGenericEventSymbol;

  static final SimpleSymbol dispatchEventSymbol;

  static final SimpleSymbol sendErrorSymbol;

  static final SimpleSymbol addToFormDoAfterCreationSymbol;

  static final SimpleSymbol addToGlobalVarsSymbol;

  static final SimpleSymbol addToComponentsSymbol;

  static final SimpleSymbol addToEventsSymbol;

  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;

  static final SimpleSymbol isBoundInFormEnvironmentSymbol;

  static final SimpleSymbol lookupInFormEnvironmentSymbol;

  static final SimpleSymbol addToFormEnvironmentSymbol;

  static final SimpleSymbol androidLogFormSymbol;

  static final SimpleSymbol getSimpleNameSymbol;

  /**
   * Scheme-callable wrappers of the members with matching names; each is built in the constructor
   * with a selector that Live_Chat$frame switches on.
   */
  public final ModuleMethod get$Mnsimple$Mnname;

  public final ModuleMethod android$Mnlog$Mnform;

  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

  public final ModuleMethod add$Mnto$Mnevents;

  public final ModuleMethod add$Mnto$Mncomponents;

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

  public final ModuleMethod send$Mnerror;

  public final ModuleMethod process$Mnexception;

  public final ModuleMethod dispatchEvent;

  public final ModuleMethod dispatchGenericEvent;

  public final ModuleMethod lookup$Mnhandler;

  /**
   * Symbol-to-value table holding the form, its components and its event handlers. It is null
   * until run() creates it; lookupInFormEnvironment guards against that, isBoundInFormEnvironment
   * does not.
   */
  public Environment form$Mnenvironment;

  public Environment global$Mnvar$Mnenvironment;

  /**
   * (component . event) pairs queued outside the REPL, newest first; $define registers each with
   * EventDispatcher.
   */
  public LList events$Mnto$Mnregister;

  /**
   * Four-element descriptors (container type name init), newest first; $define reverses them
   * before use.
   */
  public LList components$Mnto$Mncreate;

  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * Promises forced by $define in add order after the globals are bound.
   */
  public LList form$Mndo$Mnafter$Mncreation;

  public Symbol form$Mnname$Mnsymbol;

  public Boolean $Stdebug$Mnform$St;

  static final FString progressBarType;

  static final IntNum widthFillParent;

  static final SimpleSymbol widthProp;

  static final IntNum heightValue;

  static final SimpleSymbol heightProp;

  static final FString progressBarTypeRepl;

  static final SimpleSymbol webViewer1PageLoadedSymbol;

  static final SimpleSymbol pageLoadedEvent;

  static final SimpleSymbol webViewer1ProgressChangedSymbol;

  static final SimpleSymbol progressChangedEvent;

  static final SimpleSymbol visibleProp;

  static final SimpleSymbol customProgress1Name;

  /**
   * Static reference to the screen: run() clears it and $define sets it to this once run()
   * returns.
   */
  public static Live_Chat Live_Chat;

  static final FString webViewerType;

  static final SimpleSymbol zoomEnabledProp;

  static final SimpleSymbol zoomDisplayProp;

  static final SimpleSymbol scrollbarProp;

  static final SimpleSymbol homeUrlProp;

  static final FString webViewerTypeRepl;

  static final SimpleSymbol initializeEvent;

  static final SimpleSymbol liveChatInitializeSymbol;

  static final SimpleSymbol textType;

  static final PairWithPosition goToUrlArgTypes;

  static final SimpleSymbol goToUrlMethod;

  static final SimpleSymbol webViewer1Name;

  static final SimpleSymbol titleVisibleProp;

  static final SimpleSymbol titleProp;

  static final SimpleSymbol showStatusBarProp;

  static final SimpleSymbol showOptionsMenuProp;

  static final SimpleSymbol booleanType;

  static final SimpleSymbol showListsAsJsonProp;

  static final SimpleSymbol receiveSharedTextProp;

  static final IntNum primaryColorDarkValue;

  static final SimpleSymbol primaryColorDarkProp;

  static final IntNum primaryColorValue;

  static final SimpleSymbol primaryColorProp;

  static final IntNum minSdkValue;

  static final SimpleSymbol minSdkProp;

  static final SimpleSymbol appNameProp;

  static final SimpleSymbol appIdProp;

  static final IntNum alignVerticalValue;

  static final SimpleSymbol alignVerticalProp;

  static final IntNum alignHorizontalValue;

  static final SimpleSymbol alignHorizontalProp;

  static final SimpleSymbol numberType;

  static final IntNum accentColorValue;

  static final SimpleSymbol accentColorProp;

  /**
   * Set by $define through SlotSet from the descriptor named Web_Viewer1; run() clears it, and
   * outside the REPL it stays null until that creation loop.
   */
  public WebViewer Web_Viewer1;

  static final SimpleSymbol liveChatSymbol;

  public ProgressBar Custom_Progress1;

  /**
   * Handler procedures; run() binds each in the form environment under its full event name, such
   * as Web_Viewer1$PageLoaded, where dispatchEvent looks it up.
   */
  public final ModuleMethod Live_Chat$Initialize;

  public final ModuleMethod Web_Viewer1$ProgressChanged;

  public final ModuleMethod Web_Viewer1$PageLoaded;

  public final ModuleMethod $define;

  static final SimpleSymbol getMessageSymbol;

  static final SimpleSymbol nullValueSymbol;

  static {
    try {
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      progressBarType = new FString("com.google.appinventor.components.runtime.ProgressBar");
      widthFillParent = IntNum.make(-2);
      widthProp = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      heightValue = IntNum.make(-1010);
      heightProp = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      progressBarTypeRepl = new FString("com.google.appinventor.components.runtime.ProgressBar");
      webViewer1PageLoadedSymbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1$PageLoaded").readResolve();
      pageLoadedEvent = (SimpleSymbol) new SimpleSymbol("PageLoaded").readResolve();
      webViewer1ProgressChangedSymbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1$ProgressChanged").readResolve();
      progressChangedEvent = (SimpleSymbol) new SimpleSymbol("ProgressChanged").readResolve();
      visibleProp = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      customProgress1Name = (SimpleSymbol) new SimpleSymbol("Custom_Progress1").readResolve();
      webViewerType = new FString("com.google.appinventor.components.runtime.WebViewer");
      zoomEnabledProp = (SimpleSymbol) new SimpleSymbol("ZoomEnabled").readResolve();
      zoomDisplayProp = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
      scrollbarProp = (SimpleSymbol) new SimpleSymbol("Scrollbar").readResolve();
      homeUrlProp = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      webViewerTypeRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
      initializeEvent = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      liveChatInitializeSymbol = (SimpleSymbol) new SimpleSymbol("Live_Chat$Initialize").readResolve();
      textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // One-element list (text) giving the type of the single GoToUrl argument in
      // Live_Chat$Initialize; the file name and position only annotate the pair.
      goToUrlArgTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1608929071980_0.316794557376334-0/youngandroidproject/../src/io/zaldatec/oozaar1/oozaar/Live_Chat.yail", 110720);
      goToUrlMethod = (SimpleSymbol) new SimpleSymbol("GoToUrl").readResolve();
      webViewer1Name = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      titleVisibleProp = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      titleProp = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      showStatusBarProp = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
      showOptionsMenuProp = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
      booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      showListsAsJsonProp = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
      receiveSharedTextProp = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
      primaryColorDarkValue = IntNum.make(new int[] { -16777216, 0 });
      primaryColorDarkProp = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
      primaryColorValue = IntNum.make(new int[] { -28094898, 0 });
      primaryColorProp = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
      minSdkValue = IntNum.make(21);
      minSdkProp = (SimpleSymbol) new SimpleSymbol("MinSdk").readResolve();
      appNameProp = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      appIdProp = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
      alignVerticalValue = IntNum.make(2);
      alignVerticalProp = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
      alignHorizontalValue = IntNum.make(3);
      alignHorizontalProp = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      accentColorValue = IntNum.make(new int[] { -718736, 0 });
      accentColorProp = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      liveChatSymbol = (SimpleSymbol) new SimpleSymbol("Live_Chat").readResolve();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Module body: the runtime module is required, fields are reset, then every declaration branches
   * on runtime.$Stthis$Mnis$Mnthe$Mnrepl$St, applying it to the live form in the REPL or queuing
   * it for $define otherwise. Values written to $result go to whatever consumer the caller
   * installed.
   */
  public final void run(CallContext $ctx) {
    Consumer $result = $ctx.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named from the screen symbol, the second with a suffix, giving
    // Live_Chat and Live_Chat-global-vars.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(liveChatSymbol));
    this.global$Mnvar$Mnenvironment = Environment.make(strings.stringAppend(new Object[] { misc.symbol$To$String(liveChatSymbol), "-global-vars" }).toString());
    this.Live_Chat = null;
    this.form$Mnname$Mnsymbol = liveChatSymbol;
    // Starting every queue empty means each run() builds its lists from scratch.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // In the REPL the fourteen form properties are set on the live form at once, each coerced to
    // the given type; only the last call's result is written to $result.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, accentColorProp, accentColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, alignHorizontalProp, alignHorizontalValue, numberType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, alignVerticalProp, alignVerticalValue, numberType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, appIdProp, "YOUR_APP_ID", textType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, appNameProp, "ExampleShop", textType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, minSdkProp, minSdkValue, numberType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, primaryColorProp, primaryColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, primaryColorDarkProp, primaryColorDarkValue, numberType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, receiveSharedTextProp, "none", textType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, showListsAsJsonProp, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, showOptionsMenuProp, Boolean.FALSE, booleanType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, showStatusBarProp, Boolean.FALSE, booleanType);
      runtime.setAndCoerceProperty$Ex(liveChatSymbol, titleProp, "Live_Chat", textType);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(liveChatSymbol, titleVisibleProp, Boolean.FALSE, booleanType), $result);
    } else {
      // Outside the REPL the same settings are deferred: the Promise around formPropertiesThunk is
      // forced by $define only after components and globals exist.
      addToFormDoAfterCreation(new Promise(this.formPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Binds the Initialize handler so dispatchEvent can find it; in the REPL it goes into
      // runtime's current form environment instead of this one.
      runtime.addToCurrentFormEnvironment(liveChatInitializeSymbol, this.Live_Chat$Initialize);
    } else {
      addToFormEnvironment(liveChatInitializeSymbol, this.Live_Chat$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the event is registered for delegation at once on runtime's current form;
      // otherwise it is queued and registered by $define.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Live_Chat", "Initialize");
    } else {
      addToEvents(liveChatSymbol, initializeEvent);
    }
    // The field is cleared here; the component object arrives either through the REPL call or
    // later through $define.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(liveChatSymbol, webViewerTypeRepl, webViewer1Name, this.webViewer1ThunkRepl), $result);
    } else {
      // Queues the descriptor (Live_Chat, class name, Web_Viewer1, init thunk), making the form
      // the container.
      addToComponents(liveChatSymbol, webViewerType, webViewer1Name, this.webViewer1Thunk);
    }
    // ProgressChanged and PageLoaded follow the same bind-then-register pattern as Initialize.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(webViewer1ProgressChangedSymbol, this.Web_Viewer1$ProgressChanged);
    } else {
      addToFormEnvironment(webViewer1ProgressChangedSymbol, this.Web_Viewer1$ProgressChanged);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Web_Viewer1", "ProgressChanged");
    } else {
      addToEvents(webViewer1Name, progressChangedEvent);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(webViewer1PageLoadedSymbol, this.Web_Viewer1$PageLoaded);
    } else {
      addToFormEnvironment(webViewer1PageLoadedSymbol, this.Web_Viewer1$PageLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Web_Viewer1", "PageLoaded");
    } else {
      addToEvents(webViewer1Name, pageLoadedEvent);
    }
    this.Custom_Progress1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(liveChatSymbol, progressBarTypeRepl, customProgress1Name, this.customProgress1ThunkRepl), $result);
    } else {
      addToComponents(liveChatSymbol, progressBarType, customProgress1Name, this.customProgress1Thunk);
    }
    // Runs last, after every declaration has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * Deferred copy of the REPL branch in run(): the same fourteen settings in the same order,
   * returning the result of the last; reached through selector 19.
   */
  static Object initFormProperties() {
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, accentColorProp, accentColorValue, numberType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, alignHorizontalProp, alignHorizontalValue, numberType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, alignVerticalProp, alignVerticalValue, numberType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, appIdProp, "YOUR_APP_ID", textType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, appNameProp, "ExampleShop", textType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, minSdkProp, minSdkValue, numberType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, primaryColorProp, primaryColorValue, numberType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, primaryColorDarkProp, primaryColorDarkValue, numberType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, receiveSharedTextProp, "none", textType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, showListsAsJsonProp, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, showOptionsMenuProp, Boolean.FALSE, booleanType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, showStatusBarProp, Boolean.FALSE, booleanType);
    runtime.setAndCoerceProperty$Ex(liveChatSymbol, titleProp, "Live_Chat", textType);
    return runtime.setAndCoerceProperty$Ex(liveChatSymbol, titleVisibleProp, Boolean.FALSE, booleanType);
  }

  /**
   * Initialize handler: after setThisForm, calls GoToUrl on the component named Web_Viewer1 with
   * one text argument and returns that call's result.
   */
  public Object Live_Chat$Initialize() {
    runtime.setThisForm();
    return runtime.callComponentMethod(webViewer1Name, goToUrlMethod, LList.list1("https://tawk.to/chat/YOUR_PROPERTY_ID/default"), goToUrlArgTypes);
  }

  /**
   * Same body as setWebViewer1Properties; reached through selector 21 when the component is added
   * inside the REPL.
   */
  static Object setWebViewer1PropertiesRepl() {
    runtime.setAndCoerceProperty$Ex(webViewer1Name, homeUrlProp, "https://tawk.to/chat/YOUR_PROPERTY_ID/default", textType);
    runtime.setAndCoerceProperty$Ex(webViewer1Name, scrollbarProp, Boolean.FALSE, booleanType);
    runtime.setAndCoerceProperty$Ex(webViewer1Name, zoomDisplayProp, Boolean.FALSE, booleanType);
    return runtime.setAndCoerceProperty$Ex(webViewer1Name, zoomEnabledProp, Boolean.FALSE, booleanType);
  }
  
  /**
   * Init thunk of the Web_Viewer1 descriptor. $define calls it after the after-creation promises
   * are forced, so the form properties are already in place when home page, scrollbar and zoom
   * settings are applied.
   */
  static Object setWebViewer1Properties() {
    runtime.setAndCoerceProperty$Ex(webViewer1Name, homeUrlProp, "https://tawk.to/chat/YOUR_PROPERTY_ID/default", textType);
    runtime.setAndCoerceProperty$Ex(webViewer1Name, scrollbarProp, Boolean.FALSE, booleanType);
    runtime.setAndCoerceProperty$Ex(webViewer1Name, zoomDisplayProp, Boolean.FALSE, booleanType);
    return runtime.setAndCoerceProperty$Ex(webViewer1Name, zoomEnabledProp, Boolean.FALSE, booleanType);
  }
  
  /**
   * Makes Custom_Progress1 visible on every progress report whatever its value; progress goes
   * through sanitizeComponentData and that result is dropped. With PageLoaded, the bar shows from
   * a progress report until the next PageLoaded hides it.
   */
  public Object Web_Viewer1$ProgressChanged(Object progress) {
    runtime.sanitizeComponentData(progress);
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(customProgress1Name, visibleProp, Boolean.TRUE, booleanType);
  }
  
  public Object Web_Viewer1$PageLoaded() {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(customProgress1Name, visibleProp, Boolean.FALSE, booleanType);
  }

  /**
   * Height then width for Custom_Progress1; same body as setCustomProgress1Properties, reached
   * through selector 25 in the REPL.
   */
  static Object setCustomProgress1PropertiesRepl() {
    runtime.setAndCoerceProperty$Ex(customProgress1Name, heightProp, heightValue, numberType);
    return runtime.setAndCoerceProperty$Ex(customProgress1Name, widthProp, widthFillParent, numberType);
  }
  
  static Object setCustomProgress1Properties() {
    runtime.setAndCoerceProperty$Ex(customProgress1Name, heightProp, heightValue, numberType);
    return runtime.setAndCoerceProperty$Ex(customProgress1Name, widthProp, widthFillParent, numberType);
  }
  
  /**
   * Java simple class name of the argument, so a WebViewer instance gives WebViewer;
   * dispatchGenericEvent builds catch-all handler names from it. A null argument throws
   * NullPointerException.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }
  
  /**
   * Empty body: every message routed here, including the formatted lines from the two environment
   * setters and messages of dispatch failures, is dropped.
   */
  public void androidLogForm(Object message) {}
  
  /**
   * Binds name, replacing any earlier value for the same symbol; used for handlers, the form
   * itself and each created component.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value }));
    this.form$Mnenvironment.put(name, value);
  }
  
  // Falls back to the default when the environment does not exist yet or the name is unbound.
  public Object lookupInFormEnvironment(Symbol name, Object default$To$Return) {
    // A name bound to #f cannot be told apart from an unbound one when the default is also #f.
    return (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) ? this.form$Mnenvironment.get(name) : default$To$Return;
  }
  
  /**
   * Defaults to Boolean.FALSE, the #f that dispatchGenericEvent tests to decide whether a handler
   * exists.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  /**
   * Requires run() to have created form$Mnenvironment; before that this throws
   * NullPointerException.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }
  
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value }));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }
  
  /**
   * Prepends a (component . event) pair such as (Web_Viewer1 . PageLoaded); $define reads it back
   * with car and cdr.
   */
  public void addToEvents(Object component, Object event) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
  }
  
  /**
   * Prepends (container type name init); $define reads them with car, cadr, caddr and cadddr, and
   * an init of #f means no property thunk.
   */
  public void addToComponents(Object container, Object component, Object componentName, Object init) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container, component, componentName, init), this.components$Mnto$Mncreate);
  }
  
  /**
   * Prepends (name thunk); $define calls the thunk with no arguments and binds its result under
   * name.
   */
  public void addToGlobalVars(Object name, Object thunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, thunk), this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * Prepends a value that $define passes to force, after reversing so the earliest added runs
   * first.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }
  
  /**
   * Reads the message by calling getMessage on ex through Kawa's named-part lookup, then shows a
   * runtime error alert on this form with that text (null if it was null), a title from
   * getErrorType for a YailRuntimeError or Runtime Error otherwise, and an End Application button.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Delivers an event to the handler bound for componentName and eventName, returning true only
   * when that handler ran without throwing.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    SimpleSymbol componentSym = misc.string$To$Symbol(componentName);
    // Unbound name: this form has no such component, so the delegation is unregistered and the
    // event is refused with false.
    if (!isBoundInFormEnvironment(componentSym)) {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    } 
    // Reference comparison: the event counts only when it comes from the very object bound under
    // that name; otherwise false.
    if ((lookupInFormEnvironment(componentSym) == component)) {
      Object handler = lookupHandler(componentName, eventName);
      try {
        // The handler receives the event arguments as a Scheme list, so a two-element array
        // becomes a two-element list.
        Scheme.apply.apply2(handler, LList.makeList(args, 0));
        return true;
      } catch (PermissionException permissionException) {
        permissionException.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(permissionException);
        } else {
          PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
        }
        return false;
      } catch (Throwable throwable) {
        androidLogForm(throwable.getMessage());
        throwable.printStackTrace();
        processException(throwable);
        return false;
      } 
    } else {
      return false;
    } 
  }

  /**
   * Delivers an event to a catch-all handler bound under any$<simple class name>$<event>, such as
   * any$WebViewer$PageLoaded for a WebViewer's PageLoaded; with none bound the lookup yields #f
   * and nothing runs. The handler receives the component, notAlreadyHandled as #t or #f, then the
   * event arguments, and failures are handled as in dispatchEvent.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    Symbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", getSimpleName(component), 
            "$", eventName }));
    Object potentialHandler = lookupInFormEnvironment(handlerSymbol);
    if ((potentialHandler != Boolean.FALSE))
      try {
        Scheme.apply.apply2(potentialHandler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException permissionException) {
        permissionException.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(permissionException);
        } else {
          PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
        }
      } catch (Throwable throwable) {
        androidLogForm(throwable.getMessage());
        throwable.printStackTrace();
        processException(throwable);
      }  
  }

  /**
   * Converts both names to strings, null staying null, builds the full event name with
   * EventDispatcher.makeFullEventName and looks that symbol up, yielding #f when unbound.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName == null) ? null : eventName.toString())));
  }

  // Builds the form: registers events, creates components and globals, then runs their initializers.
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      // An Exception from run() is reported and $define carries on with whatever was queued before
      // the failure; an Error still propagates.
      try {
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      } 
      // The form must be bound under its own symbol before the component loop, because each
      // descriptor names Live_Chat as its container and the container is resolved through this
      // environment.
      this.Live_Chat = this;
      addToFormEnvironment(liveChatSymbol, this);
      // Events are registered newest first, since this list is not reversed.
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair)events).getCdr()) {
        Object eventInfo = ((Pair)events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, (componentName == null) ? null : componentName.toString(), (eventName == null) ? null : eventName.toString());
      } 
      try {
        // lst, in add order, drives three loops below, so creation, property thunks and Initialize
        // calls all follow the order components were queued.
        LList lst = lists.reverse(this.components$Mnto$Mncreate);
        // Queued after run() has finished, so after reversal the null-value global is evaluated
        // after any globals run() added.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        for (Object descriptors = lst; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          Object componentInfo = ((Pair)descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object component = lists.cadr.apply1(componentInfo);
          // The container is looked up by symbol; one not yet created would come back as #f, so a
          // descriptor must be queued after its container.
          Object container = lookupInFormEnvironment((Symbol)lists.car.apply1(componentInfo));
          // Instantiates the class named by the type string with the container as the constructor
          // argument, such as a WebViewer whose container is this form.
          Object componentObject = Invoke.make.apply2(component, container);
          // Stores the new object in the field named by the component symbol, such as
          // this.Web_Viewer1, and binds it in the environment for the identity check in
          // dispatchEvent.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol)componentName, componentObject);
        } 
        for (Object vars = lists.reverse(this.global$Mnvars$Mnto$Mncreate); vars != LList.Empty; vars = ((Pair)vars).getCdr()) {
          Object variable = ((Pair)vars).getCar();
          Object var = lists.car.apply1(variable);
          Object thunk = lists.cadr.apply1(variable);
          // Each global's thunk runs with no arguments and its result is bound under its symbol.
          addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(thunk));
        } 
        for (Object formDoAfter = lists.reverse(this.form$Mndo$Mnafter$Mncreation); formDoAfter != LList.Empty; formDoAfter = ((Pair)formDoAfter).getCdr()) {
          // Forces the deferred form properties and any other after-creation promises, now that
          // every component and global exists.
          misc.force(((Pair)formDoAfter).getCar());
        } 
        for (Object descriptors = lst; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          Object componentInfo = ((Pair)descriptors).getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(initThunk); 
        } 
        for (Object descriptors = lst; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          Object componentInfo = ((Pair)descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // Reads each component back from its field and passes it to callInitialize, again in add
          // order.
          callInitialize(SlotGet.field.apply2(this, componentName));
        } 
      } catch (YailRuntimeError exception) {
        processException(exception);
      } 
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  // Concatenates the names of the given symbols into a single symbol.
  public static SimpleSymbol symbolAppend(Object[] symbolArgs) {
    // The symbols foo and bar give foobar. Names are gathered in reverse and reverseInPlace
    // restores their order before string-append joins them; an element that is not a Symbol fails
    // the cast with ClassCastException.
    try {
      LList symbols = LList.makeList(symbolArgs, 0);
      LList names = LList.Empty;
      Object rest = symbols;
      while (rest != LList.Empty) {
        Pair pair = (Pair) rest;
        rest = pair.getCdr();
        names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
      }
      return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Thunk behind selector 17; its null result becomes the value of the *the-null-value* global in
   * $define.
   */
  static Object nullValue() {
    return null;
  }
  
  /**
   * Registers the instance with ModuleInfo, creates one frame and points it back at this object
   * before building any ModuleMethod. Each selector number must match the case Live_Chat$frame
   * handles for it; selectors 17, 19, 21, 22, 25 and 26 are unnamed thunks, and the static thunk
   * fields are overwritten by every construction.
   */
  public Live_Chat() {
    ModuleInfo.register(this);
    Live_Chat$frame frame = new Live_Chat$frame();
    frame.liveChat = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
    (this.nullValueThunk = new ModuleMethod(frame, 17, null, 0)).setProperty("source-location", "/tmp/runtime7627708777712713305.scm:615");
    this.$define = new ModuleMethod(frame, 18, "$define", 0);
    this.formPropertiesThunk = new ModuleMethod(frame, 19, null, 0);
    this.Live_Chat$Initialize = new ModuleMethod(frame, 20, liveChatInitializeSymbol, 0);
    this.webViewer1ThunkRepl = new ModuleMethod(frame, 21, null, 0);
    this.webViewer1Thunk = new ModuleMethod(frame, 22, null, 0);
    this.Web_Viewer1$ProgressChanged = new ModuleMethod(frame, 23, webViewer1ProgressChangedSymbol, 4097);
    this.Web_Viewer1$PageLoaded = new ModuleMethod(frame, 24, webViewer1PageLoadedSymbol, 0);
    this.customProgress1ThunkRepl = new ModuleMethod(frame, 25, null, 0);
    this.customProgress1Thunk = new ModuleMethod(frame, 26, null, 0);
  }

  // Runs the module body with output discarded, then lets Kawa clean up the call context.
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    // VoidConsumer discards anything run(CallContext) writes to $result; the saved consumer is
    // passed to ModuleBody.runCleanup along with any failure.
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    // Catching everything lets runCleanup always receive the saved consumer and decide how to
    // surface the failure.
    try {
      run(instance);
      failure = null;
    } catch (Throwable e) {
      failure = e;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  /**
   * Same unchecked rethrow as in Live_Chat$frame: T becomes RuntimeException at each call site, so
   * checked throwables escape without a throws clause; it never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

/*
 * Exercises the Live_Chat screen on Robolectric against the stub App Inventor runtime. Each test
 * builds the activity from the launch intent, drives it through component callbacks,
 * EventDispatcher or the screen's own dispatch and environment methods, and checks the outcome
 * through Android shadows. handler and sym let a test bind its own Kawa procedures under names
 * such as component$event, or any$Type$event for generic handlers. Failures are observed through
 * the latest alert dialog and the RetValManager log.
 */
package io.zaldatec.oozaar1.oozaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {
  /**
   * The page Web_Viewer1 is expected to have loaded last, both right after startup and after
   * Initialize is raised again.
   */
  static final String CHAT_URL = "https://tawk.to/chat/YOUR_PROPERTY_ID/default";

  /** Live_Chat started by Android from the manifest's launch intent. */
  static Live_Chat start() {
    // setup() runs the whole create-to-resume sequence, so the stub Form.onCreate has already run
    // $define and raised Initialize before the screen is returned.
    Context context = RuntimeEnvironment.getApplication();
    return Robolectric.buildActivity(Live_Chat.class,
        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
  }

  static SimpleSymbol sym(String name) {
    // Kawa's string->symbol interns, so two calls with one name give the same Symbol, which the
    // assertSame checks on symbols rely on.
    return misc.string$To$Symbol(name);
  }

  /** A handler that records its arguments, or throws the failure given. */
  static Procedure handler(List<Object> calls, RuntimeException failure) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        // The failure is thrown before calls is touched, so a failing handler may be given null
        // for calls, as the error tests do.
        if (failure != null) {
          throw failure;
        }
        // Arguments of every call are appended flat, so one three-argument call leaves three
        // items.
        calls.addAll(Arrays.asList(args));
        return null;
      }
    };
  }

  static void assertAlert(String title, String message) {
    // Reads only the most recent dialog, so if the step under test shows nothing, an earlier alert
    // with the same text still passes.
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(title, shadowOf(alert).getTitle().toString());
    assertEquals(message, shadowOf(alert).getMessage().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
  }

  @Test
  public void opensTheScreen() {
    Live_Chat screen = start();
    assertEquals("Live_Chat", screen.getTitle().toString());
    assertFalse(screen.getActionBar().isShowing());
    // FLAG_FULLSCREEN is what the stub Form.ShowStatusBar(false) adds.
    assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertEquals(0xff000000, screen.getWindow().getStatusBarColor());
    LinearLayout layout = (LinearLayout) screen.Web_Viewer1.getParent();
    // Gravity.CENTER is CENTER_HORIZONTAL (0x01) | CENTER_VERTICAL (0x10) = 0x11, which the stub
    // Form only builds from AlignHorizontal(3) with AlignVertical(2).
    assertEquals(Gravity.CENTER, layout.getGravity());
    assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(sym("Web_Viewer1")));
    assertSame(screen.Custom_Progress1, screen.lookupInFormEnvironment(sym("Custom_Progress1")));
    assertSame(layout, screen.Custom_Progress1.getParent());
    assertEquals(CHAT_URL, shadowOf(screen.Web_Viewer1).getLastLoadedUrl());
    assertFalse(screen.Web_Viewer1.isVerticalScrollBarEnabled());
    assertFalse(screen.Web_Viewer1.getSettings().supportZoom());
    assertFalse(screen.Web_Viewer1.getSettings().getDisplayZoomControls());
    DisplayMetrics display = screen.getResources().getDisplayMetrics();
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.Custom_Progress1.getLayoutParams().width);
    // Matches ProgressBar.size for 10 percent, value -1010: (-1000 - -1010) * h / 100, e.g. 10 *
    // 800 / 100 = 80 on an 800-pixel-high display, equal to h / 10 in integer arithmetic.
    assertEquals(display.heightPixels / 10, screen.Custom_Progress1.getLayoutParams().height);
  }

  @Test
  public void initializeGoesToTheChatPage() {
    Live_Chat screen = start();
    // Another page first, so the check below passes only if Initialize loads the chat URL again.
    screen.Web_Viewer1.loadUrl("about:blank");
    // True means some registered handler took the event, so the screen has registered Initialize
    // for delegation.
    assertTrue(EventDispatcher.dispatchEvent(screen, "Initialize"));
    assertEquals(CHAT_URL, shadowOf(screen.Web_Viewer1).getLastLoadedUrl());
  }

  @Test
  public void progressShowsTheBar() {
    Live_Chat screen = start();
    // Hidden first, so VISIBLE afterwards can only come from the screen's ProgressChanged handler.
    screen.Custom_Progress1.Visible(false);
    shadowOf(screen.Web_Viewer1).getWebChromeClient().onProgressChanged(screen.Web_Viewer1, 50);
    assertEquals(View.VISIBLE, screen.Custom_Progress1.getVisibility());
  }

  @Test
  public void pageLoadedHidesTheBar() {
    Live_Chat screen = start();
    shadowOf(screen.Web_Viewer1).getWebViewClient().onPageFinished(screen.Web_Viewer1, CHAT_URL);
    assertEquals(View.GONE, screen.Custom_Progress1.getVisibility());
  }

  @Test
  public void dispatchEventHandlesOnlyTheBoundInstance() {
    Live_Chat screen = start();
    List<Object> calls = new ArrayList<>();
    // A name no longer bound is unregistered: binding it later doesn't bring the event back.
    EventDispatcher.registerEventForDelegation(screen, "Gone1", "Click");
    // Gone1 is registered for Click but bound to nothing, so the screen declines and returns
    // false.
    assertFalse(screen.dispatchEvent(screen.Custom_Progress1, "Gone1", "Click", new Object[0]));
    screen.addToFormEnvironment(sym("Gone1"), screen.Custom_Progress1);
    screen.addToFormEnvironment(sym("Gone1$Click"), handler(calls, null));
    // Click now has no registered component name, so no instance handler runs although Gone1 and
    // Gone1$Click are bound.
    assertFalse(EventDispatcher.dispatchEvent(screen.Custom_Progress1, "Click"));
    // Another instance under a bound name.
    assertFalse(screen.dispatchEvent(screen.Custom_Progress1, "Web_Viewer1", "PageLoaded", new Object[0]));
    // Web_Viewer1$PageLoaded would have hidden the bar, so VISIBLE proves it did not run for the
    // progress bar.
    assertEquals(View.VISIBLE, screen.Custom_Progress1.getVisibility());
    assertTrue(calls.isEmpty());
  }

  @Test
  public void failingHandlersShowTheRuntimeErrorAlert() {
    Live_Chat screen = start();
    screen.addToFormEnvironment(sym("Live_Chat$Yail"), handler(null, new YailRuntimeError("bad value", "Bad Value")));
    // False although a handler was bound: the failure is shown as an alert and not rethrown.
    assertFalse(screen.dispatchEvent(screen, "Live_Chat", "Yail", new Object[0]));
    assertAlert("Bad Value", "bad value");
    screen.addToFormEnvironment(sym("Live_Chat$Other"), handler(null, new IllegalStateException("broken")));
    assertFalse(screen.dispatchEvent(screen, "Live_Chat", "Other", new Object[0]));
    assertAlert("Runtime Error", "broken");
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // The dialog delivers the click through a message on the main looper, so finish() from
    // RuntimeErrorAlert runs only once the looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void permissionFailuresRaisePermissionDeniedButTheFormsOwnPermissionNeededAlerts() {
    Live_Chat screen = start();
    List<Object> denied = new ArrayList<>();
    screen.addToFormEnvironment(sym("Live_Chat$PermissionDenied"), handler(denied, null));
    EventDispatcher.registerEventForDelegation(screen, "Live_Chat", "PermissionDenied");
    screen.addToFormEnvironment(sym("Web_Viewer1$Camera"), handler(null, new PermissionException("CAMERA")));
    assertFalse(screen.dispatchEvent(screen.Web_Viewer1, "Web_Viewer1", "Camera", new Object[0]));
    // The PermissionException becomes Form.PermissionDenied(component, event name, permission),
    // which EventDispatcher hands on as these three recorded arguments.
    assertEquals(Arrays.asList(screen.Web_Viewer1, "Camera", "CAMERA"), denied);
    screen.addToFormEnvironment(sym("Live_Chat$PermissionNeeded"), handler(null, new PermissionException("CAMERA")));
    // A PermissionException from the form's own PermissionNeeded handler gets the generic alert
    // instead of PermissionDenied, so denied keeps its three items.
    assertFalse(screen.dispatchEvent(screen, "Live_Chat", "PermissionNeeded", new Object[0]));
    assertAlert("Runtime Error", "Permission needed: CAMERA");
    assertEquals(3, denied.size());
  }

  @Test
  public void genericHandlersGetTheComponentTheFlagAndTheArguments() {
    Live_Chat screen = start();
    List<Object> calls = new ArrayList<>();
    screen.addToFormEnvironment(sym("any$WebViewer$ProgressChanged"), handler(calls, null));
    shadowOf(screen.Web_Viewer1).getWebChromeClient().onProgressChanged(screen.Web_Viewer1, 50);
    // FALSE is notAlreadyHandled: Web_Viewer1's own ProgressChanged handler took the event, so
    // EventDispatcher passed !true; 50 is the progress.
    assertEquals(Arrays.asList(screen.Web_Viewer1, Boolean.FALSE, 50), calls);
    screen.addToFormEnvironment(sym("any$ProgressBar$Click"), handler(null, new IllegalStateException("generic")));
    screen.dispatchGenericEvent(screen.Custom_Progress1, "Click", true, new Object[0]);
    assertAlert("Runtime Error", "generic");
  }

  @Test
  public void replModeBuildsWithinTheRunningForm() {
    Live_Chat screen = start();
    screen.setTitle("before");
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      Object oldViewer = screen.Web_Viewer1;
      // A Live_Chat that is never started: with the REPL flag set, running it rebuilds the
      // components into the running screen, whose fields the checks below read.
      new Live_Chat().run();
      assertEquals("Live_Chat", screen.getTitle().toString());
      assertNotSame(oldViewer, screen.Web_Viewer1);
      assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(sym("Web_Viewer1")));
      assertEquals(CHAT_URL, shadowOf(screen.Web_Viewer1).getLastLoadedUrl());
      assertEquals(screen.getResources().getDisplayMetrics().heightPixels / 10, screen.Custom_Progress1.getLayoutParams().height);
      shadowOf(screen.Web_Viewer1).getWebViewClient().onPageFinished(screen.Web_Viewer1, CHAT_URL);
      assertEquals(View.GONE, screen.Custom_Progress1.getVisibility());
    } finally {
      // The flag is static, so leaving it TRUE would put later tests in REPL mode.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    // sendError reaches the stub RetValManager, which logs under its tag, a null message included.
    screen.sendError("lost");
    screen.sendError(null);
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RetValManager");
    assertEquals("lost", logs.get(0).msg);
    assertNull(logs.get(1).msg);
  }

  @Test
  public void bookkeepingCalls() {
    Live_Chat screen = start();
    assertEquals(Boolean.FALSE, screen.lookupInFormEnvironment(sym("Nothing1")));
    assertEquals("default", screen.lookupInFormEnvironment(sym("Nothing1"), "default"));
    assertFalse(screen.isBoundInFormEnvironment(sym("Nothing1")));
    // *the-null-value* is bound to null, so isBound and get together tell it apart from an unbound
    // name, which gives FALSE.
    assertTrue(screen.global$Mnvar$Mnenvironment.isBound(sym("*the-null-value*")));
    assertNull(screen.global$Mnvar$Mnenvironment.get(sym("*the-null-value*")));
    assertEquals("Live_Chat-global-vars", screen.global$Mnvar$Mnenvironment.toString());
    assertSame(screen.Web_Viewer1$PageLoaded, screen.lookupHandler("Web_Viewer1", "PageLoaded"));
    assertEquals("WebViewer", screen.getSimpleName(screen.Web_Viewer1));
    // Joins the symbols' names, a + bc, and interns the result, so it is the same Symbol as
    // sym("abc").
    assertSame(sym("abc"), Live_Chat.symbolAppend(new Object[] { sym("a"), sym("bc") }));
  }

  @Test
  public void moduleMethodsRouteBySelector() throws Throwable {
    Live_Chat screen = start();
    // These fields are the procedures the runtime calls; a value bound through one is seen by the
    // others.
    screen.add$Mnto$Mnform$Mnenvironment.apply2(sym("x"), 7);
    assertEquals(7, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(sym("x")));
    assertEquals("d", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(sym("y"), "d"));
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(sym("x")));
    assertEquals("ProgressBar", screen.get$Mnsimple$Mnname.apply1(screen.Custom_Progress1));
    assertSame(screen.Live_Chat$Initialize, screen.lookup$Mnhandler.apply2("Live_Chat", "Initialize"));
    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Web_Viewer1, "Web_Viewer1", "PageLoaded", new Object[0]));
    assertEquals(View.GONE, screen.Custom_Progress1.getVisibility());
    screen.Web_Viewer1$ProgressChanged.apply1(10);
    assertEquals(View.VISIBLE, screen.Custom_Progress1.getVisibility());
    try {
      // A String where a Symbol is required is refused by the procedure's argument check.
      screen.add$Mnto$Mnform$Mnenvironment.apply2("x", 7);
      throw new AssertionError("no WrongType");
    } catch (WrongType expected) {
      assertTrue(expected.getMessage().contains("argument 1 to add-to-form-environment"));
    }
  }
}

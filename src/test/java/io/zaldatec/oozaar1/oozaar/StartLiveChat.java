/*
 * Prints the running Live_Chat's view tree, one line per view with its class, visibility, size
 * and, for a WebView, the last loaded URL, indented two spaces per level. It asserts nothing, so
 * it only shows what a run produces.
 */
package io.zaldatec.oozaar1.oozaar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Android (Robolectric) starts Live_Chat from the manifest's launch intent, and this
 * prints what the screen holds. Run with mvn -q test -Dtest=StartLiveChat.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLiveChat {
  @Test
  public void start() {
    android.content.Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Live_Chat screen = Robolectric.buildActivity(Live_Chat.class, intent).setup().get();
    System.out.println("title: " + screen.getTitle());
    // android.R.id.content holds what setContentView set, here the form's LinearLayout.
    print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
  }

  private static void print(View view, String indent) {
    // Anything not VISIBLE, INVISIBLE included, prints as gone.
    System.out.println(indent + view.getClass().getSimpleName() + (view.getVisibility() == View.VISIBLE ? " visible " : " gone ")
        + view.getWidth() + "x" + view.getHeight()
        + (view instanceof WebView ? " url: " + shadowOf((WebView) view).getLastLoadedUrl() : ""));
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}

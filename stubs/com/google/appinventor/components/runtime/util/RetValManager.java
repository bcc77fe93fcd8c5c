// Stand-in for App Inventor's component runtime: the channel of results and errors to the blocks
// editor, which this stand-in writes to the Android log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", error);
  }
}

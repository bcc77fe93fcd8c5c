// Stand-in for App Inventor's component runtime: a progress bar.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public class ProgressBar extends android.widget.ProgressBar implements Component {
  private final Form form;

  public ProgressBar(Form container) {
    super(container);
    form = container;
    container.layout.addView(this);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void Width(int width) {
    ViewGroup.LayoutParams params = getLayoutParams();
    params.width = size(width, getResources().getDisplayMetrics().widthPixels);
    setLayoutParams(params);
  }

  public void Height(int height) {
    ViewGroup.LayoutParams params = getLayoutParams();
    params.height = size(height, getResources().getDisplayMetrics().heightPixels);
    setLayoutParams(params);
  }

  public void Visible(boolean visible) {
    setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** -1 automatic, -2 fill parent, -1000 - p: p percent of the screen's length. */
  private static int size(int value, int screen) {
    if (value <= -1000) {
      return (-1000 - value) * screen / 100;
    }
    return value == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : value == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : value;
  }
}

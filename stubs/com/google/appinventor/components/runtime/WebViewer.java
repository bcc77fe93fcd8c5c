// Stand-in for App Inventor's component runtime: a web page in a WebView. The page-finished
// callback raises PageLoaded and the progress callback ProgressChanged(progress).
package com.google.appinventor.components.runtime;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends WebView implements Component {
  private final Form form;

  String homeUrl;

  public WebViewer(Form container) {
    super(container);
    form = container;
    setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // PageLoaded carries no arguments in this stub, whereas App Inventor's WebViewer passes
        // the URL that loaded.
        EventDispatcher.dispatchEvent(WebViewer.this, "PageLoaded");
      }
    });
    setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int progress) {
        EventDispatcher.dispatchEvent(WebViewer.this, "ProgressChanged", progress);
      }
    });
    container.layout.addView(this);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void HomeUrl(String url) {
    homeUrl = url;
    loadUrl(url);
  }

  public void Scrollbar(boolean enabled) {
    setVerticalScrollBarEnabled(enabled);
    setHorizontalScrollBarEnabled(enabled);
  }

  public void ZoomDisplay(boolean display) {
    getSettings().setDisplayZoomControls(display);
  }

  public void ZoomEnabled(boolean enabled) {
    getSettings().setSupportZoom(enabled);
  }

  public void GoToUrl(String url) {
    loadUrl(url);
  }
}

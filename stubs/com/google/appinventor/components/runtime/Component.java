// Stand-in for App Inventor's component runtime: what components and forms share.
package com.google.appinventor.components.runtime;

public interface Component {
  /** The dispatcher of this component's events: the form it belongs to, or the form itself. */
  HandlesEventDispatching getDispatchDelegate();
}

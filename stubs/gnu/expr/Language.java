// Stand-in for part of the Kawa runtime: the language that later calls use.
package gnu.expr;

public class Language {
  static Language defaults;

  public static void setDefaults(Language language) {
    defaults = language;
  }
}

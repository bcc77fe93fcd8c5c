// Stand-in for part of the Kawa runtime: Scheme's format, with ~A alone.
package gnu.kawa.functions;

public class Format {
  /** args[0] is the format; each ~A takes the display form of the next value. */
  public static String formatToString(int column, Object[] args) {
    String format = args[0].toString();
    StringBuilder out = new StringBuilder();
    int next = 1;
    for (int i = 0; i < format.length(); i++) {
      if (format.startsWith("~A", i)) {
        out.append(args[next++]);
        i++;
      } else {
        out.append(format.charAt(i));
      }
    }
    return out.toString();
  }
}

// Stand-in for part of the Kawa runtime: an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(Object causeOrProcedure, String procName, int argNo, Object arg) {
    super("argument " + argNo + " to " + procName + " has the wrong type: " + arg,
        causeOrProcedure instanceof Throwable ? (Throwable) causeOrProcedure : null);
  }
}

// Stand-in for part of the Kawa runtime: where results are written.
package gnu.lists;

public interface Consumer {
  void writeObject(Object value);
}

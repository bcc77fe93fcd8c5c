// Stand-in for part of the Kawa runtime: several values as one result.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
  public static final Values empty = new Values();

  private final Object[] values;

  private Values(Object... values) {
    this.values = values;
  }

  /** Writes the value to the consumer, each value in turn for several. */
  public static void writeValues(Object value, Consumer out) {
    for (Object each : value instanceof Values ? ((Values) value).values : new Object[] { value }) {
      out.writeObject(each);
    }
  }
}

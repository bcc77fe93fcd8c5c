// Stand-in for part of the Kawa runtime: a Scheme symbol, known by its name.
package gnu.mapping;

public abstract class Symbol {
  final String name;

  Symbol(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}

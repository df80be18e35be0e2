/*
 * Immutable pair of a PreferenceWriter and a TypedHolder2, both set once in the constructor.
 */
package unnamed;

public final class HolderPair {
  public final PreferenceWriter first;
  public final TypedHolder2 second;

  public HolderPair(PreferenceWriter editor, TypedHolder2 holder) {
    this.first = editor;
    this.second = holder;
  }
}

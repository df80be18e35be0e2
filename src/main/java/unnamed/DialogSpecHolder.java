/*
 * Holds a single DialogSpec in a final field set at construction.
 */
package unnamed;

public final class DialogSpecHolder {

    public final DialogSpec value;

    public DialogSpecHolder(DialogSpec dialogSpec) {
        this.value = dialogSpec;
    }
}

/*
 * Hands a MessageSchemaOwner to DelegatingBase and adds nothing else.
 */
package unnamed;

public final class SchemaOwnerDelegate extends DelegatingBase {

    public SchemaOwnerDelegate(MessageSchemaOwner owner) {
        super(owner);
    }
}

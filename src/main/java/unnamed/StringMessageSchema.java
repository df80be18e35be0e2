/*
 * Builds one shared MessageDescriptor at class load from field types.
 */
package unnamed;

public abstract class StringMessageSchema {

    public static final MessageDescriptor SCHEMA = new MessageDescriptor(FieldTypes.STRING, FieldTypes.MESSAGE, FieldInfos.createFields());
}

/*
 * DEFAULT is looked up once, at class load, from the TEXT handler spec.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final MessageHandler DEFAULT = MessageSpecs.handlerFor(MessageKinds.TEXT).handler;
}

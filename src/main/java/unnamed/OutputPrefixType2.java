package unnamed;

import android.content.Context;

/**
 * Types 0 and 1 print the bare value, type 3 wraps it in angle brackets. Type 2, set by the
 * Context constructor, falls through to Object.toString.
 */
public final class OutputPrefixType2 {
    public static final OutputPrefixType2 TINK = new OutputPrefixType2("TINK", 0);
    public static final OutputPrefixType2 CRUNCHY = new OutputPrefixType2("CRUNCHY", 0);
    public static final OutputPrefixType2 NO_PREFIX = new OutputPrefixType2("NO_PREFIX", 0);
    public static final OutputPrefixType2 FOLD = new OutputPrefixType2("FOLD", 1);
    public static final OutputPrefixType2 HINGE = new OutputPrefixType2("HINGE", 1);
    public final int type;
    public final String value;
    public static final Object LOCK = new Object();
    // type 2: nothing constructs it; it needs CachedValue, KeyTemplateSource and ContextResolver, held nowhere
    // public static volatile CachedValue sharedInstance;

    // public OutputPrefixType2(Context context, KeyTemplateSource keyTemplateSource) {
        // this.type = 2;
        // // A resource-name source is resolved through the context; otherwise the name itself is
        // // kept.
        // this.value = keyTemplateSource.isResourceName() ? ContextResolver.resolve(context, keyTemplateSource.getName()) : keyTemplateSource.getName();
    // }
    public OutputPrefixType2(String str, int i) {
        this.type = i;
        this.value = str;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
            case 1:
                return this.value;
            case 3:
                return "<" + this.value + ">";
            default:
                return super.toString();
        }
    }
}

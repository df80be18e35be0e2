/*
 * Handles one entry of a key/value map as a Kotlin two-argument function, with mode chosen at
 * construction. Mode 0 removes the key from the object held by the PreferenceWriter's FileLoadTask
 * when the value is null. Any other mode stores the key and value there when the value is
 * non-null. Other entries are ignored. Failures are logged through ContextUtils.logError with a
 * message naming the operation and key. The call always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MapOperation
implements Function2 {
    public final int mode;
    public final PreferenceWriter holder;

    public MapOperation(PreferenceWriter preferenceWriter, int n) {
        this.mode = n;
        this.holder = preferenceWriter;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                String key = (String)object;
                PreferenceWriter writer = this.holder;
                // In mode 0 a non-null value is skipped, so only null-valued entries trigger
                // removal.
                if (object2 == null) {
                    try {
                        ((FileLoadTask)writer.holder).obj.remove(key);
                    }
                    catch (Exception exception) {
                        String string = StringUtils2.concat("remove(", key, ")");
                        BaseApplication companion = BaseApplication.Companion;
                        ContextUtils.logError(string, exception);
                    }
                }
                break;
            }
            default: {
                String key2 = (String)object;
                PreferenceWriter writer = this.holder;
                // A null value is skipped here, so put is never called with null.
                if (object2 != null) {
                    try {
                        ((FileLoadTask)writer.holder).obj.put(key2, object2);
                    }
                    catch (Exception exception) {
                        String string = StringUtils2.concat("put(", key2, "), Object");
                        BaseApplication companion = BaseApplication.Companion;
                        ContextUtils.logError(string, exception);
                    }
                }
                break;
            }
        }
        return null;
    }
}

/*
 * Value object holding four optional memory readings, each null until set. It provides
 * field-by-field equality, a matching hash and a readable text form. The FieldName annotations
 * give each field a snake_case key.
 */
package unnamed;

/**
 * Memory signals data structure
 */
public final class MemorySignals {
    @FieldName("runtime_free")
    public Long runtimeFreeMemory = null;

    @FieldName("runtime_max")
    public Long runtimeMaxMemory = null;

    @FieldName("runtime_total")
    public Long runtimeTotalMemory = null;

    @FieldName("web_view_count")
    public Integer webViewCount = null;

    /**
     * Delegates to the int constructor, which ignores its argument and leaves every field null.
     */
    public MemorySignals() {
        this(0);
    }

    public MemorySignals(int flags) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MemorySignals)) {
            return false;
        } else {
            MemorySignals other = (MemorySignals) obj;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!BooleanChecks.areEqual(this.runtimeFreeMemory, other.runtimeFreeMemory)) {
                return false;
            } else if (!BooleanChecks.areEqual(this.runtimeMaxMemory, other.runtimeMaxMemory)) {
                return false;
            } else if (!BooleanChecks.areEqual(this.runtimeTotalMemory, other.runtimeTotalMemory)) {
                return false;
            } else {
                return BooleanChecks.areEqual(this.webViewCount, other.webViewCount);
            }
        }
    }

    @Override
    public final int hashCode() {
        int freeHash = this.runtimeFreeMemory == null ? 0 : this.runtimeFreeMemory.hashCode();
        int maxHash = this.runtimeMaxMemory == null ? 0 : this.runtimeMaxMemory.hashCode();
        int totalHash = this.runtimeTotalMemory == null ? 0 : this.runtimeTotalMemory.hashCode();
        Integer webViewCount = this.webViewCount;
        int webViewHash = 0;
        if (webViewCount != null) {
            webViewHash = webViewCount.hashCode();
        }

        // Nulls hash to 0 and the fields combine with multiplier 31. Example: only webViewCount 2
        // gives 2, only runtimeFreeMemory 1 gives 1 * 31^3 = 29791, and all null gives 0.
        return ((freeHash * 31 + maxHash) * 31 + totalHash) * 31 + webViewHash;
    }

    @Override
    public final String toString() {
        Long runtimeFree = this.runtimeFreeMemory;
        Long runtimeMax = this.runtimeMaxMemory;
        Long runtimeTotal = this.runtimeTotalMemory;
        Integer webViews = this.webViewCount;
        // String.valueOf renders an unset field as the text null.
        String freeText = String.valueOf(runtimeFree);
        String maxText = String.valueOf(runtimeMax);
        String totalText = String.valueOf(runtimeTotal);
        String webViewText = String.valueOf(webViews);
        StringBuilder builder = new StringBuilder();
        // The last label is spelled webviewCount, unlike the field name, so anything parsing this
        // text must match that spelling.
        builder.append("MemorySignals(runtimeFreeMemory=")
                .append(freeText)
                .append(", runtimeMaxMemory=")
                .append(maxText)
                .append(", runtimeTotalMemory=")
                .append(totalText)
                .append(", webviewCount=")
                .append(webViewText)
                .append(")");
        return builder.toString();
    }
}

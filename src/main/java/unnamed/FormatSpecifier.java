/*
 * Format specifier that pairs a FormatChar with flags and an argument index, and passes the
 * argument, the char and the flags to a Formatter. A static table pre-builds flagless specifiers
 * for argument indexes 0 to 9 of every FormatChar.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifier extends CodedReader {
    public static final Map<FormatChar, FormatSpecifier[]> instances;
    public final FormatChar formatChar;

    static {
        // For each FormatChar, array slot i holds the specifier for argument index i, and the
        // finished map is wrapped so it cannot be modified.
        Map<FormatChar, FormatSpecifier[]> instances2 = new EnumMap<FormatChar, FormatSpecifier[]>(FormatChar.class);
        for (FormatChar formatChar2 : FormatChar.values()) {
            FormatSpecifier[] fspArray = new FormatSpecifier[10];
            for (int i = 0; i < 10; i++) {
                fspArray[i] = new FormatSpecifier(i, formatChar2, FormatFlags.NONE);
            }
            instances2.put(formatChar2, fspArray);
        }
        instances = Collections.unmodifiableMap(instances2);
    }

    public FormatSpecifier(int argumentIndex, FormatChar formatChar2, FormatFlags flags) {
        super(flags, argumentIndex);
        SdkUtils.checkNotNull(formatChar2, "format char");
        this.formatChar = formatChar2;
        if (!flags.isFlagless()) {
            int formatCode = formatChar2.code;
            if (flags.isUpperCase()) {
                // Clearing bit 0x20 upper-cases an ASCII letter.
                formatCode = formatCode & 0xffdf;
            }
            StringBuilder format = new StringBuilder("%");
            flags.appendTo(format);
            format.append((char) formatCode);
        }
    }

    @Override
    public final void format(Formatter formatter, Object argument) {
        // The flags live in the inherited stack field, which the super constructor sets.
        FormatFlags flags = (FormatFlags) this.stack;
        formatter.format(argument, this.formatChar, flags);
    }
}

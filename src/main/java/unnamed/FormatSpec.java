/*
 * Keeps one shared, lazily built object of public mutable formatting characters, int settings and
 * cached device answers; getInstance creates it once under the class lock, and callers then read
 * or write its fields directly.
 */
package unnamed;

public final class FormatSpec
{
    public static volatile FormatSpec instance;
    public String localeTag;
    public char decimalSeparator;
    public char groupingSeparator;
    public int minFieldValue;
    public char minusSign;
    public long cachedAt;
    public String pattern;
    public char percentSign;
    public char perMillSign;
    public char zeroDigit;
    public String prefix;
    public int firstDay;
    public String suffix;
    public char padChar;
    public char exponentChar;
    public char digitChar;
    public int minDigits;
    // the service's device answers, '\0' until first asked, then 'y' or 'n'
    public char googleFlag;
    public char meizuFlag;
    // CommonUtils2.isLowRamDevice's answer, the same way
    public char lowRamFlag;
    
    public static FormatSpec getInstance() {
        // This unlocked check skips synchronization once the instance exists.
        if (FormatSpec.instance == null) {
            synchronized (FormatSpec.class) {
                // Rechecked under the lock so that two threads which both saw null build only one
                // object.
                if (FormatSpec.instance == null) {
                    // Integer.MIN_VALUE marks the int settings as not yet set.
                    final FormatSpec created = new FormatSpec();
                    created.minDigits = Integer.MIN_VALUE;
                    created.firstDay = Integer.MIN_VALUE;
                    created.minFieldValue = Integer.MIN_VALUE;
                    // Assigned last, after the markers are set; because the field is volatile,
                    // readers see those markers rather than zero.
                    FormatSpec.instance = created;
                }
            }
        }
        return FormatSpec.instance;
    }
}

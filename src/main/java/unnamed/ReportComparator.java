/*
 * One comparator class whose ordering is picked by the kind given to the constructor. Kinds 0 and
 * 1 call every pair equal, and kind 2 orders byte arrays. Kind 3 orders TimedEntry objects by
 * location, and any other kind orders Crashlytics custom attributes by key.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class ReportComparator implements Comparator {
    public final int comparatorKind;

    public ReportComparator(int kind) {
        this.comparatorKind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.comparatorKind) {
            case 0:
                return 0; // crashlytics' own report-file order (CrashlyticsReportPersistence.爩, private in the served library); kind not constructed in the app
            case 1:
                return 0; // crashlytics' own report-file order (CrashlyticsReportPersistence.毊, private in the served library); kind not constructed in the app
            case 2: {
                byte[] bArr1 = (byte[]) o1;
                byte[] bArr2 = (byte[]) o2;
                // Length decides first, so any shorter array sorts before any longer one whatever
                // its content; e.g. {9} comes before {0, 0}.
                if (bArr1.length != bArr2.length) {
                    return bArr1.length - bArr2.length;
                }
                // Equal-length arrays are compared at the first differing index, using signed
                // bytes, so (byte) 0x80 (-128) sorts before 0x01.
                for (int i = 0; i < bArr1.length; i++) {
                    byte b1 = bArr1[i];
                    byte b2 = bArr2[i];
                    if (b1 != b2) {
                        // Both bytes are promoted to int, so the difference stays within -255..255
                        // and cannot overflow.
                        return b1 - b2;
                    }
                }
                return 0;
            }
            case 3: {
                TimedEntry entry1 = (TimedEntry) o1;
                TimedEntry entry2 = (TimedEntry) o2;

                return CommonUtils.intCompare(entry1.location, entry2.location);
            }
            default:
                // Kinds other than 0–3 all land here and use the keys' natural ordering; a
                // non-CustomAttribute argument fails the cast.
                return ((CrashlyticsReport.CustomAttribute) o1).getKey().compareTo(((CrashlyticsReport.CustomAttribute) o2).getKey());
        }
    }
}

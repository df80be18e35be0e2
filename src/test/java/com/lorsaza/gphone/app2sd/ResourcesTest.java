/*
 * Checks that resources resolve at run time. The label the package manager loads for the app must
 * equal R.string.app_name, and a context wrapped in R.style.AppTheme must give a value for
 * appcompat's colorPrimary attribute.
 */
package com.lorsaza.gphone.app2sd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource path end to end: aapt's table, the app's R and a library's R and theme at run time. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appStringAndLibraryThemeResolve() {
        Context c = ApplicationProvider.getApplicationContext();
        assertEquals(c.getString(R.string.app_name), c.getApplicationInfo().loadLabel(c.getPackageManager()).toString());
        Context themed = new ContextThemeWrapper(c, R.style.AppTheme);
        // The attribute id comes from the appcompat library's R, not the app's, so a value here
        // shows that the library's resources reach the app theme.
        TypedArray a = themed.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.colorPrimary});
        try {
            assertTrue("the Material theme sets colorPrimary", a.hasValue(0));
        } finally {
            // A TypedArray must be recycled after use; the finally block does it even when the
            // assertion fails.
            a.recycle();
        }
    }
}

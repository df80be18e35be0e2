/*
 * Click handler for a LicWnd whose behaviour is picked by kind. Kind 0 opens the AboutPolicy view
 * with fixed arguments; any other kind opens a web address read from a string resource.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;

import java.util.Locale;

final public class LicenseClickListener implements View.OnClickListener {
    public final int kind;
    public final LicWnd wnd;

    public LicenseClickListener(LicWnd wnd, int kind) {
        super();
        this.kind = kind;
        this.wnd = wnd;
    }

    @Override
    public final void onClick(View view) {
        int licenseWebsite = this.kind;
        LicWnd licenseFragment = this.wnd;
        switch (licenseWebsite) {
            case 0: {
                AboutPolicy.show(licenseFragment, 9, -1);
                return;
            }
        }
        try {
            String lic_num = licenseFragment.getString(2131886493);
            String lic_temp = lic_num;
            // The %region% placeholder is replaced by the default locale's lower-case country code
            // before the address is parsed.
            if ((lic_num.contains("")) || (lic_num.contains("%region%"))) {
                Locale locale = Locale.getDefault();
                lic_temp = lic_num.replace("", locale.getLanguage().toLowerCase()).replace("%region%", locale.getCountry().toLowerCase());
            }
            licenseFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(lic_temp)));
        } catch (Exception e) {
            // Any exception while building or starting the view intent, such as no app able to
            // handle it, is reported in an info dialog instead of propagating.
            InfoDialogFragment.showMessage(licenseFragment, null, licenseFragment.getString(2131886267));
        }
    }
}

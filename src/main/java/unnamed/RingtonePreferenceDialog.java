package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.base.preference.rt.RingtonePreferenceCompat;

import java.util.ArrayList;

/**
 * The dialog of RingtonePreferenceCompat: a single-choice list of the default entry and the silent
 * entry (where the preference shows them) and the device's sounds of the preference's type, with
 * the stored one checked. OK stores the choice; silent is stored as no ringtone.
 */
public class RingtonePreferenceDialog extends PreferenceDialogFragmentCompat {
    private final ArrayList<Uri> uris = new ArrayList<>();
    private int checkedIndex = -1;

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        final RingtonePreferenceCompat preference = (RingtonePreferenceCompat) getPreference();
        final Context context = requireContext();
        final ArrayList<CharSequence> titles = new ArrayList<>();
        uris.clear();
        if (preference.showDefault) {
            uris.add(RingtoneManager.getDefaultUri(preference.ringtoneType));
            titles.add(context.getString(R.string.ringtone_default));
        }
        if (preference.showSilent) {
            uris.add(null);
            titles.add(context.getString(R.string.ringtone_silent));
        }
        final RingtoneManager manager = new RingtoneManager(context);
        manager.setType(preference.ringtoneType);
        final Cursor cursor = manager.getCursor();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
                uris.add(manager.getRingtoneUri(cursor.getPosition()));
            }
            cursor.close();
        }
        final Uri current = preference.getPersistedUri();
        checkedIndex = -1;
        for (int i = 0; i < uris.size(); i++) {
            final Uri uri = uris.get(i);
            if (uri == null ? current == null : uri.equals(current)) {
                checkedIndex = i;
                break;
            }
        }
        builder.setSingleChoiceItems(titles.toArray(new CharSequence[0]), checkedIndex,
                (dialog, which) -> checkedIndex = which);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (!positiveResult || checkedIndex < 0 || checkedIndex >= uris.size()) {
            return;
        }
        final RingtonePreferenceCompat preference = (RingtonePreferenceCompat) getPreference();
        final Uri uri = uris.get(checkedIndex);
        if (preference.callChangeListener(uri != null ? uri.toString() : "")) {
            preference.setRingtone(uri, false);
        }
    }
}

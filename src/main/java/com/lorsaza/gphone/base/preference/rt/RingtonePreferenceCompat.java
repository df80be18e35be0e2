/*
 * A dialog preference that stores a ringtone choice as a URI string and shows that choice's title
 * as its summary. The constructor takes the ringtone type and the show-default and show-silent
 * flags from a framework RingtonePreference built from the same attributes. It also reads a title
 * format and a flag that installs a shared summary provider. setRingtone is the write path: it
 * updates the held URI, persists it (an empty string for none), refreshes the view and tells
 * dependents when their disabled state flips. getSummary uses the provider first, then the stored
 * summary text, then the looked-up title, formatted if a format is set.
 */
package com.lorsaza.gphone.base.preference.rt;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.RingtonePreference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.AbsSavedState;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;

import androidx.core.content.res.TypedArrayUtils;
import unnamed.PreferenceDialogHandler;
import unnamed.PreferenceSummaryProvider;
import unnamed.RingtonePreferenceDialog;
import unnamed.RingtoneStyleable;
import unnamed.SettingKey;

public class RingtonePreferenceCompat extends DialogPreference {
    static {
        // Runs once when the class loads, so the shared dialog handler can map this preference
        // type to the dialog class it should open.
        PreferenceDialogHandler.dialogRegistry.put(
                RingtonePreferenceCompat.class, RingtonePreferenceDialog.class);
    }

    public final int ringtoneType;
    public final boolean showDefault;
    public final boolean showSilent;
    public Uri ringtoneUri;
    public final CharSequence titleFormat;
    /**
     * Field initializers run after the super constructor, so this captures whatever summary the
     * superclass set from attributes.
     */
    public CharSequence summaryText = super.getSummary();
    /** This preference's own summary provider (the library keeps its own private). */
    public PreferenceSummaryProvider mSummaryProvider;

    public RingtonePreferenceCompat(Context context) {
        this(context, null);
    }
    public RingtonePreferenceCompat(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, TypedArrayUtils.getAttr(context, 2130969053, android.R.attr.dialogPreferenceStyle));
    }
    public RingtonePreferenceCompat(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0);
    }
    public RingtonePreferenceCompat(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        // This framework preference is used only to parse the ringtone type and the show-default
        // and show-silent attributes from the same attribute set and style.
        RingtonePreference ringtonePreference = new RingtonePreference(context, attributeSet, i, i2);
        this.ringtoneType = ringtonePreference.getRingtoneType();
        this.showDefault = ringtonePreference.getShowDefault();
        this.showSilent = ringtonePreference.getShowSilent();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, RingtoneStyleable.attrs, i, 0);
        this.titleFormat = obtainStyledAttributes.getText(0);
        // When the boolean at index 1 is true, a single SettingKey instance is created lazily and
        // shared by every such preference as its summary provider. notifyChanged makes the view
        // pick up the new summary.
        if (obtainStyledAttributes.getBoolean(1, false)) {
            if (SettingKey.defaultInstance == null) {
                SettingKey.defaultInstance = new SettingKey(0);
            }
            mSummaryProvider = SettingKey.defaultInstance;
            notifyChanged();
        }
        obtainStyledAttributes.recycle();
    }


    @Override
    public final void setSummary(CharSequence charSequence) {
        super.setSummary(charSequence);
        // Keeps summaryText in step with the summary so getSummary can fall back to it: null
        // clears it, and a differing value is stored as a String.
        if (charSequence == null && this.summaryText != null) {
            this.summaryText = null;
        } else if (charSequence != null && !charSequence.equals(this.summaryText)) {
            this.summaryText = charSequence.toString();
        }
    }

    @Override
    public final CharSequence getSummary() {
        PreferenceSummaryProvider summaryProvider = mSummaryProvider;
        if (summaryProvider != null) {
            return summaryProvider.getSummary(this);
        }
        if (this.ringtoneUri == null) {
            return this.summaryText;
        }
        String ringtoneTitle = getRingtoneTitle();
        if (this.titleFormat == null || ringtoneTitle == null) {
            return ringtoneTitle != null ? ringtoneTitle : this.summaryText;
        }
        // For example, the format "Sound: %s" with the title "Chime" gives "Sound: Chime".
        return String.format(this.titleFormat.toString(), ringtoneTitle);
    }

    @Override
    public final Object onGetDefaultValue(TypedArray typedArray, int i) {
        return typedArray.getString(i);
    }

    @Override
    public final void onSetInitialValue(Object obj) {
        // The default string is used only when nothing is persisted, and an empty string means no
        // ringtone. force is true so the URI is loaded even when it equals the persisted value.
        String persistedString = getPersistedString((String) obj);
        setRingtone(!TextUtils.isEmpty(persistedString) ? Uri.parse(persistedString) : null, true);
    }

    @Override
    public final boolean shouldDisableDependents() {
        // Dependents are also disabled whenever no ringtone URI is persisted.
        return super.shouldDisableDependents() || getPersistedUri() == null;
    }

    public final Uri getPersistedUri() {
        // The in-memory URI is the fallback when nothing is stored. A null or empty result yields
        // null.
        String toString = getPersistedString(this.ringtoneUri == null ? null : this.ringtoneUri.toString());
        return !TextUtils.isEmpty(toString) ? Uri.parse(toString) : null;
    }

    public final void setRingtone(Uri uri, boolean force) {
        Uri persistedUri = getPersistedUri();
        // The call returns early only when force is false and the new URI equals the persisted
        // one, including both being null. For example, if the persisted value is null and uri is
        // null, both clauses are true, so nothing is written unless forced.
        if ((persistedUri == null || persistedUri.equals(uri)) && (uri == null || uri.equals(persistedUri)) && !force) {
            return;
        }
        // The disabled state is sampled before and after persisting, so dependents are notified
        // only when it actually changes.
        boolean shouldDisableDependents = shouldDisableDependents();
        this.ringtoneUri = uri;
        persistString(uri != null ? uri.toString() : "");
        boolean shouldDisableDependents2 = shouldDisableDependents();
        notifyChanged();
        if (shouldDisableDependents2 != shouldDisableDependents) {
            notifyDependencyChange(shouldDisableDependents2);
        }
    }

    public final String getRingtoneTitle() {
        Context context = getContext();
        ContentResolver contentResolver = context.getContentResolver();
        String[] strArr = {"title"};
        if (this.ringtoneUri != null) {
            // getDefaultType returns a known type only for the settings default URIs. Those map to
            // fixed string resources, and any other URI falls to the content query.
            switch (RingtoneManager.getDefaultType(this.ringtoneUri)) {
                case 1:
                case 7:
                    return context.getString(2131886191);
                case 2:
                    return context.getString(2131886190);
                case 4:
                    return context.getString(2131886189);
                default:
                    String string = null;
                    try {
                        // Only the title column is asked for, and the first row's value is
                        // returned. A null cursor, an empty result or any exception gives null.
                        Cursor query = contentResolver.query(this.ringtoneUri, strArr, null, null, null);
                        if (query == null) {
                            return null;
                        }
                        if (query.moveToFirst()) {
                            string = query.getString(0);
                        }
                        query.close();
                    } catch (Exception e) {
                    }
                    return string;
            }
        }
        return null;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        Parcelable parcelable = AbsSavedState.EMPTY_STATE;
        // A persistent preference returns empty state, since its value comes back from storage.
        // Otherwise the current persisted URI travels in the saved state.
        if (isPersistent()) {
            return parcelable;
        }

        SavedState savedState = new SavedState();
        savedState.ringtoneUri = getPersistedUri();

        return savedState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The class must match exactly. A state of any other class goes to the superclass
        // unchanged.
        if (!state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Not forced, so nothing is written when the restored URI already matches the persisted
        // one.
        setRingtone(savedState.ringtoneUri, false);
    }

    public static class SavedState extends Preference.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new RingtonePreferenceSavedStateCreator();

        public Uri ringtoneUri;

        public SavedState(Parcel source) {
            super(source);
            // The URI is read after the superclass state, in the same order writeToParcel writes
            // it.
            ringtoneUri = source.readParcelable(Uri.class.getClassLoader());
        }

        public SavedState() {
            super(AbsSavedState.EMPTY_STATE);
        }

        @Override
        public final void writeToParcel(Parcel dest, int i) {
            super.writeToParcel(dest, i);
            dest.writeParcelable(ringtoneUri, i);
        }
    }
}

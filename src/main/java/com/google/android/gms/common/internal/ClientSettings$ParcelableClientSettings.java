/*
 * Holds a tag, a string list, two version numbers and a gravity string as a parcelable value;
 * ClientSettingsCreator writes it, and Android reads it back through CREATOR.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClientSettingsCreator;

public final class ClientSettings$ParcelableClientSettings implements SafeParcelable {
    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final ClientSettingsCreator CREATOR;
    private final String tag;
    private final List<String> entries;
    private final int googlePlayVersion;
    private final String gravityForPopups;
    private final int version;

    static {
        CREATOR = new ClientSettingsCreator();
    }

    public ClientSettings$ParcelableClientSettings(int version, String tag, List<String> list, int googlePlayVersion, String gravityForPopups) {
        // The caller's list is copied, so later changes to it do not show here; a null list makes
        // addAll throw NullPointerException.
        this.entries = new ArrayList();
        this.version = version;
        this.tag = tag;
        this.entries.addAll(list);
        this.googlePlayVersion = googlePlayVersion;
        this.gravityForPopups = gravityForPopups;
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    public final String getTag() {
        return this.tag;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ClientSettingsCreator.writeToParcel(this, dest);
    }

    public final int getGooglePlayVersion() {
        return this.googlePlayVersion;
    }

    public final String getGravityForPopups() {
        return this.gravityForPopups;
    }

    // Returns a defensive copy so callers cannot modify the internal list.
    public final List<String> getEntries() {
        return new ArrayList(this.entries);
    }
}

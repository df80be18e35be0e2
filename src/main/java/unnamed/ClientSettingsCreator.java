/*
 * Parcels ClientSettings$ParcelableClientSettings. writeToParcel writes the five fields and
 * createFromParcel reads them back in the same order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientSettings$ParcelableClientSettings;

import java.util.ArrayList;

/**
 * Writes and reads ClientSettings$ParcelableClientSettings: version, tag, entries, Google Play
 * version and popup gravity, in that order.
 */
public final class ClientSettingsCreator implements Parcelable.Creator<ClientSettings$ParcelableClientSettings> {
    /**
     * The order is an int, a string, a string list, an int and a string; a reader that skips or
     * reorders one misreads all the fields after it.
     */
    public static void writeToParcel(ClientSettings$ParcelableClientSettings settings, Parcel dest) {
        dest.writeInt(settings.getVersion());
        dest.writeString(settings.getTag());
        dest.writeStringList(settings.getEntries());
        dest.writeInt(settings.getGooglePlayVersion());
        dest.writeString(settings.getGravityForPopups());
    }

    @Override
    public ClientSettings$ParcelableClientSettings createFromParcel(Parcel source) {
        int version = source.readInt();
        String tag = source.readString();
        // readStringList fills a list that it is handed, so an empty one is created first.
        ArrayList<String> entries = new ArrayList<>();
        source.readStringList(entries);
        int googlePlayVersion = source.readInt();
        String gravityForPopups = source.readString();
        return new ClientSettings$ParcelableClientSettings(version, tag, entries, googlePlayVersion, gravityForPopups);
    }

    /**
     * Returns an array of the requested size with every slot null, as Parcelable.Creator expects.
     */
    @Override
    public ClientSettings$ParcelableClientSettings[] newArray(int size) {
        return new ClientSettings$ParcelableClientSettings[size];
    }
}

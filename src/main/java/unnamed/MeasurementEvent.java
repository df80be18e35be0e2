/*
 * Immutable event record (name, origin, parameter Bundle and two timestamps) that converts to and
 * from the measurement library's zzbh form.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;

public final class MeasurementEvent
{
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;
    public final long previousTimestamp;
    
    public MeasurementEvent(final long timestamp, final long previousTimestamp, final Bundle params, final String name, final String origin) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
    }
    
    public static MeasurementEvent fromMeasurement(final zzbh zzbh) {
        // Maps zzbh.ص and zzbh.ڭ to the two timestamps, zzbh.ギ.糲() to params, zzbh.鷨 to name and
        // zzbh.蠯 to origin.
        return new MeasurementEvent(zzbh.ص, zzbh.ڭ, zzbh.ギ.糲(), zzbh.鷨, zzbh.蠯);
    }
    
    public final zzbh toMeasurement() {
        // Params are copied into a new Bundle, so the returned zzbh does not share this event's
        // Bundle object.
        return new zzbh(this.name, new zzbf(new Bundle(this.params)), this.origin, this.timestamp, this.previousTimestamp);
    }
    
    @Override
    public final String toString() {
        final String string = this.params.toString();
        final String origin = this.origin;
        final String name = this.name;
        // 13 covers "origin=" and ",name=", 8 covers ",params="; origin "app" and name "e" yield
        // "origin=app,name=e,params=" followed by the params text.
        final StringBuilder sb = new StringBuilder(String.valueOf(origin).length() + 13 + String.valueOf(name).length() + 8 + string.length());
        sb.append("origin=");
        sb.append(origin);
        sb.append(",name=");
        sb.append(name);
        sb.append(",params=");
        sb.append(string);
        return sb.toString();
    }
}

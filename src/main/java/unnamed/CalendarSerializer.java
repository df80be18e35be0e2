/*
 * A Gson adapter that writes a Calendar's date and time fields and reads them back into a new
 * GregorianCalendar in the default time zone. Time zone, milliseconds and era are not written, so
 * a round trip keeps only the six listed fields.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A Calendar as an object of year, month, dayOfMonth, hourOfDay, minute and second. Reading gives
 * a GregorianCalendar; missing fields are 0 and unknown names are ignored.
 */
public class CalendarSerializer extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Calendar calendar = (Calendar) value;
        out.beginObject();
        out.name("year");
        // Month is Calendar's zero-based value, so March is written as 2; read passes it back
        // unchanged.
        out.value(calendar.get(Calendar.YEAR));
        out.name("month");
        out.value(calendar.get(Calendar.MONTH));
        out.name("dayOfMonth");
        out.value(calendar.get(Calendar.DAY_OF_MONTH));
        out.name("hourOfDay");
        out.value(calendar.get(Calendar.HOUR_OF_DAY));
        out.name("minute");
        out.value(calendar.get(Calendar.MINUTE));
        out.name("second");
        out.value(calendar.get(Calendar.SECOND));
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        in.beginObject();
        // With these defaults an empty object gives day 0 of January, which the lenient calendar
        // rolls back to December 31 of the year before.
        int year = 0;
        int month = 0;
        int dayOfMonth = 0;
        int hourOfDay = 0;
        int minute = 0;
        int second = 0;
        while (in.peek() != JsonToken.END_OBJECT) {
            String name = in.nextName();
            // Each value is read with nextInt before its name is checked, so an unknown field must
            // still hold an integer or reading fails.
            int value = in.nextInt();
            switch (name) {
                case "year":
                    year = value;
                    break;
                case "month":
                    month = value;
                    break;
                case "dayOfMonth":
                    dayOfMonth = value;
                    break;
                case "hourOfDay":
                    hourOfDay = value;
                    break;
                case "minute":
                    minute = value;
                    break;
                case "second":
                    second = value;
                    break;
                default:
                    break;
            }
        }
        in.endObject();
        // Out-of-range values are not rejected; minute 75 is carried into the next hour when the
        // calendar computes its fields.
        return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
    }
}

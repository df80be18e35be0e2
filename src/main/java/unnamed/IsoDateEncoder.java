/*
 * Encodes a Date as text in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z', in UTC, and passes the
 * string to the output writer.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class IsoDateEncoder implements dol {
   public static final SimpleDateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

   static {
      // This makes the literal Z in the pattern match the zone the fields are actually rendered
      // in.
      ISO_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
   }

   @Override
   public final void encode(Object value, Object output) throws IOException {
      Date date = (Date)value;
      cgi writer = (cgi)output;
      String text;
      // SimpleDateFormat keeps mutable state, so calls to the shared instance are serialized here.
      synchronized (ISO_DATE_FORMAT) {
         text = ISO_DATE_FORMAT.format(date);
      }
      writer.譾(text);
   }
}

/*
 * Mutable accumulator whose fields are filled one by one before build turns them into a
 * ConfigValues.
 */
package unnamed;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedResponse {
  public JSONObject root;
  public Date date;
  public JSONObject metadata;
  public JSONArray events;
  public JSONArray extras;
  public long timestamp;
  public final ConfigValues build() throws JSONException {
    // The arguments go in constructor order, with events before metadata. A JSONException from
    // that constructor is passed on.
    return new ConfigValues(this.root, this.date, this.events, this.metadata, this.timestamp, this.extras);
  }
}

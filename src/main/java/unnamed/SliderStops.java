/*
 * Fixed set of three slider stops at 0, 480 and 900.
 */
package unnamed;

import java.util.Set;

public abstract class SliderStops {
  public static final Set<SliderStop> stops = ArrayLookup.toSet(new SliderStop[]{new SliderStop(0.0F), new SliderStop(480.0F), new SliderStop(900.0F)});
}

/*
 * Finds which keyframe segment a progress value falls in and caches it, so repeated lookups in the
 * same range skip the search. contains() moves the cache when progress leaves that range. adjust()
 * tells a caller whether the segment and fraction are unchanged since its previous call.
 */
package unnamed;

import java.util.List;

public final class KeyframeSegments implements ScrollState {
  public Keyframe lastSegment = null;
  public float lastFraction = -1f;
  public final List segments;

  public Keyframe currentSegment;
  @Override
  public final Keyframe getKeyframe() {
    return this.currentSegment;
  }

  @Override
  public final boolean contains(final float progress) {
    Keyframe current = this.currentSegment;
    // Staying inside the cached range reports a change only for non-hold segments. Leaving the
    // range always re-searches and reports true.
    if (progress >= current.getStartProgress() && progress < current.getEndProgress()) return !this.currentSegment.isHold();
    else {
      this.currentSegment = this.findSegment(progress);
      return true;
    }
  }

  @Override
  public final float getOffset() {
    return ((Keyframe)this.segments.get(0)).getStartProgress();
  }

  @Override
  public final float getScale() {
    return ((Keyframe)this.segments.get(this.segments.size() - 1)).getEndProgress();
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final boolean adjust(final float fraction) {
    // lastFraction starts at -1, so the first call with a real fraction returns false and records
    // it.
    if (this.lastSegment == this.currentSegment && this.lastFraction == fraction) {
      return true;
    } else {
      this.lastSegment = this.currentSegment;
      this.lastFraction = fraction;
      return false;
    }
  }

  // Checks the last segment first, then the middle ones from the end, and falls back to the first one.
  public final Keyframe findSegment(final float progress) {
    Keyframe candidate;
    Keyframe realCurrentSegment = (Keyframe)this.segments.get(this.segments.size() - 1);
    if (progress >= realCurrentSegment.getStartProgress()) return realCurrentSegment;
    for (int i = this.segments.size() - 2; i >= 1; i--) {
      candidate = (Keyframe)this.segments.get(i);
      // The cached segment is skipped because contains() searches only after progress has left it.
      // For segments [0,0.3), [0.3,0.7) and [0.7,1], 0.5 matches index 1 and 0.1 falls through to
      // index 0.
      if (this.currentSegment != candidate) {
        if (progress >= candidate.getStartProgress() && progress < candidate.getEndProgress()) return candidate;
      }
    }

    return (Keyframe)this.segments.get(0);
  }

  public KeyframeSegments(final List segments) {
    this.segments = segments;
    // currentSegment is still null here, so the skip in findSegment excludes nothing.
    this.currentSegment = this.findSegment(0.0F);
  }
}

/*
 * Holds the suspended state of a fetch call on its owner. Resuming stores the result, sets the top
 * bit of flags and re-enters fetch with this object.
 */
package unnamed;

import android.content.Context;

public final class RequestContinuation extends cvm {
  public int flags;
  public Object result;
  public int labelIndex;
  public Context context;
  public RequestState continuationState;
  public final MultiTypeHolder owner;

  public RequestContinuation(MultiTypeHolder multiTypeMap, cvm continuation) {
    super(continuation);
    this.owner = multiTypeMap;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of flags intact.
    this.flags |= Integer.MIN_VALUE;
    return this.owner.fetch(null, 0, this);
  }
}

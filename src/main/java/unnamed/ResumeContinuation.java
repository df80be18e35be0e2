/*
 * Holds the suspended state of a run call on its owner. On resumption it keeps the result, sets
 * the sign bit of flags and calls run again with this object, so the saved fields carry on.
 */
package unnamed;

import android.content.Context;

public final class ResumeContinuation extends cvm {
  public int resultCount;
  public long startTime;
  public long resumeAt;
  public long timestamp;
  public int stateIndex;
  public Context context;
  public int flags;
  public Object result;
  public ScopeHandle scope;
  public int label;
  public final DelayedRunner owner;

  public ResumeContinuation(DelayedRunner frame, cvm continuation) {
    super(continuation);
    this.owner = frame;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.flags |= Integer.MIN_VALUE;
    // The placeholder arguments null, 0 and 0L are passed; the saved fields travel in this object.
    return this.owner.run(null, 0, 0L, this);
  }
}

/*
 * Carries the suspended state of SessionRepository.fetchCurrentSession: label holds the resume
 * point and result holds the value delivered on resume. On resume it sets the sign bit of label
 * and re-enters fetchCurrentSession with this same object, so the callee can tell a resumption
 * from a first call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSessionContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final SessionRepository owner;

    public FetchSessionContinuation(SessionRepository sessionRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCurrentSession(this);
    }
}

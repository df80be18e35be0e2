/*
 * Abstract hooks: matches tests a Candidate, and selectSources returns its continuations.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ResultSelector {
    public abstract Continuation[] selectSources(Candidate candidate);

    public abstract boolean matches(Candidate candidate);
}

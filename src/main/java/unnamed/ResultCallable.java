/*
 * Raw Callable with no members of its own, used as a named type.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface  ResultCallable     extends
                                              Callable
{




}  // end ResultCallable

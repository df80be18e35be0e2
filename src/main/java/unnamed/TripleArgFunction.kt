package unnamed

/** A coroutine body's entry with two arguments and the continuation. */
typealias TripleArgFunction = Function3<Any?, Any?, Any?, Any?>

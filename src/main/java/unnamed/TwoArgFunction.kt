package unnamed

/** A function of two arguments: a coroutine body's entry taking its receiver and continuation. */
interface TwoArgFunction : Function2<Any?, Any?, Any?>

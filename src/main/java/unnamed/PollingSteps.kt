package unnamed

// The main-thread steps of pollingLoop and delayedDispatch. The state number only tells which
// step of which loop runs (pollingLoop: 1 keep-while-true, 4 keep-while-false; delayedDispatch:
// 2 and 5 after a timeout); each step asks its supplier and hands back the answer.

fun pollingStep(input: Supplier2, state: Int): Any? = input.invoke()

fun delayedDispatchStep(onResult: Supplier2, state: Int): Any? = onResult.invoke()

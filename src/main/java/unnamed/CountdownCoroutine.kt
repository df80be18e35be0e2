/*
 * Runs a five-second countdown as a coroutine. Each second it writes "label (n)" to the holder's
 * text and turns warning on once n is 3 or less. After n = 1 it restores the plain label and sets
 * done to true. invoke creates a fresh instance bound to the given continuation and starts it, and
 * the saved fields carry the count across each one-second delay.
 */
package unnamed

class CountdownCoroutine(val holder: Holder, val label: String, completion: Continuation) : CoroutineBase(2, completion), BinaryFunction {
    var savedCount = 0
    var savedStep: Byte = 0
    var savedMark: Byte = 0
    var resumed = false

    override fun create(completion: Continuation, value: Any?): Continuation = CountdownCoroutine(holder, label, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as CoroutineScope
        val created = create(p2 as Continuation, p1) as CountdownCoroutine
        return created.invokeSuspend(VoidResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val h = holder
        val logger = h.text
        var cv: Int
        val cs: Byte
        val cm: Byte
        // On resume, the delay that suspended has just finished, so the restored count is
        // decremented; a saved count of 5 resumes at 4.
        if (resumed) {
            if (!resumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            cv = savedCount
            cs = savedStep
            cm = savedMark
            ErrorResults.throwIfFailure(result)
            cv--
        } else {
            ErrorResults.throwIfFailure(result)
            cm = 5
            cs = 3
            cv = 5
        }
        val l = label
        var v = cv
        // Counts down once per second, publishing the remaining seconds with the label
        while (v > 0) {
            // With step 3, warning is set true at 3 and set again at 2 and 1; this loop never sets
            // it back to false.
            if (v <= cs) (h.warning as MutableObservableValue).setValue(true)
            (logger as MutableObservableValue).setValue("$l ($v)")
            val dispatcher = Dispatchers.shared
            val delayTime = Durations.toDuration(1000L, DurationUnit.MILLISECONDS)
            savedMark = cm
            savedStep = cs
            savedCount = v
            resumed = true
            val delayed = Delays.delay(delayTime, this)
            if (delayed === CoroutineSingleton.COROUTINE_SUSPENDED) {
                return CoroutineSingleton.COROUTINE_SUSPENDED
            }
            v--
        }
        (logger as MutableObservableValue).setValue(l)
        (h.done as MutableObservableValue).setValue(true)
        return VoidResult.INSTANCE
    }
}

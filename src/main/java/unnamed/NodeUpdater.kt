package unnamed

import androidx.compose.runtime.Composer

object NodeUpdater {
    /**
     * Remembers value and applies it to the current node through setter, when the node is being
     * inserted or value differs from the remembered one.
     */
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: (Any?, Any?) -> Unit) {
        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }
}

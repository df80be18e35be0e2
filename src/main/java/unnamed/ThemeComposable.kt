/*
 * Holds two composable bodies selected by kind. Kind 0 renders a theme choice list bound to the
 * app_theme2 preference and applies a choice through the given activity. Any other kind emits a
 * clickable layout node around a content lambda. Each branch runs only when composer.爣 accepts the
 * changed flags; otherwise it calls composer.糶. Cached values follow one pattern: read the stored
 * slot with 鱢, and when it equals the empty marker or a keyed input changed, build the value and
 * store it with 鱎.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.haz
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler

/**
 * Composable lambdas: kind 0 shows the app theme picker, any other kind lays out its content
 * in a box.
 */
class ThemeComposable(
    @JvmField val owner: Any?,
    @JvmField val content: Any?,
    @JvmField val kind: Byte
) : flg {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = kind
        val unit = gof.鱭
        val empty = bjj.鱭
        val content = content
        val owner = owner
        when (kind.toInt()) {
            0 -> {
                // Here owner is the default theme name and content is the activity that applies
                // the change.
                val defaultTheme = owner as String?
                val activity = content as Activity?
                val composer = o as ijl
                val changed = o1 as Int
                if (composer.爣(changed and 1, (changed and 3) != 2)) {
                    val resources = composer.騹(gnp.蘩) as Resources
                    val inputs = arrayOfNulls<Any>(0)
                    val resourcesChanged = composer.麜(resources)
                    var optionsFactory = composer.鱢()
                    // The options factory is rebuilt when the Resources instance changes, so the
                    // labels follow the current resources.
                    if (resourcesChanged || optionsFactory === empty) {
                        optionsFactory = ResourceLambdas(resources, 1.toByte())
                        composer.鱎(optionsFactory)
                    }
                    val options = ThemeOptions.rememberOptions(inputs, optionsFactory as cab, composer)
                    val labels = options.鑱 as List<*>
                    val selectedLabel = ThemeOptions.rememberLabel(options.覾 as Map<*, *>, defaultTheme, composer, 0)
                    val itemContent = apm.蘳(98510986, ThemeContentLambdas(5.toByte()), composer)
                    val activityChanged = composer.麜(activity)
                    var onApply = composer.鱢()
                    if (activityChanged || onApply === empty) {
                        onApply = ActivityLambdas(activity, null, 0.toByte())
                        composer.鱎(onApply)
                    }
                    val applyAction = onApply as dda
                    val labelText = OptionLambdas(selectedLabel, 12.toByte())
                    val title = apm.蘳(-658065280, OptionLambdas(selectedLabel, 13.toByte()), composer)
                    val context = composer.騹(gnp.譾) as Context
                    var scopeValue = composer.鱢()
                    if (scopeValue === empty) {
                        scopeValue = f1.覾(composer)
                        composer.鱎(scopeValue)
                    }
                    val scope = scopeValue as hxl
                    val prefsHandler: NativeSharedPreferencesHandler = PrefStore.handler
                    var themeFlow = composer.鱢()
                    if (themeFlow === empty) {
                        // The theme flow and the initial value are each created only on the first
                        // pass, and both fall back to defaultTheme when the preference is unset.
                        themeFlow = PrefStore.observe("app_theme2", defaultTheme, cod.鱭(String::class.java), cod.譾(String::class.java))
                        composer.鱎(themeFlow)
                    }
                    val flow = themeFlow as itm
                    var initialTheme = composer.鱢()
                    if (initialTheme === empty) {
                        initialTheme = PrefStore.get("app_theme2", defaultTheme, cod.鱭(String::class.java), cod.譾(String::class.java)) as String
                        composer.鱎(initialTheme)
                    }
                    val themeState = hbe.虀(flow, initialTheme, composer, 0)
                    val applyState = haz.獿(applyAction, composer)
                    // The non-short-circuit or makes both 趯 checks run on every pass, and onSelect
                    // is rebuilt when either the scope or the context changes.
                    val scopeChanged = composer.趯(scope) or composer.趯(context)
                    var onSelect = composer.鱢()
                    if (scopeChanged || onSelect === empty) {
                        onSelect = ScopeLambdas(scope, context, applyState, 6.toByte())
                        composer.鱎(onSelect)
                    }
                    val selectAction = onSelect as cab
                    val theme = themeState.value
                    // The summary lambda is built inside its own group, opened by 籙 and closed by
                    // 蘹(false).
                    composer.籙(-1778460519)
                    val summary = apm.蘳(-2059576699, ComposableLambdas(title, themeState, 6.toByte()), composer)
                    composer.蘹(false)
                    apm.贙(theme, selectAction, labels, itemContent, true, summary, 1, labelText, null, composer, 3072)
                } else {
                    composer.糶()
                }
                return unit
            }
            else -> {
                // Here owner is the state handed to the click lambda and content is the body drawn
                // inside the node.
                val state = owner as eqx?
                val body = content as cmu
                val composer = o as ijl
                val changed = o1 as Int
                if (composer.爣(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.鱢()
                    // The click lambda is created only on the first pass and is not rebuilt for a
                    // different state later.
                    if (onClick === empty) {
                        onClick = StateLambdas(state, 14.toByte())
                        composer.鱎(onClick)
                    }
                    val action = onClick as cab
                    val modifier = u0.覾(gsl.鱭, action)
                    val measurePolicy = hxt.蘩(ifr.覾, false)
                    val keyHash = composer.曮.hashCode()
                    val locals = composer.癭()
                    val materialized = cnm.钂(composer, modifier)
                    composer.攥()
                    // When 蠦 is set, the node is created with enk.驁; otherwise 礸 is called. After
                    // that, the measure policy, locals, key hash and modifier are written before
                    // the body runs, and 蘹(true) closes the node.
                    if (composer.蠦) {
                        composer.鸄(enk.驁)
                    } else {
                        composer.礸()
                    }
                    byw.灗(ifr.黂, composer, measurePolicy)
                    byw.灗(ifr.欈, composer, locals)
                    byw.灗(ifr.case_, composer, keyHash)
                    byw.セ(composer)
                    byw.灗(ifr.曮, composer, materialized)
                    body.invoke(composer, 0)
                    composer.蘹(true)
                } else {
                    composer.糶()
                }
                return unit
            }
        }
    }
}

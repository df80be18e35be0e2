package unnamed;

import android.content.SharedPreferences;

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The current value of one preference as a flow: it starts with the stored value (or the
 * default) and emits again whenever that key is written. The preferences hold their listeners
 * weakly, so the flow listens as long as it is referenced.
 */
public final class PrefFlow implements Flow<Object>, SharedPreferences.OnSharedPreferenceChangeListener {
    public final String key;
    public final Object defaultValue;
    public final KClass<?> valueClass;
    public final KType valueType;
    private final MutableStateFlow<Object> state;

    public PrefFlow(String key, Object defaultValue, KClass<?> valueClass, KType valueType) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.valueClass = valueClass;
        this.valueType = valueType;
        this.state = StateFlowKt.MutableStateFlow(PrefsStore.get(key, defaultValue, valueClass, valueType));
        final NativeSharedPreferencesHandler h = PrefsStore.handler;
        if (h != null) {
            h.prefs.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return state.collect(collector, continuation);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String changedKey) {
        // A null key means the whole file was cleared (Android 11 and later).
        if (changedKey == null || key.equals(changedKey)) {
            state.setValue(PrefsStore.get(key, defaultValue, valueClass, valueType));
        }
    }
}

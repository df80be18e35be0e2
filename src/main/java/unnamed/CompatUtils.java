package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.RectF;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * One class serves several interfaces; `type` picks the behaviour where a method switches on it
 * (14 in createCipher, 9 in toString).
 */
public class CompatUtils implements ScaleCalculator, LimitChecker, CoroutineKey, CipherFactory, LabelResolver, ActivityMessageHook, MacAlgorithm {
    public static volatile CompatUtils instance;

    public final int type;

    /**
     * Deletes the emoji spans around a collapsed cursor, reaching i units back and i2 forward:
     * code points when z is true, chars otherwise. Returns false for a null editable, negative
     * counts, a missing or non-collapsed selection, a range that splits a surrogate pair, or no
     * EmojiSpan in range.
     */
    public static boolean deleteSpannedRange(InputConnection batchEditor, Editable editable, int i, int i2, boolean z) {
        int max;
        int max2;
        if (editable == null || i < 0 || i2 < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a collapsed cursor qualifies; a real selection falls through to false.
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
            if (z) {
                // Step back over i code points; a broken surrogate pair makes the range invalid (-1)
                int max3 = Math.max(i, 0);
                int length = editable.length();
                max = -1;
                if (selectionStart >= 0 && length >= selectionStart && max3 >= 0) {
                    // Set after a low surrogate; the next char back must be a high surrogate for
                    // the pair to count as one code point.
                    boolean pendingLow = false;
                    while (true) {
                        if (max3 == 0) {
                            max = selectionStart;
                            break;
                        }
                        selectionStart--;
                        if (selectionStart < 0) {
                            // Reaching the start with a low surrogate still unmatched leaves max
                            // at -1, which rejects the range.
                            if (!pendingLow) {
                                max = 0;
                            }
                            break;
                        }
                        char charAt = editable.charAt(selectionStart);
                        if (pendingLow) {
                            if (!Character.isHighSurrogate(charAt)) {
                                break;
                            }
                            max3--;
                            pendingLow = false;
                        } else if (!Character.isSurrogate(charAt)) {
                            max3--;
                        } else if (Character.isHighSurrogate(charAt)) {
                            break;
                        } else {
                            pendingLow = true;
                        }
                    }
                }
                // Step forward over i2 code points in the same way
                int max4 = Math.max(i2, 0);
                int length2 = editable.length();
                max2 = -1;
                if (selectionEnd >= 0 && length2 >= selectionEnd && max4 >= 0) {
                    // Set after a high surrogate; the next char must be a low surrogate to
                    // complete the code point.
                    boolean pendingHigh = false;
                    while (true) {
                        if (max4 == 0) {
                            max2 = selectionEnd;
                            break;
                        }
                        // Running off the end clamps to the length, unless a high surrogate is
                        // still unmatched.
                        if (selectionEnd >= length2) {
                            if (!pendingHigh) {
                                max2 = length2;
                            }
                            break;
                        }
                        char charAt2 = editable.charAt(selectionEnd);
                        if (pendingHigh) {
                            if (!Character.isLowSurrogate(charAt2)) {
                                break;
                            }
                            max4--;
                            selectionEnd++;
                            pendingHigh = false;
                        } else if (!Character.isSurrogate(charAt2)) {
                            max4--;
                            selectionEnd++;
                        } else if (Character.isLowSurrogate(charAt2)) {
                            break;
                        } else {
                            selectionEnd++;
                            pendingHigh = true;
                        }
                    }
                }
                if (max == -1 || max2 == -1) {
                    return false;
                }
            } else {
                // Char mode clamps to the text and ignores surrogates. Example: cursor 5, i=10,
                // i2=2, length 6 gives [0, 6].
                max = Math.max(selectionStart - i, 0);
                max2 = Math.min(selectionEnd + i2, editable.length());
            }
            EmojiSpan[] spans2 = editable.getSpans(max, max2, EmojiSpan.class);
            if (spans2 == null || spans2.length <= 0) {
                return false;
            }
            // Widen the range to cover every overlapping span in full, so no emoji is cut in half.
            for (EmojiSpan span : spans2) {
                max = Math.min(editable.getSpanStart(span), max);
                max2 = Math.max(editable.getSpanEnd(span), max2);
            }
            int max5 = Math.max(max, 0);
            int min = Math.min(max2, editable.length());
            batchEditor.beginBatchEdit();
            editable.delete(max5, min);
            batchEditor.endBatchEdit();
            return true;
        }
        return false;
    }

    /**
     * Returns a copy of the request with its body cleared; a null request, or one with no body, is
     * returned as is.
     */
    // nothing calls it; Request and RequestBuilder (okhttp, not served) are held nowhere
//    public static final Request clearBodyRef(Request noClearRequest) {
//        if ((noClearRequest == null ? null : noClearRequest.body) != null) {
//            RequestBuilder builder = noClearRequest.newBuilder();
//            builder.body = null;
//            return builder.build();
//        }
//        return noClearRequest;
//    }

    /**
     * True for any name outside the listed headers and false for the listed ones, ignoring case. A
     * null name gives true.
     */
    public static boolean isHopByHopHeader(String headerName) {
        return !"Connection".equalsIgnoreCase(headerName) && !"Keep-Alive".equalsIgnoreCase(headerName) && !"Proxy-Authenticate".equalsIgnoreCase(headerName) && !"Proxy-Authorization".equalsIgnoreCase(headerName) && !"TE".equalsIgnoreCase(headerName) && !"Trailers".equalsIgnoreCase(headerName) && !"Transfer-Encoding".equalsIgnoreCase(headerName) && !"Upgrade".equalsIgnoreCase(headerName);
    }

    /**
     * At most one dialog per tag: if a fragment with the tag is already present, returns true
     * without adding another. The keys "sf", "md" and "daa" carry i, i2 and z.
     */
    // The dialog with the tag and the arguments "sf", "md" and "daa" is ModeSettingsDialog (the
    // form with a title is its own showDialogFragment); it is shown as DialogHelper.showDialog shows one.
    public static boolean showDialogFragment(FragmentActivity fragmentActivity, int i, int i2, boolean z) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        String str = ModeSettingsDialog.tag;
        if (supportFragmentManager.findFragmentByTag(str) != null) {
            return true;
        }
        ModeSettingsDialog fragment = new ModeSettingsDialog();
        Pair2[] pair2Arr = {new Pair2("sf", Integer.valueOf(i)), new Pair2("md", Integer.valueOf(i2)), new Pair2("daa", Boolean.valueOf(z))};
        fragment.setArguments(ActivityLauncher.bundleOf(pair2Arr));
        return DialogHelper.showDialog(fragmentActivity, fragment, supportFragmentManager, str);
    }

    /**
     * Reads the private "arg1" field of message.obj by reflection and finishes the activity for
     * that token. Any failure, including a null message.obj, is swallowed.
     */
    public static void finishActivityFromMessage(Message message) {
        IBinder obj;
        try {
            Field declaredField = message.obj.getClass().getDeclaredField("arg1");
            declaredField.setAccessible(true);
            obj = (IBinder) declaredField.get(message.obj);
            finishActivity(obj);
        } catch (Throwable th) {
            // best effort: failures are ignored
        }
    }

    /**
     * Reading the field only forces InstanceHolder to initialise; the value is discarded.
     */
    public static void initInstance() {
        InstanceHolder holderInstance = InstanceHolder.INSTANCE;
    }

    /**
     * Copies the source items, appends an entry with id -1 and, on API 26+, one with id -2, both
     * labelled with a "* " prefix, then sorts the whole list.
     */
    public static ArrayList buildMenuItems(MenuSource menuSource) {
        ArrayList arrayList = new ArrayList((Collection) menuSource.getItems());
        Random random = RandomHolder.random;
        arrayList.add(new SelectableItem(12, -1L, "* " + MiscUtils.getAppContext().getString(2131886200)));
        if (Build.VERSION.SDK_INT >= 26) {
            arrayList.add(new SelectableItem(12, -2L, "* " + MiscUtils.getAppContext().getString(2131886979)));
        }
        CollectionsKt.sortWith(arrayList, new SortComparator(0));
        return arrayList;
    }

    /**
     * Unlinks appDbUpdateHelper from a doubly linked list held in an immutable map. Each value
     * pair is (previous, next), KIND_6 means no neighbour, and the state's first and second are
     * head and tail.
     */
    // nothing calls it; Recomposer.state, ComposerState and PersistentMap (a persistent linked map over a state flow) are held nowhere
//    public static final void removeEntry(AppDbUpdateHelper appDbUpdateHelper) {
//        StateFlow stateFlow = Recomposer.state;
//        ComposerState composerState;
//        ComposerState updatedState;
        // Lock-free update: unlink the entry from its neighbours and retry until the swap succeeds
//        do {
            // Re-read on every retry so each attempt starts from the latest state.
//            stateFlow = Recomposer.state;
//            composerState = (ComposerState) stateFlow.getValue();
//            PersistentMap persistentMap = composerState.map;
//            ObjectPair pair = (ObjectPair) persistentMap.get(appDbUpdateHelper);
            // An absent key leaves updatedState identical to the current state, which ends the
            // loop without a write.
//            if (pair == null) {
//                updatedState = composerState;
//            } else {
//                Object first = pair.first;
//                Object second = pair.second;
//                TrieNode trieNode = persistentMap.root;
//                int i = 0;
                // A null key hashes to 0, matching how the trie stores it.
//                if (appDbUpdateHelper != null) {
//                    i = appDbUpdateHelper.hashCode();
//                }
//                TrieNode remove = trieNode.remove(appDbUpdateHelper, i, 0);
                // The same root coming back means nothing was removed; a null root means the map
                // is now empty.
//                if (trieNode != remove) {
//                    if (remove == null) {
//                        persistentMap = PersistentMap.EMPTY;
//                    } else {
//                        persistentMap = new PersistentMap(remove, persistentMap.size - 1);
//                    }
//                }
                // The predecessor's next link skips over the removed entry.
//                if (first != WorkManagerHelper.KIND_6) {
//                    ObjectPair pair2 = (ObjectPair) persistentMap.get(first);
//                    persistentMap = persistentMap.put(first, new ObjectPair(pair2.first, second));
//                }
                // The successor's previous link skips back over it.
//                if (second != WorkManagerHelper.KIND_6) {
//                    ObjectPair pair3 = (ObjectPair) persistentMap.get(second);
//                    persistentMap = persistentMap.put(second, new ObjectPair(first, pair3.second));
//                }
                // Head or tail moves when the removed entry was first or last. The compare-and-set
                // fails if another thread changed the state, and the loop then retries.
//                updatedState = new ComposerState(first != WorkManagerHelper.KIND_6 ? composerState.first : second, second != WorkManagerHelper.KIND_6 ? composerState.second : first, persistentMap);
//            }
//        } while (composerState != updatedState && !stateFlow.compareAndSet(composerState, updatedState));
//    }

    /**
     * Calls ActivityManagerNative.getDefault().finishActivity(token, 0, null, 0) by reflection.
     * Any missing class or method, or a refused call, surfaces as an exception.
     */
    public static void finishActivity(IBinder iBinder) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> cls = Class.forName("android.app.ActivityManagerNative");
        Object invoke = cls.getDeclaredMethod("getDefault", new Class[0]).invoke(null, new Object[0]);
        Class<?> cls2 = invoke.getClass();
        Class[] clsArr = new Class[4];
        clsArr[0] = IBinder.class;
        Class cls3 = Integer.TYPE;
        clsArr[1] = cls3;
        clsArr[2] = Intent.class;
        clsArr[3] = cls3;
        Method declaredMethod = cls2.getDeclaredMethod("finishActivity", clsArr);
        Object[] objArr = new Object[4];
        objArr[0] = iBinder;
        objArr[1] = 0;
        objArr[2] = null;
        objArr[3] = 0;
        declaredMethod.invoke(invoke, objArr);
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES. An unknown package throws NameNotFoundException.
     */
    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    @Override
    public boolean hasExceededLimit(ScaledBounds scaleValues) {
        return scaleValues.lower > scaleValues.upper;
    }

    @Override
    public ScaledBounds computeScaledSize(float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        float lerp = ColorUtils.interpolate(f5, f7, f2, f3, f, true);
        float f8 = lerp / f5;
        float f9 = lerp / f7;
        return new ScaledBounds(f8, f9, f4 * f8, lerp, f6 * f9, lerp);
    }

    @Override
    public void onMessage(Message message) {
        finishActivityFromMessage(message);
    }

    @Override
    public void shrinkBottom(RectF rectF, float f, ScaledBounds scaleValues) {
        // Each side moves in by half the span times f. Example: start 10, end 30, f 0.5 gives 5
        // per side. abs makes reversed values behave the same.
        float abs = (Math.abs(scaleValues.upper - scaleValues.lower) / 2.0f) * f;
        rectF.left += abs;
        rectF.right -= abs;
    }

    @Override
    public Object createCipher(String str, Provider provider) throws NoSuchAlgorithmException {
        switch (this.type) {
            case 14:
                return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
            default:
                return provider == null ? java.security.Signature.getInstance(str) : java.security.Signature.getInstance(str, provider);
        }
    }

    @Override
    public ColorValue computeColor(float f, float f2, float f3) {
        return new ColorValue(ColorUtils.interpolateInt(f2, f3, f, 255, 0), 255, false);
    }

    @Override
    public void onPageMessage(Message message) {
        finishActivityFromMessage(message);
    }

    /**
     * Like finishActivityFromMessage, but the token comes from a field named "token".
     */
    @Override
    public void onTokenMessage(Message message) {
        try {
            Field declaredField = message.obj.getClass().getDeclaredField("token");
            declaredField.setAccessible(true);
            finishActivity((IBinder) declaredField.get(message.obj));
        } catch (Throwable th) {
            // best effort: failures are ignored
        }
    }

    @Override
    public void onExtraMessage(Message message) {
        finishActivityFromMessage(message);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 9:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    public CompatUtils(int i) {
        this.type = i;
    }

    /**
     * Both arguments are ignored; only the type is fixed at 27.
     */
    public CompatUtils(AesCmac componentHost, AppDbUpdateHelper appDbUpdateHelper) {
        this.type = 27;
    }
}

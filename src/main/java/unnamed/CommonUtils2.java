/*
 * Static helpers covering several areas: reflection type utilities built on Gson's internal type
 * factory (equality, raw class, canonical form, resolving type variables against a subtype),
 * TextView spacing and text-metrics setup across API levels, a WorkManager report written into a
 * StringBuilder, a binary metadata reader, and small conversions for script values, colors,
 * continuations and throwables. getSupertype ties the type helpers together. It asks
 * getGenericSupertype for the declared supertype and hands that to resolve with a fresh visited
 * map, and resolve in turn calls getGenericSupertype for each class-declared type variable it
 * meets. The work report starts in appendWorks, which names works through lastTagOr and
 * filterTags, parses the ":ind:" tag that toInputTag writes, and calls appendWorkHistory for each
 * tag. isLowRamDevice keeps its answer in a field of the object FormatSpec.getInstance returns, so
 * once set, the answer is read from that field.
 */
package unnamed;

// the ads SDK (obfuscated, not served): readColor only read one of its constants, unused
//import ads_mobile_sdk.cs1;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.chromium.net.ApiVersion;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;

/**
 * Serves only as a holder of static members; every method and field here is static.
 */
public abstract class CommonUtils2 {
    /**
     * Zero-length arrays cannot change, so this single instance can be handed out wherever an
     * empty Type[] is needed.
     */
    public static final Type[] EMPTY_TYPE_ARRAY = new Type[0];
    /**
     * A one-slot int array held in a static field, so every reader and writer in the program
     * shares the same slot.
     */
    public static final int[] INT_HOLDER = new int[1];
    // nothing reads DEFAULT_LAMBDA, and its lambda class (kind 12) is held nowhere
//    public static final IndexedLambda DEFAULT_LAMBDA = new IndexedLambda(12);

    public static boolean typeEquals(Type type, Type other) {
        // Checking identity first covers the same Class object, and any type compared with itself,
        // without the structural checks below.
        if (type == other) {
            return true;
        }
        // Class equality is identity-based, so a Class equals only itself; the kind of other needs
        // no separate check here.
        if (type instanceof Class) {
            return type.equals(other);
        }
        if (type instanceof ParameterizedType) {
            if (!(other instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType parameterizedType = (ParameterizedType) type;
            ParameterizedType parameterizedType2 = (ParameterizedType) other;
            // The owner may be null for a top-level type, hence Objects.equals. Arguments are
            // compared with Arrays.equals, which uses each argument's own equals rather than
            // typeEquals. For example, two List<String> types match when owner, raw List and
            // [String] all match.
            return Objects.equals(parameterizedType.getOwnerType(), parameterizedType2.getOwnerType())
                    && parameterizedType.getRawType().equals(parameterizedType2.getRawType())
                    && Arrays.equals(parameterizedType.getActualTypeArguments(), parameterizedType2.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            if (!(other instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType arrayType = (GenericArrayType) type;
            GenericArrayType arrayType2 = (GenericArrayType) other;
            // Only array-to-array comparisons get here, and component types are compared with this
            // same method, so nested generic arrays recurse one level per dimension.
            return typeEquals(arrayType.getGenericComponentType(), arrayType2.getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            if (!(other instanceof WildcardType)) {
                return false;
            }
            WildcardType wildcardType = (WildcardType) type;
            WildcardType wildcardType2 = (WildcardType) other;
            // Bound arrays must match in order and length; a plain ? has upper bound Object and no
            // lower bounds.
            return Arrays.equals(wildcardType.getUpperBounds(), wildcardType2.getUpperBounds())
                    && Arrays.equals(wildcardType.getLowerBounds(), wildcardType2.getLowerBounds());
        }
        if (type instanceof TypeVariable) {
            if (!(other instanceof TypeVariable)) {
                return false;
            }
            TypeVariable typeVariable = (TypeVariable) type;
            TypeVariable typeVariable2 = (TypeVariable) other;
            // Two type variables match only when the same class, method or constructor declares
            // them and they share a name, so T of one class never equals T of another.
            if (Objects.equals(typeVariable.getGenericDeclaration(), typeVariable2.getGenericDeclaration())
                    && typeVariable.getName().equals(typeVariable2.getName())) {
                return true;
            }
        }
        // Reached for unmatched type variables and for any Type implementation outside the five
        // handled kinds.
        return false;
    }

    /**
     * Writes the works report in three parts: one block per unfinished work with its state, id,
     * attempts, input, output and progress; then the count of unfinished works; then each tag seen
     * only on finished works, with its history. Tags are gathered in two scatter sets while
     * iterating, and the active set is subtracted from the finished set before printing.
     */
    public static final void appendWorks(Context context, StringBuilder sb) {
        DeviceDiagnostics.appendSectionHeader("works", sb);
        // Both sets hold tag names taken from lastTagOr; because they are sets, a tag shared by
        // several works is kept once.
        androidx.collection.MutableScatterSet activeTags = androidx.collection.ScatterSetKt.mutableScatterSetOf();
        androidx.collection.MutableScatterSet finishedTags = androidx.collection.ScatterSetKt.mutableScatterSetOf();
        androidx.work.impl.WorkManagerImpl workManager = WorkManagerHelper.getWorkManager(context);
        // Every State value goes into the query so works in all states, finished ones included,
        // are returned.
        List allStates = ArrayCopy.toList(androidx.work.WorkInfo.State.values());
        ArrayList ids = new ArrayList<>();
        ArrayList uniqueNames = new ArrayList<>();
        ArrayList tags = new ArrayList<>();
        ArrayList states = new ArrayList<>();
        kotlin.collections.CollectionsKt.addAll(states, (Iterable) allStates);
        // WorkQuery needs at least one non-empty criterion; the states list filled above supplies
        // it.
        if (ids.isEmpty() && uniqueNames.isEmpty() && tags.isEmpty() && states.isEmpty()) {
            Preconditions.fail("Must specify ids, uniqueNames, tags or states when building a WorkQuery");
            return;
        }
        // A null result leaves count at 0 and both tag sets empty, so only the "work num" line is
        // written.
        List workInfos = WorkManagerHelper.getWorkInfos(workManager, new androidx.work.WorkQuery(ids, uniqueNames, tags, states));
        int count;
        if (workInfos != null) {
            count = 0;
            for (androidx.work.WorkInfo workInfo : (List<androidx.work.WorkInfo>) workInfos) {
                Set workTags = workInfo.getTags();
                androidx.work.WorkInfo.State state = workInfo.getState();
                // An empty result is turned into null below, so a work whose tags are all filtered
                // out, or whose chosen tag is empty, is printed but not grouped by tag.
                String lastTag = lastTagOr("", workTags);
                if (lastTag.length() <= 0) {
                    lastTag = null;
                }
                // Unfinished works are counted and fully printed; finished ones only add their tag
                // to finishedTags.
                if (!state.isFinished()) {
                    count++;
                    // The line key is the filtered tag set rendered by toString, such as [sync],
                    // and its value is the state.
                    DeviceDiagnostics.appendKeyValue(sb, filterTags(workTags).toString(), state, false, null);
                    DeviceDiagnostics.appendKeyValue(sb, "  id", workInfo.getId(), false, null);
                    int runAttemptCount = workInfo.getRunAttemptCount();
                    // Only a positive attempt count is printed.
                    if (runAttemptCount > 0) {
                        DeviceDiagnostics.appendKeyValue(sb, "  run attempt", runAttemptCount, false, null);
                    }
                    JSONObject input;
                    // Two labeled blocks route the parse. break parsed keeps the parsed object,
                    // while break missing (no tag with the prefix) and any thrown error both end
                    // at the empty object.
                    parsed: {
                        missing: {
                            try {
                                Iterator iterator = workTags.iterator();
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        break missing;
                                    }
                                    candidate = (String) iterator.next();
                                } while (!TextMatching.startsWith(candidate, ":ind:", false));
                                // substring(5) drops the five characters of ":ind:", so
                                // ":ind:{"n":1}" parses as {"n":1}, the form toInputTag writes.
                                input = new JSONObject(candidate.substring(5));
                                break parsed;
                            } catch (Throwable e) {
                                // a malformed input tag falls back to an empty object
                            }
                        }
                        input = new JSONObject();
                    }
                    if (input.length() > 0) {
                        DeviceDiagnostics.appendKeyValue(sb, "  input", input, false, null);
                    }
                    androidx.work.Data outputData = workInfo.getOutputData();
                    // Output and progress are printed only when their key-value maps hold at least
                    // one entry.
                    if (!Collections.unmodifiableMap(outputData.getKeyValueMap()).isEmpty()) {
                        DeviceDiagnostics.appendKeyValue(sb, "  output", outputData, false, null);
                    }
                    androidx.work.Data progressData = workInfo.getProgress();
                    if (!Collections.unmodifiableMap(progressData.getKeyValueMap()).isEmpty()) {
                        DeviceDiagnostics.appendKeyValue(sb, "  progress", progressData, false, null);
                    }
                    // History for an active tag is written right after that work's block. The tag
                    // is also recorded so the finished list below skips it.
                    if (lastTag != null) {
                        activeTags.add(lastTag);
                        appendWorkHistory(lastTag, sb);
                    }
                    continue;
                }
                if (lastTag != null) {
                    finishedTags.add(lastTag);
                }
            }
        } else {
            count = 0;
        }
        // The count covers only unfinished works, the ones printed above.
        DeviceDiagnostics.appendKeyValue(sb, "work num", count, false, null);
        // Tags that still have unfinished work are not reported as completed
        Object[] elements = activeTags.elements;
        // The scatter set's metadata packs one control byte per slot, eight slots per long. A byte
        // below 128 marks a filled slot whose element sits at elements[group * 8 + slot].
        long[] metadata = activeTags.metadata;
        // lastGroup is metadata.length - 2, so metadata shorter than two longs skips the loop
        // entirely.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // slotCount is 8 for every group before lastGroup and 7 for lastGroup itself.
                    // group - lastGroup is negative until then, so its complement has a clear sign
                    // bit and >>> 31 gives 0; at equality, ~0 gives 1. With two metadata longs,
                    // lastGroup is 0 and slots 0 to 6 are scanned.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // Shifting slots right by 8 after each slot brings the next control byte
                        // into the low byte tested here.
                        if ((slots & 0xffL) < 128L) {
                            // A tag with both active and finished works is removed here, so it is
                            // reported once, under its active work.
                            finishedTags.remove(elements[(group << 3) + slot]);
                        }
                        slots >>= 8;
                    }
                    // A short scan happens only on the last group, so it ends the walk.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        if (finishedTags.isNotEmpty()) {
            // The leading newline separates the completed list from the active blocks; the number
            // is the set's size after the subtraction.
            DeviceDiagnostics.appendKeyValue(sb, "\ncompleted work num", finishedTags.getSize(), false, null);
            Object[] finishedElements = finishedTags.elements;
            long[] finishedMetadata = finishedTags.metadata;
            int lastFinishedGroup = finishedMetadata.length - 2;
            if (lastFinishedGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = finishedMetadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastFinishedGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                String finishedTag = (String) finishedElements[(group << 3) + slot];
                                // Each completed tag is written on its own line, followed by its
                                // history.
                                DeviceDiagnostics.appendJoinedValues(sb, finishedTag);
                                appendWorkHistory(finishedTag, sb);
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            // Returning here ends the whole method, since nothing follows the
                            // completed list.
                            return;
                        }
                    }
                    if (group == lastFinishedGroup) {
                        return;
                    }
                    group++;
                }
            }
        }
    }

    public static final boolean hasMatchingElement(androidx.glance.GlanceModifier modifier) {
        // kind 26 of the element matcher is held nowhere in the tree: no element matches
//        return modifier.any(new ElementMatcher(26));
        return false;
    }

    /**
     * A null Boolean counts as false instead of throwing on unboxing.
     */
    public static boolean isTrue(Boolean bool) {
        return bool != null && bool;
    }

    /**
     * Builds a TaskHolder and a SessionHolder that point at each other. The scope combines the
     * main dispatcher, the given context and a handler built from the context's exception handler
     * element.
     */
    // nothing calls createMainTask; its task/session/handler classes (TaskHolder, SessionHolder, DelayBlock, ExceptionHandlerElement, the main dispatcher holder) are held nowhere
//    public static final TaskHolder createMainTask(eyd coroutineContext, FoldOperation foldOperation) {
//        TaskHolder taskHolder = new TaskHolder(0);
//        ExceptionHandlerElement handlerElement = (ExceptionHandlerElement) coroutineContext.get(ExceptionKey.KEY);
//        SupervisorJobImpl coroutineExceptionHandler = new SupervisorJobImpl(handlerElement);
//        CoroutineDispatcher2 defaultDispatcher = DispatcherDefaults.DEFAULT;
//        CoroutineScope scope = CoroutineHelpers.create(MainDispatcherHolder.INSTANCE.main.plus(coroutineContext).plus(coroutineExceptionHandler));
//        DelayBlock delayBlock = new DelayBlock(11, taskHolder);
//        SessionHolder session = new SessionHolder();
//        session.task = taskHolder;
//        session.operation = foldOperation;
//        session.scope = scope;
//        session.block = delayBlock;
//        taskHolder.holder = session;
//        return taskHolder;
//    }

    public static Type resolve(Type context, Class contextRawType, Type toResolve, HashMap visitedTypeVariables) {
        // Resolves toResolve against context, whose raw class is contextRawType, replacing type
        // variables with the arguments the context supplies. Arrays, parameterized types and
        // wildcards are rebuilt only when a part changed, so an unchanged type comes back as the
        // same instance. resolving remembers the first variable met so its final answer can be
        // stored in visitedTypeVariables after the loop.
        TypeVariable resolving = null;
        TypeVariable typeVariable;
        // Each pass handles one type. Non-variable kinds finish in a single pass and break. A
        // variable either maps to another type, which loops again, or stays itself, which ends the
        // loop through the while test.
        resolveLoop: do {
            boolean isTypeVariable = toResolve instanceof TypeVariable;
            int i = 0;
            if (!isTypeVariable) {
                if (toResolve instanceof Class) {
                    Class original = (Class) toResolve;
                    if (original.isArray()) {
                        Class componentType = original.getComponentType();
                        // Array classes recurse on the component. For a plain array such as
                        // String[] nothing changes and the original class is returned, while a
                        // changed component yields a generic array.
                        Type newComponentType = resolve(context, contextRawType, componentType, visitedTypeVariables);
                        if (Objects.equals(componentType, newComponentType)) {
                            toResolve = original;
                            break;
                        }
                        toResolve = com.google.gson.internal.GsonTypes.arrayOf(newComponentType);
                        break;
                    }
                }
                if (toResolve instanceof GenericArrayType) {
                    GenericArrayType original = (GenericArrayType) toResolve;
                    toResolve = original;
                    Type genericComponentType = original.getGenericComponentType();
                    Type newComponentType = resolve(context, contextRawType, genericComponentType, visitedTypeVariables);
                    if (!Objects.equals(genericComponentType, newComponentType)) {
                        toResolve = com.google.gson.internal.GsonTypes.arrayOf(newComponentType);
                    }
                } else if (toResolve instanceof ParameterizedType) {
                    ParameterizedType original = (ParameterizedType) toResolve;
                    toResolve = original;
                    Type ownerType = original.getOwnerType();
                    // A null owner resolves to null through the final fallthrough, because null
                    // matches no instanceof test, so top-level types keep ownerUnchanged true.
                    Type newOwnerType = resolve(context, contextRawType, ownerType, visitedTypeVariables);
                    boolean ownerUnchanged = Objects.equals(newOwnerType, ownerType);
                    Type[] actualTypeArguments = original.getActualTypeArguments();
                    int length = actualTypeArguments.length;
                    int changed = 0;
                    for (; i < length; i++) {
                        Type resolvedArgument = resolve(context, contextRawType, actualTypeArguments[i], visitedTypeVariables);
                        if (!Objects.equals(resolvedArgument, actualTypeArguments[i])) {
                            if (changed == 0) {
                                // The argument array is cloned before the first write, so the
                                // array taken from original is not written to; later changes go
                                // into the same copy.
                                actualTypeArguments = actualTypeArguments.clone();
                                changed = 1;
                            }
                            actualTypeArguments[i] = resolvedArgument;
                        }
                    }
                    // Only a changed owner or argument builds a new type: List<T> with T resolving
                    // to String becomes List<String>, while List<String> comes back untouched.
                    if (!ownerUnchanged || changed != 0) {
                        Class rawType = (Class) original.getRawType();
                        toResolve = com.google.gson.internal.GsonTypes.newParameterizedTypeWithOwner(newOwnerType, rawType, actualTypeArguments);
                    }
                } else if (toResolve instanceof WildcardType) {
                    WildcardType original = (WildcardType) toResolve;
                    toResolve = original;
                    Type[] lowerBounds = original.getLowerBounds();
                    Type[] upperBounds = original.getUpperBounds();
                    // Only single-bound wildcards are rewritten. A lower bound (? super X) takes
                    // priority, else the upper bound (? extends X). Bounds are compared by
                    // identity, so any new object counts as a change.
                    if (lowerBounds.length == 1) {
                        Type lowerBound = resolve(context, contextRawType, lowerBounds[0], visitedTypeVariables);
                        if (lowerBound != lowerBounds[0]) {
                            // If a bound resolved to a wildcard, that wildcard's own bound is
                            // taken, so ? super T with T resolving to ? super Number becomes ?
                            // super Number rather than nesting.
                            Type[] bounds = lowerBound instanceof WildcardType ? ((WildcardType) lowerBound).getLowerBounds()
                                    : new Type[]{lowerBound};
                            toResolve = com.google.gson.internal.GsonTypes.supertypeOf(bounds[0]);
                        }
                    } else if (upperBounds.length == 1) {
                        Type upperBound = resolve(context, contextRawType, upperBounds[0], visitedTypeVariables);
                        if (upperBound != upperBounds[0]) {
                            Type[] bounds = upperBound instanceof WildcardType ? ((WildcardType) upperBound).getUpperBounds()
                                    : new Type[]{upperBound};
                            toResolve = com.google.gson.internal.GsonTypes.subtypeOf(bounds[0]);
                        }
                    }
                }
                break;
            }
            // Only the type variable case reaches here; every other kind broke out above.
            typeVariable = (TypeVariable) toResolve;
            Type previouslyResolved = (Type) visitedTypeVariables.get(typeVariable);
            Class<Void> voidType = void.class;
            if (previouslyResolved != null) {
                // void.class marks a variable still being resolved, so meeting it again during its
                // own resolution returns the bare variable instead of recursing forever. A real
                // earlier answer is reused as is.
                if (previouslyResolved == voidType) {
                    return toResolve;
                }
                return previouslyResolved;
            }
            // marks the variable as being resolved to stop recursion
            visitedTypeVariables.put(typeVariable, voidType);
            if (resolving == null) {
                resolving = typeVariable;
            }
            GenericDeclaration genericDeclaration = typeVariable.getGenericDeclaration();
            Class declaringClass;
            // Variables declared by a method or constructor have no class here and stay
            // unresolved.
            if (genericDeclaration instanceof Class) {
                declaringClass = (Class) genericDeclaration;
            } else {
                declaringClass = null;
            }
            if (declaringClass != null) {
                // Finds how the context extends or implements the declaring class; only a
                // parameterized answer carries arguments for the variable.
                Type declaredBy = getGenericSupertype(context, contextRawType, declaringClass);
                if (declaredBy instanceof ParameterizedType) {
                    TypeVariable[] typeParameters = declaringClass.getTypeParameters();
                    int length = typeParameters.length;
                    // The variable's position among the declaring class's parameters selects the
                    // matching actual argument, which may itself be a variable and is resolved on
                    // the next pass. Example: with context ArrayList<String> and variable E of
                    // ArrayList, position 0 gives String.
                    for (; i < length; i++) {
                        if (typeVariable.equals(typeParameters[i])) {
                            toResolve = ((ParameterizedType) declaredBy).getActualTypeArguments()[i];
                            continue resolveLoop;
                        }
                    }
                    // A variable missing from its own declaring class's parameters is logged, and
                    // resolution yields null.
                    Log2.logError();
                    return null;
                }
            }
            // A raw supertype, or no declaring class, leaves the variable as it is, which also
            // ends the loop.
            toResolve = typeVariable;
        } while (toResolve != typeVariable);
        // Only the first variable of a chain gets its final result stored; the others keep the
        // void marker in the map.
        if (resolving != null) {
            visitedTypeVariables.put(resolving, toResolve);
        }
        return toResolve;
    }

    /**
     * Returns a Completer for continuation. Any other continuation type gets a fresh one built
     * with 1. A CompleterSource whose resetStateReusable call succeeds hands back its own
     * completer. Otherwise a fresh one is built with 2.
     */
    public static final Completer completerFor(Continuation2 continuation) {
        if (!(continuation instanceof CompleterSource)) {
            return new Completer(1, continuation);
        }
        Completer completer = ((CompleterSource) continuation).getCompleter();
        if (completer != null) {
            // A failed reset discards the held completer, so a source's completer is handed out
            // again only after it reports it can be reused.
            if (!completer.resetStateReusable()) {
                completer = null;
            }
            if (completer != null) {
                return completer;
            }
        }
        return new Completer(2, continuation);
    }

    /**
     * On API 28 and newer the view's own parameters are wrapped directly. Below that, equivalent
     * parameters are rebuilt from the paint, break strategy, hyphenation frequency and a direction
     * heuristic chosen to match the view's settings.
     */
    public static androidx.core.text.PrecomputedTextCompat.Params getTextMetricsParams(AppCompatTextView textView) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            return new androidx.core.text.PrecomputedTextCompat.Params(textView.getTextMetricsParams());
        }
        // The paint is copied so later changes to the view's paint leave these parameters as they
        // are.
        TextPaint paint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Password fields always measure left to right.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR;
        } else {
            int rtlLayout = 1;
            // An input class of 3 (TYPE_CLASS_PHONE in the low four bits) takes its direction from
            // the locale's first digit. Directionality 1 or 2, the right-to-left and Arabic
            // classes of Character, selects RTL; anything else selects LTR.
            if (sdkInt >= 28 && (textView.getInputType() & 0xf) == 3) {
                byte directionality = Character.getDirectionality(DecimalFormatSymbols.getInstance(textView.getTextLocale()).getDigitStrings()[0]
                        .codePointAt(0));
                heuristic = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                        : TextDirectionHeuristics.RTL;
            } else {
                // rtlLayout stays 1 only for layout direction 1 (right to left); it decides the
                // default case below.
                if (textView.getLayoutDirection() != 1) {
                    rtlLayout = 0;
                }
                // Values follow View's TEXT_DIRECTION constants: 2 any-RTL, 3 LTR, 4 RTL, 5
                // locale, 6 first-strong LTR and 7 first-strong RTL.
                switch (textView.getTextDirection()) {
                    case 2:
                        heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        heuristic = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        heuristic = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        heuristic = TextDirectionHeuristics.LOCALE;
                        break;
                    // Case 6 keeps the initial FIRSTSTRONG_LTR.
                    case 6:
                        break;
                    case 7:
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    // Other values, such as inherit or first-strong, follow the layout:
                    // right-to-left layouts get FIRSTSTRONG_RTL, and others keep FIRSTSTRONG_LTR.
                    default:
                        if (rtlLayout != 0) {
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        }
                        break;
                }
            }
        }
        return new androidx.core.text.PrecomputedTextCompat.Params.Builder(paint).setTextDirection(heuristic).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
    }

    /**
     * Sets the distance between baselines to i pixels by adding i minus the font's own line height
     * as extra spacing, with multiplier 1. For a font height of 32, i = 40 gives an extra 8 and i
     * = 24 gives -8. Equal heights leave the current spacing alone, and a negative i throws
     * IllegalArgumentException.
     */
    public static void setLineHeight(TextView textView, int i) {
        if (i >= 0) {
            int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
            if (i != fontMetricsInt) {
                textView.setLineSpacing(i - fontMetricsInt, 1.0F);
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Classes use getName, giving java.lang.String instead of toString's "class java.lang.String";
     * other types use their own toString.
     */
    public static String typeToString(Type type) {
        if (type instanceof Class) {
            return ((Class) type).getName();
        }
        return type.toString();
    }

    /**
     * Counterpart of wrapCallback, delegating to the library's unwrap step for the same wrapper.
     */
    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        return androidx.core.widget.TextViewCompat.unwrapCustomSelectionActionModeCallback(callback);
    }

    /**
     * Returns the generic form of cls2 as seen from cls, where type is cls's own generic form. The
     * result is type itself when the classes are equal, the matching generic interface or
     * superclass when found directly, or a recursive result through the first interface or
     * superclass leading to cls2. When no path is found, the raw cls2 is returned.
     */
    public static Type getGenericSupertype(Type type, Class cls, Class cls2) {
        if (cls2 == cls) {
            return type;
        }
        if (cls2.isInterface()) {
            Class[] interfaces = cls.getInterfaces();
            int length = interfaces.length;
            for (int i = 0; i < length; i++) {
                Class candidate = interfaces[i];
                // getInterfaces and getGenericInterfaces list the same interfaces in the same
                // order, so index i picks the generic form of candidate.
                if (candidate == cls2) {
                    return cls.getGenericInterfaces()[i];
                }
                // Only the first interface that extends cls2 is followed. For ArrayList seeking
                // Collection, the walk goes through List<E>, whose own generic interface is
                // Collection<E>.
                if (cls2.isAssignableFrom(candidate)) {
                    return getGenericSupertype(cls.getGenericInterfaces()[i], interfaces[i], cls2);
                }
            }
        }
        // Interfaces have no superclass chain to climb, so only classes walk upward, stopping at
        // Object.
        if (!cls.isInterface()) {
            Class superclass;
            for (; cls != Object.class; cls = superclass) {
                superclass = cls.getSuperclass();
                if (superclass == cls2) {
                    return cls.getGenericSuperclass();
                }
                if (cls2.isAssignableFrom(superclass)) {
                    return getGenericSupertype(cls.getGenericSuperclass(), superclass, cls2);
                }
            }
        }
        // With no generic path, the raw class stands in, and resolve treats it as a plain class
        // with nothing to substitute.
        return cls2;
    }

    /**
     * Reads a binary layout of a big-endian table directory followed by a little-endian payload,
     * and returns a MetadataTable pointing at the payload's root table. Failing to find the wanted
     * entries goes to Preconditions.fail.
     */
    public static MetadataTable readMetadata(MappedByteBuffer mappedBuffer) {
        // Working on a duplicate leaves the caller's buffer position and byte order untouched
        // while sharing its bytes.
        ByteBuffer buffer = mappedBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(buffer.position() + 4);
        // After skipping a 4-byte header field, the directory count is read as an unsigned 16-bit
        // value; more than 100 entries is treated as unreadable.
        int tableCount = buffer.getShort() & 0xffff;
        if (tableCount <= 100) {
            ((Buffer) buffer).position(buffer.position() + 6);
            int subtableIndex = 0;
            int tableIndex = 0;
            long metadataOffset;
            while (true) {
                if (tableIndex >= tableCount) {
                    metadataOffset = -1L;
                    break;
                }
                // Each directory record is 16 bytes: a tag, 4 skipped bytes, a 32-bit offset read
                // unsigned and 4 more skipped bytes. The loop stops on the wanted tag, or leaves
                // the offset at -1 after all records.
                int tag = buffer.getInt();
                ((Buffer) buffer).position(buffer.position() + 4);
                metadataOffset = buffer.getInt() & 0xffffffffL;
                ((Buffer) buffer).position(buffer.position() + 4);
                if (1835365473 == tag) {
                    break;
                }
                tableIndex++;
            }
            if (metadataOffset != -1L) {
                // The offset is absolute, so the skip is relative to the current position. With
                // the match in the second record, the position is 12 + 32 = 44, and an offset of
                // 500 gives a skip of 456.
                int skip = (int) (metadataOffset - buffer.position());
                ((Buffer) buffer).position(buffer.position() + skip);
                ((Buffer) buffer).position(buffer.position() + 12);
                // Another 12 bytes are passed before the 32-bit sub-entry count, which is read
                // unsigned.
                long subtableCount = buffer.getInt() & 0xffffffffL;
                while (subtableIndex < subtableCount) {
                    // Each sub-entry is 12 bytes: a tag, an offset relative to the table start and
                    // a skipped length. Either of two tags is accepted, and the first match wins.
                    int tag = buffer.getInt();
                    long dataOffset = buffer.getInt() & 0xffffffffL;
                    buffer.getInt();
                    if (1164798569 != tag && 1701669481 != tag) {
                        subtableIndex++;
                        continue;
                    }
                    ((Buffer) buffer).position((int) (dataOffset + metadataOffset));
                    MetadataTable table = new MetadataTable();
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    int rootOffset = buffer.getInt(buffer.position());
                    int tablePosition = buffer.position() + rootOffset;
                    table.buffer = buffer;
                    table.position = tablePosition;
                    int vtableStart = table.vtableStart = tablePosition - buffer.getInt(tablePosition);
                    table.vtableSize = table.buffer.getShort(vtableStart);
                    return table;
                }
            }
            // Reached when the directory lacks the wanted tag or none of the sub-entries matches.
            Preconditions.fail("Cannot read metadata.");
            return null;
        }
        Preconditions.fail("Cannot read metadata.");
        return null;
    }

    /**
     * Returns an empty set as the same instance. Otherwise it drops tags longer than one character
     * that start with a colon, such as ":ind:{...}", and, when more than one tag is left, also
     * drops tags starting with com.example.app. Example: {com.example.app.SyncWorker, sync,
     * :ind:{}} gives {sync}, while {com.example.app.SyncWorker, :ind:{}} keeps the class-name tag
     * because only one tag is left.
     */
    public static Set filterTags(Set set) {
        if (set.isEmpty()) {
            return set;
        }
        // A LinkedHashSet keeps the input's iteration order, which lastTagOr relies on to pick the
        // last tag.
        LinkedHashSet filtered = new LinkedHashSet();
        for (String tag : (Set<String>) set) {
            if (tag.length() > 1 && TextMatching.startsWith(tag, ":", false)) {
                continue;
            }
            filtered.add(tag);
        }
        if (filtered.size() > 1) {
            // Iterates the original set while removing from the copy, so the removals cannot
            // disturb this iteration.
            for (String tag : (Set<String>) set) {
                if (TextMatching.startsWith(tag, "com.example.app", false)) {
                    filtered.remove(tag);
                }
            }
        }
        return filtered;
    }

    /**
     * Gives the last filtered tag in iteration order, or fallback when no tag survives filtering.
     */
    public static String lastTagOr(String fallback, Set set) {
        Set filtered = filterTags(set);
        if (filtered.isEmpty()) {
            return fallback;
        }
        return (String) kotlin.collections.CollectionsKt.last((Iterable) filtered);
    }

    /**
     * Only Class instances can be primitive; parameterized, array and other types always pass.
     */
    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class) type).isPrimitive()) {
            Preconditions.fail("Primitive type is not allowed");
        }
    }

    /**
     * The answer is cached in cache.lowRamFlag: '\0' for not yet computed, 'n' for no, 'y' for yes.
     */
    public static boolean isLowRamDevice(Context context) {
        // Writing 'n' first means a missing ActivityManager also caches a no, and the check never
        // runs again once the flag is set.
        FormatSpec cache = FormatSpec.getInstance();
        if (cache.lowRamFlag == '\0') {
            cache.lowRamFlag = 'n';
            // From API 27 the system's own low-RAM flag decides. Earlier releases count a device
            // as low on RAM when total memory is below 1,000,000,000 bytes.
            if (Build.VERSION.SDK_INT >= 27) {
                ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                if (activityManager != null && activityManager.isLowRamDevice()) {
                    cache.lowRamFlag = 'y';
                }
            } else {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    if (memoryInfo.totalMem < 1000000000L) {
                        cache.lowRamFlag = 'y';
                    }
                }
            }
        }
        return cache.lowRamFlag == 'y';
    }

    /**
     * Wraps the callback only on API 26 and 27, and only when it is non-null; every other case
     * returns the argument unchanged, null included.
     */
    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView textView) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26 && sdkInt <= 27 && callback != null) {
            // the library's wrapper is the one class used, and it never wraps twice
            return androidx.core.widget.TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback);
        }
        return callback;
    }

    /**
     * Flushes first so pending records count toward size. An empty buffer maps to the shared
     * EMPTY.
     */
    // nothing calls nonEmptyOrDefault; it is another class's helper (a record buffer and an EMPTY instance) that the tree's Preconditions2 does not hold
//    public static Preconditions2 nonEmptyOrDefault(Preconditions2 preconditions2) {
//        RecordBuffer buffer = preconditions2.visitTableRecord;
//        buffer.flush();
//        if (buffer.size > 0) {
//            return preconditions2;
//        }
//        return Preconditions2.EMPTY;
//    }

    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        // Returns the intercepted form of a ContinuationImpl, and falls back to the continuation
        // itself for other continuation types or when interception yields null.
        kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuation;
        if (continuation instanceof kotlin.coroutines.jvm.internal.ContinuationImpl) {
            baseContinuation = (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation;
        } else {
            baseContinuation = null;
        }
        if (baseContinuation != null) {
            kotlin.coroutines.Continuation intercepted = baseContinuation.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    /**
     * Converts plain Java data into script values recursively. null becomes NULL_VALUE; strings,
     * booleans and Double, Long or Integer numbers get their wrappers; maps become MapValue and
     * lists ListValue. Longs and integers are widened to double, so longs above 2^53 lose
     * precision. Any other type, such as Float or an array, goes to Preconditions.fail.
     */
    public static ScriptValue fromObject(Object obj) {
        if (obj == null) {
            return ScriptValue.NULL_VALUE;
        }
        if (obj instanceof String) {
            return new StringValue((String) obj);
        }
        if (obj instanceof Double) {
            return new NumberValue((Double) obj);
        }
        if (obj instanceof Long) {
            return new NumberValue(((Long) obj).doubleValue());
        }
        if (obj instanceof Integer) {
            return new NumberValue(((Integer) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new BooleanValue((Boolean) obj);
        }
        if (obj instanceof Map) {
            MapValue mapValue = new MapValue();
            Map map = (Map) obj;
            for (Object key : map.keySet()) {
                // The value is converted before the key check, so a null key's value is still
                // converted and then dropped. Non-string keys use toString, so keys 1 and "1" land
                // on the same name.
                ScriptValue value = fromObject(map.get(key));
                if (key != null) {
                    if (!(key instanceof String)) {
                        key = key.toString();
                    }
                    mapValue.put((String) key, value);
                }
            }
            return mapValue;
        }
        if (obj instanceof List) {
            ListValue listValue = new ListValue();
            for (Object item : (List) obj) {
                ScriptValue value = fromObject(item);
                // Writing at index length() appends, keeping list order.
                listValue.set(listValue.length(), value);
            }
            return listValue;
        }
        Preconditions.fail("Invalid value type");
        return null;
    }

    /**
     * Records th2 as suppressed by th, and never adds a throwable to itself, which addSuppressed
     * would reject. API 19 and later call addSuppressed directly; older releases invoke the
     * reflected method when SuppressedHelper holds one, and otherwise do nothing. Exceptions from
     * either call are rethrown unchecked.
     */
    public static void addSuppressedCompat(Throwable th, Throwable th2) {
        try {
            if (th != th2) {
                Integer num = Build.VERSION.SDK_INT;
                if ((num != null && num.intValue() < 19 ? 0 : 1) != 0) {
                    th.addSuppressed(th2);
                    return;
                }
                Method method = SuppressedHelper.ADD_SUPPRESSED;
                if (method != null) {
                    method.invoke(th, th2);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Maps a Type to the class a value of it would have. A parameterized type maps to its raw
     * class, and a generic array to the array class of its component, such as List<String>[] to
     * List[]. A type variable maps to Object whatever its bounds, and a wildcard to its first
     * upper bound's raw class.
     */
    public static Class getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // A zero-length array instance is made only to obtain the array Class for the
            // component.
            return Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        // Other Type implementations, and null, report their kind in the message.
        Failures.failArgument("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " +
                (type == null ? "null" : type.getClass().getName()));
        return null;
    }

    /**
     * Builds an insertion-ordered union: the set's elements first, then new ones from the
     * iterable. Capacity comes from the expected total, for example 3 + 4 = 7 for a 3-element set
     * and a 4-element list, or twice the set's size when the iterable's size is unknown.
     */
    public static LinkedHashSet union(Set set, Iterable iterable) {
        Number addedCount;
        if (iterable instanceof Collection) {
            addedCount = ((Collection) iterable).size();
        } else {
            addedCount = null;
        }
        int expectedSize;
        if (addedCount != null) {
            int intValue = addedCount.intValue();
            expectedSize = set.size() + intValue;
        } else {
            expectedSize = set.size() * 2;
        }
        int capacity = HashUtils.capacityFor(expectedSize);
        LinkedHashSet linkedHashSet = new LinkedHashSet<>(capacity);
        // Adding the set first keeps its elements ahead of the iterable's; duplicates from the
        // iterable are dropped without moving the existing entry.
        linkedHashSet.addAll((Collection) set);
        kotlin.collections.CollectionsKt.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }

    /**
     * Sorts by the key from SortSelector(4), breaking ties with SortSelector(5). A ReadOnlyList is
     * copied, and the copy is sorted and returned; any other list is sorted in place and returned
     * as the same instance.
     */
    public static final List sortedCopy(ArrayList arrayList) {
        if ((Object) arrayList instanceof ReadOnlyList) {
            ArrayList copy = new ArrayList<>(arrayList);
            SortSelector firstSelector = new SortSelector(4);
            SortSelector secondSelector = new SortSelector(5);
            kotlin.collections.CollectionsKt.sortWith(copy, kotlin.comparisons.ComparisonsKt.compareBy(firstSelector, secondSelector));
            return copy;
        }
        SortSelector firstSelector = new SortSelector(4);
        SortSelector secondSelector = new SortSelector(5);
        kotlin.collections.CollectionsKt.sortWith(arrayList, kotlin.comparisons.ComparisonsKt.compareBy(firstSelector, secondSelector));
        return arrayList;
    }

    /**
     * A CreatableBlock builds its own continuation. Otherwise the class used depends on whether
     * completion's context is the EmptyContext singleton, compared by identity.
     */
    // nothing calls createContinuation; its continuation classes (CreatableBlock, EmptyContextContinuation, this ContextContinuation constructor) are held nowhere
//    public static Continuation2 createContinuation(Continuation2 receiver, Continuation2 completion, FoldOperation foldOperation) {
//        if (foldOperation instanceof CreatableBlock) {
//            return ((CreatableBlock) foldOperation).create(receiver, completion);
//        }
//        kotlin.coroutines.CoroutineContext context = completion.getContext();
//        if (context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE) {
//            return new EmptyContextContinuation(completion, receiver, foldOperation);
//        }
//        return new ContextContinuation(completion, context, foldOperation, receiver);
//    }

    public static int getCronetApiLevel() {
        if (Integer.parseInt(ApiVersion.getCronetVersion().split("\\.")[0]) < 59) {
            return ApiVersion.getApiLevel();
        }
        return ApiVersion.getMaximumAvailableApiLevel();
    }

    /**
     * Encodes a Data's entries as a JSON object prefixed with ":ind:", the tag form appendWorks
     * parses and filterTags hides. Strings, numbers, booleans and bytes are copied. Arrays are
     * kept only for the seven boxed element types listed, and every other value is skipped.
     */
    public static String toInputTag(androidx.work.Data data) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (Iterator iterator = data.getKeyValueMap().entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    jsonObject.put(key, value);
                    continue;
                }
                if (value instanceof Integer) {
                    jsonObject.put(key, ((Number) value).intValue());
                    continue;
                }
                if (value instanceof Long) {
                    jsonObject.put(key, ((Number) value).longValue());
                    continue;
                }
                if (value instanceof Float) {
                    jsonObject.put(key, ((Number) value).floatValue());
                    continue;
                }
                if (value instanceof Double) {
                    jsonObject.put(key, ((Number) value).doubleValue());
                    continue;
                }
                if (value instanceof Boolean) {
                    jsonObject.put(key, ((Boolean) value).booleanValue());
                    continue;
                }
                if (value instanceof Byte) {
                    jsonObject.put(key, value);
                    continue;
                }
                if (value instanceof Object[]) {
                    Object[] array = (Object[]) value;
                    if (!(array instanceof String[]) && !(array instanceof Integer[]) && !(array instanceof Long[])
                            && !(array instanceof Float[]) && !(array instanceof Double[]) && !(array instanceof Boolean[])
                            && !(array instanceof Byte[])) {
                        continue;
                    }
                    jsonObject.put(key, value);
                }
            }
            // JSONObject.toString gives compact JSON, so a single entry n = 1 yields
            // ":ind:{"n":1}".
            return ":ind:" + jsonObject;
        } catch (Throwable undeclared$) {
            // JSON errors are rethrown unchecked instead of being declared.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Moves the first baseline to i pixels below the top. Before API 28 this sets top padding to i
     * + top, where top is the negative top or ascent metric depending on font padding; for top =
     * -30 and i = 40 the padding is 10. If i does not exceed the metric, padding is left
     * unchanged; a negative i throws.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int i) {
        if (i >= 0) {
            if (Build.VERSION.SDK_INT >= 28) {
                textView.setFirstBaselineToTopHeight(i);
                return;
            }
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            int top;
            if (textView.getIncludeFontPadding()) {
                top = fontMetricsInt.top;
            } else {
                top = fontMetricsInt.ascent;
            }
            if (i > Math.abs(top)) {
                textView.setPadding(textView.getPaddingLeft(), i + top, textView.getPaddingRight(), textView.getPaddingBottom());
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * getType is one-based: 2 is string, 3 number, 4 boolean and 5 a command with converted
     * children. Anything else, 1 included, fails. A null entity is undefined, a missing string is
     * the empty string, and a missing number or boolean stays null inside its value.
     */
    // nothing calls fromEntity; the entity type it reads (TypedEntity) and CommandValue are held nowhere
//    public static ScriptValue fromEntity(TypedEntity entity) {
//        if (entity == null) {
//            return ScriptValue.UNDEFINED;
//        }
//        int type = entity.getType() - 1;
//        if (type != 1) {
//            if (type != 2) {
//                if (type != 3) {
//                    if (type == 4) {
//                        List children = entity.getChildren();
//                        ArrayList values = new ArrayList<>();
//                        for (TypedEntity child : (List<TypedEntity>) children) {
//                            values.add(fromEntity(child));
//                        }
//                        String name = entity.getName();
//                        return new CommandValue(name, values);
//                    }
//                    Preconditions.fail("Unknown type found. Cannot convert entity");
//                    return null;
//                }
//                if (entity.hasBoolean()) {
//                    return new BooleanValue(entity.getBoolean());
//                }
//                return new BooleanValue(null);
//            }
//            if (entity.hasNumber()) {
//                return new NumberValue(entity.getNumber());
//            }
//            return new NumberValue(null);
//        }
//        if (entity.hasString()) {
//            return new StringValue(entity.getString());
//        }
//        return ScriptValue.EMPTY_STRING;
//    }

    public static final Integer readColor(JsonTree json, String str) {
//        int h = cs1.h;
        Integer color = null;
        // Returns an opaque color from the child object's r, g and b fields. It yields null when
        // json is null, when the child can't be read, or when any of the three fields fails to
        // read as an int.
        JsonTree colorJson;
        if (json != null) {
            try {
                colorJson = json.child(str);
            } catch (Exception e) {
                colorJson = null;
            }
        } else {
            colorJson = null;
        }
        if (colorJson != null) {
            try {
                color = Color.rgb(colorJson.field("r").asInt(), colorJson.field("g").asInt(), colorJson.field("b").asInt());
            } catch (Exception e) {
                // an incomplete color yields null
            }
        }
        return color;
    }

    /**
     * Returns the generic form of supertype cls2 of cls, with cls's arguments substituted from
     * type. Example: for type ArrayList<String>, cls ArrayList and cls2 Collection,
     * getGenericSupertype yields Collection<E> by way of List. resolve then maps that E through
     * List to ArrayList's E and on to String, giving Collection<String>.
     */
    public static Type getSupertype(Type type, Class cls, Class cls2) {
        // A wildcard context is replaced by its first upper bound, so ? extends ArrayList<String>
        // resolves like ArrayList<String>.
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        // cls2 must be cls or one of its supertypes, or no generic path could lead to it.
        if (!cls2.isAssignableFrom(cls)) {
            throw new IllegalArgumentException(cls + " is not the same as or a subtype of " + cls2);
        }
        // Each call starts with a fresh visited map, so cached resolutions never carry over
        // between calls.
        return resolve(type, cls, getGenericSupertype(type, cls, cls2), new HashMap<>());
    }

    /**
     * Appends a tag's history. First come the enqueue times from the query built with 1, then
     * paired start and end times from the query built with 0, each long formatted through
     * FontRequestListener.toString. runBlocking blocks the calling thread until each query
     * finishes.
     */
    public static void appendWorkHistory(String str, StringBuilder sb) {
        try {
            TagHistoryQuery enqueueQuery = new TagHistoryQuery(str, 1, null);
            kotlin.coroutines.EmptyCoroutineContext emptyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            JSONArray jSONArray = (JSONArray) kotlinx.coroutines.BuildersKt.runBlocking(emptyContext, enqueueQuery);
            int length = jSONArray.length();
            int i = 0;
            for (int index = 0; index < length; index++) {
                DeviceDiagnostics.appendJoinedValues(sb, StringConcat.concat("  enqueue #", index), FontRequestListener.toString(jSONArray.getLong(index)));
            }
            Pair2 runTimes = (Pair2) kotlinx.coroutines.BuildersKt.runBlocking(emptyContext, new TagHistoryQuery(str, 0, null));
            List list = (List) runTimes.first;
            List list2 = (List) runTimes.second;
            // Starts and ends are paired by index over the longer list; a missing side reads as 0
            // and prints as nil.
            int size = list.size();
            int size2 = list2.size();
            int max = Math.max(size, size2);
            for (; i < max; i++) {
                long startTime;
                if (i < size) {
                    startTime = ((Number) list.get(i)).longValue();
                } else {
                    startTime = 0L;
                }
                long endTime;
                if (i < size2) {
                    endTime = ((Number) list2.get(i)).longValue();
                } else {
                    endTime = 0L;
                }
                long duration;
                // A duration is shown only when both times are present: start 1000 and end 1600
                // print ", 600ms", while a missing end prints neither separator nor unit.
                if (startTime != 0L && endTime != 0L) {
                    duration = endTime - startTime;
                } else {
                    duration = -1L;
                }
                String indexLabel = StringConcat.concat("  do work #", i);
                String endText = "nil";
                String startText = startTime != 0L ? FontRequestListener.toString(startTime) : "nil";
                if (endTime != 0L) {
                    endText = FontRequestListener.toString(endTime);
                }
                String unit = "";
                String separator = duration >= 0L ? ", " : "";
                Object durationValue = duration >= 0L ? Long.valueOf(duration) : "";
                if (duration >= 0L) {
                    unit = "ms";
                }
                DeviceDiagnostics.appendJoinedValues(sb, indexLabel, startText, " -> ", endText, separator, durationValue, unit);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rebuilds a type using GsonTypes' implementations. Array classes become generic arrays of the
     * canonical component; parameterized types and generic arrays are recreated from their parts;
     * wildcards go through GsonTypes.canonicalize. Plain classes and other types return unchanged.
     */
    public static Type canonicalize(Type type) {
        if (type instanceof Class) {
            Class cls = (Class) type;
            if (cls.isArray()) {
                return com.google.gson.internal.GsonTypes.arrayOf(canonicalize(cls.getComponentType()));
            }
            return cls;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            return com.google.gson.internal.GsonTypes.newParameterizedTypeWithOwner(parameterizedType.getOwnerType(), (Class) parameterizedType.getRawType(), parameterizedType.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            GenericArrayType arrayType = (GenericArrayType) type;
            return com.google.gson.internal.GsonTypes.arrayOf(arrayType.getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            return com.google.gson.internal.GsonTypes.canonicalize(wildcardType);
        }
        return type;
    }

    /**
     * Moves the last baseline to i pixels above the bottom by setting bottom padding to i -
     * bottom, where bottom is the positive bottom or descent metric depending on font padding; for
     * bottom = 8 and i = 20 the padding is 12. Values not above the metric leave padding alone,
     * and a negative i throws. Unlike the top-height method, there is no API 28 branch.
     */
    public static void setLastBaselineToBottomHeight(TextView textView, int i) {
        if (i >= 0) {
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            int bottom;
            if (textView.getIncludeFontPadding()) {
                bottom = fontMetricsInt.bottom;
            } else {
                bottom = fontMetricsInt.descent;
            }
            if (i > Math.abs(bottom)) {
                textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), i - bottom);
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Throws th as is. T is erased, so the cast checks nothing and a checked exception leaves
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow$(e) so the compiler sees the path end; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}

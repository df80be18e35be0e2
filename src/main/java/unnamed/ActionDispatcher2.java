/*
 * Bundles many small callbacks into one ClickHandler: the constructor stores two untyped operands
 * and a byte tag, and invoke() switches on the tag, casts the operands to the types that branch
 * expects and runs it. Each instance therefore performs a single fixed action, and a creator must
 * pair the tag with operands of matching types, or the casts throw ClassCastException. Most
 * branches return Unit.INSTANCE, while some return a computed result such as a Boolean, a
 * name-to-index map, a list-and-id pair or an offset. Any tag outside 0 through 28 runs the
 * default branch.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.work.impl.WorkDatabase;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.AboutWnd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The meaning of first and second depends entirely on kind, so the three fields are read only
 * together inside invoke().
 */
public final class ActionDispatcher2 implements ClickHandler {
    /**
     * Selects the switch branch in invoke(); values 0 to 28 have their own case and every other
     * value goes to default.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * The parameter order is operand, operand, tag, which differs from the field order; callers
     * must keep the two operands in the order the chosen case casts them.
     */
    public ActionDispatcher2(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // Shared scratch index: case 2 uses it as the item index, while cases 9, 13 and 26 use it
        // as a loop counter.
        int iIterator;
        Object obj = null;
        // Set only by the slot search in case 18; it stays null when no group or slot holds the
        // target value.
        IndexPair indexPairFindIndexPairForOwner = null;
        switch (this.kind) {
            // Records the package as selected only when one is given, but the window is closed in
            // both cases.
            case 0:
                String packageName = (String) this.first;
                AboutWnd aboutWnd = (AboutWnd) this.second;
                String str = AboutWnd.EXTRA_KEY;
                if (packageName != null) {
                    String str2 = PrefsWnd.componentKey;
                    AppPrefs.addSelectedPackage(packageName);
                }
                // Setting the result before finish() is what lets the launching screen receive
                // code 2.
                aboutWnd.setResult(2);
                aboutWnd.finish();
                return Unit.INSTANCE;
            case 1:
                // Forwards the key event and returns whatever the view's dispatch returns,
                // unchanged.
                return AndroidComposeView.dispatchKeyEvent((AndroidComposeView) this.first, (KeyEvent) this.second);
            case 2:
                ValueTransition valueTransition = (ValueTransition) this.first;
                AnimationHost animationHost = (AnimationHost) this.second;
                FloatSource floatSource = valueTransition.fromSource;
                FloatSource floatSource2 = valueTransition.toSource;
                Float f = valueTransition.fromValue;
                Float f2 = valueTransition.toValue;
                // Delta since the last recorded value, e.g. a stored fromValue of 10 and a getter
                // now reading 12.5 give 2.5; a missing source or an empty stored value counts as
                // 0, so the first call only records a baseline.
                float fFloatValue2 = (floatSource == null || f == null) ? 0.0f : ((Number) floatSource.getter.invoke()).floatValue() - f.floatValue();
                float fFloatValue = (floatSource2 == null || f2 == null) ? 0.0f : ((Number) floatSource2.getter.invoke()).floatValue() - f2.floatValue();
                // Offsets and animations are updated only when at least one side actually moved;
                // the stored values are refreshed below either way.
                if (fFloatValue2 != 0.0f || fFloatValue != 0.0f) {
                    iIterator = animationHost.toIndex(valueTransition.position);
                    ItemInfo itemInfo = (ItemInfo) animationHost.getLayout().get(animationHost.startKey);
                    if (itemInfo != null) {
                        // An IllegalStateException from setOffset is swallowed so that the end
                        // item and the invalidate still run.
                        try {
                            OffsetAnimator offsetAnimator = animationHost.startAnimator;
                            if (offsetAnimator != null) {
                                offsetAnimator.setOffset(animationHost.computeOffset(itemInfo));
                            }
                        } catch (IllegalStateException unused) {
                        }
                    }
                    ItemInfo itemInfo2 = (ItemInfo) animationHost.getLayout().get(animationHost.endKey);
                    if (itemInfo2 != null) {
                        try {
                            OffsetAnimator offsetAnimator2 = animationHost.endAnimator;
                            if (offsetAnimator2 != null) {
                                offsetAnimator2.setOffset(animationHost.computeOffset(itemInfo2));
                            }
                        } catch (IllegalStateException unused2) {
                        }
                    }
                    animationHost.view.invalidate();
                    // Sources are registered and the update applied only when the item at this
                    // index exists and its state carries a flag.
                    ItemInfo itemInfo3 = (ItemInfo) animationHost.getLayout().get(iIterator);
                    if (itemInfo3 != null) {
                        ItemState itemState = itemInfo3.state;
                        Flag flag = itemState != null ? itemState.flag : null;
                        if (flag != null) {
                            if (floatSource != null) {
                                animationHost.startAnimations.put(iIterator, floatSource);
                            }
                            if (floatSource2 != null) {
                                animationHost.endAnimations.put(iIterator, floatSource2);
                            }
                            animationHost.applyUpdate(flag);
                        }
                    }
                }
                // Storing the current readings makes the next call measure movement from now
                // instead of from the original value.
                if (floatSource != null) {
                    valueTransition.fromValue = (Float) floatSource.getter.invoke();
                }
                if (floatSource2 != null) {
                    valueTransition.toValue = (Float) floatSource2.getter.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                ((ValueRef) this.first).value = ((ClickHandler) this.second).invoke();
                return Unit.INSTANCE;
            case 4:
                AnimationScopeImpl animationScopeImpl = (AnimationScopeImpl) this.first;
                MutableState mutableState = animationScopeImpl.state;
                BinaryFunction binaryFunction = (BinaryFunction) this.second;
                Object currentValue = animationScopeImpl.getCurrentValue();
                ExitState postExit = ExitState.PostExit;
                // True only when both the current value and the state's value are PostExit and the
                // supplied predicate accepts them; otherwise it returns false without calling the
                // predicate.
                return currentValue == postExit && ((MutableStateImpl) mutableState).getValue() == postExit
                        ? ((Boolean) binaryFunction.invoke(animationScopeImpl.getCurrentValue(), ((MutableStateImpl) mutableState).getValue())).booleanValue() : false;
            case 5:
                ((ClickBinding) this.first).handler = (ClickHandler) this.second;
                return Unit.INSTANCE;
            case 6:
                LayoutCache layoutCache = (LayoutCache) this.first;
                MeasureScope measureScope = (MeasureScope) this.second;
                // Measures with the source's size and layout direction and keeps the result in the
                // cache for later reads.
                layoutCache.cachedResult = layoutCache.measurer.measure(measureScope.source.getSize(), measureScope.getLayoutDirection(), measureScope);
                return Unit.INSTANCE;
            case 7:
                ScopeHolder scopeHolder = (ScopeHolder) this.first;
                ScopeRecord scopeRecord = (ScopeRecord) this.second;
                ScopeRegistry scopeRegistry = scopeHolder.registry;
                // Removal and the emptiness check run under the registry's lock so no other thread
                // can add a scope between them.
                synchronized (scopeRegistry.lock) {
                    // Notifies only when this call really removed the record and left the set
                    // empty; removing an absent record never triggers a second notification.
                    if (scopeRegistry.scopes.remove(scopeRecord) && scopeRegistry.scopes.isEmpty()) {
                        scopeRegistry.notifyEmpty();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                TextFieldValue textFieldValue = (TextFieldValue) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                // The state is written only when the selection or composition differs; a value
                // differing only in its text leaves the state untouched.
                if (!RangeUtils.equalRanges(textFieldValue.selection, ((TextFieldValue) mutableState2.getValue()).selection) || !BooleanChecks.equal(textFieldValue.composition, ((TextFieldValue) mutableState2.getValue()).composition)) {
                    mutableState2.setValue(textFieldValue);
                }
                return Unit.INSTANCE;
            case 9:
                ChangeSet changeSet = (ChangeSet) this.first;
                ValueSnapshot valueSnapshot = (ValueSnapshot) this.second;
                // A null change set returns the passed snapshot as is.
                if (changeSet != null) {
                    SnapshotStateList snapshotStateList = changeSet.list;
                    if (!snapshotStateList.isEmpty()) {
                        ValueBuilder valueBuilder = new ValueBuilder(changeSet.value);
                        // Iterates a persistent copy, so the loop sees a fixed list of updaters.
                        PersistentList persistentListCopy = snapshotStateList.toPersistentList();
                        int size = persistentListCopy.size();
                        iIterator = 0;
                        while (iIterator < size) {
                            ((UnaryFunction) persistentListCopy.get(iIterator)).invoke(valueBuilder);
                            iIterator++;
                        }
                        changeSet.value = valueBuilder.value;
                    }
                    valueSnapshot = changeSet.value;
                }
                return valueSnapshot;
            case 10:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                RetryAction retryAction = (RetryAction) this.second;
                // Starts the retry coroutine in the given scope and, without waiting for it,
                // reports the event as handled by returning TRUE.
                GeneratedBase.launch(coroutineScope, null, 0, new RetryCoroutine(retryAction, null, (byte) 0), 3);
                return Boolean.TRUE;
            case 11:
                WebView browserView = (BrowserView) this.first;
                MutableState mutableState3 = (MutableState) this.second;
                // Does nothing when there is no view or no history; after one step back the state
                // is set to whether a further step is still possible.
                if (browserView != null && browserView.canGoBack()) {
                    browserView.goBack();
                    mutableState3.setValue(Boolean.valueOf(browserView.canGoBack()));
                }
                return Unit.INSTANCE;
            case 12:
                ActionBase actionBase = (ActionBase) this.first;
                ClickHandler clickHandler = (ClickHandler) this.second;
                // The extra handler runs only for an ActionPair and only when present, and it runs
                // before the main action, which always runs.
                if ((actionBase instanceof ActionPair) && clickHandler != null) {
                    clickHandler.invoke();
                }
                actionBase.action.invoke();
                return Unit.INSTANCE;
            case 13:
                LanguageOptions languageOptions = (LanguageOptions) this.first;
                Context context = (Context) this.second;
                // The current locale's tag is matched against the offered codes; with no match,
                // the raw tag itself is used for comparisons.
                String strToTag = Strings.toTag(Strings.getCurrentLocale(context));
                String[] strArr = languageOptions.codes;
                String strPickMatch = Strings.pickMatch(strToTag, strArr);
                if (strPickMatch == null) {
                    strPickMatch = strToTag;
                }
                // label of the default-language entry
                String string = context.getString(2131886291);
                // dialog title
                String string2 = context.getString(2131886292);
                // Display names and locales are built in arrays parallel to the codes, so index i
                // in each refers to the same entry.
                String[] strArr2 = new String[strArr.length];
                Locale[] localeArr = new Locale[strArr.length];
                // with no saved language, the entry with an empty code starts out checked
                int i2 = -1;
                if (TextUtils.isEmpty(Strings.getSavedLocale(context))) {
                    for (int j = 0; j < strArr.length; j++) {
                        if (TextUtils.isEmpty(strArr[j])) {
                            i2 = j;
                            break;
                        }
                    }
                }
                // Index of the last entry whose code produced no locale, i.e. a default-language
                // entry; -1 when there is none.
                int i3 = -1;
                iIterator = 0;
                while (iIterator < strArr.length) {
                    String str3 = strArr[iIterator];
                    Locale localeFromCode = null;
                    if (!TextUtils.isEmpty(str3)) {
                        // A bare "zh" is treated as "zh_TW" both for building the locale and for
                        // the match test below.
                        if (str3.equals("zh")) {
                            str3 = "zh_TW";
                        }
                        ViewNamePair viewNamePairSplitPair = TextSplitter.splitPair(str3, "_");
                        String str4 = (String) viewNamePairSplitPair.first;
                        String str5 = (String) viewNamePairSplitPair.second;
                        // Both parts non-empty give a language-plus-country locale, only a
                        // language gives a language-only locale, and an empty first part gives
                        // none.
                        if (!str4.isEmpty() && !str5.isEmpty()) {
                            localeFromCode = new Locale(str4, str5);
                        } else if (!str4.isEmpty()) {
                            localeFromCode = new Locale(str4);
                        }
                    }
                    if (localeFromCode != null) {
                        strArr2[iIterator] = Strings.displayName(localeFromCode);
                        localeArr[iIterator] = localeFromCode;
                    } else {
                        strArr2[iIterator] = string;
                        localeArr[iIterator] = Strings.defaultLocale();
                        i3 = iIterator;
                    }
                    // Only the first matching entry is checked; later matches are ignored once i2
                    // is set.
                    if (i2 == -1 && Strings.matches(str3, strPickMatch)) {
                        i2 = iIterator;
                    }
                    iIterator++;
                }
                // If nothing matched, the default entry is checked when its locale's tag matches;
                // otherwise i stays -1 and no entry starts checked.
                int i = i2 == -1 && i3 >= 0 && Strings.matches(Strings.toTag(localeArr[i3]), strPickMatch) ? i3 : i2;
                // The listener receives the same parallel arrays so the chosen index maps back to
                // its code and locale; Cancel has no listener of its own.
                AlertBuilder.with(context).setTitle(string2).setSingleChoiceItems(strArr2, i, new LocaleChoiceListener(languageOptions, context, localeArr, strArr)).setNegativeButton(android.R.string.cancel, null).show();
                return Unit.INSTANCE;
            case 14:
                ((MenuActions) this.first).invoke((Context) this.second);
                return Unit.INSTANCE;
            case 15:
                ClickHandler clickHandler2 = (ClickHandler) this.first;
                SemanticsNode semanticsNode = (SemanticsNode) this.second;
                if (clickHandler2 != null) {
                    // A non-null offset from the handler takes priority; otherwise the result
                    // depends on the node.
                    OffsetValue offsetValue = (OffsetValue) clickHandler2.invoke();
                    if (offsetValue != null) {
                        return offsetValue;
                    }
                }
                // A disabled node yields null; an enabled one yields an offset built from its
                // semantics owner.
                if (semanticsNode.getConfig().enabled) {
                    obj = semanticsNode;
                }
                if (obj != null) {
                    return Base642.create(0L, ListenerUtils.getOwner(semanticsNode.semantics));
                }
                return null;
            case 16:
                ObserverHolder observerHolder = (ObserverHolder) this.first;
                ChangeEvent changeEvent = (ChangeEvent) this.second;
                observerHolder.onChange.invoke(changeEvent);
                return Unit.INSTANCE;
            case 17:
                WorkState workState = (WorkState) this.first;
                UUID uuid = (UUID) this.second;
                WorkDatabase workDatabase = workState.database;
                // The work action runs inside one database transaction, and rescheduling happens
                // only after runInTransaction returns.
                WorkActionContext workActionContext = new WorkActionContext(workState, uuid, (byte) 4);
                workDatabase.runInTransaction(new SizeProvider(workActionContext, (byte) 2));
                WorkSchedulers.rescheduleWork(workState.config, workDatabase, workState.workIds);
                return Unit.INSTANCE;
            case 18:
                SlotRequest slotRequest = (SlotRequest) this.first;
                Object obj2 = this.second;
                ComposerScope composerScope = slotRequest.composer;
                SlotTable slotTable = composerScope.table;
                SlotReader slotReaderOpenReader = slotTable.openReader();
                // find the group, or else the slot of a group, that holds the value
                try {
                    int i4 = 0;
                    search:
                    while (i4 < slotTable.size) {
                        if (slotReaderOpenReader.isNode(i4)) {
                            Object objGet = slotReaderOpenReader.get(i4);
                            boolean z10 = true;
                            if (objGet != obj2) {
                                if (!(objGet instanceof OwnerHolder)) {
                                    objGet = null;
                                }
                                OwnerHolder ownerHolder2 = (OwnerHolder) objGet;
                                if ((ownerHolder2 != null ? ownerHolder2.getOwner() : null) != obj2) {
                                    z10 = false;
                                }
                            }
                            if (z10) {
                                // A node match records no slot index, which tells the collector
                                // the whole group was matched.
                                indexPairFindIndexPairForOwner = new IndexPair(i4, null);
                                break search;
                            }
                        }
                        int[] iArr = slotReaderOpenReader.groups;
                        int dataAnchor = GroupUtils.getDataAnchor(iArr, i4);
                        int i5 = i4 + 1;
                        // A group's slot count is where the next group's data starts, read from
                        // that group's five-int entry, minus this group's anchor, or the total
                        // slot count for the last group; e.g. anchors 3 and 7 give slots 0 to 3.
                        int i6 = (i5 < slotReaderOpenReader.groupCount ? iArr[(i5 * 5) + 4] : slotReaderOpenReader.slotCount) - dataAnchor;
                        for (int i7 = 0; i7 < i6; i7++) {
                            Object objSlotAt = slotReaderOpenReader.slotAt(i4, i7);
                            boolean z11 = true;
                            if (objSlotAt != obj2) {
                                if (!(objSlotAt instanceof OwnerHolder)) {
                                    objSlotAt = null;
                                }
                                OwnerHolder ownerHolder = (OwnerHolder) objSlotAt;
                                if ((ownerHolder != null ? ownerHolder.getOwner() : null) != obj2) {
                                    z11 = false;
                                }
                            }
                            if (z11) {
                                indexPairFindIndexPairForOwner = new IndexPair(i4, Integer.valueOf(i7));
                                break search;
                            }
                        }
                        i4 = i5;
                    }
                } finally {
                    // The reader is closed in finally, so an early break or an exception cannot
                    // leave it open.
                    slotReaderOpenReader.close();
                }
                List listMerge;
                if (indexPairFindIndexPairForOwner != null) {
                    int groupIndex = indexPairFindIndexPairForOwner.first;
                    Integer slotIndex = indexPairFindIndexPairForOwner.second;
                    SlotReader slotReader2 = slotTable.openReader();
                    ArrayList slotList;
                    try {
                        // A second reader collects from the found group and optional slot, and it
                        // too is closed even if collection fails.
                        slotList = AppUtils.collectList(slotReader2, groupIndex, slotIndex);
                    } finally {
                        slotReader2.close();
                    }
                    // The collected entries are merged with the composer's own values; when
                    // nothing was found the result is an empty list.
                    listMerge = ListPopper.merge(slotList, (Iterable) composerScope.getValues());
                } else {
                    listMerge = EmptyLists.INSTANCE;
                }
                return new ResultPair(listMerge, composerScope.id);
            case 19:
                // Constraints come from the handler at call time, and the measured packed vector
                // is rounded before being wrapped as an offset.
                long jMeasure = AppUiUtils.roundPackedVector(((SizeMeasurer) this.first).measure((MeasureConstraints) ((ClickHandler) this.second).invoke()));
                return new Offset2(jMeasure);
            case 20:
                ItemCallback itemCallback = (ItemCallback) this.first;
                ItemEvent itemEvent = (ItemEvent) this.second;
                itemCallback.callback.invoke(itemEvent);
                return Unit.INSTANCE;
            case 21:
                ((ValueRef) this.first).value = FormatUtils.resolve((ColorSpec) this.second, DefaultColors.defaults);
                return Unit.INSTANCE;
            case 22:
                ((ValueRef) this.first).value = ((FocusNode) this.second).getState();
                return Unit.INSTANCE;
            case 23:
                ((ValueRef) this.first).value = FormatUtils.resolve((FocusTargetNode) this.second, DefaultColors.defaults);
                return Unit.INSTANCE;
            case 24:
                ((NodeSink) this.first).accept((ModifierNode) this.second);
                return Unit.INSTANCE;
            case 25:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                RequestJob requestJob = (RequestJob) this.second;
                // Launches the request coroutine without waiting; unlike case 10, this branch
                // returns Unit instead of TRUE.
                GeneratedBase.launch(coroutineScope2, null, 0, new RequestCoroutine(requestJob, null, (byte) 22), 3);
                return Unit.INSTANCE;
            case 26:
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.first;
                NameCollector nameCollector = (NameCollector) this.second;
                // A LinkedHashMap keeps the names in element order, mapping each suggested name to
                // the index of the element declaring it.
                Map linkedHashMap = new LinkedHashMap();
                Base642.collectNames(nameCollector, serialDescriptor);
                int elementsCount = serialDescriptor.getElementsCount();
                iIterator = 0;
                while (iIterator < elementsCount) {
                    Iterable annotations = (Iterable) serialDescriptor.getElementAnnotations(iIterator);
                    ArrayList arrayList = new ArrayList();
                    for (Object next : annotations) {
                        if (next instanceof SuggestedName) {
                            arrayList.add(next);
                        }
                    }
                    // An element's names are used only when it carries exactly one SuggestedName
                    // annotation; zero or several are ignored.
                    SuggestedName suggestedName = (SuggestedName) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (suggestedName != null) {
                        String[] strArrNames = suggestedName.names();
                        if (strArrNames != null) {
                            for (String str6 : strArrNames) {
                                String str7 = BooleanChecks.equal(serialDescriptor.getKind(), ElementKind.enumKind) ? "enum value" : "property";
                                // Names must be unique across all elements, and within one element
                                // too; e.g. element 2 reusing "id" from element 0 throws, naming
                                // both elements and using "enum value" or "property" by descriptor
                                // kind.
                                if (linkedHashMap.containsKey(str6)) {
                                    throw new DuplicateNameException("The suggested name '" + str6 + "' for " + str7 + " " + serialDescriptor.getElementName(iIterator) + " is already one of the names for " + str7 + " " + serialDescriptor.getElementName(((Number) MathUtils.lookup(str6, linkedHashMap)).intValue()) + " in " + serialDescriptor);
                                }
                                linkedHashMap.put(str6, Integer.valueOf(iIterator));
                            }
                        }
                    }
                    iIterator++;
                }
                // Returns the shared empty map when no element supplied names.
                return linkedHashMap.isEmpty() ? EmptyMaps.INSTANCE : linkedHashMap;
            case 27:
                Flag flag2 = (Flag) this.first;
                ValueRef valueRef = (ValueRef) this.second;
                NodeChain nodeChain = flag2.chain;
                // Bit 8 of the head's aggregate mask shows whether any node in the chain has that
                // kind; if not, the whole walk is skipped.
                if ((((ModifierNode) nodeChain.head).aggregateMask & 8) != 0) {
                    // Walks from the tail up through parents and starts a depth-first visit at
                    // each node whose own kind mask has bit 8.
                    for (ModifierNode tailMarker = (TailMarker) nodeChain.tail; tailMarker != null; tailMarker = tailMarker.parent) {
                        if ((tailMarker.kindMask & 8) != 0) {
                            ModifierNode modifierNode = tailMarker;
                            ItemHolder itemHolder = null;
                            while (modifierNode != null) {
                                if (modifierNode instanceof SemanticsModifierNode) {
                                    SemanticsModifierNode semanticsModifierNode = (SemanticsModifierNode) modifierNode;
                                    // A node asking for measure replaces the reference with a
                                    // fresh flags object, so a later layout request needs a flags
                                    // object already in place.
                                    if (semanticsModifierNode.wantsMeasure()) {
                                        ValidationFlags validationFlags = new ValidationFlags();
                                        valueRef.value = validationFlags;
                                        validationFlags.measure = true;
                                    }
                                    if (semanticsModifierNode.wantsLayout()) {
                                        ((ValidationFlags) valueRef.value).layout = true;
                                    }
                                    semanticsModifierNode.applySemantics((ApplyTarget) valueRef.value);
                                } else if ((modifierNode.kindMask & 8) != 0 && (modifierNode instanceof DelegatingNode)) {
                                    ModifierNode modifierNode2 = ((DelegatingNode) modifierNode).delegate;
                                    // Counts the delegates of the matching kind; the first is held
                                    // in modifierNode, and from the second on it and the rest go
                                    // onto a lazily created stack of 16 slots.
                                    int i8 = 0;
                                    while (modifierNode2 != null) {
                                        if ((modifierNode2.kindMask & 8) != 0) {
                                            i8++;
                                            if (i8 == 1) {
                                                modifierNode = modifierNode2;
                                            } else {
                                                if (itemHolder == null) {
                                                    itemHolder = new ItemHolder(new ModifierNode[16]);
                                                }
                                                if (modifierNode != null) {
                                                    itemHolder.add(modifierNode);
                                                    modifierNode = null;
                                                }
                                                itemHolder.add(modifierNode2);
                                            }
                                        }
                                        modifierNode2 = modifierNode2.child;
                                    }
                                    // a single matching delegate is visited next without using the stack
                                    if (i8 == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next pending node from the stack; when the stack is
                                // empty or was never created, the visit from this tail node ends.
                                modifierNode = GeneratedBase.popNext(itemHolder);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 28:
                ContentSource contentSource = (ContentSource) this.first;
                SaveableStateHolderImpl contentRenderer2 = (SaveableStateHolderImpl) this.second;
                // Pairs the source and the state holder with an empty map.
                return new ContentResult(contentSource, EmptyMaps.INSTANCE, contentRenderer2);
            default:
                ItemData itemData = (ItemData) this.first;
                RunnableAction runnableAction = (RunnableAction) this.second;
                // The action runs only when the counter reads exactly zero; any other count skips
                // it.
                if (((Counter) itemData.counter).get() == 0) {
                    runnableAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

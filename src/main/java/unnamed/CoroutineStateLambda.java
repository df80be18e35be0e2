/*
 * Bundles 30 small function bodies into one class that implements cab. Each instance keeps two
 * captured objects and a byte id, and invoke switches on that id to run one body against its
 * argument. Ids 0 to 28 have their own cases, and any other id runs the default case. Some bodies
 * create further instances of this class: case 17 queues an id-11 instance and case 20 wraps an
 * id-21 instance. Every static helper below casts an Object to the needed type and reads a field
 * or forwards a call. Each is guarded by a check on a build or API flag, and when the check fails
 * it yields null, zero or false, or skips the call.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.WndUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

/**
 * Shared body of several small lambdas; {@link #resumeState} selects which one runs.
 */
public final class CoroutineStateLambda implements cab {

    /**
     * Shared table of 42 entries handed to the string decoders. Case 17 reads it from offset 0 and
     * case 11 from offset 21. getKeyTable returns it only when AppHelperUtils.isReleaseMode() is
     * at most zero.
     */
    private static final short[] keyBuff = {2365, 2355, 2304, 2348, 2362, 2347, 2347, 2358, 2353, 2360, 2348, 2304, 2353,
            2366, 2347, 2358, 2345, 2362, 2304, 2366, 2363, 613, 619, 600, 628, 610, 627, 627, 622, 617, 608, 628, 600,
            617, 614, 627, 622, 625, 610, 600, 614, 611};

    /**
     * Id that picks the case run by invoke. The two typed constructors fix it at 24 and 0, and the
     * third takes it from the caller.
     */
    public final byte resumeState;
    /**
     * First captured object. Its type depends on the id, for example a File in case 5, a List in
     * case 3 and a String key in case 11.
     */
    public final Object capturedFirst;
    /**
     * Second captured object, read back through CastHelper.getCapturedSecond and cast per case. It
     * may be null, which cases 13 and 23 test for.
     */
    public final Object capturedSecond;

    /**
     * Builds an id-24 instance. The range becomes the first capture and the scan state the second,
     * matching the fyr and ezy casts in case 24.
     */
    public CoroutineStateLambda(for_ owner, fyr range, ezy scanState) {
        capturedFirst = range;
        capturedSecond = scanState;
        resumeState = 24;
    }

    /**
     * Builds an id-0 instance holding the action holder and the layout info, which case 0 reads
     * back as hld and ioi.
     */
    public CoroutineStateLambda(hld actionHolder, int mode, ioi layoutInfo) {
        capturedFirst = actionHolder;
        capturedSecond = layoutInfo;
        resumeState = 0;
    }

    /**
     * General form used by the cases that create further instances, such as id 11 from case 17 and
     * id 21 from case 20.
     */
    public CoroutineStateLambda(Object first, Object second, byte resumeState) {
        capturedFirst = first;
        capturedSecond = second;
        this.resumeState = resumeState;
    }

    /**
     * Runs the body chosen by the id from AppHelperUtils.getResumeState. Several cases share the
     * locals set before the switch. index starts loops at zero, value starts as null for optional
     * results, and fallback decides case 23 when no close check is captured.
     */
    @Override
    public final Object invoke(Object arg) {
        byte lambdaId = AppHelperUtils.getResumeState(this);
        // Stored by case 9 when the touch handler accepts a down event.
        int phase = 2;
        float defaultOffset = 0.0F;
        int index = 0;
        Object value = null;
        boolean fallback = true;
        switch (lambdaId) {
            case 0: {
                // The return value is fetched first, so the same object is returned whether or not
                // a holder is captured.
                gof unit = unitValue();
                hld holder = (hld) AppHelperUtils.getCapturedFirst(this);
                ioi layoutInfo = (ioi) CastHelper.getCapturedSecond(this);
                eqn measured = (eqn) arg;
                // With no holder, nothing is summed and no callback runs.
                if (holder != null) {
                    byv sizes = getActionList(measured);
                    // A null list counts as empty, and the callback then receives a total of zero.
                    int count = sizes != null ? getCount(sizes) : 0;
                    int total = 0;
                    // The action list is read again for every index. The step added to index comes
                    // from AppHelperUtils.SEPARATOR_KEY.
                    for (; index < count; index += AppHelperUtils.SEPARATOR_KEY ^ 0xfffffec0) {
                        ipc orientation = getOrientationOf(layoutInfo);
                        ipc vertical = getHorizontalOrVertical();
                        byv current = getActionList(measured);
                        // Each packed long holds two 32-bit halves. The low half is added when the
                        // layout orientation equals the value from getHorizontalOrVertical;
                        // otherwise the high half is added through an arithmetic shift. For
                        // 0x0000000A00000014 that adds 20 in the first case and 10 in the second.
                        total += (int) (orientation == vertical
                                ? (current != null ? getPackedAt(current, index) : 0L) & 0xffffffffL
                                : (current != null ? getPackedAt(current, index) : 0L) >> 32);
                    }
                    // The summed total is boxed and passed to the holder's callback.
                    invokeUnary(getCallback(holder), ApiWrapperUtil.boxInt(total));
                }
                return unit;
            }
            case 1: {
                gmb owner = (gmb) AppHelperUtils.getCapturedFirst(this);
                Object key = CastHelper.getCapturedSecond(this);
                // The key is recorded in the owner's set before the result wrapping owner and key
                // is built with id 3.
                setOwnerCounter(getPackageSet(owner), key);
                return new frm(owner, key, (byte) 3);
            }
            case 2: {
                tw first = (tw) AppHelperUtils.getCapturedFirst(this);
                hcv second = (hcv) CastHelper.getCapturedSecond(this);
                // The argument must be a Map. It becomes the middle constructor argument, between
                // the two captures.
                return new gmb(first, (Map) arg, second);
            }
            case 3: {
                List components = (List) AppHelperUtils.getCapturedFirst(this);
                dfe snapshotState = (dfe) CastHelper.getCapturedSecond(this);
                hpp scope = (hpp) arg;
                // Maps the components with the snapshot state's handler. A null result skips
                // placement entirely.
                ArrayList list = mapList(components, getHandler(snapshotState));
                if (list != null) {
                    int size = ApiWrapperUtil.sizeOf(list);
                    // Each entry yields a placeable and an optional offset provider. With no
                    // provider the item is placed at packed offset 0; otherwise the provider is
                    // invoked and the shape bits of its result are used.
                    for (; index < size; index += AppHelperUtils.SEPARATOR_KEY ^ 0xfffffec0) {
                        gvm entry = (gvm) CastHelper.getList(list, index);
                        iys placeable = (iys) getEntryTag(entry);
                        acp offsetProvider = (acp) getRangeItem(entry);
                        setPositionWithLong(scope, placeable,
                                offsetProvider != null ? getShapeBits((hic) invokeFunction0(offsetProvider)) : 0L);
                    }
                }
                return unitValue();
            }
            case 4: {
                diq updater = (diq) AppHelperUtils.getCapturedFirst(this);
                avr state = (avr) CastHelper.getCapturedSecond(this);
                // Queues a new ebc, pairing the argument with the captured state, onto the
                // updater's pending list.
                FeatureGate.addItem(getPendingList(updater), new ebc(arg, state));
                return unitValue();
            }
            case 5: {
                File parent = (File) AppHelperUtils.getCapturedFirst(this);
                ifk producer = (ifk) CastHelper.getCapturedSecond(this);
                String path = (String) arg;
                gof unit = unitValue();
                // Acts only when isSameFlag reports that the argument string matches the captured
                // directory's path.
                if (isSameFlag(path, CastHelper.getPath(parent))) {
                    Object sendResult = trySendOther(getOffsetHolder(producer), unit);
                    // If the send returns an ajs instance, a task with id 21 is built for the
                    // producer and run through runInContext on the default context. The wrapped
                    // value of that result is then read.
                    if (sendResult instanceof ajs) {
                        fpt task = new fpt(producer, null, (byte) 21);
                        getWrappedValue((ahm) runInContext(getDefaultContext(), task));
                    }
                }
                return unit;
            }
            case 6: {
                dsl job = (dsl) AppHelperUtils.getCapturedFirst(this);
                ifk producer = (ifk) CastHelper.getCapturedSecond(this);
                dt item = (dt) arg;
                // The job is cancelled with a null cause before the item is sent, so the send
                // happens after cancellation is requested.
                cancelJob(job, null);
                trySendItem(producer, item);
                return unitValue();
            }
            case 7: {
                PrefsWnd wnd = (PrefsWnd) AppHelperUtils.getCapturedFirst(this);
                eqx state = (eqx) CastHelper.getCapturedSecond(this);
                getPrefsKey();
                // Sets the state to the boxed result of AppPrefs.isAdAvailable for the window,
                // then returns a new gue.
                setValueIfDebug(state, AppHelperUtils.boxBoolean(isAdAvailable(wnd)));
                return new gue();
            }
            case 8: {
                hok shape = (hok) AppHelperUtils.getCapturedFirst(this);
                iys placeable = (iys) CastHelper.getCapturedSecond(this);
                hpp scope = (hpp) arg;
                // Both branches convert the shape's scale and size values with getStepIndex on the
                // scope. The flag picks drawText; otherwise drawRect runs with a z value of 0.
                boolean flag = isShapeFlag(shape);
                float scale = getScaleValue(shape);
                if (flag) {
                    drawText(scope, placeable, getStepIndex(scope, scale), getStepIndex(scope, getSizeValue(shape)));
                } else {
                    drawRect(scope, placeable, getStepIndex(scope, scale), getStepIndex(scope, getSizeValue(shape)), 0.0F);
                }
                return unitValue();
            }
            case 9: {
                mh dispatchState = (mh) AppHelperUtils.getCapturedFirst(this);
                fbb filter = (fbb) CastHelper.getCapturedSecond(this);
                MotionEvent event = (MotionEvent) arg;
                // Action 0 is MotionEvent.ACTION_DOWN, and only for it is the handler's Boolean
                // result kept.
                int action = CastHelper.getActionMasked(event);
                cfo handler = getTouchHandler(filter);
                if (action == 0) {
                    // A false result stores 3 and a true result stores phase, which is 2. For
                    // later actions the handler is called and its result discarded.
                    dispatchState.譾 = !CastHelper.booleanValue((Boolean) invokeTouchHandler(
                            handler != null ? handler : value, event)) ? 3 : phase;
                } else {
                    invokeTouchHandler(handler != null ? handler : value, event);
                }
                return unitValue();
            }
            case 10: {
                enl channel = (enl) AppHelperUtils.getCapturedFirst(this);
                ug item = (ug) CastHelper.getCapturedSecond(this);
                aco request = (aco) arg;
                // Stores the captured item for the request in the channel buffer. Case 19 does the
                // same through getChannelLegacy, which has a different gate.
                setItemAt(getChannelBuffer(channel), request, item);
                return unitValue();
            }
            case 11: {
                Object key = AppHelperUtils.getCapturedFirst(this);
                // Decodes the content type from the shared table, starting at offset 21.
                String contentType = ApiWrapperUtil.decodeString(getKeyTable(), 21, FeatureGate.ACTION_KEY ^ 0xfffffd51,
                        519);
                cmu content = (cmu) CastHelper.getCapturedSecond(this);
                fal scope = (fal) arg;
                // The captured content is wrapped twice and then registered on the scope under the
                // captured key and the decoded content type. The outer wrapper's first argument is
                // derived from WndUtils.placeholderKey.
                ol wrapper = new ol(content, (byte) 1);
                setComposable(scope, key, contentType, new cmu(0xce7ac3f7 ^ WndUtils.placeholderKey, true, wrapper));
                return unitValue();
            }
            case 12: {
                dql colorState = (dql) AppHelperUtils.getCapturedFirst(this);
                asi widthState = (asi) CastHelper.getCapturedSecond(this);
                inw drawScope = (inw) arg;
                // Stroke width and outer radius start as 2 and 10 and are converted by scaleFloat
                // on the draw scope.
                float strokeWidth = scaleFloat(drawScope, 2.0F);
                long color = getPackedRect((gli) getStateValue(colorState));
                float radius = scaleFloat(drawScope, 10.0F);
                // Both circles use a radius reduced by half the stroke width. A scaled radius of
                // 20 with a stroke of 4 is drawn at 18.
                float halfStroke = strokeWidth / 2.0F;
                dtk stroke = new dtk(strokeWidth, 0.0F, 0, 0, null, 30);
                int styleKey = CastHelper.ICON_KEY;
                // The center and mode arguments are derived from WndUtils.placeholderKey and
                // CastHelper.ICON_KEY.
                postLongEvent(drawScope, color, radius - halfStroke, WndUtils.placeholderKey ^ 0x107L, stroke,
                        styleKey ^ 0x2aa);
                // The second circle is drawn only when compareFloats reports the width state's dp
                // value as above zero. Its radius comes from that value, not from 10, and it uses
                // the fill style from getPaintSource.
                if (compareFloats(getDpValue((cqw) getLazyValue(widthState)), 0.0F) > 0) {
                    long fillColor = getPackedRect((gli) getStateValue(colorState));
                    float fillRadius = scaleFloat(drawScope, getDpValue((cqw) getLazyValue(widthState)));
                    hjt fill = getPaintSource();
                    postLongEvent(drawScope, fillColor, fillRadius - halfStroke, WndUtils.placeholderKey ^ 0x107L, fill,
                            108);
                }
                return unitValue();
            }
            case 13: {
                ifb wrapper = (ifb) AppHelperUtils.getCapturedFirst(this);
                eun items = (eun) CastHelper.getCapturedSecond(this);
                // The argument is dispatched first. The item check runs only with a non-null set,
                // and its result is discarded.
                dispatchValue(wrapper, arg);
                if (items != null) {
                    containsItem(items, arg);
                }
                return unitValue();
            }
            case 14: {
                gdx owner = (gdx) AppHelperUtils.getCapturedFirst(this);
                Throwable lastError = (Throwable) CastHelper.getCapturedSecond(this);
                Throwable cause = (Throwable) arg;
                // Everything below runs while holding the owner's lock object.
                synchronized (getLockObject(owner)) {
                    // A non-null earlier error takes on the new cause as a suppressed throwable,
                    // unless the cause is null or a CancellationException. With no earlier error,
                    // the stored error stays null even when a cause is given.
                    if (lastError != null) {
                        if (cause != null) {
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                addSuppressed(lastError, cause);
                            }
                        }
                    } else {
                        lastError = null;
                    }
                    // The resulting error is stored on the owner before the status is moved.
                    owner.趯 = lastError;
                    eqy status = getStatusRef(owner);
                    we shutDown = shutDownSignal();
                    ApiWrapperUtil.checkNotNull(status);
                    // Passes null as the expected value and ShutDown as the update to the owner's
                    // status reference; checkNotNull runs on that reference first.
                    compareAndSetStatus(status, null, shutDown);
                }
                return unitValue();
            }
            case 15: {
                hlb owner = (hlb) AppHelperUtils.getCapturedFirst(this);
                // Combines the captured apg with the argument into an ihy and hands it to the
                // owner's cast state.
                ihy update = new ihy((apg) CastHelper.getCapturedSecond(this), (cna) arg);
                setVisibleIfReady((iih) getCastState(owner), update);
                return unitValue();
            }
            case 16: {
                fif scrollTarget = (fif) AppHelperUtils.getCapturedFirst(this);
                hvc orientationHolder = (hvc) CastHelper.getCapturedSecond(this);
                apd delta = (apd) arg;
                // The selected flag flips the direction to -1; otherwise it is 1.
                float direction = isSelectedFlag(delta) ? -1.0F : 1.0F;
                long packed = getPackedDelta(delta);
                // The packed delta goes to packTimes with axis 1 when the holder's orientation
                // equals getHorizontal, and axis 2 otherwise. It is then combined with the
                // direction and applied with source 1.
                applyDelta(scrollTarget, 1,
                        packAlpha(direction,
                        getOrientationFrom(orientationHolder) == getHorizontal() ? packTimes(packed, 0.0F, 1)
                                : packTimes(packed, 0.0F, 2)));
                return unitValue();
            }
            case 17: {
                b10 seek = (b10) AppHelperUtils.getCapturedFirst(this);
                PrefsWnd wnd = (PrefsWnd) CastHelper.getCapturedSecond(this);
                clj builder = (clj) arg;
                // Adds a header node, then queues an id-11 instance of this class on the builder's
                // list, then adds window nodes and a footer. Each node key is a constant XORed
                // with one of the shared keys.
                hah header = new hah((byte) 12);
                addIndexedNode(builder, 0x80edfdd9 ^ FeatureGate.ACTION_KEY, header);
                getCache();
                // The key captured by the id-11 instance is decoded from the shared table at
                // offset 0.
                String key = WndUtils.getPlaceholder(getKeyTable(), 0, WndUtils.placeholderKey ^ 0x112, 2399);
                abc translate = new abc(seek, emptyValue(), (byte) 2);
                cmu content = new cmu(0x5c1b4d07 ^ ApiWrapperUtil.LABEL_KEY, true, translate);
                // The queued instance runs case 11, which registers the translated content under
                // this key when invoked with a scope.
                FeatureGate.addItem(getClojureList(builder), new CoroutineStateLambda(key, content, (byte) 11));
                // The aye nodes share the window and differ only by id: 2, 4, 6, 5 and 0 in
                // insertion order, with a ggs of id 3 between 4 and 6.
                aye item2 = new aye(wnd, (byte) 2);
                addIndexedNode(builder, 0x80edfd06 ^ FeatureGate.ACTION_KEY, item2);
                aye item4 = new aye(wnd, (byte) 4);
                addIndexedNode(builder, 0x7f12012f ^ ApiWrapperUtil.LABEL_KEY, item4);
                ggs itemGroup = new ggs(wnd, (byte) 3);
                addIndexedNode(builder, 0x7f1201d2 ^ CastHelper.ICON_KEY, itemGroup);
                aye item6 = new aye(wnd, (byte) 6);
                addIndexedNode(builder, 0x80edfdb4 ^ FeatureGate.ACTION_KEY, item6);
                aye item5 = new aye(wnd, (byte) 5);
                addIndexedNode(builder, 0x80edfdff ^ FeatureGate.ACTION_KEY, item5);
                aye item0 = new aye(wnd, (byte) 0);
                addIndexedNode(builder, 0x7f1202b4 ^ CastHelper.ICON_KEY, item0);
                puv footer = new puv();
                addIndexedNode(builder, 0x80edfd70 ^ AppHelperUtils.SEPARATOR_KEY, footer);
                return unitValue();
            }
            case 18: {
                iys placeable = (iys) AppHelperUtils.getCapturedFirst(this);
                gzw layerOwner = (gzw) CastHelper.getCapturedSecond(this);
                // Places the captured placeable at 0,0 with the layer block taken from the owner.
                drawLine((hpp) arg, placeable, 0, 0, getLayerBlock(layerOwner));
                return unitValue();
            }
            case 19: {
                bwp channel = (bwp) AppHelperUtils.getCapturedFirst(this);
                bhy item = (bhy) CastHelper.getCapturedSecond(this);
                aco request = (aco) arg;
                setItemAt(getChannelLegacy(channel), request, item);
                return unitValue();
            }
            case 20: {
                ahi shape = (ahi) AppHelperUtils.getCapturedFirst(this);
                cja packed = (cja) CastHelper.getCapturedSecond(this);
                iyy scope = (iyy) arg;
                // Builds an outline from the shape using the scope's timestamp, its layout
                // direction and the scope itself. That outline and the packed value go into an
                // id-21 instance, which is wrapped in a ckg with id 24. The method returns
                // whatever invokeWithCallback gives.
                return invokeWithCallback(scope,
                        new ckg(new CoroutineStateLambda(createFlags(shape, getTimestamp(getTimeHolder(scope)),
                                getLayoutDirectionOf(getTimeHolder(scope)), scope), packed, (byte) 21), (byte) 24));
            }
            case 21: {
                q21 outline = (q21) AppHelperUtils.getCapturedFirst(this);
                cja packed = (cja) CastHelper.getCapturedSecond(this);
                // Case 20 supplies the outline. The packed value's bits are passed as the long
                // argument.
                setSpotShadow((inw) arg, outline, getValueBits(packed));
                return unitValue();
            }
            case 22: {
                eqx state = (eqx) AppHelperUtils.getCapturedFirst(this);
                ixh remembered = (ixh) CastHelper.getCapturedSecond(this);
                // Returns a new frm of id 4 over the state and the remembered value, without using
                // the argument.
                return new frm(state, remembered, (byte) 4);
            }
            case 23: {
                acp handler = (acp) AppHelperUtils.getCapturedFirst(this);
                ha shouldClose = (ha) CastHelper.getCapturedSecond(this);
                emw stream = (emw) arg;
                // The handler runs before the close decision, whatever that decision is.
                invokeFunction0(handler);
                // Without a captured check, fallback applies and the stream is closed. Otherwise
                // it closes only on a true result.
                if (shouldClose != null ? CastHelper.booleanValue((Boolean) invokeNoArg(shouldClose)) : fallback) {
                    closeStream(stream);
                }
                return unitValue();
            }
            case 24: {
                fyr range = (fyr) AppHelperUtils.getCapturedFirst(this);
                // The scan state supplies the flag bits that choose which layers take part.
                fqy flags = getFlagSet((ezy) CastHelper.getCapturedSecond(this));
                brx target = (brx) arg;
                // The layer holder is read again from the styles for each bit test rather than
                // kept from this first read.
                av styles = (av) getRangeValue(range);
                hjd holder = getLayerHolder(styles);
                efu baseLayer;
                if (holder != null) {
                    baseLayer = getLayerFromHolder(holder);
                } else {
                    baseLayer = null;
                }
                efu firstLayer;
                hjd firstHolder;
                // Bit 1 picks the holder's first layer. When a base layer is present, it is
                // combined with that pick through getLayerOrNull even if the pick is null.
                if ((getFlagsInt(flags) & 1) != 0 && (firstHolder = getLayerHolder(styles)) != null) {
                    firstLayer = getLayerLegacy(firstHolder);
                } else {
                    firstLayer = null;
                }
                if (baseLayer != null) {
                    firstLayer = getLayerOrNull(baseLayer, firstLayer);
                }
                efu secondLayer;
                hjd secondHolder;
                // Bit 2 picks another layer, which is combined with the previous result when that
                // result is non-null, so each step folds into the next.
                if ((getFlagsInt(flags) & 2) != 0 && (secondHolder = getLayerHolder(styles)) != null) {
                    secondLayer = getLayerB(secondHolder);
                } else {
                    secondLayer = null;
                }
                if (firstLayer != null) {
                    secondLayer = getLayerOrNull(firstLayer, secondLayer);
                }
                // Bit 4 places a third layer in value, which otherwise stays null.
                if ((getFlagsInt(flags) & 4) != 0) {
                    hjd thirdHolder = getLayerHolder(styles);
                    if (thirdHolder != null) {
                        value = getLayerOther(thirdHolder);
                    }
                }
                // For example, with a null holder and flags 5 (bits 1 and 4 set), firstLayer and
                // value stay null, so merged is null. With flags 0 and a null holder, merged is
                // also null.
                Object merged = secondLayer != null ? getLayerOrNull(secondLayer, value) : value;
                fut fut1 = new fut();
                // Replaces the target's field with its base target extended by a new dtd of id 27,
                // which carries the range and the merged layers.
                target.譾 = appendBlock(getBaseTarget(target), new dtd(fut1, range, merged, (byte) 27));
                return unitValue();
            }
            case 25: {
                for_ owner = (for_) AppHelperUtils.getCapturedFirst(this);
                fyr range = (fyr) CastHelper.getCapturedSecond(this);
                cli layer = (cli) arg;
                iiu ownerTarget = getForTarget(owner);
                iih state = (iih) getForState(owner);
                gve layout = (gve) getMutableValue(state);
                iko path;
                // A path is built only when three conditions hold: the owner's target equals the
                // item group of the current layout's input, the layout is non-null, and the range
                // clipped to it is non-null. In any other case path stays null and nothing is
                // applied.
                if (isEqualTo(ownerTarget, layout != null ? getItemGroup(getInputOf(layout)) : null)) {
                    gve currentLayout = (gve) getMutableValue(state);
                    if (currentLayout != null) {
                        irq lines = getLineInfo(currentLayout);
                        fyr clipped = combineRange(range, currentLayout);
                        if (clipped != null) {
                            int end = getRangeEnd(clipped);
                            int start = getRangeStart(clipped);
                            path = getPathHolder(currentLayout, start, end);
                            hou startBounds = getOffsetAt(currentLayout, start);
                            // The bounds are read at the first offset and at end - 1, so a clipped
                            // range from 4 to 9 reads offsets 4 and 8.
                            int last = end - 1;
                            hou endBounds = getOffsetAt(currentLayout, last);
                            // offsetX is the smaller of the two bounds values only when
                            // getFlagValue gives the same result for start and last. Otherwise it
                            // stays at defaultOffset, which is 0.
                            float offsetX = getFlagValue(lines, start) == getFlagValue(lines, last)
                                    ? Math.min(getBoundsValue(endBounds), getBoundsValue(startBounds))
                                    : defaultOffset;
                            float offsetY = getOffsetValue(startBounds);
                            // offsetX goes into the high 32 bits and offsetY into the low 32 bits.
                            // For offsetX 3 and offsetY 5, the value passed below becomes the pair
                            // -3 and -5.
                            long high = (long) ApiWrapperUtil.floatToRawIntBits(offsetX) << 32;
                            // translate by the negated offset (sign bits of both packed floats flipped)
                            setSizeLimit(path,
                                    (ApiWrapperUtil.floatToRawIntBits(offsetY) & 0xffffffffL | high)
                                            ^ 0x8000000080000000L);
                        } else {
                            path = null;
                        }
                    } else {
                        path = null;
                    }
                } else {
                    path = null;
                }
                // Only a built path replaces the null value, so the layer's width and clip flag
                // are set only in that case.
                if (path != null) {
                    value = new ou(path);
                }
                if (value != null) {
                    setWidth(layer, value);
                    setClipFlag(layer, true);
                }
                return unitValue();
            }
            case 26: {
                ArrayList fixed = (ArrayList) AppHelperUtils.getCapturedFirst(this);
                ArrayList deferred = (ArrayList) CastHelper.getCapturedSecond(this);
                hpp scope = (hpp) arg;
                // Fixed entries are placed at their stored shape bits. Deferred entries, as in
                // case 3, call their provider or fall back to 0. The two loops use separate
                // counters with steps derived from ApiWrapperUtil.LABEL_KEY and
                // CastHelper.ICON_KEY.
                if (fixed != null) {
                    int size = CastHelper.sizeOf(fixed);
                    for (int i = 0; i < size; i += ApiWrapperUtil.LABEL_KEY ^ 0x37c) {
                        gvm entry = (gvm) CastHelper.getList(fixed, i);
                        setPositionWithLong(scope, (iys) getEntryTag(entry), getShapeBits((hic) getRangeItem(entry)));
                    }
                }
                if (deferred != null) {
                    int size = CastHelper.sizeOf(deferred);
                    for (; index < size; index += CastHelper.ICON_KEY ^ 0x2c7) {
                        gvm entry = (gvm) CastHelper.getList(deferred, index);
                        iys placeable = (iys) getEntryTag(entry);
                        acp offsetProvider = (acp) getRangeItem(entry);
                        setPositionWithLong(scope, placeable,
                                offsetProvider != null ? getShapeBits((hic) invokeFunction0(offsetProvider)) : 0L);
                    }
                }
                return unitValue();
            }
            case 27: {
                cdi scaleState = (cdi) AppHelperUtils.getCapturedFirst(this);
                cdi alphaState = (cdi) CastHelper.getCapturedSecond(this);
                cli layer = (cli) arg;
                // Scale X and scale Y both read the same scale state, and alpha reads the other
                // state. Each setter runs only under its own gate, so one can be skipped while
                // another applies.
                setScaleXIfEnabled(layer, ApiWrapperUtil.floatValue((Number) getAnimatedValue(scaleState)));
                setScaleYIfEarly(layer, ApiWrapperUtil.floatValue((Number) getAnimatedValue(scaleState)));
                setAlphaIfEnabled(layer, ApiWrapperUtil.floatValue((Number) getAnimatedValue(alphaState)));
                return unitValue();
            }
            case 28: {
                hxl scope = (hxl) AppHelperUtils.getCapturedFirst(this);
                bij owner = (bij) CastHelper.getCapturedSecond(this);
                // Launches a block built for the owner on the scope, with a null context, start
                // value 4 and option 1, then returns a new object with id 3.
                launchLoop(scope, null, 4, new wd(owner, null), 1);
                return new oi((byte) 3);
            }
            default: {
                bij owner = (bij) AppHelperUtils.getCapturedFirst(this);
                ivc item = (ivc) CastHelper.getCapturedSecond(this);
                // Appends the item to the owner's snapshot list, then returns a frm of id 6 over
                // owner and item. This case runs for every id outside 0 to 28.
                addToList(getItemList(owner), item);
                return new frm(owner, item, (byte) 6);
            }
        }
    }

    /**
     * Returns the snapshot state's handler only when FeatureGate.isDebugBuild() is non-negative.
     * Case 3 maps its components with it.
     */
    public static acp getHandler(Object target) {
        if (FeatureGate.isDebugBuild() >= 0) {
            return ((dfe) target).鱭;
        } else {
            return null;
        }
    }

    /**
     * Returns the owner's SnapshotStateList only when AppHelperUtils.isReleaseMode() is negative,
     * and null otherwise.
     */
    public static SnapshotStateList getItemList(Object target) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            return ((bij) target).騹;
        } else {
            return null;
        }
    }

    /**
     * Checks membership only when isDebugBuild() is non-negative; otherwise it reports false.
     */
    public static boolean containsItem(Object target, Object item) {
        if (FeatureGate.isDebugBuild() >= 0) {
            return ((eun) target).鱭(item);
        } else {
            return false;
        }
    }

    /**
     * Loop bound for case 0. It is zero when isReleaseMode() is not negative, which skips the loop
     * and reports a total of 0.
     */
    public static int getCount(Object target) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            return ((byv) target).蘩();
        } else {
            return 0;
        }
    }

    /**
     * Returns the owner's state only when CastHelper.isLegacyApi() is non-negative. Case 15 casts
     * it to iih before updating.
     */
    public static eqx getCastState(Object target) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((hlb) target).鱭;
        } else {
            return null;
        }
    }

    /**
     * Requires isModernApi() to be strictly positive. Case 5 sends into the holder it returns.
     */
    public static inp getOffsetHolder(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((ifk) target).鑇;
        } else {
            return null;
        }
    }

    /**
     * Fill style for the second circle of case 12, or null unless isLegacyApi() is positive.
     */
    public static hjt getPaintSource() {
        if (CastHelper.isLegacyApi() > 0) {
            return hjt.鱭;
        } else {
            return null;
        }
    }

    /**
     * Vertical offset read from the start bounds in case 25, or 0 when isLegacyApi() is not
     * positive.
     */
    public static float getOffsetValue(Object target) {
        if (CastHelper.isLegacyApi() > 0) {
            return ((hou) target).譾;
        } else {
            return 0.0F;
        }
    }

    /**
     * Flag set that case 24 tests bit by bit. It is null when isModernApi() is negative.
     */
    public static fqy getFlagSet(Object target) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            return ((ezy) target).譾;
        } else {
            return null;
        }
    }

    /**
     * Packed color read from the state value in case 12. It is zero when isDebugBuild() is
     * negative.
     */
    public static long getPackedRect(Object target) {
        if (FeatureGate.isDebugBuild() >= 0) {
            return ((gli) target).鱭;
        } else {
            return 0L;
        }
    }

    /**
     * Combines two layers by calling the first layer's method with the second. Case 24 may pass
     * null as the second layer.
     */
    public static efu getLayerOrNull(Object target, Object layer) {
        if (FeatureGate.isDebugBuild() >= 0) {
            return ((efu) target).蘩((efu) layer);
        } else {
            return null;
        }
    }

    /**
     * Gives ipc.Vertical only when isDebugBuild() is strictly positive. When that result is zero,
     * the comparison in case 0 is made against null.
     */
    public static ipc getHorizontalOrVertical() {
        if (FeatureGate.isDebugBuild() > 0) {
            return ipc.Vertical;
        } else {
            return null;
        }
    }

    /**
     * End of the range, read when isReleaseMode() is at most zero. Case 25 pairs it with
     * getRangeStart, which uses a different gate.
     */
    public static int getRangeEnd(Object target) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return ((fyr) target).蘩;
        } else {
            return 0;
        }
    }

    /**
     * Second part of a list entry: a stored offset in case 26's fixed list, or an offset provider
     * elsewhere.
     */
    public static Object getRangeItem(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((gvm) target).覾;
        } else {
            return null;
        }
    }

    public static efu getLayerFromHolder(Object target) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            return ((hjd) target).鱭;
        } else {
            return null;
        }
    }

    /**
     * Adds a node to the builder when isDebugBuild() is non-negative. The content must be a cab.
     */
    public static void addIndexedNode(Object target, int key, Object content) {
        if (FeatureGate.isDebugBuild() >= 0) {
            clj.譾((clj) target, key, (cab) content);
        }
    }

    /**
     * Decides the sign of case 16's direction. It is false, giving +1, when isLegacyApi() is
     * negative.
     */
    public static boolean isSelectedFlag(Object target) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((apd) target).譾;
        } else {
            return false;
        }
    }

    /**
     * Packed offset used for placement. It is zero when isModernApi() is not positive, which
     * places the item at offset 0.
     */
    public static long getShapeBits(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((hic) target).鱭;
        } else {
            return 0L;
        }
    }

    /**
     * Clips the range against the layout only when isDebugBuild() is positive. A null result stops
     * path building in case 25.
     */
    public static fyr combineRange(Object target, Object layout) {
        if (FeatureGate.isDebugBuild() > 0) {
            return for_.蘩((fyr) target, (gve) layout);
        } else {
            return null;
        }
    }

    public static void setScaleXIfEnabled(Object target, float factor) {
        if (CastHelper.isLegacyApi() > 0) {
            ((cli) target).麜(factor);
        }
    }

    /**
     * Per-offset value from the line info. Case 25 compares it at the first and last offsets to
     * decide whether offsetX uses the bounds.
     */
    public static int getFlagValue(Object target, int index) {
        if (FeatureGate.isDebugBuild() > 0) {
            return ((irq) target).贙(index);
        } else {
            return 0;
        }
    }

    /**
     * Places with a layer block at the given coordinates when isReleaseMode() is at most zero.
     * Case 18 passes 0 and 0.
     */
    public static void drawLine(Object target, Object placeable, int x, int y, Object layerBlock) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            hpp.ゲ((hpp) target, (iys) placeable, x, y, (cab) layerBlock);
        }
    }

    public static void drawRect(Object target, Object placeable, int x, int y, float zIndex) {
        if (CastHelper.isLegacyApi() > 0) {
            ((hpp) target).獿((iys) placeable, x, y, zIndex);
        }
    }

    /**
     * Writes the value into the state when isReleaseMode() is at most zero; otherwise the state
     * keeps its old value.
     */
    public static void setValueIfDebug(Object target, Object value) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            ((eqx) target).贙(value);
        }
    }

    public static float getScaleValue(Object target) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            return ((hok) target).鸙;
        } else {
            return 0.0F;
        }
    }

    /**
     * Appends to a SnapshotStateList and returns the list's add result. It returns false without
     * adding when isLegacyApi() is negative.
     */
    public static boolean addToList(Object target, Object item) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((SnapshotStateList) target).add(item);
        } else {
            return false;
        }
    }

    public static void setAlphaIfEnabled(Object target, float alpha) {
        if (FeatureGate.isDebugBuild() >= 0) {
            ((cli) target).蘩(alpha);
        }
    }

    /**
     * Sends through the producer only when isReleaseMode() is negative, and returns null
     * otherwise.
     */
    public static Object trySendItem(Object target, Object item) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            return ((ifk) target).trySend_JP2dKIU(item);
        } else {
            return null;
        }
    }

    public static long getTimestamp(Object target) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            return ((hii) target).瓕();
        } else {
            return 0L;
        }
    }

    public static iiu getItemGroup(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((xf) target).鱭;
        } else {
            return null;
        }
    }

    /**
     * Compares the two objects through v70 when isDebugBuild() is non-negative, and returns false
     * otherwise. That false result makes case 5 do nothing.
     */
    public static boolean isSameFlag(Object first, Object second) {
        if (FeatureGate.isDebugBuild() >= 0) {
            return v70.覾(first, second);
        } else {
            return false;
        }
    }

    public static hii getTimeHolder(Object target) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((iyy) target).鑱;
        } else {
            return null;
        }
    }

    public static ezl getChannelBuffer(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((enl) target).譾;
        } else {
            return null;
        }
    }

    public static long getValueBits(Object target) {
        if (CastHelper.isLegacyApi() > 0) {
            return ((cja) target).鱭();
        } else {
            return 0L;
        }
    }

    public static Object getStateValue(Object target) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            return ((dql) target).getValue();
        } else {
            return null;
        }
    }

    /**
     * Starts a job on the scope through byw and returns it. Case 28 discards the returned job.
     */
    public static dsl launchLoop(Object target, Object context, int start, Object block, int options) {
        if (FeatureGate.isDebugBuild() >= 0) {
            return byw.齃((hxl) target, (gfp) context, start, (flg) block, options);
        } else {
            return null;
        }
    }

    public static short[] getKeyTable() {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return keyBuff;
        } else {
            return null;
        }
    }

    /**
     * Packed list read from the measured result in case 0. Null when isLegacyApi() is not
     * positive, which case 0 treats as an empty list.
     */
    public static byv getActionList(Object target) {
        if (CastHelper.isLegacyApi() > 0) {
            return ((eqn) target).瓕;
        } else {
            return null;
        }
    }

    public static bzd getLayerBlock(Object target) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            return ((gzw) target).攥;
        } else {
            return null;
        }
    }

    /**
     * Send used by case 5. Its result is tested for the ajs type before the follow-up task runs.
     */
    public static Object trySendOther(Object target, Object item) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return ((etf) target).trySend_JP2dKIU(item);
        } else {
            return null;
        }
    }

    public static WeakHashMap getCache() {
        if (CastHelper.isLegacyApi() >= 0) {
            return fsg.鱭;
        } else {
            return null;
        }
    }

    public static Object getWrappedValue(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((ahm) target).鱭;
        } else {
            return null;
        }
    }

    public static int getRangeStart(Object target) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((fyr) target).譾;
        } else {
            return 0;
        }
    }

    public static float getSizeValue(Object target) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((hok) target).糶;
        } else {
            return 0.0F;
        }
    }

    public static efu getLayerB(Object target) {
        if (CastHelper.isLegacyApi() > 0) {
            return ((hjd) target).蘩;
        } else {
            return null;
        }
    }

    public static cfo getTouchHandler(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((fbb) target).鱭;
        } else {
            return null;
        }
    }

    /**
     * Result returned by most cases. It is null unless isLegacyApi() is positive.
     */
    public static gof unitValue() {
        if (CastHelper.isLegacyApi() > 0) {
            return gof.鱭;
        } else {
            return null;
        }
    }

    public static gsl emptyValue() {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return gsl.鱭;
        } else {
            return null;
        }
    }

    /**
     * Orientation compared in case 16 to choose axis 1. It is null when isDebugBuild() is
     * negative.
     */
    public static ipc getHorizontal() {
        if (FeatureGate.isDebugBuild() >= 0) {
            return ipc.Horizontal;
        } else {
            return null;
        }
    }

    /**
     * Places the placeable at a packed long offset when isReleaseMode() is at most zero. Cases 3
     * and 26 call it once per entry.
     */
    public static void setPositionWithLong(Object target, Object placeable, long offset) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            hpp.鸄((hpp) target, (iys) placeable, offset);
        }
    }

    /**
     * Combines the direction with the packed offset through cns, only when isReleaseMode() is
     * negative; otherwise it returns zero.
     */
    public static long packAlpha(float alpha, long offset) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            return cns.趯(alpha, offset);
        } else {
            return 0L;
        }
    }

    public static void setVisibleIfReady(Object target, Object visible) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            ((iih) target).贙(visible);
        }
    }

    /**
     * Extends the base target with a block and returns the new value. Case 24 stores it back on
     * the target.
     */
    public static iiu appendBlock(Object target, Object block) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((iiu) target).譾((cab) block);
        } else {
            return null;
        }
    }

    /**
     * Invokes a no-argument function when isModernApi() is positive. Cases 3, 23 and 26 use it.
     */
    public static Object invokeFunction0(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((acp) target).invoke();
        } else {
            return null;
        }
    }

    public static ezl getChannelLegacy(Object target) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            return ((bwp) target).譾;
        } else {
            return null;
        }
    }

    /**
     * Bounds at one offset of the layout. Case 25 reads them at the first offset and at end - 1.
     */
    public static hou getOffsetAt(Object target, int offset) {
        if (CastHelper.isLegacyApi() > 0) {
            return ((gve) target).譾(offset);
        } else {
            return null;
        }
    }

    public static efu getLayerLegacy(Object target) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return ((hjd) target).譾;
        } else {
            return null;
        }
    }

    /**
     * Passes the callback to the scope and returns its result. Case 20 returns that result as its
     * own.
     */
    public static qy invokeWithCallback(Object target, Object callback) {
        if (CastHelper.isLegacyApi() > 0) {
            return ((iyy) target).譾((cab) callback);
        } else {
            return null;
        }
    }

    public static eqx getForState(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((for_) target).鱭;
        } else {
            return null;
        }
    }

    /**
     * Cancels the job with the given cause cast to CancellationException. Case 6 passes null.
     */
    public static void cancelJob(Object target, Object cause) {
        if (FeatureGate.isDebugBuild() > 0) {
            ((dsl) target).cancel((CancellationException) cause);
        }
    }

    /**
     * Invokes a one-argument callback. Case 0 passes the boxed total.
     */
    public static Object invokeUnary(Object target, Object value) {
        if (FeatureGate.isDebugBuild() >= 0) {
            return ((cab) target).invoke(value);
        } else {
            return null;
        }
    }

    public static float getBoundsValue(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((hou) target).鱭;
        } else {
            return 0.0F;
        }
    }

    /**
     * Dp value of the width state. Case 12 uses it both as the zero test and as the second
     * circle's radius.
     */
    public static float getDpValue(Object target) {
        if (CastHelper.isLegacyApi() > 0) {
            return ((cqw) target).鑱;
        } else {
            return 0.0F;
        }
    }

    public static void setComposable(Object target, Object key, Object contentType, Object content) {
        if (CastHelper.isLegacyApi() > 0) {
            ((fal) target).譾(key, (String) contentType, (cmu) content);
        }
    }

    public static void setClipFlag(Object target, boolean clip) {
        if (FeatureGate.isDebugBuild() > 0) {
            ((cli) target).趯(clip);
        }
    }

    /**
     * Treats the target as a Context, as case 7 does with the preferences window.
     */
    public static boolean isAdAvailable(Object target) {
        if (CastHelper.isLegacyApi() > 0) {
            return AppPrefs.isAdAvailable((Context) target);
        } else {
            return false;
        }
    }

    public static cab getCallback(Object target) {
        if (FeatureGate.isDebugBuild() > 0) {
            return ((hld) target).覾;
        } else {
            return null;
        }
    }

    /**
     * Converts a float through the scope when isReleaseMode() is at most zero. Case 8 feeds both
     * drawing calls with its results.
     */
    public static int getStepIndex(Object target, float value) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return ((jp) target).鐽(value);
        } else {
            return 0;
        }
    }

    /**
     * Integer form of the flag set. Case 24 masks it with 1, 2 and 4.
     */
    public static int getFlagsInt(Object target) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((fqy) target).鱧();
        } else {
            return 0;
        }
    }

    /**
     * Calls the touch handler with the event when isReleaseMode() is at most zero. Case 9 expects
     * a Boolean back for down events.
     */
    public static Object invokeTouchHandler(Object target, Object event) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return ((cfo) target).invoke(event);
        } else {
            return null;
        }
    }

    public static efu getLayerOther(Object target) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            return ((hjd) target).贙;
        } else {
            return null;
        }
    }

    /**
     * Stores the item for the request in the buffer. It is shared by cases 10 and 19.
     */
    public static void setItemAt(Object target, Object request, Object item) {
        if (CastHelper.isLegacyApi() > 0) {
            ((lt1) target).鐿((aco) request, item);
        }
    }

    /**
     * Attaches the suppressed throwable through fxf when isDebugBuild() is positive.
     */
    public static void addSuppressed(Object target, Object suppressed) {
        if (FeatureGate.isDebugBuild() > 0) {
            fxf.ジ((Throwable) target, (Throwable) suppressed);
        }
    }

    /**
     * Compares using equals on the target, so the target itself must be non-null.
     */
    public static boolean isEqualTo(Object target, Object other) {
        if (FeatureGate.isDebugBuild() >= 0) {
            return ((iiu) target).equals(other);
        } else {
            return false;
        }
    }

    public static eun getPackageSet(Object target) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return ((gmb) target).顩;
        } else {
            return null;
        }
    }

    /**
     * Runs the close check in case 23. Its result is cast to Boolean there.
     */
    public static Object invokeNoArg(Object target) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            return ((ha) target).invoke();
        } else {
            return null;
        }
    }

    /**
     * Draw call used twice in case 12, with a color, radius, center, style and mode.
     */
    public static void postLongEvent(Object target, long color, float radius, long center, Object style, int mode) {
        if (CastHelper.isLegacyApi() > 0) {
            inw.鱎((inw) target, color, radius, center, (ckl) style, mode);
        }
    }

    /**
     * Current layout value of the state. Case 25 reads it once for the target check and again
     * before building the path.
     */
    public static Object getMutableValue(Object target) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((iih) target).getValue();
        } else {
            return null;
        }
    }

    public static ArrayList getClojureList(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((clj) target).鱭;
        } else {
            return null;
        }
    }

    /**
     * Holder of the layers. Case 24 calls this up to four times on the same styles.
     */
    public static hjd getLayerHolder(Object target) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return ((av) target).鱭();
        } else {
            return null;
        }
    }

    public static void setOwnerCounter(Object target, Object value) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            ((eun) target).癭(value);
        }
    }

    public static long getPackedDelta(Object target) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((apd) target).鱭;
        } else {
            return 0L;
        }
    }

    /**
     * Passes the packed value, the float and the axis to cns. Case 16 uses axis 1 for horizontal
     * and 2 otherwise.
     */
    public static long packTimes(long packed, float value, int axis) {
        if (FeatureGate.isDebugBuild() >= 0) {
            return cns.鱭(packed, value, axis);
        } else {
            return 0L;
        }
    }

    public static xf getInputOf(Object target) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return ((gve) target).鱭;
        } else {
            return null;
        }
    }

    public static iiu getBaseTarget(Object target) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((brx) target).鱭;
        } else {
            return null;
        }
    }

    /**
     * Status value that case 14 sets after storing the error.
     */
    public static we shutDownSignal() {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return we.ShutDown;
        } else {
            return null;
        }
    }

    /**
     * Lock that covers case 14's update of the owner's error and status.
     */
    public static Object getLockObject(Object target) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            return ((gdx) target).贙;
        } else {
            return null;
        }
    }

    /**
     * Forwards the value to the wrapper when isDebugBuild() is non-negative. Case 13 calls it
     * before its set check.
     */
    public static void dispatchValue(Object target, Object value) {
        if (FeatureGate.isDebugBuild() >= 0) {
            ((ifb) target).ఓ(value);
        }
    }

    public static String getPrefsKey() {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return PrefsWnd.componentKey;
        } else {
            return null;
        }
    }

    public static void closeStream(Object target) {
        if (FeatureGate.isDebugBuild() >= 0) {
            ((emw) target).close();
        }
    }

    /**
     * Applies scale Y only when isReleaseMode() is negative, which is a different gate from the
     * scale X and alpha setters.
     */
    public static void setScaleYIfEarly(Object target, float scaleY) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            ((cli) target).獿(scaleY);
        }
    }

    public static void setSpotShadow(Object target, Object outline, long color) {
        if (FeatureGate.isDebugBuild() > 0) {
            c41.騹((inw) target, (q21) outline, color);
        }
    }

    public static Object getAnimatedValue(Object target) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((cdi) target).getValue();
        } else {
            return null;
        }
    }

    /**
     * Scales a float through the draw scope, giving 0 unless isDebugBuild() is positive. A zero
     * stroke leaves the circle radius unreduced in case 12.
     */
    public static float scaleFloat(Object target, float value) {
        if (FeatureGate.isDebugBuild() > 0) {
            return ((jp) target).攭(value);
        } else {
            return 0.0F;
        }
    }

    /**
     * Returns the mapped list used by case 3, or null when isLegacyApi() is negative.
     */
    public static ArrayList mapList(Object target, Object mapper) {
        if (CastHelper.isLegacyApi() >= 0) {
            return d9.齾((List) target, (acp) mapper);
        } else {
            return null;
        }
    }

    public static boolean isShapeFlag(Object target) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            return ((hok) target).曮;
        } else {
            return false;
        }
    }

    /**
     * Builds the path for the range from start to end on the layout. Null results leave case 25
     * without a clip.
     */
    public static iko getPathHolder(Object target, int start, int end) {
        if (FeatureGate.isDebugBuild() > 0) {
            return ((gve) target).騹(start, end);
        } else {
            return null;
        }
    }

    public static ArrayList getPendingList(Object target) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            return ((diq) target).鑇;
        } else {
            return null;
        }
    }

    public static Object getRangeValue(Object target) {
        if (CastHelper.isLegacyApi() > 0) {
            return ((fyr) target).鱭;
        } else {
            return null;
        }
    }

    public static bvl getDefaultContext() {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return bvl.鑱;
        } else {
            return null;
        }
    }

    public static iiu getForTarget(Object target) {
        if (FeatureGate.isDebugBuild() > 0) {
            return ((for_) target).譾;
        } else {
            return null;
        }
    }

    /**
     * First part of a list entry: the placeable positioned by cases 3 and 26.
     */
    public static Object getEntryTag(Object target) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            return ((gvm) target).鑱;
        } else {
            return null;
        }
    }

    public static void drawText(Object target, Object placeable, int x, int y) {
        if (FeatureGate.isDebugBuild() > 0) {
            hpp.癭((hpp) target, (iys) placeable, x, y);
        }
    }

    /**
     * Applies the packed long to the path. Case 25 passes the negated offsets.
     */
    public static void setSizeLimit(Object target, long limit) {
        if (FeatureGate.isDebugBuild() >= 0) {
            ((iko) target).獿(limit);
        }
    }

    public static ipc getOrientationOf(Object target) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            return ((ioi) target).ジ;
        } else {
            return null;
        }
    }

    /**
     * Compares two floats through cqw. Case 12 draws the second circle only on a positive result.
     */
    public static int compareFloats(float left, float right) {
        if (FeatureGate.isDebugBuild() >= 0) {
            return cqw.鱭(left, right);
        } else {
            return 0;
        }
    }

    public static Object getLazyValue(Object target) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            return ((asi) target).getValue();
        } else {
            return null;
        }
    }

    public static void setWidth(Object target, Object shape) {
        if (CastHelper.isLegacyApi() > 0) {
            ((cli) target).鸄((ahi) shape);
        }
    }

    /**
     * Packed long at one index of the list. Case 0 splits it into 32-bit halves.
     */
    public static long getPackedAt(Object target, int index) {
        if (AppHelperUtils.isReleaseMode() < 0) {
            return ((byv) target).譾(index);
        } else {
            return 0L;
        }
    }

    /**
     * Builds the outline from size, layout direction and density. Case 20 passes the scope itself
     * as the density.
     */
    public static q21 createFlags(Object target, long size, Object layoutDirection, Object density) {
        if (CastHelper.isLegacyApi() >= 0) {
            return ((ahi) target).鱭(size, (dps) layoutDirection, (jp) density);
        } else {
            return null;
        }
    }

    public static eqy getStatusRef(Object target) {
        if (ApiWrapperUtil.isModernApi() > 0) {
            return ((gdx) target).钂;
        } else {
            return null;
        }
    }

    /**
     * Applies the delta with a source value. Case 16 passes 1 and discards the returned long.
     */
    public static long applyDelta(Object target, int source, long delta) {
        if (FeatureGate.isDebugBuild() > 0) {
            return ((fif) target).鱭(source, delta);
        } else {
            return 0L;
        }
    }

    public static ipc getOrientationFrom(Object target) {
        if (CastHelper.isLegacyApi() > 0) {
            return ((hvc) target).贙;
        } else {
            return null;
        }
    }

    /**
     * Runs the block in the given context through ctz. Case 5 casts the result to ahm.
     */
    public static Object runInContext(Object context, Object block) {
        if (FeatureGate.isDebugBuild() > 0) {
            return ctz.齃((gfp) context, (flg) block);
        } else {
            return null;
        }
    }

    public static dps getLayoutDirectionOf(Object target) {
        if (AppHelperUtils.isReleaseMode() <= 0) {
            return ((hii) target).getLayoutDirection();
        } else {
            return null;
        }
    }

    public static irq getLineInfo(Object target) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            return ((gve) target).譾;
        } else {
            return null;
        }
    }

    /**
     * Compare-and-set on the status reference. It returns false without trying when isModernApi()
     * is negative.
     */
    public static boolean compareAndSetStatus(Object target, Object expected, Object update) {
        if (ApiWrapperUtil.isModernApi() >= 0) {
            return ((eqy) target).騹(expected, update);
        } else {
            return false;
        }
    }
}

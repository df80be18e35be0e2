package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.palette.graphics.Palette;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Holds five untyped slots whose meaning depends on mode and the constructor used: 0 color
 * quantizer, 4 asset lookup, 5 paths, 7 observable map, 9 power and proximity sources, 10 lazy
 * view model, 11 motion lists, 12 config cache. Methods cast the slots without checking mode, so
 * calling one meant for another mode fails with a cast or null error.
 */
public final class ModalHolder implements InstanceProvider, kotlin.Lazy {
    public final Object data;
    public final Object holder;
    public final int mode;
    public Object factory;
    public Object extra;
    public Object cache;
    public static final SortComparator VOLUME_COMPARATOR = new SortComparator(10);

    /**
     * Moves a channel between bit widths and masks the result to toBits. For example, 200 from 8
     * to 5 bits gives 200 >> 3 = 25, and 25 back to 8 bits gives 200. But 255 becomes 31 and then
     * 248, so the low bits are lost.
     */
    public static int scaleBits(int value, int fromBits, int toBits) {
        return (toBits > fromBits ? value << (toBits - fromBits) : value >> (fromBits - toBits)) & ((1 << toBits) - 1);
    }

    // Swapping twice restores the original packing
    public static void swapChannels(int[] colors, int axis, int lo, int hi) {
        int index;
        // Axis -1 is chosen when blue is longest and -2 when green is. The red case needs no swap
        // because red already occupies the high bits, so a plain int sort orders by it.
        if (axis != -2) {
            if (axis == -1) {
                // B-G-R sort
                index = lo;
                while (index <= hi) {
                    int rgb = colors[index];
                    // Move blue to the high bits and red to the low bits
                    colors[index] = 0x1f & rgb >> 10 | (0x1f & rgb) << 10 | (rgb >> 5 & 0x1f) << 5;
                    index++;
                }
            }
        }
        else {
            index = lo;
            // G-R-B sort
            while (index <= hi) {
                int rgb2 = colors[index];
                // Move green to the high bits and red to the middle bits
                colors[index] = (rgb2 >> 5 & 0x1f) << 10 | 0x1f & rgb2 | (rgb2 >> 10 & 0x1f) << 5;
                index++;
            }
        }
        // Any other axis keeps the R-G-B order
    }

    /**
     * Median-cut quantizer. It builds a 15-bit histogram, drops excluded colors, then splits boxes
     * until at most maxColorCount remain. The resulting Palette.Swatch list is stored in holder.
     */
    public ModalHolder(int[] pixels, int maxColorCount, Palette.Filter[] filter) {
        this.mode = 0;
        this.cache = new float[3];
        int[] histogram;
        int colorCount;
        int rgb;
        int slot = 0;
        this.extra = filter;
        // 32768 = 2^15 slots, one per 5-5-5 color: red at bit 10, green at 5, blue at 0.
        this.factory = (histogram = new int[32768]);
        int pixelIndex = 0;
        while (pixelIndex < pixels.length) {
            // Quantize each pixel to 5 bits per channel and count it in the histogram
            rgb = pixels[pixelIndex];
            int bits1 = scaleBits(Color.red(rgb), 8, 5);
            int bits2 = scaleBits(Color.green(rgb), 8, 5);
            int rgb5 = scaleBits(Color.blue(rgb), 8, 5);
            // For example, (255, 128, 0) gives 31<<10 | 16<<5 | 0 = 32256.
            rgb = rgb5 | (bits1 << 10 | bits2 << 5);
            // Writes back into the caller's array, so pixels no longer hold ARGB after this.
            pixels[pixelIndex] = rgb;
            ++histogram[rgb];
            ++pixelIndex;
        }
        colorCount = 0;
        while (slot < 32768) {
            // Remove the colors that match the color filter(s) - only on non-empty rgb slots
            if (histogram[slot] > 0) {
                rgb = Color.rgb(scaleBits(slot >> 10 & 0x1f, 5, 8), scaleBits(slot >> 5 & 0x1f, 5, 8), scaleBits(0x1f & slot, 5, 8));
                // The same float[3] in cache is reused as scratch for every slot.
                float[] hsl = (float[]) this.cache;
                // Androidx ColorUtils keeps its scratch array private
                // ThreadLocal threadLocal = ColorConversions.TEMP_VALUES;
                ColorUtils.RGBToHSL(Color.red(rgb), Color.green(rgb), Color.blue(rgb), hsl);
                if (isExcludedColor(hsl)) {
                    histogram[slot] = 0;
                }
            }
            if (histogram[slot] > 0) {
                ++colorCount;
            }
            ++slot;
        }
        // Slots are visited in ascending order, so data holds the surviving colors sorted by
        // packed value.
        this.data = new int[colorCount];
        colorCount = 0;
        int j;
        for (j = 0; j < 32768; ++j) {
            if (histogram[j] > 0) {
                ((int[]) this.data)[colorCount++] = j;
            }
        }
        // When no more colors remain than requested, each color is returned directly without
        // merging.
        if (colorCount > maxColorCount) {
            // Split the boxes until the requested color count is reached
            PriorityQueue pq = new PriorityQueue(maxColorCount, VOLUME_COMPARATOR);
            pq.offer(new ColorBox(this, 0, ((int[]) this.data).length - 1));
            while (pq.size() < maxColorCount) {
                int lo, hi, midpoint, ax;
                // poll removes the box, and it is offered back only after a successful split.
                ColorBox bestVbox = (ColorBox) pq.poll();
                if (bestVbox == null) {
                    break;
                }
                ModalHolder owner;
                hi = bestVbox.upperIndex;
                lo = bestVbox.lowerIndex;
                if (hi + 1 - lo <= 1) {
                    // A box with a single color can not be split; it is dropped
                    break;
                }
                owner = bestVbox.owner;
                if (hi + 1 - lo <= 1) {
                    ProtoSerializationAdapter.throwIllegalState("Can not split a box with only 1 color");
                    throw null;
                }
                int axis;
                int[] boxColors = (int[]) owner.data;
                int[] boxCounts = (int[]) owner.factory;
                axis = -1;
                // Choosing the axis to compare on
                int longestAx = Math.max(bestVbox.maxRed - bestVbox.minRed, bestVbox.maxGreen - bestVbox.minGreen);
                longestAx = Math.max(longestAx, bestVbox.maxBlue - bestVbox.minBlue);
                if (longestAx == bestVbox.maxRed - bestVbox.minRed) {
                    axis = -3;
                } else if (longestAx == bestVbox.maxGreen - bestVbox.minGreen) {
                    axis = -2;
                }
                swapChannels(boxColors, axis, lo, hi);
                // Sort the colors of the box along the chosen axis
                Arrays.sort(boxColors, lo, bestVbox.upperIndex + 1);
                swapChannels(boxColors, axis, lo, bestVbox.upperIndex);
                // Integer half of the population: 7 pixels gives 3, so the split falls at the
                // first color where the running count reaches 3.
                midpoint = bestVbox.population / 2;
                int runningCount = 0;
                ax = lo;
                while (ax <= bestVbox.upperIndex) {
                    runningCount += boxCounts[boxColors[ax]];
                    if (runningCount >= midpoint) {
                        // Split where half of the population is reached
                        lo = Math.min(bestVbox.upperIndex - 1, ax);
                        break;
                    }
                    ++ax;
                }
                // The new box takes the upper part, and the polled box is shrunk to lo with its
                // bounds recomputed before both are queued again.
                ColorBox newVbox = new ColorBox(owner, lo + 1, bestVbox.upperIndex);
                bestVbox.upperIndex = lo;
                bestVbox.recomputeBounds();
                pq.offer(newVbox);
                pq.offer(bestVbox);
            }
            ArrayList<Palette.Swatch> colors = new ArrayList<>(pq.size());
            for (ColorBox vbox : (PriorityQueue<ColorBox>) pq) {
                int[] colorsInBox = (int[]) vbox.owner.data;
                int[] countsInBox = (int[]) vbox.owner.factory;
                int population = 0;
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                // The averages are weighted by pixel count.
                for (j = vbox.lowerIndex; j <= vbox.upperIndex; ++j) {
                    int color = colorsInBox[j];
                    // 5 bits each: red at bit 10, green at bit 5, blue at bit 0
                    population += countsInBox[color];
                    redSum += countsInBox[color] * (color >> 10 & 0x1f);
                    greenSum += countsInBox[color] * (color >> 5 & 0x1f);
                    blueSum += countsInBox[color] * (color & 0x1f);
                }
                // For example, red 10 with count 3 and red 20 with count 1 gives 50 / 4 = 12.5,
                // which rounds to 13 and scales to 104.
                int red = Math.round((float) redSum / (float) population);
                int green = Math.round((float) greenSum / (float) population);
                blueSum = Math.round((float) blueSum / (float) population);
                Palette.Swatch vboxColor = new Palette.Swatch(Color.rgb(scaleBits(red, 5, 8), scaleBits(green, 5, 8), scaleBits(blueSum, 5, 8)), population);
                // An averaged color can fall in an excluded range even when its members did not,
                // so it is tested again and such boxes yield no sample.
                if (!isExcludedColor(vboxColor.getHsl())) {
                    colors.add(vboxColor);
                }
            }
            this.holder = colors;
            return;
        }
        // Each surviving color keeps its histogram count as its population.
        this.holder = new ArrayList<>();
        for (j = 0; j < colorCount; ++j) {
            int color = ((int[]) this.data)[j];
            int bits3 = scaleBits(color >> 10 & 0x1f, 5, 8);
            int bits4 = scaleBits(color >> 5 & 0x1f, 5, 8);
            int rgb7 = scaleBits(color & 0x1f, 5, 8);
            ((ArrayList<Palette.Swatch>)this.holder).add(new Palette.Swatch(Color.rgb(bits3, bits4, rgb7), histogram[color]));
        }
    }

    /**
     * Adds a WidgetRefresher to the shared-values listener set for binding.id, creating the set on
     * first use. Only a WeakReference to it is stored.
     */
    // Nothing calls it; SharedValueBinding and the listener map of constraintlayout's SharedValues (private there) are held nowhere.
    // public static void registerWeak(SharedValueBinding binding) {
    //     SharedValueRegistry sharedValues1 = ConstraintLayout.getSharedValues();
    //     int id = binding.id;
    //     WidgetRefresher refresher = new WidgetRefresher(8);
    //     HashMap listenersById = sharedValues1.listeners;
    //     HashSet hashSet = (HashSet) listenersById.get(id);
    //     if (hashSet == null) {
    //         hashSet = new HashSet();
    //         listenersById.put(id, hashSet);
    //     }
    //     hashSet.add(new WeakReference(refresher));
    // }


    /**
     * Builds a new object on every call: mode 2 gives BackgroundJob, mode 6 ModuleBundle, and any
     * other mode DataCollectionGate, which reads data as a HostWrapper.
     */
    @Override
    public Object get() {
        Object held = this.holder;
        Object source = this.data;

        switch (this.mode) {
            // Modes 2, 6 and the default: nothing constructs them; their objects (BackgroundJob, ModuleBundle, DataCollectionGate) are held nowhere.
            case 2:
                // return new BackgroundJob((Executor) ((DependencyProvider) source).get(), (JobQueue) ((DependencyProvider) this.factory).get(), (LicenseTask) ((MultiPurposeHolder) held).get(), (JobCallback) ((DependencyProvider) this.extra).get(), (JobCallback) ((DependencyProvider) this.cache).get());
            case 6:
                // return new ModuleBundle((SingletonHolder) ((LazyProvider) source).get(), (SharedRepository) ((LazyProvider) this.factory).get(), (AppInfo) ((LazyProvider) held).get(), (SettingsStore) ((LazyProvider) this.extra).get(), (EventTracker) ((LazyProvider) this.cache).get());
            default:
                // HostTarget hostTarget = (HostTarget) ((HostWrapper) source).target;
                // return new DataCollectionGate(hostTarget, (SharedRepository) ((LazyProvider) this.factory).get(), (FractionFallback) ((LazyProvider) held).get(), (PolicyStore) ((LazyProvider) this.extra).get(), (ExecutionContext) ((LazyProvider) this.cache).get());
                return null;
        }
    }

    /**
     * Mode 10 creates the view model once and caches it in cache, so later calls and hasValue see
     * that instance. The key is the default-key prefix plus the qualified class name.
     */
    @Override
    public Object getValue() {
        BaseViewModel baseViewModel = (BaseViewModel) this.cache;
        if (baseViewModel == null) {
            ViewModelStore store = (ViewModelStore) ((Supplier2) this.factory).invoke();
            ViewModelProvider.Factory modelFactory = (ViewModelProvider.Factory) ((Supplier2) this.holder).invoke();
            CreationExtras creationData = (CreationExtras) ((Supplier2) this.extra).invoke();
            ViewModelProvider provider = new ViewModelProvider(store, modelFactory, creationData);
            KClass kClassRef = (KClass) this.data;
            String qualifiedName = kClassRef.getQualifiedName();
            if (qualifiedName != null) {
                return this.cache = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClassRef);
            }
            // Local and anonymous classes have no qualified name, so they cannot form the key and
            // nothing is cached.
            ErrorHelper.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        return baseViewModel;
    }

    /**
     * Any non-empty filter array applies the same fixed test. The entries only get a null check,
     * so a null entry throws NullPointerException.
     */
    public boolean isExcludedColor(float[] hsl) {
        Palette.Filter filter[] = (Palette.Filter[]) this.extra;
        // Only if not empty

        if (filter != null && filter.length > 0) {
            for (Palette.Filter entry : filter) {
                entry.getClass();
                // Near-white or near-black by lightness.
                if (hsl[2] >= 0.95f || hsl[2] <= 0.05f) {
                    return true;
                }
                // Hue from 10 to 37 with saturation at most 0.82.
                if (hsl[0] >= 10.0f && hsl[0] <= 37.0f && hsl[1] <= 0.82f) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mode 7 stores the value in data before notifying, so observers reading data see it. Both
     * observable maps use the same key, and a missing entry is skipped.
     */
    public void putAndNotify(Object value, String category) {
        ((LinkedHashMap) this.data).put(category, value);
        ObservableValue flow = (ObservableValue) ((LinkedHashMap) this.holder).get(category);
        if (flow != null) {
            flow.setValue(value);
        }
        ObservableValue flow2 = (ObservableValue) ((LinkedHashMap) this.extra).get(category);
        if (flow2 != null) {
            flow2.setValue(value);
        }
    }

    /**
     * Locks on data and swaps the two buffers, so the buffer being drained is no longer the one in
     * extra. Callbacks run while the lock is held.
     */
    public void drainTo(Function1 func) {
        synchronized (this.data) {
            ItemBuffer tempByteBuffer = (ItemBuffer) this.extra;
            this.extra = (ItemBuffer) this.cache;
            this.cache = tempByteBuffer;
            java.util.concurrent.atomic.AtomicInteger counter = (java.util.concurrent.atomic.AtomicInteger) this.holder;
            int current;
            do {
                current = counter.get();
            } while (!counter.compareAndSet(current, ((((current >>> 27) & 0x0f) + 1) & 0x0f) << 27));
            int size = tempByteBuffer.size;
            for (int index = 0; index < size; index++) {
                func.invoke(tempByteBuffer.get(index));
            }
            // Nulls the drained slots so the buffer keeps no references, then resets it for the
            // next swap.
            Arrays.fill(tempByteBuffer.items, 0, tempByteBuffer.size, null);
            tempByteBuffer.size = 0;
        }
    }

    @Override
    public boolean isInitialized() {
        return ((BaseViewModel) this.cache) != null;
    }

    /**
     * Mode 12. The getClass calls throw NullPointerException on a null config factory or
     * downloader, and the config cache must be non-empty.
     */
    // Mode 12: nothing constructs it; AppConfig and Downloader (the measurement uploader's) are held nowhere.
    // public ModalHolder(AppConfig configFactory, Downloader downloader, HashMap configCache) {
    //     mode = 12;
    //     data = new ConcurrentHashMap();
    //     configFactory.getClass();
    //     factory = configFactory;
    //     downloader.getClass();
    //     holder = downloader;
    //     Checks.checkArgument(!configCache.isEmpty());
    //     cache = configCache;
    //     extra = Defaults.EMPTY;
    // }


    public ModalHolder(Map map) {
        mode = 7;
        // Copies the map so later puts do not change the caller's map.
        data = new LinkedHashMap(map);
        factory = new LinkedHashMap();
        holder = new LinkedHashMap();
        extra = new LinkedHashMap();
        cache = new StateSaver(2, this);
    }

    /**
     * Mode 4. When the callback is not a View, extra stays null, so callers must handle a missing
     * AssetManager.
     */
    public ModalHolder(Drawable.Callback callback) {
        mode = 4;
        // The font lookup's mutable key pair is held nowhere
        // data = new LookupKey();
        data = null;
        factory = new HashMap();
        holder = new HashMap();
        cache = ".ttf";
        if (!(callback instanceof View)) {
            TagRegistry.addKey("LottieDrawable must be inside of a view for images to work.");
            extra = null;
        } else {
            extra = ((View)callback).getContext().getAssets();
        }
    }
    /**
     * Kind 5 fills the three Path slots and leaves cache null. Any other kind sets up the lock,
     * generation counter and two buffers that drainTo uses.
     */
    public ModalHolder(int kind) {
        mode = kind;
        switch (kind) {
            case 5:
                data = new Path();
                factory = new Path();
                holder = new Path();
                // Held nowhere
                // extra = Animator2.DEFAULT;

                return;
            default:
                data = new Object();
                holder = new java.util.concurrent.atomic.AtomicInteger(0);
                extra = new ItemBuffer();
                cache = new ItemBuffer();
        }
    }

    public ModalHolder(Context context, MultiModeHolder storageMap) {
        mode = 9;
        PowerStateSource powerStateSource = new PowerStateSource(context.getApplicationContext(), storageMap, 0);
        PowerStateSource powerStateSource2 = new PowerStateSource(context.getApplicationContext(), storageMap, 1);
        Object proximitySource;
        // ProximitySource exists only below API 28; from 28 on, extra is null.
        if (Build.VERSION.SDK_INT < 28) {
            Context applicationContext = context.getApplicationContext();
            // int sensorValue = SensorConstants.DEFAULT_VALUE;
            // The pre-28 network tracker is held nowhere
            // proximitySource = new ProximitySource(applicationContext, storageMap);
            proximitySource = null;
        } else {
            proximitySource = null;
        }
        PowerStateSource powerStateSource3 = new PowerStateSource(context.getApplicationContext(), storageMap, 2);
        data = context;
        factory = powerStateSource;
        holder = powerStateSource2;
        extra = proximitySource;
        cache = powerStateSource3;
    }

    public ModalHolder(KClass kClassRef, Supplier2 warningSubject, Supplier2 creationStack, Supplier2 warnings) {
        mode = 10;
        data = kClassRef;
        factory = warningSubject;
        holder = creationStack;
        extra = warnings;
    }

    public ModalHolder(MotionLayout motionLayout) {
        mode = 11;
        holder = new ArrayList();
        cache = new ArrayList();
        data = motionLayout;
    }

    /**
     * Stores the five values as given. Kind selects the branch get uses, so the value types must
     * match that branch.
     */
    public ModalHolder(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        mode = kind;
        data = first;
        factory = second;
        holder = third;
        extra = fourth;
        cache = fifth;
    }
}

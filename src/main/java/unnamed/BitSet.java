/*
 * Keeps one of four unrelated behaviours chosen by kind, with bits and holder reused by each. For
 * kind 0, bits holds offsets 0 to 63 and holder points to another kind-0 link for offsets from 64
 * on. Each bit operation subtracts 64 from the offset and recurses down the chain, and insert and
 * remove carry one bit across every link boundary. For kind 1, holder is a partial wake lock and
 * bits its acquire time. For kind 2, holder is a LongCounter and bits the value to restore; for
 * kind 3, holder is a SessionHolder whose preferences get reset.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Multi-purpose holder selected by {@code kind}: 0 is a chained 64-bit set,
 * 1 holds a CPU wake lock, 2 restores a counter on failure and 3 resets the
 * health monitor preferences.
 */
public final class BitSet implements ErrorListener {
    public final byte kind;
    public long bits;
    public Object holder;

    public BitSet(byte kind) {
        this.kind = kind;
        // Every kind except 1 starts with bits at zero; kind 1 keeps the field default, also zero,
        // until a lock is acquired.
        switch (kind) {
            default:
                bits = 0;
                break;
            case 1:
                break;
        }
    }

    public BitSet(LongCounter counter, long beforeUpdateValue) {
        this.kind = 2;
        this.holder = counter;
        this.bits = beforeUpdateValue;
    }

    public BitSet(SessionHolder theHolder, long now) {
        this.kind = 3;
        holder = theHolder;
        // Validates the preference prefix and passes now > 0 to checkArgument before storing now
        // in bits; resetHealthMonitor later writes its own current time, not this value.
        StorageUtils.checkNotEmpty("health_monitor");
        StorageUtils.checkArgument(now > 0);
        this.bits = now;
    }

    @Override
    public final String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 0:
                // Links print highest first, as the next link's string, then xx, then this link's
                // bits: this link 0b1 followed by a link 0b10 prints 10xx1.
                return holder == null ? Long.toBinaryString(bits) : (((BitSet) holder).toString() + "xx" + Long.toBinaryString(bits));
        }
    }

    /**
     * Deletes the bit at offset and shifts every higher bit down by one, returning whether it was
     * set; bits 0b1011 with offset 1 returns true and leaves 0b101.
     */
    public final boolean removeBit(int offset) {
        if (offset >= 64) {
            ensureHolder();
            return ((BitSet) holder).removeBit(offset - 64);
        }
        long mask = 1L << offset;
        boolean ret = (bits & mask) != 0;
        bits &= ~mask;

        long mask2 = mask - 1;
        long lows = bits & mask2;
        long highs = bits & ~mask2;
        // The lowest bit of highs was just cleared, so rotating right moves the higher bits down
        // one and puts a zero into bit 63, which the next link may then fill.
        bits = lows | Long.rotateRight(highs, 1);

        BitSet _holder = (BitSet) holder;
        if (_holder != null) {
            // Moves the next link's lowest bit into bit 63 and removes it there, so the gap
            // ripples through the whole chain.
            if (_holder.testBit(0)) {
                setBit(63);
            }
            ((BitSet) holder).removeBit(0);
        }
        return ret;
    }

    /**
     * Counts set bits below offset across the chain; offset 70 counts all 64 bits here plus bits 0
     * to 5 of the next link, and without a next link any offset of 64 or more counts every bit
     * here.
     */
    public final int countBefore(int offset) {
        BitSet _holder = (BitSet) holder;
        if (_holder == null) {
            if (offset >= 64) {
                return Long.bitCount(bits);
            }
            long mask = (1L << offset) - 1;
            return Long.bitCount(bits & mask);
        }

        if (offset < 64) {
            long mask = (1L << offset) - 1;
            return Long.bitCount(bits & mask);
        }
        return Long.bitCount(bits) + _holder.countBefore(offset - 64);
    }

    /**
     * Needs holder to be a SessionHolder (kind 3); drops the stored count and value and records
     * the current time as the new start, with apply writing asynchronously.
     */
    public final void resetHealthMonitor() {
        SessionHolder monitor = (SessionHolder) holder;
        monitor.checkAccess();
        long now = System.currentTimeMillis();
        SharedPreferences.Editor ed = monitor.getPreferences().edit();
        ed.remove("health_monitor:count");
        ed.remove("health_monitor:value");
        ed.putLong("health_monitor:start", now);
        ed.apply();
    }

    /**
     * Logs a failed release instead of throwing, then drops the lock and its time, so the next
     * acquire builds a fresh lock through getWakeLock.
     */
    public final void releaseWakeLock() {
        synchronized (this) {
            if (holder != null) {
                Random random = RandomHolder.random;
                RandomHolder ctx = AlertBuilder.getContext();
                try {
                    if (((PowerManager.WakeLock) holder).isHeld()) {
                        ((PowerManager.WakeLock) holder).release();
                    }
                } catch (Exception e) {
                    ComposeStates.logError(ctx, "cpu released by LocalAlarmManager failed", e);
                }
                bits = 0;
                holder = null;
            }
        }
    }

    /**
     * Acquires the wake lock for five minutes, or renews it once it has been
     * held for at least a minute.
     */
    public final void acquireCpuLock() {
        synchronized (this) {
            if (holder == null) {
                Random random = RandomHolder.random;
                RandomHolder ctx = AlertBuilder.getContext();
                try {
                    getWakeLock().acquire(5 * 60 * 1000);
                    bits = System.currentTimeMillis();
                } catch (Exception e) {
                    // getWakeLock may already have stored the lock in holder while bits stays
                    // zero.
                    ComposeStates.logWarning(ctx, "cpu locked by LocalAlarmManager failed");
                }
            } else {
                long now = System.currentTimeMillis();
                long lastLockTime = bits;
                // A zero time means no acquire was recorded, so no renewal happens; a renewal
                // restarts the five-minute timeout, and the nested call re-enters this monitor,
                // which Java allows.
                if (lastLockTime != 0 && now >= lastLockTime + 60 * 1000) {
                    releaseWakeLock();
                    acquireCpuLock();
                }
            }
        }
    }

    @Override
    public final void onFailure(Exception cause) {
        LongCounter _holder = (LongCounter) holder;
        ((AtomicLong) _holder.value).set(bits);
    }

    public final void setBit(int offset) {
        if (offset >= 64) {
            ensureHolder();
            ((BitSet) holder).setBit(offset - 64);
            return;
        }
        long mask = 1L << offset;
        bits |= mask;
    }

    /**
     * Clearing past the chain's end does nothing and, unlike setBit and testBit, creates no link.
     */
    public final void clearBit(int offset) {
        if (offset >= 64) {
            if (holder != null) {
                ((BitSet) holder).clearBit(offset - 64);
            }
            return;
        }
        long mask = ~(1L << offset);
        bits &= mask;
    }

    public final boolean testBit(int offset) {
        if (offset >= 64) {
            // Testing past the end appends empty links, so it returns false but lengthens the
            // chain.
            ensureHolder();
            return ((BitSet) holder).testBit(offset - 64);
        }
        return (bits & (1L << offset)) != 0;
    }

    public final void clearAll() {
        bits = 0;

        BitSet _holder = (BitSet) holder;
        if (_holder != null) {
            _holder.clearAll();
        }
    }

    /**
     * Opens a slot at offset by shifting that bit and all higher ones up one, then stores marked
     * there; bits 0b101 with offset 1 and true becomes 0b1011.
     */
    public final void insertBit(int offset, boolean marked) {
        if (offset >= 64) {
            ensureHolder();
            ((BitSet) holder).insertBit(offset - 64, marked);
            return;
        }

        boolean carry = false;
        // The shift pushes bit 63 out, so it is saved first to carry into the next link.
        if ((bits & 0x8000000000000000L) != 0) {
            carry = true;
        }

        long mask = (1L << offset) - 1;
        long lows = bits & mask;
        long highs = bits & ~mask;

        bits = lows | ((highs << 1));

        if (marked) {
            setBit(offset);
        } else {
            clearBit(offset);
        }

        // Even with no carry, an existing next link must shift too, so a zero goes in at its bit
        // 0.
        if (carry || (BitSet) holder != null) {
            ensureHolder();
            ((BitSet) holder).insertBit(0, carry);
        }
    }

    public final void ensureHolder() {
        if ((BitSet) holder == null) {
            holder = new BitSet((byte) 0);
        }
    }

    /**
     * Creates the lock lazily; being non-reference-counted, one release frees it however many
     * times it was acquired.
     */
    public final PowerManager.WakeLock getWakeLock() {
        if ((PowerManager.WakeLock) holder == null) {
            Random random = RandomHolder.random;
            PowerManager pm = (PowerManager) AlertBuilder.getContext().getSystemService(Context.POWER_SERVICE);
            holder = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocalAlarmManager");
            ((PowerManager.WakeLock) holder).setReferenceCounted(false);
        }
        return (PowerManager.WakeLock) holder;
    }
}

/*
 * Walks a hash table's metadata words as a resumable generator and hands each occupied slot to a
 * sequence scope. Kind 0 passes an sd built from the slot index and the map's two arrays, and
 * other kinds pass the set's element at that index. Metadata is read as eight byte-slots per Long,
 * and a byte below 128 marks an occupied slot. Before yielding, the scanner stores the word, slot,
 * group and table references in fields and sets resumed, so the next invokeSuspend continues after
 * the yielded slot instead of restarting. The cursor's 覾 receives each yielded index.
 */
package unnamed

/**
 * Walks the occupied slots of a hash table's metadata words and yields, for kind 0, each
 * map entry and, for any other kind, each set element.
 */
class BitScanner : dom, flg {
    /**
     * These fields hold the scan position across yields. byteIndex is the word index, bitIndex the
     * slot within that word, word the remaining shifted bits, and wordBits the slot limit for that
     * word.
     */
    @JvmField var resumed: Boolean = false
    @JvmField var byteIndex: Int = 0
    @JvmField var holder: Any? = null
    @JvmField var lastIndex: Int = 0
    @JvmField var words: LongArray? = null
    @JvmField var continuation: bsz? = null
    @JvmField var bitIndex: Int = 0
    @JvmField var word: Long = 0L
    @JvmField var wordBits: Int = 0
    @JvmField val kind: Byte
    @JvmField var other: Any? = null
    @JvmField val source: edh
    @JvmField var payload: edh? = null

    /**
     * In the set form, the set goes into other and the cursor into source. After the first yield,
     * the set is kept in payload and the cursor in holder.
     */
    constructor(map: apc, cursor: bkm, completion: bsz?) : super(2, completion) {
        kind = 1
        other = map
        source = cursor
    }

    /**
     * In the map form, the map goes into source and the cursor into payload. After the first
     * yield, the map is kept in other and the cursor in holder.
     */
    constructor(map: rp, cursor: bkm, completion: bsz?) : super(2, completion) {
        kind = 0
        source = map
        payload = cursor
    }

    /**
     * Rebuilds a scanner with the same table and cursor and stores value in continuation, the
     * scope that invokeSuspend yields into.
     */
    override fun create(completion: bsz, value: Any?): bsz {
        val kind = kind
        val source = source
        when (kind.toInt()) {
            0 -> {
                val scanner = BitScanner(source as rp, payload as bkm, completion)
                scanner.continuation = value as bsz?
                return scanner
            }
            else -> {
                val scanner = BitScanner(other as apc, source as bkm, completion)
                scanner.continuation = value as bsz?
                return scanner
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val kind = kind
        val unit = gof.鱭
        val sequenceScope = scope as ct?
        val next = completion as bsz
        when (kind.toInt()) {
            0 -> return (create(next, sequenceScope) as BitScanner).invokeSuspend(unit)
            else -> return (create(next, sequenceScope) as BitScanner).invokeSuspend(unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val kind = kind
        var outcome: Any? = gof.鱭
        val source = source
        val suspended = blr.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                var slot = 0
                var slotCount = 0
                var current = 0L
                var group = 0
                val last: Int
                val metadata: LongArray
                val map: rp
                val cursor: bkm
                val scope: ct
                var scan = true
                // A resumed call first shifts past the slot just yielded and looks for the next
                // occupied byte in the same word. Reaching slotCount moves on to the next word, or
                // ends the walk when that word was the last.
                if (resumed) {
                    slot = bitIndex
                    slotCount = wordBits
                    current = word
                    group = byteIndex
                    last = lastIndex
                    metadata = words!!
                    map = other as rp
                    cursor = holder as bkm
                    scope = continuation as ct
                    elg.蠦(result)
                    // continue with the remaining slots of the current word
                    while (true) {
                        current = current shr 8
                        if (++slot >= slotCount) {
                            if (slotCount == 8 && group != last) {
                                group++
                                break
                            }
                            return outcome
                        }
                        if ((current and 0xffL) < 128L) {
                            scan = false
                            break
                        }
                    }
                } else {
                    elg.蠦(result)
                    scope = continuation as ct
                    map = source as rp
                    val table = map.覾
                    cursor = payload as bkm
                    metadata = table.鱭
                    // The final metadata word is never read, and with fewer than two words nothing
                    // is yielded. Example: 3 words give last 1, so words 0 and 1 are scanned.
                    last = metadata.size - 2
                    if (last < 0) {
                        return outcome
                    }
                    group = 0
                }
                if (scan) {
                    scanning@ while (true) {
                        current = metadata[group]
                        // words without any occupied slot are skipped
                        if (((current.inv() shl 7) and current and -9187201950435737472L) != -9187201950435737472L) {
                            slot = 0
                            // slotCount is 8 for words before last and 7 for the last one.
                            // Example: with group 1 and last 1, group - last is 0, its inverse is
                            // -1, and an unsigned shift right by 31 gives 1, so 8 - 1 = 7.
                            slotCount = 8 - ((group - last).inv() ushr 31)
                            while (slot < slotCount) {
                                if ((current and 0xffL) < 128L) {
                                    break@scanning
                                }
                                current = current shr 8
                                slot++
                            }
                            // A slot count below 8 only happens on the last word, so finding
                            // nothing there ends the walk.
                            if (slotCount != 8) {
                                return outcome
                            }
                        }
                        if (group == last) {
                            return outcome
                        }
                        group++
                    }
                }
                // The slot index is the word index times 8 plus the slot; for example, word 2 and
                // slot 3 give 19.
                val index = (group shl 3) + slot
                cursor.覾 = index
                val table = map.覾
                val entry = sd(index, table.譾, table.蘩)
                // All scan state is saved before the entry is handed to the scope, and the
                // suspension marker is returned, so the next resume continues from the following
                // slot.
                continuation = scope
                holder = cursor
                other = map
                words = metadata
                lastIndex = last
                byteIndex = group
                word = current
                wordBits = slotCount
                bitIndex = slot
                resumed = true
                scope.蘩(this, entry)
                outcome = suspended
                return outcome
            }
            else -> {
                var slot = 0
                var slotCount = 0
                var current = 0L
                var group = 0
                val last: Int
                val metadata: LongArray
                val set: apc
                val cursor: bkm
                val scope: ct
                var scan = true
                if (resumed) {
                    slot = bitIndex
                    slotCount = wordBits
                    current = word
                    group = byteIndex
                    last = lastIndex
                    metadata = words!!
                    // The set is read from payload here because the previous yield saved it there,
                    // while the constructor put it in other.
                    set = payload as apc
                    cursor = holder as bkm
                    scope = continuation as ct
                    elg.蠦(result)
                    // continue with the remaining slots of the current word
                    while (true) {
                        current = current shr 8
                        if (++slot >= slotCount) {
                            if (slotCount == 8 && group != last) {
                                group++
                                break
                            }
                            return outcome
                        }
                        if ((current and 0xffL) < 128L) {
                            scan = false
                            break
                        }
                    }
                } else {
                    elg.蠦(result)
                    scope = continuation as ct
                    set = other as apc
                    val table = set.覾
                    cursor = source as bkm
                    metadata = table.鱭
                    last = metadata.size - 2
                    if (last < 0) {
                        return outcome
                    }
                    group = 0
                }
                if (scan) {
                    scanning@ while (true) {
                        current = metadata[group]
                        // words without any occupied slot are skipped
                        if (((current.inv() shl 7) and current and -9187201950435737472L) != -9187201950435737472L) {
                            slotCount = 8 - ((group - last).inv() ushr 31)
                            slot = 0
                            while (slot < slotCount) {
                                if ((current and 0xffL) < 128L) {
                                    break@scanning
                                }
                                current = current shr 8
                                slot++
                            }
                            if (slotCount != 8) {
                                return outcome
                            }
                        }
                        if (group == last) {
                            return outcome
                        }
                        group++
                    }
                }
                val index = (group shl 3) + slot
                cursor.覾 = index
                // The set form yields the element stored at that index in the table's 譾 array.
                val element = set.覾.譾[index]
                continuation = scope
                holder = cursor
                payload = set
                words = metadata
                lastIndex = last
                byteIndex = group
                word = current
                wordBits = slotCount
                bitIndex = slot
                resumed = true
                scope.蘩(this, element)
                outcome = suspended
                return outcome
            }
        }
    }
}

package com.aspose.email;

import java.util.Comparator;

/**
 * Orders the keys of a page of a B-tree: 64-bit ids compared as unsigned numbers.
 */
final class LongKeyComparer implements Comparator<Long> {
    private static final LongKeyComparer INSTANCE = new LongKeyComparer();

    private LongKeyComparer() {
    }

    static LongKeyComparer getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Long x, Long y) {
        // Compared unsigned, an id with the top bit set sorts after all others, not first as a
        // negative long. A null key throws on unboxing.
        return Long.compareUnsigned(x.longValue(), y.longValue());
    }
}

package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers over lists of PNG chunks: picking and dropping the chunks a matcher accepts, and telling
 * whether two chunks stand for the same thing (so that one should replace the other).
 */
public final class ChunkUtil
{
    /** The type of the image data chunks, IDAT. */
    public static final byte[] DEFAULT_FLAGS = "IDAT".getBytes(StandardCharsets.ISO_8859_1);

    private ChunkUtil()
    {
    }

    /** The chunks of the list that the matcher accepts, in their order. */
    public static List<NamedElement> select(List<NamedElement> items, CandidateMatcher matcher)
    {
        List<NamedElement> result = new ArrayList<NamedElement>();
        for (NamedElement item : items)
        {
            if (matcher.matches(item))
            {
                result.add(item);
            }
        }
        return result;
    }

    /** Removes from the list the chunks that the matcher accepts; returns how many went. */
    public static int removeMatching(List<NamedElement> items, CandidateMatcher matcher)
    {
        int removed = 0;
        // Removes through the iterator so the list can shrink during the walk without a
        // ConcurrentModificationException.
        for (Iterator<NamedElement> it = items.iterator(); it.hasNext();)
        {
            if (matcher.matches(it.next()))
            {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    /**
     * Whether two chunks are the same entry of the file: the same type, not critical, and either a
     * type a file holds once, or one told apart by its keyword or palette name and that is equal.
     */
    public static boolean sameItem(NamedElement a, NamedElement b)
    {
        // Identity comes first, so a chunk always matches itself, even a critical one.
        if (a == b)
        {
            return true;
        }
        // Only a's critical flag is tested. Chunks of different classes never match, even with the
        // same name.
        if (a == null || b == null || !a.name.equals(b.name) || a.isTopLevel || a.getClass() != b.getClass())
        {
            return false;
        }
        // A type the file holds once matches on its type alone.
        if (!b.isDuplicable())
        {
            return true;
        }
        if (a instanceof NamedPackageItem)
        {
            return ((NamedPackageItem) a).getTag().equals(((NamedPackageItem) b).getTag());
        }
        // Any other repeatable type never matches a different instance.
        if (a instanceof SpltChunk)
        {
            return ((SpltChunk) a).getPaletteName().equals(((SpltChunk) b).getPaletteName());
        }
        return false;
    }

    /** Whether a chunk queued to be written takes the place of another one: the same entry. */
    public static boolean sameName(NamedElement a, NamedElement b)
    {
        return sameItem(a, b);
    }
}

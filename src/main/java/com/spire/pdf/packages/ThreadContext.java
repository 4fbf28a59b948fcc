package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * What the documents made on one thread share: the font programs already embedded, by font.
 */
public class ThreadContext {
    private Dictionary<Object, Object> fontCache = new Dictionary<Object, Object>();

    public Dictionary<Object, Object> getFontCache() {
        return fontCache;
    }

    /** Groups of cached objects (fonts, colour spaces) that match each other; the first of a group is the one written. */
    private final List<List<Orderable>> groups = new ArrayList<List<Orderable>>();

    /**
     * Finds the cached object the given one matches and adds it to that group, returning the
     * group's first object; when none matches, the object starts a group of its own and null is
     * returned (the caller makes its own PDF object).
     */
    public synchronized Orderable search(Orderable item) {
        if (item == null) {
            return null;
        }
        for (List<Orderable> group : groups) {
            if (group.isEmpty()) {
                continue;
            }
            Orderable first = group.get(0);
            // An object already cached is not added twice; the group's first object gets null,
            // since it is the one written.
            if (group.contains(item)) {
                return first == item ? null : first;
            }
            // Matching is tried only against each group's first object, never against the others
            // in the group.
            if (item.matches(first)) {
                group.add(item);
                return first;
            }
        }
        // No match: the object starts a new group and becomes the one written for it.
        List<Orderable> group = new ArrayList<Orderable>();
        group.add(item);
        groups.add(group);
        return null;
    }

    /** The group the object is cached in, or null. */
    public synchronized List<Orderable> getGroup(Orderable item) {
        if (item == null) {
            return null;
        }
        for (List<Orderable> group : groups) {
            if (group.contains(item)) {
                return group;
            }
        }
        return null;
    }

    /** Takes the object out of its group; returns how many objects the group still holds. */
    public synchronized int remove(Orderable item) {
        List<Orderable> group = getGroup(item);
        if (group == null) {
            return 0;
        }
        group.remove(item);
        // An emptied group is dropped; the empty-group skip in search guards any left behind.
        if (group.isEmpty()) {
            groups.remove(group);
        }
        // The size after removal, so 0 means the group is gone.
        return group.size();
    }

    /** Forgets every cached object. */
    public synchronized void clearGroups() {
        groups.clear();
    }

    /** Drops the cached font programs. */
    public void release() {
        // Not synchronized, unlike the group methods; the groups are left as they are.
        fontCache.clear();
    }

    public void clear() {
        // Clears only the font cache; clearGroups forgets the grouped objects.
        release();
    }
}

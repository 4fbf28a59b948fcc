package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * PackageCollection: flat list of named items.
 *
 * Supports name-based search with duplicate detection and tag filtering,
 * counting items by name, and a text dump of all items.
 */
public class PackageCollection {

    // the owner this collection belongs to
    public final ImageParameters owner;

    // items in insertion order
    public List<NamedElement> items = new ArrayList<>();

    public static final int ITEM_KIND_A = 0;

    public static final int ITEM_KIND_B = 1;

    public static final int ITEM_KIND_C = 3;

    public static final int ITEM_KIND_C2 = 2;

    public static final int ITEM_KIND_D = 4;

    public static final int ITEM_KIND_E = 5;

    public static final int ITEM_KIND_F = 6;

    /**
     * Decodes an obfuscated string.
     * <p>
     * Characters are processed from the end of the string and XOR-ed
     * alternately with two keys.
     *
     * @param s Input string to be decoded.
     * @return Decoded string.
     */
    public static String decodeString(final String s) {
        final int length = s.length();
        final char[] chars = new char[length];
        int i = length - 1, xorKey1 = 105, xorKey2 = 69;
        // the last character uses xorKey2, the one before it xorKey1, and so on
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ xorKey2);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ xorKey1);
            i--;
        }
        return new String(chars);
    }

    // constructor: bind the collection to its owner
    public PackageCollection(final ImageParameters owner) {
        this.owner = owner;
    }

    // Locate a single item (optionally tag-constrained). When multiple match,
    // we throw if failOnDuplicates is set or the first match is not repeatable;
    // otherwise the last one wins.
    public NamedElement findUnique(final String name, final String tag, final boolean failOnDuplicates) {
        final List<? extends NamedElement> findAll = findAll(name, tag);

        if (findAll.isEmpty()) {
            return null;
        }

        if (findAll.size() > 1 && (failOnDuplicates || !findAll.get(0).isDuplicable())) {
            throw new DuplicateNameException(ErrorStrings.decodeString("") + name);
        }

        return findAll.get(findAll.size() - 1);
    }

    // Overload of findUnique without tag filter and without forcing a duplicate failure.
    public NamedElement findUnique(final String name) {
        return findUnique(name, false);
    }

    // Overload of findUnique without tag filter.
    public NamedElement findUnique(final String name, final boolean failOnDuplicates) {
        return findUnique(name, null, failOnDuplicates);
    }

    // Overload of findAll without tag filter.
    public List<? extends NamedElement> findAll(final String name) {
        return findAll(name, null);
    }

    /**
     * Returns all items matching the given name and, if given, tag.
     * @param name name
     * @param tag Optional tag to filter by
     * @return All items matching the provided name and tag.
     */
    public List<? extends NamedElement> findAll(final String name, final String tag) {
        return PackageCollection.filterItems(items, name, tag);
    }

    // Walk through all items and return a map of candidate names to how many items have them.
    public HashMap<String, Integer> countByName() {
        final HashMap<String, Integer> ids = new HashMap<>();
        for (final NamedElement candidate : items) {
            final String name = candidate.name;
            ids.put(name, ids.containsKey(name) ? ids.get(name) + 1: 1);
        }
        return ids;
    }

    // Return a shallow copy of the item list.
    public ArrayList<NamedElement> copyItems() {
        return new ArrayList<>(items);
    }

    public void addItem(final NamedElement item, final int index) {
        item.setIndex(index);
        items.add(item);
    }

    // Produce a text dump of the collection followed by every item and its value.
    public String describe() {
        final StringBuilder sb = new StringBuilder(toString());
        sb.append(ResourceStrings.decode(""));
        for (final NamedElement item : items) {
            sb.append(item).append(ErrorStrings.decodeString("") + item.describeValue() + "\n");
        }
        return sb.toString();

    }

    @Override public String toString() {
        return ResourceStrings.decode("") + items.size();
    }

    // Return the items equal (by ChunkUtil.sameItem) to the supplied item.
    public List<NamedElement> findMatching(final NamedElement item) {
        return ChunkUtil.select(items, new CandidateMatcher() {
            @Override
            public boolean matches(final NamedElement candidate) {
                return ChunkUtil.sameItem(candidate, item);
            }
        });
    }

    // Name + optional tag filter over the given items.
    public static List<NamedElement> filterItems(final List<NamedElement> items, final String name, final String tag) {
        if (tag == null) {
            return ChunkUtil.select(items, new CandidateMatcher() {
                @Override
                public boolean matches(final NamedElement candidate) {
                    return candidate.name.equals(name);
                }
            });
        }

        return ChunkUtil.select(items, new CandidateMatcher() {
            @Override
            public boolean matches(final NamedElement candidate) {
                if (!candidate.name.equals(name)) {
                    return false;
                }
                // Name matches: names can match but tags can differ.
                if (candidate instanceof NamedPackageItem) {
                    final String name = ((NamedPackageItem) candidate).getTag();
                    if (!name.equals(tag)) {
                        return false;
                    }
                }

                if (candidate instanceof SpltChunk) {
                    final String name = ((SpltChunk) candidate).getTag();
                    if (!name.equals(tag)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}

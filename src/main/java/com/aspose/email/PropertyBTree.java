/*
 * Maintains a B-tree of fixed-width keys over a BlockStore, whose header page gives the key width,
 * value width, depth and root page id. Construction reads that header and descends along the
 * largest key at each level to the rightmost leaf, which becomes currentNode. putValue appends
 * into that leaf; when the leaf would pass 3580 bytes it is committed and a new leaf is started.
 * commit and rewriteRoot write the leaf back and patch the chain of parent pages recorded by
 * loadPageChain, adding levels through promote and mergeRoots when a parent is full. EntryIterator
 * reads leaf records back in page order, and encodeValue turns a stored property value into bytes.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.Key;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class PropertyBTree {
    private final BlockStore store;
    private final PageHeader header;
    /**
     * Rightmost leaf that receives appended entries; its offset is 0 until it has been written to
     * the store.
     */
    private PageNode currentNode;

    public PropertyBTree(BlockStore store, long nid) {
        ArgumentGuard.requireNonNull(store, "hn");
        this.store = store;
        // The header must be loaded first, because loadRoot reads the root page id, depth and
        // sizes from it.
        header = loadHeader(nid);
        currentNode = loadRoot();
    }

    public final PageHeader getHeader() {
        return header;
    }

    public final BlockStore getStore() {
        return store;
    }

    /**
     * Picks a storage class from the property type and the node type of data. Types 2, 3, 4, 10
     * and 11 return the low 32 bits of data as 8 bytes. Types 5, 6, 7, 20, 64 and 72 read data
     * from the block store when its node type is 0 and return null otherwise. Any other type reads
     * from the block store for node type 0, and otherwise reads the file's node data, going
     * through entry's second field when entry is given. For example, type 3 with data 0x100000007
     * yields the 8-byte encoding of 7.
     */
    final byte[] encodeValue(PstFile pstFile, int type, long data, LeafEntry entry) {
        int storage = 0;
        switch (type) {
            case 2:
            case 3:
            case 4:
            case 10:
            case 11:
                storage = 0;
                break;
            case 5:
            case 6:
            case 7:
            case 20:
            case 64:
            case 72:
                storage = ((new NodeId(data)).getNodeType() == 0 ? 1 : 4);
                break;
            default:
                storage = ((new NodeId(data)).getNodeType() == 0 ? 2 : 3);
                break;
        }
        switch (storage) {
            case 0:
                return BitConverter.getBytesInt64(data & 0xFFFFFFFFL);
            case 1:
            case 2:
                return getStore().read(data);
            case 3:
                NodeId idPair;
                idPair = new NodeId(data);
                {
                    return (entry == null ? pstFile.readNodeData(idPair) : pstFile.readBlockDataForNode(entry.getSecond(), idPair));
                }
            default:
                return null;
        }
    }

    /**
     * Each call builds a fresh EntryIterator, which collects the leaf ids when it is constructed.
     */
    final EntryIterator iterator() {
        return new EntryIterator(this, header.getDepth(), header.getRootPage());
    }

    /**
     * The record width is the key size plus the value size from the header. With 2-byte keys and
     * 6-byte values, a leaf of 3576 bytes plus 8 gives 3584, which is over the limit, so the leaf
     * is committed and the key goes into a new leaf. The key is copied so later changes to the
     * caller's Key do not alter the stored entry.
     */
    final void putValue(Key key, byte[] value) {
        // a page holds at most 3580 bytes of entries
        if ((currentNode.getSize() + ((header.getKeySize() & 0xFF)) + (header.getValueSize() & 0xFF))
                <= 3580) {
            currentNode.addEntry(key.copy(), value, ((header.getKeySize() & 0xFF)) + (header.getValueSize() & 0xFF));
        } else {
            flush();
            // The new leaf has offset 0, so the next commit takes the rewriteRoot path and links
            // it into the parent pages.
            currentNode = new PageNode(((header.getKeySize() & 0xFF)) + (header.getValueSize() & 0xFF), new Dictionary<Key, Object>());
            currentNode.addEntry(key.copy(), value, ((header.getKeySize() & 0xFF)) + (header.getValueSize() & 0xFF));
        }
    }

    /**
     * Writes the current leaf and any parent pages it affects; entries added by putValue reach the
     * store only through this call or through a page overflow inside putValue.
     */
    final void flush() {
        commit();
    }

    /**
     * Writes a leaf that has never been stored, then links it upward. At depth 0 it becomes the
     * root if one more index record would still fit; otherwise the tree gains a level. At greater
     * depth it walks the rightmost parent chain from level 1 to the root, inserting or updating
     * the record for the leaf's smallest key.
     */
    private void rewriteRoot() {
        PageNode node = currentNode;
        // A value-size argument of 0 makes serialize write each value as its raw byte array, which
        // is the leaf format.
        byte[] data = node.serialize(header.getKeySize(), (byte) 0);
        node.setOffset(store.write(data));
        if ((header.getDepth() & 0xFF) == 0) {
            if ((node.getSize() + ((header.getKeySize() & 0xFF)) + (header.getValueSize() & 0xFF))
                    <= 3580) {
                header.setRootPage(node.getOffset());
            } else {
                mergeRoots(node, null);
            }
        } else if ((header.getDepth() & 0xFF) > 0) {
            // pageChain maps each level to the page on the rightmost path: level 0 is the leaf and
            // level depth is the root.
            Dictionary<Byte, Long> pageChain = loadPageChain();
            int idx = (header.getDepth() & 0xFF);
            for (byte i = 1; (i & 0xFF) <= idx; i++) {
                long nodeId = pageChain.get_Item(i);
                byte[] page = store.read(nodeId);
                // A parent page has room when one more index record, a key plus a 4-byte child id,
                // keeps it within 3580 bytes.
                if (((page.length + ((header.getKeySize() & 0xFF))) + 4)
                        <= 3580) {
                    Dictionary<Key, Object> grandEntries = readEntries(page, header.getKeySize());
                    Key key = node.minKey().copy();
                    // If the leaf's smallest key is already indexed, only the child id changes, so
                    // the page keeps its id and size. Otherwise the record is added, the page
                    // grows by one record, and it gets offset 0.
                    if (grandEntries.containsKey(key.copy())) {
                        grandEntries.set_Item(key.copy(), node.getOffset());
                        node = new PageNode(page.length, pageChain.get_Item(i), grandEntries);
                    } else {
                        grandEntries.addItem(key.copy(), node.getOffset());
                        node = new PageNode((page.length + ((header.getKeySize() & 0xFF))) + 4, grandEntries);
                    }
                    // The level i is non-zero here, so serialize writes each value as a 4-byte
                    // child id.
                    data = node.serialize(header.getKeySize(), (byte) i);
                    // When the page can be rewritten at its own id, its parent still points at it,
                    // so nothing above needs changing and the walk stops.
                    if (store.update(pageChain.get_Item(i), data)) {
                        return;
                    }
                    // Otherwise the page gets a new id, which the next iteration writes into the
                    // level above; at the top level the header's root page takes it instead.
                    node.setOffset(store.write(data));
                    if ((i & 0xFF) == idx) {
                        header.setRootPage(node.getOffset());
                    }
                } else if ((i & 0xFF) != idx) {
                    // A full page below the root is left as it is; the node gets a new parent
                    // holding only its own smallest key, and the next level then indexes that
                    // parent.
                    node = promote(node);
                } else {
                    // A full root is joined with the node under a new root, which adds a level to
                    // the tree.
                    Dictionary<Key, Object> grandEntries = readEntries(page, header.getKeySize());
                    PageNode leftPage2 = new PageNode(page.length, pageChain.get_Item(i), grandEntries);
                    node = mergeRoots(node, leftPage2);
                }
            }
        }
    }

    /**
     * Writes a new index page with a single record mapping the node's smallest key to the node's
     * id, and returns it with its store id set. The size starts at 0 and addEntry adds one index
     * record, so with 4-byte keys the size is 8.
     */
    private PageNode promote(PageNode node) {
        long childNodeId = node.getOffset();
        Key minKey = node.minKey().copy();
        PageNode parent = new PageNode(0, new Dictionary<Key, Object>());
        parent.addEntry(minKey.copy(), childNodeId, ((header.getKeySize() & 0xFF)) + 4);
        parent.setOffset(store.write(parent.serialize((byte) 4, header.getDepth())));
        return parent;
    }

    /**
     * Raises the depth by one, then builds a new root. With no right page the root is just the
     * promoted left page. Otherwise it holds two records, one for right and one for a fresh parent
     * of left, each keyed by that page's smallest key. The depth is raised before serialize runs,
     * so the level passed is at least 1 and values are written as 4-byte ids.
     */
    private PageNode mergeRoots(PageNode left, PageNode right) {
        header.incrementDepth();
        PageNode node;
        if (right == null) {
            node = promote(left);
        } else {
            PageNode leftPage = promote(left);
            node = new PageNode(0, new Dictionary<Key, Object>());
            node.addEntry(right.minKey().copy(), right.getOffset(), ((header.getKeySize() & 0xFF)) + 4);
            node.addEntry(leftPage.minKey().copy(), leftPage.getOffset(), ((header.getKeySize() & 0xFF)) + 4);
            node.setOffset(store.write(node.serialize((byte) 4, header.getDepth())));
        }
        header.setRootPage(node.getOffset());
        return node;
    }

    /**
     * An offset whose low 32 bits are 0 marks a leaf that was never written, and such a leaf needs
     * the full linking done by rewriteRoot. A stored leaf is rewritten at its id when the store
     * allows, and written anew otherwise.
     */
    private void commit() {
        if ((currentNode.getOffset() & 0xFFFFFFFFL) == 0) {
            rewriteRoot();
        } else {
            PageNode currentPage = currentNode;
            long offset = currentPage.getOffset();
            byte[] data = currentPage.serialize(header.getKeySize(), (byte) 0);
            if (!store.update(currentNode.getOffset(), data)) {
                offset = store.write(data);
            }
            // At depth 0 the leaf is the root, so the header is pointed at wherever the leaf now
            // lives, unless one more index record would not fit, in which case a level is added.
            if ((header.getDepth() & 0xFF) == 0) {
                if (currentPage.getSize() + ((header.getKeySize() & 0xFF)) + 4
                        <= 3580) {
                    header.setRootPage(offset);
                } else {
                    mergeRoots(currentPage, null);
                }
            } else if ((header.getDepth() & 0xFF) > 0 && (currentNode.getOffset() & 0xFFFFFFFFL) != (offset & 0xFFFFFFFFL)) {
                Dictionary<Byte, Long> pageChain = loadPageChain();
                byte[] root = store.read(pageChain.get_Item((byte) 1));
                Dictionary<Key, Object> entries = readEntries(root, header.getKeySize());
                Key key1 = Key.ofInt(-1).copy();
                for (Key candidate : entries.getKeys()) {
                    if (Key.equalsKey(candidate, currentNode.minKey())) {
                        candidate.copyTo(key1);
                        break;
                    }
                }
                if (!Key.sameKey(key1, Key.ofInt(-1))) {
                    entries.set_Item(key1.copy(), offset);
                }
                PageNode page2 = new PageNode(root.length, pageChain.get_Item((byte) 1), entries);
                // The level-1 page keeps its size and id, so it is written back at that same id.
                store.update(pageChain.get_Item((byte) 1), page2.serialize(header.getKeySize(), (byte) 1));
            }
        }

    }

    /**
     * Follows the largest key from the root down to a leaf and records the page id at each level;
     * with depth 2 it yields {2: root, 1: child of root, 0: leaf}. It returns an empty chain when
     * no root page exists.
     */
    private Dictionary<Byte, Long> loadPageChain() {
        Dictionary<Byte, Long> chain = new Dictionary<Byte, Long>();
        if ((header.getRootPage() & 0xFFFFFFFFL) == 0) {
            return chain;
        }
        byte depth = header.getDepth();
        long cursor = header.getRootPage();
        chain.addItem(depth, cursor);
        while ((depth & 0xFF) > 0) {
            byte[] page = store.read(cursor);
            Dictionary<Key, Object> entries = readEntries(page, header.getKeySize());
            Key maxKey = Key.ofInt(0).copy();
            for (Key entry : entries.getKeys()) {
                if (Key.isGreater(entry, maxKey)) {
                    entry.copyTo(maxKey);
                }
            }
            cursor = ((Long) entries.get_Item(maxKey.copy())).longValue();
            chain.addItem(--depth, cursor);
        }
        return chain;
    }

    /**
     * Returns the leaf that new entries are appended to. With no root page this is an empty,
     * unwritten leaf whose size counter starts at one record width. Otherwise it is the page
     * reached by following the largest key at every level, with its size set to the page's byte
     * length and its offset set to the page id.
     */
    private PageNode loadRoot() {
        if ((header.getRootPage() & 0xFFFFFFFFL) == 0) {
            return new PageNode((header.getKeySize() & 0xFF) + (header.getValueSize() & 0xFF), new Dictionary<Key, Object>());
        } else {
            byte[] root = store.read(header.getRootPage());
            byte depth = header.getDepth();
            long nodeId = header.getRootPage();
            while ((depth & 0xFF) > 0) {
                Dictionary<Key, Object> table = readEntries(root, header.getKeySize());
                Key maxKey = Key.ofInt(0).copy();
                for (Key entry : table.getKeys()) {
                    if (Key.isGreater(entry, maxKey)) {
                        entry.copyTo(maxKey);
                    }
                }
                nodeId = ((Long) table.get_Item(maxKey.copy())).longValue();
                root = store.read(nodeId);
                depth--;
            }
            // At depth 0 the loop does not run, and the root page itself is parsed as the leaf.
            Dictionary<Key, Object> treeNode = readKeyedEntries(root, header.getKeySize(), header.getValueSize());
            return new PageNode(root.length, nodeId, treeNode);
        }
    }

    /**
     * Parses a leaf page as back-to-back records until the stream ends. Each record is a key of
     * keySize bytes (2, 4 or 8 read as unsigned integers, 16 read as a GUID) followed by valSize
     * raw bytes. For 16-byte keys the GUID is copied into the same Key object each time, so each
     * key is copied again before it is stored.
     */
    private Dictionary<Key, Object> readKeyedEntries(byte[] data, byte keySize, byte valSize) {
        Dictionary<Key, Object> entries = new Dictionary<Key, Object>();
        MemoryStream ms = new MemoryStream(data);
        try {
            MapiStreamReader reader = new MapiStreamReader(ms);
            try {
                Key key;
                byte[] value;
                key = Key.ofInt(0).copy();
                while (ms.getPosition() != ms.getLength()) {
                    switch (keySize) {
                        case 2:
                            key = Key.ofUInt16(reader.readUInt16());
                            break;
                        case 4:
                            key = Key.ofUInt32(reader.readUInt32());
                            break;
                        case 8:
                            key = Key.ofUInt64(reader.readUInt64());
                            break;
                        case 16:
                            reader.readGuid().copyTo(key);
                            break;
                        default:
                            break;
                    }
                    value = reader.readBytes((valSize & 0xFF));
                    entries.addItem(key.copy(), value);
                }
            } finally {
                reader.dispose();
            }
        } finally {
            ms.dispose();
        }
        return entries;
    }

    /**
     * Uses the same record layout as readKeyedEntries but for index pages, where each value is a
     * 4-byte unsigned child page id stored as a Long; callers cast the values back to Long.
     */
    private Dictionary<Key, Object> readEntries(byte[] data, byte keySize) {
        Dictionary<Key, Object> entries = new Dictionary<Key, Object>();
        MemoryStream ms = new MemoryStream(data);
        try {
            MapiStreamReader reader = new MapiStreamReader(ms);
            try {
                Key key;
                long value;
                key = Key.ofInt(0).copy();
                while (ms.getPosition() != ms.getLength()) {
                    switch (keySize) {
                        case 2:
                            key = Key.ofUInt16(reader.readUInt16());
                            break;
                        case 4:
                            key = Key.ofUInt32(reader.readUInt32());
                            break;
                        case 8:
                            key = Key.ofUInt64(reader.readUInt64());
                            break;
                        case 16:
                            reader.readGuid().copyTo(key);
                            break;
                        default:
                            break;
                    }
                    value = reader.readUInt32();
                    entries.addItem(key.copy(), value);
                }
            } finally {
                reader.dispose();
            }
        } finally {
            ms.dispose();
        }
        return entries;
    }

    /**
     * Node nid holds the tree's header page, which PageHeader decodes.
     */
    private PageHeader loadHeader(long nid) {
        return new PageHeader(store.read(nid));
    }

    /**
     * In-memory page. Entries map keys to byte arrays in leaves or to Long child ids in index
     * pages. size tracks the serialized length used in the 3580-byte checks, and offset is the
     * store id, 0 until the page is written.
     */
    static class PageNode {
        private int size;
        private long offset;
        private final Dictionary<Key, Object> entries;

        public PageNode(int size, long offset, Dictionary<Key, Object> entries) {
            this.size = size;
            this.offset = offset;
            this.entries = entries;
        }

        public PageNode(int size, Dictionary<Key, Object> entries) {
            this.size = size;
            offset = 0;
            this.entries = entries;
        }

        public final int getSize() {
            return size;
        }

        private void setSize(int value) {
            size = value;
        }

        public final long getOffset() {
            return offset;
        }

        public final void setOffset(long value) {
            offset = value;
        }

        /**
         * sz is the record width added to the size; the key is copied so the map owns its own
         * instance.
         */
        public final void addEntry(Key key, Object value, int sz) {
            entries.addItem(key.copy(), value);
            this.setSize(this.getSize() + sz);
        }

        /**
         * Starts from Key.MAX_VALUE, which is also what an empty page returns.
         */
        public final Key minKey() {
            Key min = Key.MAX_VALUE.copy();
            for (Key entry : entries.getKeys()) {
                if (Key.isLess(entry, min)) {
                    entry.copyTo(min);
                }
            }
            return min;
        }

        /**
         * Writes records in ascending key order. A valueSize of 0 means leaf values, whose width
         * is taken from the value under the smallest key, so all values are expected to share that
         * length. Any other valueSize writes each value as a 4-byte unsigned id. With 2-byte keys
         * and three 6-byte values the result is 24 bytes; an empty page gives an empty array.
         */
        public final byte[] serialize(byte keySize, byte valueSize) {
            if (entries.size() == 0) {
                return new byte[0];
            } else {
                List<Key> sortedKeys = new List<Key>(entries.getKeys());

                sortedKeys.sort();
                int recordSize = (keySize & 0xFF) + (valueSize == 0 ? Array.boxing((byte[]) entries.get_Item(sortedKeys.get_Item(0).copy())).getLength() : 4);
                byte[] data = new byte[entries.size() * recordSize];
                int ptr = 0;
                for (Key key : sortedKeys) {
                    ArrayCopier.copy(Array.boxing(encodeKey(key.copy(), keySize)), 0, Array.boxing(data), ptr, (keySize & 0xFF));
                    if (valueSize == 0) {
                        byte[] value = (byte[]) entries.get_Item(key.copy());
                        ArrayCopier.copy(Array.boxing(value), 0, Array.boxing(data), ptr + (keySize & 0xFF), Array.boxing(value).getLength());
                    } else {
                        ArrayCopier.copy(Array.boxing(BitConverter.getBytesUInt32(((Long) entries.get_Item(key.copy()))
                                .longValue())), 0, Array.boxing(data), ptr + (keySize & 0xFF), 4);
                    }
                    ptr += recordSize;
                }
                return data;
            }
        }

        /**
         * Converts the key to keySize bytes through BitConverter: widths 2, 4 and 8 become
         * integers of that width, and width 16 becomes four 32-bit ints at offsets 0, 4, 8 and 12.
         * Any other width falls back to 4 bytes.
         */
        private byte[] encodeKey(Key key, byte keySize) {
            switch (keySize) {
                case 2:
                    return BitConverter.getBytesInt16(Base64Utils.toInt16(key.copy()));
                case 4:
                    return BitConverter.getBytesInt32(Base64Utils.toInt32(key.copy()));
                case 8:
                    return BitConverter.getBytesInt64(Base64Utils.toInt64(key.copy()));
                case 16:
                    int[] ints = Key.toInts(key.copy());
                    byte[] result = new byte[keySize & 0xFF];
                    ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(ints[0])), 0, Array.boxing(result), 0, 4);
                    ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(ints[1])), 0, Array.boxing(result), 4, 4);
                    ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(ints[2])), 0, Array.boxing(result), 8, 4);
                    ArrayCopier.copy(Array.boxing(BitConverter.getBytesInt32(ints[3])), 0, Array.boxing(result), 12, 4);
                    return result;
                default:
                    return BitConverter.getBytesInt32(Base64Utils.toInt32(key.copy()));
            }
        }
    }

    /**
     * Iterates over leaf records lazily. hasNext opens the next leaf id on demand, reads one
     * record into current, and closes the reader when the page runs out. next only returns
     * current, so hasNext must be called before each next.
     */
    static class EntryIterator implements IGenericEnumerator {
        private IGenericEnumerator<Long> pageIterator = null;
        private KeyValueEntry current;
        private MapiStreamReader reader;
        private final PropertyBTree owner;

        public EntryIterator(PropertyBTree owner, byte depth, long root) {
            // owner must be non-null. A tree without a root page leaves pageIterator null, so the
            // iterator yields nothing.
            ArgumentGuard.requireNonNull(owner, StringDecoder.decode(new byte[]{124, -32, -73}));
            this.owner = owner;
            if ((this.owner.getHeader().getRootPage() & 0xFFFFFFFFL) != 0) {

                IGenericList<Long> pages = new List<Long>();
                collectPages(depth, root, pages);

                pageIterator = pages.iterator();
            }
        }

        @Override
        public final boolean hasNext() {
            if (pageIterator == null) {
                return false;
            }
            // A leaf is loaded only when no reader is open, so each page is read once per pass.
            if (reader == null && pageIterator.hasNext()) {
                byte[] data = owner.store.read(pageIterator.next().longValue());
                MemoryStream ms = new MemoryStream(data);
                {
                    reader = new MapiStreamReader(ms);
                }
            }
            if (reader != null) {
                Key key = Key.ofInt(0).copy();
                byte[] value;
                if (reader.getStream().getPosition() != reader.getStream().getLength()) {
                    switch (owner.getHeader().getKeySize()) {
                        case 2:
                            key = Key.ofUInt16(reader.readUInt16());
                            break;
                        case 4:
                            key = Key.ofUInt32(reader.readUInt32());
                            break;
                        case 8:
                            key = Key.ofUInt64(reader.readUInt64());
                            break;
                        case 16:
                            reader.readGuid().copyTo(key);
                            break;
                        default:
                            break;
                    }
                    value = reader.readBytes((owner.getHeader().getValueSize() & 0xFF));
                    current = new KeyValueEntry(key.copy(), value);
                    return true;
                } else {
                    // An exhausted page is closed and the call recurses to move on to the next
                    // leaf; the recursion ends when pageIterator has no more ids.
                    reader.close();
                    reader = null;
                    return hasNext();
                }
            }
            return false;
        }

        /**
         * Sums the records in the remaining pages by dividing each page length by the key size
         * plus the value size; a 3576-byte page with 8-byte records counts 447. It advances the
         * same pageIterator that hasNext uses.
         */
        public final int count() {
            if (pageIterator == null) {
                return 0;
            }
            int c = 0;
            while (pageIterator.hasNext()) {
                byte[] data = owner.store.read(pageIterator.next().longValue());
                c += data.length / ((owner.getHeader().getKeySize() & 0xFF) + (owner.getHeader().getValueSize() & 0xFF));
            }
            return c;
        }

        /**
         * Walks index pages depth-first in stored order, skipping each key and reading its 4-byte
         * child id. At depth 1 the ids are leaves and are added to the list; deeper ids are
         * recursed into. A tree of depth 0 contributes its root as the only leaf.
         */
        private void collectPages(byte depth, long nodeId, IGenericList<Long> pages) {
            if (depth == 0) {
                pages.addItem(nodeId);
                return;
            }
            byte[] data = owner.store.read(nodeId);
            MemoryStream ms = new MemoryStream(data);
            try {
                MapiStreamReader streamReader = new MapiStreamReader(ms);
                try {
                    while (ms.getPosition() != ms.getLength()) {
                        switch (owner.getHeader().getKeySize()) {
                            case 2:
                                streamReader.readUInt16();
                                break;
                            case 4:
                                streamReader.readUInt32();
                                break;
                            case 8:
                                streamReader.readUInt64();
                                break;
                            case 16:
                                streamReader.readGuid();
                                break;
                            default:
                                break;
                        }
                        if (depth == 1) {
                            pages.addItem(streamReader.readUInt32());
                        } else {
                            collectPages((byte) (depth - 1), streamReader.readUInt32(), pages);
                        }
                    }
                } finally {
                    streamReader.dispose();
                }
            } finally {
                ms.dispose();
            }
        }

        public final KeyValueEntry getCurrent() {
            return current;
        }

        /**
         * Rewinds the page list and closes any open page, so the next hasNext starts again from
         * the first leaf.
         */
        @Override
        public final void reset() {
            if (pageIterator != null) {
                pageIterator.reset();
            }
            if (reader != null) {
                reader.close();
            }
            reader = null;
        }

        @Override
        public final void dispose() {
            if (pageIterator != null) {
                pageIterator.dispose();
            }
            if (reader != null) {
                reader.dispose();
            }
            reader = null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }
    }
}

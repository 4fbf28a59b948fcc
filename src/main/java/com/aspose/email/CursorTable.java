package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The state a cursor walks: a table of nodes (each with its depth, its keys and its values) and a table of
 * items (each with its code, its type, its flags, its names and its values), with the current node and item.
 * The cursor structs read the current entries; the ranges list their keys, values and names.
 */
class CursorTable {
    /**
     * A node of the table.
     */
    static final class Node {
        /**
         * These are bit flags, so a node can be defined, have a value and be set all at once.
         */
        static final byte DEFINED = 1;
        static final byte VALUE = 2;
        static final byte SET = 4;

        byte state;
        int depth;
        final List<String> keys = new List<String>();
        final List<Object> values = new List<Object>();

        final boolean isDefined() {
            return (this.state & DEFINED) != 0;
        }

        final boolean hasValue() {
            return (this.state & VALUE) != 0;
        }

        final boolean isSet() {
            return (this.state & SET) != 0;
        }
    }

    /**
     * An item of the table.
     */
    static final class Item {
        short code;
        byte type;
        byte flags;
        final List<String> names = new List<String>();
        final List<Object> values = new List<Object>();

        final boolean isPresent() {
            // A code of 0 marks an empty item slot.
            return this.code != 0;
        }
    }

    /**
     * Both tables start empty. Any range used before nodes or items exist fails on the array
     * index.
     */
    Node[] nodes = new Node[0];
    int nodeIndex;
    Item[] items = new Item[0];
    int itemIndex;
    /**
     * Kept apart from items.length. The array may hold more slots than this count.
     */
    int itemCount;

    /**
     * The keys of the current node.
     */
    static final class KeyRange implements Iterable<String> {
        private final CursorTable table;

        KeyRange(CursorTable table) {
            this.table = table;
        }

        @Override
        public java.util.Iterator<String> iterator() {
            // The current node is read when iteration starts, so one range follows the cursor from
            // node to node.
            return this.table.nodes[this.table.nodeIndex].keys.iterator();
        }
    }

    /**
     * The values of the current node.
     */
    static final class ValueRange implements Iterable<Object> {
        private final CursorTable table;

        ValueRange(CursorTable table) {
            this.table = table;
        }

        @Override
        public java.util.Iterator<Object> iterator() {
            return this.table.nodes[this.table.nodeIndex].values.iterator();
        }
    }

    /**
     * The names of the current item.
     */
    static final class NameRange implements Iterable<String> {
        private final CursorTable table;

        NameRange(CursorTable table) {
            this.table = table;
        }

        @Override
        public java.util.Iterator<String> iterator() {
            // As with the keys, the current item is read each time an iterator is made.
            return this.table.items[this.table.itemIndex].names.iterator();
        }
    }

    /**
     * The values of the current item.
     */
    static final class ItemValueRange implements Iterable<Object> {
        private final CursorTable table;

        ItemValueRange(CursorTable table) {
            this.table = table;
        }

        @Override
        public java.util.Iterator<Object> iterator() {
            return this.table.items[this.table.itemIndex].values.iterator();
        }
    }
}

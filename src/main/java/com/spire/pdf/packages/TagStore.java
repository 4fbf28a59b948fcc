/*
 * Keeps TiffEntry values keyed by tag, each with a category, and inserts them through
 * StoreEntry.store. Typed put methods wrap a value or an array in the matching entry class and
 * store it. Typed get methods look up the tag and return the value only when the stored entry has
 * the expected class; otherwise they return null or the given default. A category of -1 has three
 * uses: when storing it keeps or looks up the category, putAll clears the store first, and
 * getAllEntries matches every category.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class TagStore {
    /**
     * Keys are the entries' tags, so each tag holds at most one entry at a time.
     */
    private final Dictionary<Integer, StoreEntry> entries = new Dictionary();

    public boolean contains(int tag) {
        return this.entries.containsKey(tag);
    }

    /**
     * Returns null unless the tag holds a StringValue; an int stored by putInt under the same tag
     * gives null here.
     */
    public String getString(int tag) {
        String result = null;
        TiffEntry entry = this.getEntry(tag);
        if (VariantConverter.isInstanceOf(entry, StringValue.class)) {
            result = ((StringValue)entry).getText();
        }

        return result;
    }

    public byte[] getBytes(int tag) {
        byte[] result = null;
        TiffEntry entry = this.getEntry(tag);
        if (VariantConverter.isInstanceOf(entry, ByteTable.class)) {
            result = ((ByteTable)entry).getBuffer();
        }

        return result;
    }

    /**
     * Returns the stored entry whatever its type, or null when the tag is absent; the typed
     * getters build on this lookup.
     */
    public TiffEntry getEntry(int tag) {
        TiffEntry result = null;
        if (this.entries.containsKey(tag)) {
            result = ((StoreEntry)this.entries.get_Item(tag)).getEntry();
        }

        return result;
    }

    public void putObjects(int tag, PdfNumber2[] values, int category) {
        ObjectsValue entry = new ObjectsValue(tag);
        entry.setObjects(values);
        StoreEntry.store(this.entries, entry, category);
    }

    public int[] getInts(int tag) {
        int[] result = null;
        TiffEntry entry = this.getEntry(tag);
        if (VariantConverter.isInstanceOf(entry, IntArrayValue.class)) {
            result = ((IntArrayValue)entry).getValues();
        }

        return result;
    }

    /**
     * Stores the caller's entry under its own tag; a null entry makes store throw
     * NullArgumentException.
     */
    public void putEntry(TiffEntry entry, int category) {
        StoreEntry.store(this.entries, entry, category);
    }

    public void putString(int tag, String value, int category) {
        StringValue entry = new StringValue(tag);
        entry.setText(value);
        StoreEntry.store(this.entries, entry, category);
    }

    public void putRawBytes(int tag, byte[] values, int category) {
        RawBytesValue entry = new RawBytesValue(tag);
        entry.setBytes(values);
        StoreEntry.store(this.entries, entry, category);
    }

    public void putInt(int tag, int value, int category) {
        IntArrayValue entry = new IntArrayValue(tag);
        // Stored as a one-element IntArrayValue, so getInts returns {value} and getInt returns
        // value.
        entry.setValues(new int[]{value});
        StoreEntry.store(this.entries, entry, category);
    }

    public Fraction getFraction(int tag) {
        Fraction result = null;
        TiffEntry entry = this.getEntry(tag);
        if (VariantConverter.isInstanceOf(entry, ElementsValue.class)) {
            ElementsValue e = (ElementsValue)entry;
            // Only the first fraction is returned; an empty fraction array gives null.
            if (e.getFractions().length > 0) {
                result = e.getFractions()[0];
            }
        }

        return result;
    }

    public static String decodeText(String text) {
        // Characters are XOR-ed with alternating keys, walking from the end of the string.
        int xor = (3 ^ 5) << 3 ^ 3;
        char[] chars = new char[text.length()];
        // Both keys come from the same expression here, so every character is XOR-ed with one
        // value even though the loop still steps two characters per pass.
        int i = (3 ^ 5) << 3 ^ 3;

        for (int i2 = chars.length - 1; i2 >= 0; --i2) {
            chars[i2] = (char)(text.charAt(i2) ^ xor);
            if (--i2 < 0) {
                break;
            }

            chars[i2] = (char)(text.charAt(i2) ^ i);
        }

        return new String(chars);
    }

    /**
     * Falls back to defaultValue when the tag is missing, is not a LongArrayValue, or holds an
     * empty array. An IntArrayValue is not widened to a long.
     */
    public long getLong(int tag, long defaultValue) {
        long result = defaultValue;
        TiffEntry entry = this.getEntry(tag);
        if (VariantConverter.isInstanceOf(entry, LongArrayValue.class)) {
            LongArrayValue e = (LongArrayValue)entry;
            if (e.getValues().length > 0) {
                result = e.getValues()[0];
            }
        }

        return result;
    }

    public void remove(int tag) {
        // Removing a tag that is absent does nothing.
        if (this.entries.containsKey(tag)) {
            this.entries.removeItemByKey(tag);
        }

    }

    /**
     * With category -1 the store is emptied first, so the given entries replace all others.
     * Because earlier pairs are gone, each entry then takes its tag's default category, except a
     * tag repeated in the array, which inherits its first occurrence's category. Other categories
     * add to or overwrite existing tags, and a null array only has the clearing effect.
     */
    public void putAll(int category, TiffEntry[] entries) {
        if (category == -1) {
            this.entries.clear();
        }

        if (entries != null) {
            TiffEntry[] array = entries;
            int count = entries.length;

            for(int index = 0; index < count; ++index) {
                TiffEntry entry = array[index];
                StoreEntry.store(this.entries, entry, category);
            }
        }

    }

    public PdfNumber2[] getObjects(int tag) {
        PdfNumber2[] result = null;
        TiffEntry entry = this.getEntry(tag);
        if (VariantConverter.isInstanceOf(entry, ObjectsValue.class)) {
            result = ((ObjectsValue)entry).getObjects();
        }

        return result;
    }

    /**
     * Returns the first int of the array, so a tag stored by putInts as {4, 7} yields 4. A missing
     * tag, another entry type or an empty array gives defaultValue.
     */
    public int getInt(int tag, int defaultValue) {
        int result = defaultValue;
        TiffEntry entry = this.getEntry(tag);
        if (VariantConverter.isInstanceOf(entry, IntArrayValue.class)) {
            IntArrayValue e = (IntArrayValue)entry;
            if (e.getValues().length > 0) {
                result = e.getValues()[0];
            }
        }

        return result;
    }

    public void putInts(int tag, int[] values, int category) {
        IntArrayValue entry = new IntArrayValue(tag);
        entry.setValues(values);
        StoreEntry.store(this.entries, entry, category);
    }

    /**
     * Category -1 returns every entry; otherwise only entries stored under that category are
     * returned, in the dictionary's value order.
     */
    public TiffEntry[] getAllEntries(int category) {
        List<TiffEntry> result = new List();
        Iterator<StoreEntry> iterator = this.entries.getValues().iterator();

        try {
            while(iterator.hasNext()) {
                StoreEntry entry = (StoreEntry)iterator.next();
                if (category == -1 || entry.getCategory() == category) {
                    result.addItem(entry.getEntry());
                }
            }
        } finally {
            // The finally block releases the iterator if it is Disposable, even when the loop
            // throws.
            if (VariantConverter.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        return (TiffEntry[])result.toArray(new TiffEntry[0]);
    }

    public void putObject(int tag, PdfNumber2 value, int category) {
        ObjectsValue entry = new ObjectsValue(tag);
        // Wrapped as a one-element array, so getObjects returns {value} and getObject returns
        // value.
        entry.setObjects(new PdfNumber2[]{value});
        StoreEntry.store(this.entries, entry, category);
    }

    public void putLong(int tag, long value, int category) {
        LongArrayValue entry = new LongArrayValue(tag);
        entry.setValues(new long[]{value});
        StoreEntry.store(this.entries, entry, category);
    }

    public void putFraction(int tag, Fraction value, int category) {
        ElementsValue entry = new ElementsValue(tag);
        entry.setFractions(new Fraction[]{value});
        StoreEntry.store(this.entries, entry, category);
    }

    public PdfNumber2 getObject(int tag) {
        PdfNumber2 result = null;
        TiffEntry entry = this.getEntry(tag);
        if (VariantConverter.isInstanceOf(entry, ObjectsValue.class)) {
            ObjectsValue e = (ObjectsValue)entry;
            // An empty object array gives null rather than throwing.
            if (e.getObjects().length > 0) {
                result = e.getObjects()[0];
            }
        }

        return result;
    }

    /**
     * Only reads entries written by putRawBytes. Bytes stored by putBytes live in a ByteTable and
     * give null here, just as getBytes ignores RawBytesValue entries.
     */
    public byte[] getRawBytes(int tag) {
        byte[] result = null;
        TiffEntry entry = this.getEntry(tag);
        if (VariantConverter.isInstanceOf(entry, RawBytesValue.class)) {
            result = ((RawBytesValue)entry).getBytes();
        }

        return result;
    }

    /**
     * Stored as a ByteTable, which only getBytes and getEntry read back.
     */
    public void putBytes(int tag, byte[] value, int category) {
        ByteTable entry = new ByteTable(tag);
        entry.setBuffer(value);
        StoreEntry.store(this.entries, entry, category);
    }
}

/*
 * Maps qualified names to schema items in a Dictionary. put and setEntry both store through the
 * indexer, and getItem reads through tryGetValue. The iterator walks the same dictionary through a
 * read-only enumerator wrapper, and entriesOf hands out the dictionary itself. decodeString undoes
 * a per-character XOR over a string.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeKey, decodeName, localize, token, xorDecode are stand-ins that return the empty string.

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericCollection;
import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.IEnumerable;

public class RegistryKeyA implements Iterable {
    private Dictionary<QualifiedName, SchemaItem> entries = new Dictionary<>();

    public IGenericCollection<SchemaItem> getValues() {
        return this.entries.getValues();
    }

    public void clear() {
        this.entries.clear();
    }

    /**
     * Characters are processed from the last index backwards in pairs: the current one is XORed
     * with salt3 and the one before it with salt2, so the salt depends on distance from the end.
     * For length 3, indexes 2 and 0 use salt3 and index 1 uses salt2. The break handles odd
     * lengths, an empty string returns empty, and a null argument fails at length().
     */
    public static String decodeString(String encodedString) {
        int salt1 = (2 ^ 5) << 3 ^ 3;
        int encodedStrLen = encodedString.length();
        char[] decodedString = new char[encodedStrLen];
        int salt2 = (2 ^ 5) << 4 ^ 5 << 1;
        int index;
        int i = index = encodedStrLen - 1;
        int salt3 = (2 ^ 5) << 4 ^ 1;
        while (i >= 0) {
            int n = index;
            char ch = encodedString.charAt(n);
            index--;
            decodedString[n] = (char)(ch ^ salt3);
            if (index < 0) break;
            int n2 = index;
            index--;
            decodedString[n2] = (char)(encodedString.charAt(n2) ^ salt2);
            i = index;
        }
        return new String(decodedString);
    }

    public void setEntry(QualifiedName key, SchemaItem value) {
        this.entries.set_Item(key, value);
    }

    @Override
    public IDictionaryEnumerator iterator() {
        return new IDictionaryEnumerator(){
            private IDictionaryEnumerator enumerator;
            private IEnumerable source;
            {
                this.source = RegistryKeyA.entriesOf(RegistryKeyA.this);
                this.enumerator = (IDictionaryEnumerator)this.source.iterator();
            }

            @Override
            public void remove() {
                throw new NotSupportedException2();
            }

            @Override
            public boolean hasNext() {
                return this.enumerator.hasNext();
            }

            @Override
            public SchemaItem getValue() {
                return (SchemaItem)this.enumerator.getValue();
            }

            @Override
            public QualifiedName getKey() {
                return (QualifiedName)this.enumerator.getKey();
            }

            @Override
            public DictionaryEntry getEntry() {
                return this.enumerator.getEntry();
            }

            @Override
            public void reset() {
                this.enumerator.reset();
            }

            @Override
            public Object next() {
                return this.enumerator.getEntry();
            }
        };
    }

    public SchemaItem getItem(QualifiedName key) {
        // The one-element array receives tryGetValue's output, and rec[0] stays null unless
        // tryGetValue writes into it.
        SchemaItem[] rec = new SchemaItem[1];
        this.entries.tryGetValue(key, rec);
        return rec[0];
    }

    public int size() {
        return this.entries.size();
    }

    /**
     * Returns the table's own dictionary object, so changes made through it change this table.
     */
    public static Dictionary entriesOf(RegistryKeyA table) {
        return table.entries;
    }

    public void put(QualifiedName key, SchemaItem value) {
        // Same effect as setEntry: storing under an existing key replaces its value.
        this.entries.set_Item(key, value);
    }

    public IGenericCollection<QualifiedName> getKeys() {
        return this.entries.getKeys();
    }

    public boolean containsKey(QualifiedName key) {
        return this.entries.containsKey(key);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeKey(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeName(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String localize(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String token(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecode(String s) {
        return "";
    }
}

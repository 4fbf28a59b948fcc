package com.spire.pdf.general.paper.font.type1.internals.parsing.objects;

import com.spire.pdf.packages.DictEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The entries of a font program dictionary (a Type 1 font's top or private dictionary, a CFF
 * dictionary), in the order they were read.
 */
public class DefinitionCollection implements Iterable<DictEntry> {
    private final List<DictEntry> definitions = new ArrayList<DictEntry>();

    public void add(DictEntry definition) {
        definitions.add(definition);
    }

    public void addAll(DefinitionCollection other) {
        // Appends the other's entries after these, keeping both orders; the entries themselves are
        // shared. Passing this collection to itself doubles it.
        definitions.addAll(other.definitions);
    }

    public int size() {
        return definitions.size();
    }

    public DictEntry getDefinition(int index) {
        // Throws IndexOutOfBoundsException outside 0 to size - 1.
        return definitions.get(index);
    }

    @Override
    public Iterator<DictEntry> iterator() {
        return definitions.iterator();
    }
}

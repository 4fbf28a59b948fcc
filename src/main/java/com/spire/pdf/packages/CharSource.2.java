/*
 * Declares a character source: position, offset and available-count queries, reads and peeks of
 * single characters and ints, filling attribute maps and hashtables, and a string write.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;

public interface CharSource {

    int getPosition();

    int available();

    char charAt(int offset);

    char currentChar();

    int getOffset();

    Hashtable getTable();

    IDictionary getDictionary();

    int readAttributes(AttributeMap2 map);

    int peekAttributes(AttributeMap2 map);

    int readTable(Hashtable target);

    int readEntries(Hashtable target);

    char peekChar();

    char skipChar();

    char readCharOrEnd();

    char readChar();

    int readInt();

    int peekInt();

    void writeString(String s);
}

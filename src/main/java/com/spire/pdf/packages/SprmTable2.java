/*
 * Keeps an ordered list of cipher suites and looks them up by position, code or name. addEntry
 * builds each suite as the class that the protocol flag picks and appends it. addItem appends a
 * suite that is already built, whatever its class. Every lookup is a linear scan that returns the
 * first match, so when a code or name repeats, the suite added earlier wins.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The cipher suites a security protocol supports, in order. The protocol flag picks the kind of
 * suite added: 192 (TLS, also the default -1073741824) or 48 (SSL 3.0).
 */
public class SprmTable2 {
    private final List<CipherSpec3> items = new ArrayList<CipherSpec3>();
    /**
     * Fixed when the table is built; addEntry reads it to pick the suite class.
     */
    private final int protocol;

    public SprmTable2(int protocol) {
        this.protocol = protocol;
    }

    public int getProtocol() {
        return this.protocol;
    }

    public int size() {
        return this.items.size();
    }

    public CipherSpec3 get(int index) {
        return this.items.get(index);
    }

    // The position of the suite with that code, or -1.
    public int indexOf(short code) {
        // Scans in insertion order, so a repeated code gives the lowest position.
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).getCode() == code) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Like indexOf, but returns the suite itself, or null when no suite has that code.
     */
    public CipherSpec3 getByCode(short code) {
        for (CipherSpec3 item : this.items) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return null;
    }

    // The suite of that name (names compare ignoring case), or null.
    public CipherSpec3 lookup(String name) {
        for (CipherSpec3 item : this.items) {
            // Suites with a null name are skipped, so a null name never matches.
            if (item.getName() != null && item.getName().equalsIgnoreCase(name)) {
                return item;
            }
        }
        return null;
    }

    public void addItem(CipherSpec3 item) {
        this.items.add(item);
    }

    public CipherSpec3 addEntry(short code, String name, int cipherType, int hashType, int exchangeType,
            boolean exportable, boolean blockMode, byte keyMaterialSize, byte expandedKeyMaterialSize,
            short effectiveKeyBits, byte ivSize, byte blockSize) {
        CipherSpec3 item;
        // Both TLS flags build a TlsKeyGenerator and SSL 3.0 builds a PdfPasswordHasher. Any other
        // flag throws before anything is appended, so the list is left unchanged.
        switch (this.protocol) {
            case -1073741824:
            case 192:
                item = new TlsKeyGenerator(code, name, cipherType, hashType, exchangeType, exportable, blockMode,
                        keyMaterialSize, expandedKeyMaterialSize, effectiveKeyBits, ivSize, blockSize);
                break;
            case 48:
                item = new PdfPasswordHasher(code, name, cipherType, hashType, exchangeType, exportable, blockMode,
                        keyMaterialSize, expandedKeyMaterialSize, effectiveKeyBits, ivSize, blockSize);
                break;
            default:
                throw new UnsupportedFeatureException(ErrorText7.decode(""));
        }
        // The new suite goes at the end, and its position is the size before the call.
        this.items.add(item);
        return item;
    }

    public String[] getNames() {
        // The names come in insertion order, one for each suite. A suite with no name leaves null
        // in its slot.
        String[] names = new String[this.items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = this.items.get(i).getName();
        }
        return names;
    }
}

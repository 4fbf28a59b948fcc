/*
 * Keeps four lists of name strings alongside a DER sequence (tag 0x30) that holds the same names
 * as tagged children. The string-array constructor appends children while filling the lists, in
 * the order e-mail, DNS, URI, then directory names. The sequence constructor works the other way:
 * it takes an existing sequence as its own and fills the lists from its children. encodeValue
 * encodes the sequence, and the getters copy the lists into arrays.
 */
package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

/**
 * The GeneralNames of an X.509 alternative-name extension: e-mail addresses (rfc822Name [1]),
 * DNS names ([2]), directory names ([4]) and URIs ([6]), read from or written to a DER sequence.
 */
public class GeneralNames {

    /**
     * Context-specific tags: 0x81, 0x82 and 0x86 are primitive, so the name's bytes are the
     * content itself; 0xA4 is constructed, because a directory name wraps an encoded Name.
     */
    private static final byte RFC822_NAME = (byte) 0x81;
    private static final byte DNS_NAME = (byte) 0x82;
    private static final byte DIRECTORY_NAME = (byte) 0xA4;
    private static final byte URI_NAME = (byte) 0x86;

    private final List<String> emailAddresses = new ArrayList<String>();
    private final List<String> dnsNames = new ArrayList<String>();
    private final List<String> directoryNames = new ArrayList<String>();
    private final List<String> uriNames = new ArrayList<String>();
    private ConstantTable sequence;

    public GeneralNames() {
        this.sequence = new ConstantTable((byte) 0x30);
    }

    public GeneralNames(String[] emailAddrs, String[] dnsNames, String[] uriNames, String[] dirNames) {
        this.sequence = new ConstantTable((byte) 0x30);
        addAll(RFC822_NAME, emailAddrs, this.emailAddresses);
        addAll(DNS_NAME, dnsNames, this.dnsNames);
        addAll(URI_NAME, uriNames, this.uriNames);
        // X500Principal parses each directory name and throws IllegalArgumentException on text it
        // cannot read; the resulting DER Name is nested inside the [4] wrapper.
        if (dirNames != null) {
            for (String name : dirNames) {
                ConstantTable tagged = new ConstantTable(DIRECTORY_NAME);
                tagged.addChild(new ConstantTable(new X500Principal(name).getEncoded()));
                sequence.addChild(tagged);
                directoryNames.add(name);
            }
        }
    }

    /** Reads the names from a DER sequence; other kinds of name are skipped. */
    public GeneralNames(ConstantTable sequence) {
        this.sequence = sequence;
        for (int i = 0; i < sequence.childCount(); i++) {
            ConstantTable item = sequence.getChild(i);
            switch (item.getTag()) {
                case RFC822_NAME:
                    // These names are decoded as US-ASCII; the String constructor replaces any
                    // byte outside ASCII with a replacement character.
                    emailAddresses.add(new String(item.getContent(), StandardCharsets.US_ASCII));
                    break;
                case DNS_NAME:
                    dnsNames.add(new String(item.getContent(), StandardCharsets.US_ASCII));
                    break;
                case DIRECTORY_NAME:
                // A [4] tag in primitive form is read as a directory name too; an item with no
                // first child is skipped.
                case (byte) 0x84:
                    ConstantTable name = item.getChild(0);
                    if (name != null) {
                        // getName gives the RFC 2253 form, so a name read back may not match,
                        // character for character, the text given to the other constructor.
                        directoryNames.add(new X500Principal(name.encode()).getName());
                    }
                    break;
                case URI_NAME:
                    uriNames.add(new String(item.getContent(), StandardCharsets.US_ASCII));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A null array adds nothing, while a null element throws NullPointerException from getBytes.
     */
    private void addAll(byte tag, String[] names, List<String> into) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            sequence.addChild(new ConstantTable(tag, name.getBytes(StandardCharsets.US_ASCII)));
            into.add(name);
        }
    }

    /** Gets the DER encoding of the sequence. */
    public byte[] encodeValue() {
        return sequence.encode();
    }

    /** Gets the directory names. */
    public String[] getNames() {
        // Each getter returns a new array, so changing it leaves the lists as they are.
        return directoryNames.toArray(new String[0]);
    }

    public String[] getEmailAddresses() {
        return emailAddresses.toArray(new String[0]);
    }

    public String[] getDnsNames() {
        return dnsNames.toArray(new String[0]);
    }

    public String[] getUriNames() {
        return uriNames.toArray(new String[0]);
    }

    @Override
    public String toString() {
        // Lines are grouped by kind, not by their order in the sequence: e-mail, DNS, directory,
        // then URI, each ending in the platform line separator.
        String nl = System.lineSeparator();
        StringBuilder sb = new StringBuilder();
        for (String s : emailAddresses) {
            sb.append("RFC822 Name=").append(s).append(nl);
        }
        for (String s : dnsNames) {
            sb.append("DNS Name=").append(s).append(nl);
        }
        for (String s : directoryNames) {
            sb.append("Directory Address: ").append(s).append(nl);
        }
        for (String s : uriNames) {
            sb.append("URL=").append(s).append(nl);
        }
        return sb.toString();
    }
}

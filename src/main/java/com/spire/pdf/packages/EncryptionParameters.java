/*
 * Reads a request sequence from its elements. An optional leading integer is the version, and the
 * next element is the service. After that each element is sorted by its type, not its position: an
 * integer is the nonce, a tagged value goes by its tag number, and anything else is the request
 * time. toASN1Primitive writes the fields back in a fixed order, leaving out the version when it
 * is 1 and each field that is null.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The information of a request to a data validation and certification server: version (1 when
 * absent), the service asked for, a nonce, the request time, and, tagged implicitly, the
 * requester [0], the request policy [1], the servers to use [2], the data locations [3] and
 * extensions [4].
 */
public class EncryptionParameters extends ASN1Object {
    /**
     * Starts at 1 because a sequence with no leading integer means version 1, and encoding leaves
     * the version out again when it is 1.
     */
    private int version = 1;
    private PdfObjectRef service;
    private BigInteger nonce;
    private TimestampValue requestTime;
    private AlgorithmSet requester;
    private SecurityAttributes requestPolicy;
    private AlgorithmSet servers;
    private AlgorithmSet dataLocations;
    private TaggedSet extensions;

    private EncryptionParameters(PdfArray7 seq) {
        int i = 0;
        // Only the first element can be the version. With [int 2, service, ...] the service comes
        // from index 1, and with [service, ...] it comes from index 0.
        if (seq.get(0) instanceof Asn1Integer) {
            this.version = Asn1Integer.getInstance(seq.get(i++)).getValue().intValue();
        }
        this.service = PdfObjectRef.getInstance(seq.get(i++));
        // The elements after the service come in any order. A later integer or untagged element
        // overwrites the one stored before it.
        while (i < seq.size()) {
            PropertyHolder2 x = seq.get(i++);
            if (x instanceof Asn1Integer) {
                this.nonce = ((Asn1Integer) x).getValue();
            } else if (x instanceof PdfValueBase) {
                PdfValueBase t = (PdfValueBase) x;
                // Each tag is read implicitly (the false argument), so its content is decoded as
                // the expected type. A tag outside 0 to 4 throws, with the tag number as the
                // message.
                switch (t.getTagNumber()) {
                    case 0:
                        this.requester = AlgorithmSet.getTagged(t, false);
                        break;
                    case 1:
                        this.requestPolicy = SecurityAttributes.getInstance(PdfArray7.fromContent(t, false));
                        break;
                    case 2:
                        this.servers = AlgorithmSet.getTagged(t, false);
                        break;
                    case 3:
                        this.dataLocations = AlgorithmSet.getTagged(t, false);
                        break;
                    case 4:
                        this.extensions = TaggedSet.getInstance(t, false);
                        break;
                    default:
                        throw new IllegalArgumentException(String.valueOf(t.getTagNumber()));
                }
            } else {
                this.requestTime = TimestampValue.getInstance(x);
            }
        }
    }

    public static EncryptionParameters getInstance(Object obj) {
        // Null is returned as null and an existing instance as it is. Anything else must be a
        // sequence for PdfArray7.cast.
        if (obj == null || obj instanceof EncryptionParameters) {
            return (EncryptionParameters) obj;
        }
        return new EncryptionParameters(PdfArray7.cast(obj));
    }

    public int getVersion() {
        return this.version;
    }

    /** The service asked for. */
    public PdfObjectRef getOwner() {
        return this.service;
    }

    /** The nonce, or null. */
    public BigInteger getFileId() {
        return this.nonce;
    }

    /** The request time, or null. */
    public TimestampValue getHandler() {
        return this.requestTime;
    }

    /** The request policy, or null. */
    public SecurityAttributes getSecurity() {
        return this.requestPolicy;
    }

    /** The servers to use, or null. */
    public AlgorithmSet getStringFilter() {
        return this.servers;
    }

    /** The data locations, or null. */
    public AlgorithmSet getMetadataFilter() {
        return this.dataLocations;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        // This mirrors the parser's default: version 1 writes no integer, and version 2 writes one
        // first.
        if (this.version != 1) {
            v.add(new Asn1Integer(this.version));
        }
        v.add(this.service);
        if (this.nonce != null) {
            v.add(new Asn1Integer(this.nonce));
        }
        if (this.requestTime != null) {
            v.add(this.requestTime);
        }
        // The array index is the tag number, so this order must match the parser's switch:
        // requester 0, policy 1, servers 2, locations 3, extensions 4.
        PropertyHolder2[] tagged = { this.requester, this.requestPolicy, this.servers, this.dataLocations, this.extensions };
        for (int tag = 0; tag < tagged.length; tag++) {
            if (tagged[tag] != null) {
                // Implicit tagging, the same form the constructor expects when it reads the value
                // back.
                v.add(new PdfPrimitive(false, tag, tagged[tag]));
            }
        }
        return new EncodedArray(v);
    }
}

/*
 * Holds a certificate extension's CA flag and optional path-length limit, encoded as a DER
 * SEQUENCE of an optional BOOLEAN and an optional INTEGER. The value constructor builds raw bytes
 * with encodeOID. copyFrom and the payload constructor run raw bytes through parse, whose status
 * lands in state. The getters answer only in states 0 and 4 and throw CryptoException otherwise,
 * and toString chooses its output by the same state.
 */
package com.spire.pdf.packages;

public final class PathObject extends CertificateExtension {
    public static final String EMPTY_STRING_1 = "";

    public static final String EMPTY_STRING_2 = "";
    private boolean hasPathLen;
    private int pathLenConstraint;
    private boolean isCa;
    /**
     * Parse status: 0 parsed, 1 empty or undecodable, 2 wrong outer tag, 3 too short. It starts at
     * 0, so value-built objects are readable.
     */
    private int state;

    /**
     * A BOOLEAN TRUE is added only when isCa and an INTEGER only when hasPathLen, so a non-CA
     * object without a limit encodes as a childless SEQUENCE.
     */
    public byte[] encodeOID() {
        ConstantTable seq = new ConstantTable((byte) 48);

        if (isCa) {
            seq.addChild(new ConstantTable((byte) 1, new byte[]{-1}));
        }
        if (hasPathLen) {
            // Zero is written directly as one content byte 0x00; other values go through
            // DerIntegerConverter.
            if (pathLenConstraint == 0) {
                seq.addChild(new ConstantTable((byte) 2, new byte[]{0}));
            } else {
                seq.addChild(DerIntegerConverter.encode(pathLenConstraint));
            }
        }
        return seq.encode();
    }

    /**
     * Returns the field in states 0 and 4; other states throw CryptoException.
     * getPathLenConstraint and isCa follow the same rule.
     */
    public boolean hasPathLen() {
        int i = state;
        switch (i) {
            case 0:
            case 4: {
                boolean obj = hasPathLen;
                while (true) {
                    if (0 == 0) {
                        return obj;
                    }
                }
            }
            default: {
                throw new CryptoException(Messages3.decode(""));
            }
        }
    }

    public int getPathLenConstraint() {
        int i = state;
        switch (i) {
            case 0:
            case 4: {
                int o = pathLenConstraint;
                while (true) {
                    if (0 == 0) {
                        return o;
                    }
                }
            }
            default: {
                throw new CryptoException(Type1FontInfo.unscrambleText(""));
            }
        }
    }

    /**
     * Copies OID, raw bytes and criticality from another CertificateExtension, then reparses to
     * refresh the fields and state. Null throws NullArgumentException and a non-extension throws
     * ArgumentException2. A source with no OID gets the default one.
     */
    @Override
    public void copyFrom(ObjectPayload copy) {
        if (copy == null) {
            throw new NullArgumentException(Messages3.decode(""));
        }
        CertificateExtension x509Basic = VariantConverter.castTo(copy, CertificateExtension.class);
        if (x509Basic == null) {
            throw new ArgumentException2(StringFormatter.format(Type1FontInfo.unscrambleText("")),
                Messages3.decode("")
            );
        } else if (x509Basic._oid == null) {
            this._oid = new ObjectIdentifier(EMPTY_STRING_1, EMPTY_STRING_2);
            this.setRawData(x509Basic.getRawData());
            super.setCritical(x509Basic.isCritical());
            this.state = parse(this.getRawData());
        } else {
            this._oid = new ObjectIdentifier(x509Basic._oid);
            this.setRawData(x509Basic.getRawData());
            super.setCritical(x509Basic.isCritical());
            this.state = parse(this.getRawData());
        }
    }

    public boolean isCa() {
        int i = state;
        switch (i) {
            case 0:
            case 4: {
                boolean verify = isCa;
                while (true) {
                    if (0 == 0) {
                        return verify;
                    }
                }
            }
            default: {
                throw new CryptoException(Type1FontInfo.unscrambleText(""));
            }
        }
    }

    public PathObject() {
        this._oid = new ObjectIdentifier(EMPTY_STRING_1, EMPTY_STRING_2);
    }

    /**
     * A negative limit is rejected only when hasPathLen is true; without it pathLenConstraint
     * stays 0 and is not encoded.
     */
    public PathObject(boolean isCa, boolean hasPathLen, int pathLenConstraint, boolean critical) {
        if (hasPathLen) {
            if (pathLenConstraint < 0) {
                throw new ArgumentOutOfRangeException2(Type1FontInfo.unscrambleText(""));
            }
            this.pathLenConstraint = pathLenConstraint;
        }
        this.hasPathLen = hasPathLen;
        this.isCa = isCa;
        this._oid = new ObjectIdentifier(EMPTY_STRING_1, EMPTY_STRING_2);
        super.setCritical(critical);
        this.setRawData(this.encodeOID());
    }

    /**
     * Takes the payload's raw bytes as they are and parses them; null throws
     * NoSignedDataException.
     */
    public PathObject(ObjectPayload code, boolean critical) {
        if (code != null) {
            this._oid = new ObjectIdentifier(EMPTY_STRING_1, EMPTY_STRING_2);
            this._raw = code.getRawData();
            super.setCritical(critical);
            this.state = parse(this.getRawData());
            return;
        }
        throw new NoSignedDataException();
    }

    /**
     * Checks run in order: null or empty gives 1, a first byte other than 48 gives 2, under three
     * bytes gives 3 unless exactly 30 00, and a decoding failure gives 1. For example, 30 alone
     * gives 3 and 30 05 gives 3, while 30 00 goes on to decoding.
     */
    public int parse(byte[] dates) {
        if (dates != null && dates.length != 0) {
            int firstTag = VariantConverter.toInt(Byte.valueOf(dates[0]), 6);
            if (firstTag != 48) {
                return 2;
            }
            if (dates.length < 3 && (dates.length != 2 || VariantConverter.toInt(Byte.valueOf(dates[1]), 6) != 0)) {
                return 3;
            }
            try {
                ConstantTable seq = new ConstantTable(dates);
                int index = 0;
                ConstantTable item = seq.getChild(index);
                index++;
                // isCa becomes true only when the first content byte reads as 255.
                if (item != null && VariantConverter.toInt(Byte.valueOf(item.getTag()), 6) == 1) {
                    this.isCa = VariantConverter.toInt(Byte.valueOf(item.getContent()[0]), 6) == 255;
                    item = seq.getChild(index);
                    index++;
                }
                // When no BOOLEAN came first, item still holds child 0, so a lone INTEGER is read
                // as the limit.
                if (item != null && VariantConverter.toInt(Byte.valueOf(item.getTag()), 6) == 2) {
                    this.hasPathLen = true;
                    this.pathLenConstraint = DerIntegerConverter.decode(item);
                }
                return 0;
            } catch (RuntimeException e) {
                return 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public String toString(boolean multiLine) {
        int i = state;
        switch (i) {
            case 1: {
                String text = StringHelper.EMPTY_STRING;
                while (true) {
                    if (0 == 0) {
                        return text;
                    }
                }
            }
            case 2:
            case 3: {
                return rawToString(this._raw);
            }
            case 4: {
                return Messages3.decode("");
            }
            default: {
                if (!(PathObject.EMPTY_STRING_1).equals(this._oid.getAlgorithm())) {
                    return StringFormatter.formatObjects(Type1FontInfo.unscrambleText(""),
                        this._oid.getAlgorithm());
                }

                TextBuilder buf = new TextBuilder();
                buf.append2(Messages3.decode(""));

                if (this.isCa) {
                    buf.append2("");
                } else {
                    buf.append2(Type1FontInfo.unscrambleText(""));
                }
                if (multiLine) {
                    buf.append2(ConstantPool.NEW_LINE);
                } else {
                    buf.append2(Messages3.decode(""));
                }
                buf.append2(Type1FontInfo.unscrambleText(""));

                if (this.hasPathLen) {
                    buf.appendInt(this.pathLenConstraint);
                } else {
                    buf.append2(Messages3.decode(""));
                }
                if (multiLine) {
                    buf.append2(ConstantPool.NEW_LINE);
                }
                return buf.toString();
            }
        }
    }
}

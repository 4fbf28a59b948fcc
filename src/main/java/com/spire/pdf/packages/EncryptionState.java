/*
 * Holds a flat set of numeric header fields plus a header block, an entry table and two byte
 * arrays, and supports text rendering, copying and field-by-field equality. toString formats every
 * field in declaration order, splitting two of the longs into bytes and turning several codes into
 * names through registry lookups. Clone builds a fresh instance and fills it with CloneTo, which
 * copies primitives, copies the header and entry table into the target's own objects, and shares
 * the digest and signature arrays. equals filters out null, identity and foreign types before
 * fieldsEqual compares every field.
 */
package com.spire.pdf.packages;

public class EncryptionState extends AbstractNumeric<EncryptionState> {

    public long headerFlags;
    public long generation;
    public long timestamp;
    public int  revision;

    public int algorithmType;

    public int kind;
    /**
     * Created eagerly so CloneTo can copy into the target's existing header instead of replacing
     * it.
     */
    public HeaderBlock header = new HeaderBlock();
    public long offset;

    public long lastModified;

    public long lengthBytes;

    public long streamLength;

    public long checksum;
    public long count;

    public int status;
    public EntryTable entries;

    public long reserved;
    public byte[] digest;
    public byte[] signature;

    public EncryptionState() {
        // Created here for the same reason as header, so CloneTo always has a target table to
        // fill.
        entries = new EntryTable();
    }

	@Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        sb.appendFormat(TextResources.xorString(""), this.headerFlags);
        sb.appendFormat(FormulaSupport.getString(""), this.generation);
        // The four low bytes are emitted from index 3 down to 0, so the highest of the four is
        // printed first.
        byte[] bytes = ByteConverter2.getBytes(this.timestamp);
        sb.appendFormat(TextResources.xorString(""), bytes[3], bytes[2], bytes[1], bytes[0]);
        sb.appendFormat(FormulaSupport.getString(""), NumberUtils.codeToLabel(this.revision));
        sb.appendFormat(TextResources.xorString(""), EnumBase.getName(AlgorithmIdRegistry.class, this.algorithmType));
        sb.appendFormat(FormulaSupport.getString(""), EnumBase.getName(AlgorithmIdRegistry.class, this.kind));
        sb.appendFormat(TextResources.xorString(""), this.header.Clone());
        bytes = ByteConverter2.getBytes(this.offset);
        // Each byte is masked with 0xff before the char cast, so a negative byte such as -1
        // becomes char 255 rather than a sign-extended value.
        sb.appendFormat(FormulaSupport.getString(""), (char) (bytes[3] & 0xff),
                (char) (bytes[2] & 0xff),
                (char) (bytes[1] & 0xff),
                (char) (bytes[0] & 0xff));
        // The two long codes here and on the next line are turned into names through enum lookups
        // rather than printed as numbers.
        sb.appendFormat(TextResources.xorString(""), EnumBase.getName(CipherType.class, this.lastModified));
        sb.appendFormat(FormulaSupport.getString(""), EnumBase.getName(ObjectKind.class, this.lengthBytes));
        sb.appendFormat(TextResources.xorString(""), this.streamLength);
        sb.appendFormat(FormulaSupport.getString(""), this.checksum);
        sb.appendFormat(TextResources.xorString(""), this.count);
        sb.appendFormat(FormulaSupport.getString(""), EnumBase.getName(FilterType.class, this.status));
        sb.appendFormat(TextResources.xorString(""), this.entries.Clone());
        sb.appendFormat(FormulaSupport.getString(""), this.reserved);
        TextBuilder inner = new TextBuilder();
        // The digest bytes are formatted into a separate builder, which is then inserted as a
        // single argument; the loop needs digest to be non-null.
        for (byte b : this.digest)
            inner.appendFormat(TextResources.xorString(""), b);
        sb.appendFormat(FormulaSupport.getString(""), inner);
        // Only the first signature byte is printed, so signature must be non-null and hold at
        // least one element.
        sb.appendFormat(TextResources.xorString(""), this.signature[0]);
        return sb.toString();
    }

	@Override
	public EncryptionState Clone() {
		EncryptionState clone = new EncryptionState();
        CloneTo(clone);
        return clone;
	}

	@Override
	public boolean equals(Object other) {
        // With assertions enabled, a null argument raises AssertionError here before the null
        // check below can return false.
        assert (other != null);

        if (ObjectUtils.referenceEquals(null, other))
            return false;

        if (ObjectUtils.referenceEquals(this, other))
            return true;

        if (!(other instanceof EncryptionState))
            return false;

        return fieldsEqual((EncryptionState) other);
	}

	@Override
	public Object clone() {
		return Clone();
	}

	@Override
	public void CloneTo(EncryptionState target) {
		target.headerFlags = this.headerFlags;
        target.generation = this.generation;
        target.timestamp = this.timestamp;
        target.revision = this.revision;
        target.algorithmType = this.algorithmType;
        target.kind = this.kind;
        // The header and entry table are copied into objects the target already owns, while the
        // digest and signature arrays below are assigned by reference and end up shared by both
        // instances.
        this.header.CloneTo(target.header);
        target.offset = this.offset;
        target.lastModified = this.lastModified;
        target.lengthBytes = this.lengthBytes;
        target.streamLength = this.streamLength;
        target.checksum = this.checksum;
        target.count = this.count;
        target.status = this.status;
        this.entries.CloneTo(target.entries);
        target.reserved = this.reserved;
        target.digest = this.digest;
        target.signature = this.signature;
	}

	/**
	 * Primitives are compared with ==, and the header, entries and both byte arrays go through
	 * ObjectUtils.objectEquals.
	 */
	private boolean fieldsEqual(EncryptionState other) {
        return other.headerFlags == this.headerFlags
            && other.generation == this.generation
            && other.timestamp == this.timestamp
            && other.revision == this.revision
            && other.algorithmType == this.algorithmType
            && other.kind == this.kind
            && ObjectUtils.objectEquals(other.header, this.header)
            && other.offset == this.offset
            && other.lastModified == this.lastModified
            && other.lengthBytes == this.lengthBytes
            && other.streamLength == this.streamLength
            && other.checksum == this.checksum
            && other.count == this.count
            && other.status == this.status
            && ObjectUtils.objectEquals(other.entries, this.entries)
            && other.reserved == this.reserved
            && ObjectUtils.objectEquals(other.digest, this.digest)
            && ObjectUtils.objectEquals(other.signature, this.signature);
    }

	public static boolean areEqual(EncryptionState a, EncryptionState b) {
        // Calls a.equals, so a must be non-null.
        return a.equals(b);
    }
}

/*
 * Assembles EncryptionParameters either from scratch around an owner reference or starting from
 * the fields of existing parameters. Setters record the optional parts. build writes them into an
 * element list in a fixed order: version when not 1, owner, file id, handler, then each non-null
 * filter, security or permission set under its own numeric tag. The list is wrapped as an encoded
 * sequence and parsed back through EncryptionParameters.getInstance.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class SecurityBuilder
{
    /**
     * Non-null only for builders made from existing parameters; while set, it locks version,
     * handler, permissions and security against change.
     */
    private EncryptionParameters source;

    private final PdfObjectRef owner;

    /**
     * Starts at 1, which build leaves out of the encoding.
     */
    private int version = DEFAULT_VERSION;

    private BigInteger fileId;

    private TaggedSet permissions;

    private TimestampValue handler;

    private SecurityAttributes security;

    private AlgorithmSet stringFilter;

    private AlgorithmSet metadataFilter;

    private AlgorithmSet streamFilter;

    private static final int DEFAULT_VERSION = 1;

    private static final int MIN_VERSION = 1;
    private static final int NONE = 0;
    private static final int SECURITY_LEVEL_TWO = 2;
    private static final int SECURITY_LEVEL_THREE = 3;
    private static final int SECURITY_LEVEL_FOUR = 4;

    public SecurityBuilder(PdfObjectRef owner)
    {
        this.owner = owner;
    }

    /**
     * source must be non-null, since its getters are read right away.
     */
    public SecurityBuilder(EncryptionParameters source)
    {
        this.source = source;
        owner = source.getOwner();
        version = source.getVersion();

        fileId = source.getFileId();

        handler = source.getHandler();

        security = source.getSecurity();

        stringFilter = source.getStringFilter();

        metadataFilter = source.getMetadataFilter();
    }

    public void setVersion(int version)
    {
        // Once copied from existing parameters the version is fixed, while the filters and file id
        // stay settable.
        if (source != null)
        {
            throw new IllegalStateException(TextResources.decode(""));
        }
        this.version = version;
    }

    public void setFileId(BigInteger id)
    {
        if (source != null)
        {
            if (source.getFileId() == null)
            {
                this.fileId = id;
            }
            else
            {
                byte[] sourceBytes = source.getFileId().toByteArray();
                byte[] idBytes = BigIntegerBytes.toBytes(id);

                byte[] combined = new byte[sourceBytes.length + idBytes.length];
                System.arraycopy(sourceBytes, 0, combined, 0, sourceBytes.length);
                System.arraycopy(idBytes, 0, combined, sourceBytes.length, idBytes.length);

                this.fileId = new BigInteger(combined);
            }
        }
        this.fileId = id;
    }

    public void setHandler(TimestampValue handler)
    {
        if (source != null)
        {
            throw new IllegalStateException(MessageResources.decode(""));
        }
        this.handler = handler;
    }

    public void setPermissions(TaggedSet permissions)
    {
        if (source != null)
        {
            throw new IllegalStateException(MessageResources.decode(""));
        }
        this.permissions = permissions;
    }


    public void setSecurity(SecurityAttributes security)
    {
        if (source != null)
        {
            throw new IllegalStateException(TextResources.decode(""));
        }
        this.security = security;

    }

    /**
     * Filters can be set at any time; each call replaces the earlier set, and null drops the entry
     * from build's output.
     */
    public void setStringFilter(AlgorithmSet stringFilter)
    {
        this.stringFilter = stringFilter;
    }

    public void setStreamFilter(AlgorithmSet streamFilter)
    {
        this.streamFilter = streamFilter;
    }

    public void setMetadataFilter(AlgorithmSet metadataFilter)
    {
        this.metadataFilter = metadataFilter;
    }

    /**
     * Wraps the filter in a new AlgorithmSet, replacing any set given before.
     */
    public void setStringFilterObject(AlgorithmWrapper filter)
    {
        setStringFilter(new AlgorithmSet(filter));
    }

    public void setStreamFilterObject(AlgorithmWrapper filter)
    {
        setStreamFilter(new AlgorithmSet(filter));
    }

    public void setMetadataFilterObject(AlgorithmWrapper filter)
    {
        setMetadataFilter(new AlgorithmSet(filter));
    }

    /**
     * XORs each character with one of two fixed keys, alternating from the end: with length 3,
     * index 2 uses oddKey, index 1 evenKey and index 0 oddKey again. Applying it twice returns the
     * input, and an empty string gives an empty string.
     */
    public static String xorString(String s)
    {
        int length = s.length();
        char[] chars = new char[length];
        int evenKey = (2 ^ 5) ^ ((3 ^ 5) << 4);
        int oddKey = 5 ^ (3 << 3);

        int i = length - 1;
        while (i >= 0)
        {
            chars[i] = (char)(s.charAt(i) ^ oddKey);
            i--;

            if (i < 0)
            {
                break;
            }
            chars[i] = (char)(s.charAt(i) ^ evenKey);
            i--;
        }
        return new String(chars);
    }

    public EncryptionParameters build()
    {
        ElementList elements = new ElementList();

        // A version of 1 is omitted, so only other versions appear in the encoding.
        if (version != MIN_VERSION)
        {
            elements.add(new Asn1Integer(version));
        }

        elements.add(owner);

        if (fileId != null)
        {
            elements.add(new Asn1Integer(fileId));
        }

        if (handler != null)
        {
            elements.add(handler);
        }

        // Tags pair with the array below by position: streamFilter 0, security 1, stringFilter 2,
        // metadataFilter 3, permissions 4; reordering either array changes the encoding.
        int[] tags = {0, 1, 2, 3, 4};

        PropertyHolder2[] primitives = {
                streamFilter,
                security,
                stringFilter,
                metadataFilter,
                permissions
        };

        for (int i = 0; i < tags.length; i++)
        {
            PropertyHolder2 primitive = primitives[i];
            // Null parts are skipped, so tags can have gaps, e.g. setting only security and
            // permissions yields tags 1 and 4.
            if (primitive != null)
            {
                elements.add(new PdfPrimitive(false, tags[i], primitive));
            }
        }

        return EncryptionParameters.getInstance(new EncodedArray(elements));
    }
}

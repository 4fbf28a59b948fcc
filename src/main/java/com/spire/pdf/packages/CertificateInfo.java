/*
 * Wraps an X509Certificate2 with an integer bit mask of flags. On load, it expands that mask into
 * an array of NamedFlagValue entries, one per set bit, each holding the bit as its code and the
 * name NamedFlagValue.nameOf gives for it. Callers set the mask with setFlags and must call load
 * before getEntries, which returns null until then. The entries are not rebuilt when the flags
 * change afterwards. The subject name is only ever the empty-string constant set in the
 * constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

/**
 * 证书信息
 */
public class CertificateInfo
{
    
    /**
     * Bit mask read by load; only the 22 bits that load tests one by one are turned into entries.
     */
    private int flags;
    
    /**
     * Null until load runs; after that, an array whose length is the number of set bits in flags
     * at that moment.
     */
    private NamedFlagValue[] entries;
    
    private X509Certificate2 certificate;
    
    private String subjectName;
    
    public CertificateInfo(final X509Certificate2 cert)
    {
        certificate = cert;
        
        subjectName = TextHelper.EMPTY_STRING;
    }
    
    public int getFlags()
    {
        return flags;
    }
    
    public void setFlags(final int value)
    {
        flags = value;
    }
    
    // Fills the next entry with the flag when it is set, advancing the shared position
    private void addFlagEntry(final NamedFlagValue[] le, final int[] count, final int flags, final int flag)
    {
        if ((flags & flag) != 0)
        {
            le[count[0]].setCode(flag);
            le[count[0]].setName(NamedFlagValue.nameOf(flag));
            // The position lives in a one-element array so the increment made here is seen by load
            // and by the next addFlagEntry call.
            count[0]++;
        }
    }
    
    public NamedFlagValue[] getEntries()
    {
        return entries;
    }
    
    public X509Certificate2 getCertificate()
    {
        return certificate;
    }

    /** The certificate's DER encoding. */
    public byte[] getEncoded()
    {
        // Delegates to getRawData of the wrapped certificate on every call.
        return certificate.getRawData();
    }
    
    public String getSubjectName()
    {
        return subjectName;
    }
    
    private int countBits(final int flags)
    {
        int count = 0;
        int mask = 0x01;
        
        // Tests all 32 positions, the sign bit included, so flags = -1 gives 32 and flags = 0x21
        // gives 2.
        for (int i = 0; i < Integer.SIZE; i++, mask <<= 1)
        {
            if ((mask & flags) == mask)
            {
                count++;
            }
        }
        
        return count;
    }
    
    public void load()
    {
        // A zero mask yields an empty array rather than leaving entries null.
        if (flags == 0)
        {
            entries = (NamedFlagValue[]) ArrayUtil.toArray(ArrayUtil.newArray(VariantConverter
                .describeType(NamedFlagValue.class), 0));
            return;
        }
        
        int count = countBits(flags);
        entries = (NamedFlagValue[]) ArrayUtil.toArray(ArrayUtil.newArray(VariantConverter
            .describeType(NamedFlagValue.class), count));
        // Shared write position for addFlagEntry, starting at slot 0.
        int[] icount = new int[1];
        
        // Bit 0x20 is placed first, ahead of the lower bits, and the rest follow in ascending
        // order; for example flags = 0x21 gives a two-slot array holding 0x20 then 0x01.
        addFlagEntry(entries, icount, flags, 0x00000020);
        addFlagEntry(entries, icount, flags, 0x00000001);
        addFlagEntry(entries, icount, flags, 0x00000002);
        addFlagEntry(entries, icount, flags, 0x00000004);
        addFlagEntry(entries, icount, flags, 0x00000008);
        addFlagEntry(entries, icount, flags, 0x00000010);
        addFlagEntry(entries, icount, flags, 0x00000040);
        addFlagEntry(entries, icount, flags, 0x00000080);
        addFlagEntry(entries, icount, flags, 0x00000100);
        addFlagEntry(entries, icount, flags, 0x00000200);
        addFlagEntry(entries, icount, flags, 0x00000400);
        addFlagEntry(entries, icount, flags, 0x00000800);
        addFlagEntry(entries, icount, flags, 0x00001000);
        addFlagEntry(entries, icount, flags, 0x00002000);
        addFlagEntry(entries, icount, flags, 0x00004000);
        addFlagEntry(entries, icount, flags, 0x00008000);
        addFlagEntry(entries, icount, flags, 0x00010000);
        addFlagEntry(entries, icount, flags, 0x00020000);
        addFlagEntry(entries, icount, flags, 0x00040000);
        addFlagEntry(entries, icount, flags, 0x00080000);
        addFlagEntry(entries, icount, flags, 0x01000000);
        addFlagEntry(entries, icount, flags, 0x02000000);
    }
    
}

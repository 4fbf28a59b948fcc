/*
 * Copies a generic OpenType table, then reads a digest string from its buffer starting at the data
 * offset, and toString appends that digest.
 */
package com.spire.pdf.packages;

public class CmapTable extends OpenTypeTable {
	private String digest;

    @Override
    public String toString() {
        return StringHelper.concatAll(super.toString(), com.spire.ms.System.Exception.decodeText(""), this.digest.toString());
    }
	
    public CmapTable(OpenTypeTable otTable)
    {
        copyFrom(otTable);
        int len = otTable.getData().getOffset();
        
        Byte[] insp = (Byte[])otTable.getData().getBuffer();
        // A one-element array passes the offset into readDigest, which can advance it in place.
        int[] tmp=new int[1];
        tmp[0]=len;
        this.digest = DnsPacket.readDigest(insp, tmp);
        len=tmp[0];
    }

	public String getDigest() {
		return digest;
	}

}

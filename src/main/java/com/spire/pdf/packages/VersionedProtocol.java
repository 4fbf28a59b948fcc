/*
 * An ExtensionBase whose header kind is 534 or 535. getKindCode chooses 534 only when both the uid
 * and the extra data are present. isExtended is true for kind 535. readHeader checks the stream
 * against the matcher from createDefaults.
 */
package com.spire.pdf.packages;

public class VersionedProtocol extends ExtensionBase
{
	@Override
	public AttributeMatcher getDescriptor()
	{
		return createDefaults();
	}

	@Override
	public int getLength()
	{
		// The char literals widen to int, so kind 534 gives a length of 50 ('2') and any other
		// kind gives 66 ('B').
		return this.getHeader().getKind() == 534 ? '2' : 'B';
	}

	@Override
	public short getKindCode()
	{
		return (short)(this.getUid() != null && this.getExtraData() != null ? 534 : 535);
	}

	@Override
	public boolean isExtended()
	{
		return this.getHeader().getKind() == 535;
	}

	@Override
	public void readHeader(ByteStreamReader reader)
	{
		boolean matched;
		try
		{
			matched = AttributeMatcher.readAndMatch(VersionedProtocol.createDefaults(), reader);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		if (!matched)
		{
			throw new IllegalStateException(SignatureException2.getMessage(""));
		}
	}

	public static AttributeMatcher createDefaults()
	{
		// The matcher accepts either kind, 534 or 535, together with the value 0xF01B.
		AttributeMatcher settings = new AttributeMatcher();
		settings.setSecondaryShort((short)0);
		settings.addPrimaryShort((short)534);
		settings.addPrimaryShort((short)535);
		settings.setIntValue(0xF01B);
		return settings;
	}
}

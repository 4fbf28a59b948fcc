package com.spire.pdf.packages;

public class VersionedProtocol extends ExtensionBase
{
	@Override
	public int getProtocolFlags()
	{
		return this.getVersion().getCode() == 534 ? '2' : 'B';
	}

	@Override
	public short getVersionCode()
	{
		return (short)(this.getPrimary() != null && this.getSecondary() != null ? 534 : 535);
	}

	@Override
	public boolean isExtendedVersion()
	{
		return this.getVersion().getCode() == 535;
	}

	@Override
	public void checkReader(ByteStreamReader reader)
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
		AttributeMatcher settings = new AttributeMatcher();
		settings.setSecondaryShort((short)0);
		settings.addPrimaryShort((short)534);
		settings.addPrimaryShort((short)535);
		settings.setIntValue(0xF01B);
		return settings;
	}
}

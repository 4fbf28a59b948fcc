package com.aspose.email;

class zasn extends zeo
{
	private Pop3MessageInfoCollection entries;
	
	public zasn(zej engine)
	{
		super(zbit.a(new byte[]{}), false, engine);
	}
	
	public zasn(zej engine, int number)
	{
		super(zbit.a(new byte[]{}), true, engine, com.aspose.email.internal.numerics.IntegerHelper.formatInt32(number));
	}
	
	public final Pop3MessageInfoCollection i() 
	{ 
		return entries; 
	}
	
	@Override
	public void f()
	{
		entries = null;
		if (e() == null || e().length < 1)
		{
			throw new Pop3Exception("The server returned an invalid response to the LIST command.");
		}
		
		Pop3MessageInfoCollection result = new Pop3MessageInfoCollection();
		
		// Determine first line type
		if (e()[0].c() == 1)
		{
			int partsCount;
			if (g())
			{
				partsCount = 3;
			}
			else
			{
				partsCount = 2;
			}
			
			for (zasz line : e())
			{
				zasy parser = new zasy(line.a());
				String[] tokens = new String[3];
				int number = parser.a(tokens.length, tokens);
				if (partsCount == number)
				{
					try
					{
						// Add message details
						switch (number)
						{
							case 2:
								if (!zbit.a(new byte[]{}).equals(tokens[0]))
								{
									result.addItem(new Pop3MessageInfo(
											com.aspose.email.internal.numerics.IntegerHelper.parseInt32(tokens[0]), null,
											com.aspose.email.internal.numerics.LongHelper.parse(tokens[1])));
								}
								break;
							case 3:
								if (zbit.a(new byte[]{}).equals(tokens[0]))
								{
									result.addItem(new Pop3MessageInfo(
											com.aspose.email.internal.numerics.IntegerHelper.parseInt32(tokens[1]), null,
											com.aspose.email.internal.numerics.LongHelper.parse(tokens[2])));
								}
								break;
						}
					}
					catch (RuntimeException ex) // Rethrow parse failures as Pop3Exception
					{
						throw new Pop3Exception(
								"The server returned an invalid response to the LIST command.");
					}
				}
			}
			
			entries = result;
		}
	}
}

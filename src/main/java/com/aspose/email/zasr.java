package com.aspose.email;

class zasr extends zasx
{
	public zasr(zej temp)
	{
		super(zbit.a(new byte[]{}), temp);
	}
}

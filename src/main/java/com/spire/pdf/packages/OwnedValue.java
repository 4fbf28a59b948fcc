/*
 * Pairs a BigInteger value with the KeyParameters it belongs to, rejecting an RSA
 * private-parameter owner at construction and exposing both through getters.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class OwnedValue implements CipherParameters
{
	private KeyParameters owner;
	private BigInteger value;
	public BigInteger getValue()
	{
		return value;
	}
	public OwnedValue(KeyParameters owner, BigInteger value)
	{
		if (owner instanceof RsaPrivateParams)
		{
			throw new IllegalArgumentException(LabelTable.getMessage(""));
		}
		this.owner = owner;
		this.value = value;
	}
	public KeyParameters getOwner()
	{
		return owner;
	}
}

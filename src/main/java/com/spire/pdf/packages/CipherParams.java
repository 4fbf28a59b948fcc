/*
 * Pairs key material with a CipherSpecRing whose offset and size control how the key is read from
 * a stream or byte array and how it is serialised. equals and hashCode both cover the key and the
 * spec, so two instances match only when both are equal.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public  class CipherParams extends ContextBase
{

	public CipherParams(IntArrayHolder key, CipherSpecRing spec)
	{
		super(false);
		this.key = key;
		this.params = spec;
	}

	public void writeTo(OutputStream os) throws IOException
	{
		os.write(toBytes());
	}

	/**
	 * Passes the spec's size to key.toBytes, and writeTo sends exactly these bytes.
	 */
	public byte[] toBytes()
	{
		return key.toBytes(params.size);
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + (key == null ? 0 : key.hashCode());
		result = prime * result + (params == null ? 0 : params.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		CipherParams other = (CipherParams) obj;
		if (key == null)
		{
			if (other.key != null) return false;
		}
		else
		{
			if (!key.equals(other.key)) return false;
		}
		if (params == null)
		{
			if (other.params != null) return false;
		}
		else
		{
			if (!params.equals(other.params)) return false;
		}
		return true;
	}

	/**
	 * Public, and read by equals and hashCode, so reassigning it changes both results.
	 */
	public IntArrayHolder key;

	private CipherSpecRing params;

	/**
	 * Reads spec.size units starting at spec.offset. spec must be non-null because it is
	 * dereferenced before it is stored.
	 */
	public CipherParams(InputStream s, CipherSpecRing spec) throws IOException
	{
		super(false);
		key = IntArrayHolder.readFrom(s, spec.offset, spec.size);
		this.params = spec;
	}

	public CipherParams(byte[] bytes, CipherSpecRing spec)
	{
		super(false);
		key = IntArrayHolder.fromBytes(bytes, spec.offset, spec.size);
		this.params = spec;
	}

}

package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Base implementation of ObjectResolver.
 */
public abstract class AbstractObjectResolver implements Comparer
{ 
	/// <summary>
	/// Constructs a Name.
	/// The default implementation returns a new NameObject instance.
	/// </summary>
	/// <param name="algorithmId">The algorithm context</param>
	/// <param name="reference">The text of the Name</param>
	/// <returns>The name</returns>
	public PropertyHolder2 createName(AlgorithmId algorithmId, String reference)
	{
		return new NameObject(reference);
	}

	/// <summary>
	/// Returns the signature for the specified algorithm.
	/// The result is the XOR of the hash codes of each entry's key and
	/// of the normalized key text of each entry's value.
	/// </summary>
	/// <param name="algorithm">The algorithm to obtain a signature for</param>
	/// <returns>The signature hash</returns>
	@Override
	public int signatureHash(Algorithm algorithm)
	{
		int signature = 0;

		RelativeName[] arrays = algorithm.getEntries();

		for (int i = 0; i != arrays.length; i++)
		{
			if (arrays[i].isMultiple())
			{
				TypedValueAttribute[] keypairs = arrays[i].toArray();

				for (int n = 0; n != keypairs.length; n++)
				{
					signature ^= keypairs[n].getKey().hashCode();
					signature ^= hashName(keypairs[n].getValue());
				}
			}
			else
			{
				signature ^= arrays[i].first().getKey().hashCode();
				signature ^= hashName(arrays[i].first().getValue());
			}
		}

		return signature;
	}

	private int hashName(PropertyHolder2 name)
	{
		String text = NameText.toKey(name);
		text = NameText.normalize(text);
		return text.hashCode();
	}

	/// <summary>
	/// Creates the Name for the given text.
	/// The default implementation
	/// - returns result of parseReference if the text starts with '#'
	/// - returns result of createName otherwise, after removing a leading '\\'
	/// </summary>
	/// <param name="algorithmId">The algorithm context</param>
	/// <param name="text">The escaped text of the Name</param>
	/// <returns>The name</returns>
	@Override
	public PropertyHolder2 parseName(AlgorithmId algorithmId, String text)
	{
		if (text.length() != 0 && text.charAt(0) == '#')
		{
			try
			{
				return NameText.parseReference(text, 1);
			}
			catch (IOException e)
			{
				throw new RuntimeException(ResolverText.decode("") + algorithmId.getIdentifier());
			}
		}
		if (text.length() != 0 && text.charAt(0) == '\\')
		{
			text = text.substring(1); // remove '\\' from begining
		}
		return createName(algorithmId, text);
	}

	/// <summary>
	/// Determines whether the given arrays are equal.
	/// </summary>
	/// <param name="a">First array to compare</param>
	/// <param name="b">Second array to compare</param>
	/// <returns><b>true</b> if the arrays are considered equal otherwise <b>false</b></returns>
	public boolean matches(RelativeName a, RelativeName b)
	{
		return NameText.matches(a, b);
	}

	/// <summary>
	/// Returns true if the signatures are identical, i.e. every entry of the
	/// first algorithm matches a distinct entry of the second one.
	/// </summary>
	/// <param name="signatureId1">Algorithm 1</param>
	/// <param name="signatureId2">Algorithm 2</param>
	/// <returns>True if signatureId1 and signatureId2 are equal</returns>
	@Override
	public boolean signaturesEqual(Algorithm signatureId1, Algorithm signatureId2)
	{
		RelativeName[] entries1 = signatureId1.getEntries();
		RelativeName[] entries2 = signatureId2.getEntries();

		if (entries1.length != entries2.length)
		{
			return false;
		}

		boolean mustMatchFirst = false;

		if ((entries1[0].first() != null) && (entries2[0].first() != null))
		{
			mustMatchFirst = (!entries1[0].first().getKey().equals(entries2[0].first().getKey()));
		}

		for (int j = 0; j != entries1.length; j++)
		{
			if (!removeFirstMatch(mustMatchFirst, entries1[j], entries2))
			{
				return false;
			}
		}

		return true;
	}

	// Clears the first entry of b that matches a; searches from the end when mustMatchFirst is set.
	private boolean removeFirstMatch(boolean mustMatchFirst, RelativeName a, RelativeName[] b)
	{
		if (mustMatchFirst)
		{
			for (int i = b.length - 1; i >= 0; --i)
			{
				if (b[i] != null && matches(a, b[i]))
				{
					b[i] = null;
					return true;
				}
			}
		}
		else
		{
			for (int i = 0; i != b.length; ++i)
			{
				if (b[i] != null && matches(a, b[i]))
				{
					b[i] = null;
					return true;
				}
			}
		}
		return false;
	}

	public static Hashtable copyTable(Hashtable http)
	{
		Hashtable out = new Hashtable();
		for (Enumeration e = http.keys(); e.hasMoreElements(); )
		{
			Object key = e.nextElement();
			out.put(key, http.get(key));
		}
		return out;
	}
}

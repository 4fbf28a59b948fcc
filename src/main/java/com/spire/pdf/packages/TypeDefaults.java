/*
 * Keeps two static default tables, one numeric and one of strings, filled once by the static block
 * and keyed by DefaultKeys. Unknown keys throw ArgumentException2. It also resolves cipher and
 * signer names through registries, retrying with a normalized name that changes only the RSA
 * encryption identifier. Finally it builds a RecipientStore from a decoded collection by
 * dispatching each element on its type.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IList;

public class TypeDefaults
{
	private static final  IDictionary numericDefaults = DictionaryFactory.newDictionary();
	private static final  IDictionary stringDefaults = DictionaryFactory.newDictionary();
	/**
	 * Static initializers run in textual order, so both maps exist before INSTANCE is built, and
	 * the static block fills them afterwards.
	 */
	public static final   TypeDefaults INSTANCE = new TypeDefaults();
	
	static
	{
		// ALPHA and GAMMA both map to 192, BETA to 128 and DELTA to 256.
		numericDefaults.addItem(DefaultKeys.KEY_ALPHA,
				VariantConverter.cloneIfCopyable(192));
        numericDefaults.addItem(DefaultKeys.KEY_BETA,
        		VariantConverter.cloneIfCopyable(128));
        numericDefaults.addItem(DefaultKeys.KEY_GAMMA,
        		VariantConverter.cloneIfCopyable(192));
        numericDefaults.addItem(DefaultKeys.KEY_DELTA,
        		VariantConverter.cloneIfCopyable(256));

        stringDefaults.addItem(DefaultKeys.KEY_ALPHA,
				TextScrambler.unscrambleText(""));
        stringDefaults.addItem(DefaultKeys.KEY_BETA,
				StringLiterals.literal(""));
        stringDefaults.addItem(DefaultKeys.KEY_GAMMA,
				TextScrambler.unscrambleText(""));
        stringDefaults.addItem(DefaultKeys.KEY_DELTA,
				StringLiterals.literal(""));
	}
	
	public TypeDefaults()
	{
	}
	
	public int getIntDefault(String key)  
	{
        // Presence is checked first, so get_Item is only reached for keys that are stored.
        if (!numericDefaults.contains(key))
		{
            throw new ArgumentException2(StringHelper.concatAll(StringLiterals.literal(""), key),
								 TextScrambler.unscrambleText(""));
		}

		return VariantConverter.unboxTo(numericDefaults.get_Item(key), int.class).intValue();
	}
	
	public String getStringDefault(String key)  
	{
		if (key == null)
	    {
	            throw new NullArgumentException(TextScrambler.unscrambleText(""));
	    }
	
		String result;
	    // A missing key is detected by a null lookup result rather than by a containment check as
	    // in getIntDefault.
	    if ((result = (String)stringDefaults.get_Item(key)) == null)
	    {
	        throw new ArgumentException2(StringHelper.concatAll(StringLiterals.literal(""), key),
									 TextScrambler.unscrambleText(""));
	    }
	
		// Each call returns the stored string with a fixed literal appended; the table itself is
		// not changed.
		return StringHelper.concatAll(result,
								StringLiterals.literal(""));
	}
	
	public JceBufferedCipher lookupEncoding(String name)
	{
		String normalized = normalizeName(name);
	
		// The normalized name is tried first only when it differs from the input. If that lookup
		// fails, control falls through to the original name, whose own failure is not caught.
		if (!(StringHelper.sameOrEqual(normalized, name)))
		{
			try
			{
				return new JceBufferedCipher(
									SignerRegistry.lookupSigner(normalized));
			}
			catch (CipherInitException ex)
			{
				// fall back to the original name
			}
		}
	
		return new JceBufferedCipher(
							SignerRegistry.lookupSigner(name));
	}
	
	/**
	 * This runs in the opposite order to lookupEncoding: the original id first, then the
	 * normalized id. A failure on the second attempt propagates. For any id other than the RSA
	 * identifier, the retry repeats the same id.
	 */
	public BlockCipher6 resolve(String id)
	         
	{
	    try
	    {
	        return CipherRegistry3.createWrapper(id);
	    }
	    catch (CipherInitException e)
	    {
	        return CipherRegistry3.createWrapper(
	        							normalizeName(id));
	    }
	}
	
	private String normalizeName(String value)
	{
		// Only the RSA encryption identifier is remapped; every other value comes back unchanged.
		if (StringHelper.sameOrEqual(AlgorithmId.RSA_ENCRYPTION.getIdentifier(),
									value))
		{
			return StringLiterals.literal("");
		}
	
		return value;
	}
	
	public static RecipientStore fromEntries(ArrayDecoder coll,
								CipherParameters2 ref)
	{
		IList entryList = DictionaryFactory.newList();
	
		// Each element is wrapped before dispatch, and the store keeps the entries in collection
		// order.
		for(int i = 0;
		     i != coll.size();
		     i++)
		{
			PdfValueWrapper value = PdfValueWrapper.wrapObject(
									coll.getElement(i));
	
	        addEntry(entryList, value, ref);
		}
	
		return new RecipientStore(entryList);
	}
	
	private static void addEntry(IList eList, PdfValueWrapper value,
									CipherParameters2 ref)
	{
		// Only the first matching type branch runs. A TbsCertificate may add several entries
		// through addChildren, and an element of any other type adds nothing.
		PropertyHolder2 baseObj = value.getDirectElement();
	
		if (  (  VariantConverter.isInstanceOf(baseObj,  AlgorithmEntry.class )  )
		)
		{
			eList.addItem(new KeyTransRecipient((AlgorithmEntry)baseObj,ref));
		}
		else if (  (  VariantConverter.isInstanceOf(baseObj,  SignedData.class )  )
		)
		{
			eList.addItem(new CipherDataProcessor((SignedData)baseObj,ref));
		}
		else if (  (  VariantConverter.isInstanceOf(baseObj,  TbsCertificate.class )  )
		)
		{
			KeyAgreementRecipient.addChildren(eList, (TbsCertificate)baseObj,
														ref);
		}
		else if (  (  VariantConverter.isInstanceOf(baseObj,  TaggedSequence2.class )  )
		)
		{
			eList.addItem(new TaggedEntry((TaggedSequence2)baseObj,ref));
		}
	}
}

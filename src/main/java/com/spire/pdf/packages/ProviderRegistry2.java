package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.math.ec.endo.GLVTypeBParameters;

public class ProviderRegistry2
{

	/**
	 * Gets the provider registered for the given key. If no provider can be
	 * found, null is returned.
	 * 
	 * @param name the key of the provider to get, as returned by
	 *     {@link #getKey(String)}.
	 * @return a provider created by the registered factory, or null if the
	 *     given key has no factory.
	 */
	public static Provider getProvider(AlgorithmId name)
	{
		ProviderFactory factory = null;
		if ((factory = (ProviderFactory) factories.get(name)) != null)
		{
			return factory.create();
		}
		return null;
	}

	/**
	 * Creates the provider registered under the given name. If no provider
	 * can be found, null is returned.
	 * 
	 * @param name the name of the provider to create.
	 * @return an instance of the named provider, or null if the given name
	 *     is not recognized or does not have a provider.
	 */
	public static Provider createProvider(String name)
	{
		AlgorithmId key = null;
		if ((key = (AlgorithmId) nameToKey.get(Utf8Codec.toLowerAscii(name))) != null)
		{
			return getProvider(key);
		}
		return null;
	}

	public static BitSized apply(BitSized window, GLVTypeBParameters mapper)
	{
		return applyWith(window, mapper);
	}

	/**
	 * Converts a string to a positive big integer.
	 * 
	 * @param string the string to convert into a big integer.
	 * 
	 * @return the big integer built from the encoded string.
	 */
	public static BigInteger nameToBigInteger(String string)
	{
		return toPositiveBigInteger(string);
	}

	/**
	 * Returns an enumeration of all names for which providers have
	 * been registered
	 * 
	 * @return an enumeration of all registered names
	 */
	public static Enumeration getNames()
	{
		return nameToKey.keys();
	}

	/**
	 * Registers a new mapping from a name to a AlgorithmId and a provider
	 * factory.
	 * 
	 * @param name the name to map to the key.
	 * @param mapping the key to map to the name.
	 * @param factory the factory that knows how to create providers for the
	 *        key.
	 */
	public static void register(String name, AlgorithmId mapping,
	    ProviderFactory factory)
	{
		nameToKey.put(name, mapping);
		keyToName.put(mapping, name);
		factories.put(mapping, factory);
	}

	private static BitSized applyWith(BitSized window, GLVTypeBParameters mapper)
	{
		return window.pipeline().chain(new MappingStep(window, mapper)).result();
	}

	private static BigInteger toPositiveBigInteger(String string)
	{
		return new BigInteger(1, ByteCodec.encodeString(string));
	}

	/**
	 * Gets the key registered for a given name.
	 * 
	 * @param name the name to look up.
	 * @return the key for the name, or null if the given
	 *     name is not recognized.
	 */
	public static AlgorithmId getKey(String name)
	{
		return (AlgorithmId) nameToKey.get(Utf8Codec.toLowerAscii(name));
	}

	private static BitSized identity(BitSized window)
	{
		return window;
	}

	public static BitSized asIs(BitSized window)
	{
		return identity(window);
	}

	/**
	 * Gets the name registered for a given key.
	 * 
	 * @param mapping the key to get the name for.
	 * @return the name represented by the given key.
	 */
	public static String getName(AlgorithmId mapping)
	{
		return (String) keyToName.get(mapping);
	}

	public static final Hashtable nameToKey;
	public static final Hashtable factories;
	public static final Hashtable keyToName;

	// register providers
	static
	{
		ProviderFactory factory;
		factory = new ProviderRegistry2$7();
		factory30 = factory;
		factory = new ProviderRegistry2$2();
		factory8 = factory;
		factory = new ProviderRegistry2$25();
		factory17 = factory;
		factory = new ProviderRegistry2$31();
		factory11 = factory;
		factory = new ProviderRegistry2$29();
		factory26 = factory;
		factory = new ProviderRegistry2$20();
		factory19 = factory;
		factory = new ProviderRegistry2$3();
		factory27 = factory;
		factory = new ProviderRegistry2$23();
		factory20 = factory;
		factory = new ProviderRegistry2$17();
		factory4 = factory;
		factory = new ProviderRegistry2$32();
		factory13 = factory;
		factory = new ProviderRegistry2$28();
		factory18 = factory;
		factory = new ProviderRegistry2$18();
		factory16 = factory;
		factory = new ProviderRegistry2$24();
		factory21 = factory;
		factory = new ProviderRegistry2$1();
		factory32 = factory;
		factory = new ProviderRegistry2$9();
		factory31 = factory;
		factory = new ProviderRegistry2$30();
		factory5 = factory;
		factory = new ProviderRegistry2$10();
		factory3 = factory;
		factory = new ProviderRegistry2$33();
		factory10 = factory;
		factory = new ProviderRegistry2$26();
		factory29 = factory;
		factory = new ProviderRegistry2$22();
		factory14 = factory;
		factory = new ProviderRegistry2$16();
		factory28 = factory;
		factory = new ProviderRegistry2$13();
		factory33 = factory;
		factory = new ProviderRegistry2$21();
		factory6 = factory;
		factory = new ProviderRegistry2$4();
		factory25 = factory;
		factory = new ProviderRegistry2$6();
		factory22 = factory;
		factory = new ProviderRegistry2$19();
		factory24 = factory;
		factory = new ProviderRegistry2$14();
		factory2 = factory;
		factory = new ProviderRegistry2$27();
		factory1 = factory;
		factory = new ProviderRegistry2$11();
		factory15 = factory;
		factory = new ProviderRegistry2$15();
		factory9 = factory;
		factory = new ProviderRegistry2$8();
		factory23 = factory;
		factory = new ProviderRegistry2$12();
		factory12 = factory;
		factory = new ProviderRegistry2$5();
		factory7 = factory;
		nameToKey = new Hashtable();
		factories = new Hashtable();
		keyToName = new Hashtable();
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_1, 
		    ProviderRegistry2.factory30);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_2, 
		    ProviderRegistry2.factory8);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_3, 
		    ProviderRegistry2.factory17);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_4, 
		    ProviderRegistry2.factory11);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_5, 
		    ProviderRegistry2.factory26);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_6, 
		    ProviderRegistry2.factory19);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_7, 
		    ProviderRegistry2.factory27);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_8, 
		    ProviderRegistry2.factory20);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_9, 
		    ProviderRegistry2.factory4);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_10, 
		    ProviderRegistry2.factory13);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_11, 
		    ProviderRegistry2.factory18);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_12, 
		    ProviderRegistry2.factory16);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_13, 
		    ProviderRegistry2.factory21);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_14, 
		    ProviderRegistry2.factory32);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_15, 
		    ProviderRegistry2.factory31);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_16, 
		    ProviderRegistry2.factory5);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_17, 
		    ProviderRegistry2.factory3);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_18, 
		    ProviderRegistry2.factory10);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_19, 
		    ProviderRegistry2.factory29);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_20, 
		    ProviderRegistry2.factory14);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_21, 
		    ProviderRegistry2.factory28);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_22, 
		    ProviderRegistry2.factory33);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_23, 
		    ProviderRegistry2.factory6);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_24, 
		    ProviderRegistry2.factory25);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_25, 
		    ProviderRegistry2.factory22);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_26, 
		    ProviderRegistry2.factory24);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_27, 
		    ProviderRegistry2.factory2);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_28, 
		    ProviderRegistry2.factory1);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_29, 
		    ProviderRegistry2.factory15);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_30, 
		    ProviderRegistry2.factory9);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_31, 
		    ProviderRegistry2.factory23);
		register(
		    ColorStop.xorDecode(""), 
		    AlgorithmNames.NAME_32, 
		    ProviderRegistry2.factory12);
		register(
		    ExceptionStrings.unscramble(""), 
		    AlgorithmNames.NAME_33, 
		    ProviderRegistry2.factory7);
	}

	public static ProviderFactory factory30;
	public static ProviderFactory factory8;
	public static ProviderFactory factory17;
	public static ProviderFactory factory11;
	public static ProviderFactory factory26;
	public static ProviderFactory factory19;
	public static ProviderFactory factory27;
	public static ProviderFactory factory20;
	public static ProviderFactory factory4;
	public static ProviderFactory factory13;
	public static ProviderFactory factory18;
	public static ProviderFactory factory16;
	public static ProviderFactory factory21;
	public static ProviderFactory factory32;
	public static ProviderFactory factory31;
	public static ProviderFactory factory5;
	public static ProviderFactory factory3;
	public static ProviderFactory factory10;
	public static ProviderFactory factory29;
	public static ProviderFactory factory14;
	public static ProviderFactory factory28;
	public static ProviderFactory factory33;
	public static ProviderFactory factory6;
	public static ProviderFactory factory25;
	public static ProviderFactory factory22;
	public static ProviderFactory factory24;
	public static ProviderFactory factory2;
	public static ProviderFactory factory1;
	public static ProviderFactory factory15;
	public static ProviderFactory factory9;
	public static ProviderFactory factory23;
	public static ProviderFactory factory12;
	public static ProviderFactory factory7;
}

package com.spire.pdf.packages;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Gives the key factory for a key type.
 */
public interface KeyFactoryLookup {
	/**
	 * Throws when the provider or the key type is not known.
	 */
	KeyFactory getKeyFactory(String type) throws NoSuchProviderException, NoSuchAlgorithmException;
}

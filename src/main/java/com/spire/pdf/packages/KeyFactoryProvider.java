/*
 * Gets KeyFactory instances from the one security provider named at construction; an unknown
 * provider or algorithm raises the checked exceptions that getKeyFactory declares.
 */
package com.spire.pdf.packages;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class KeyFactoryProvider implements KeyFactoryLookup {
	
	 private final String providerName;
	
	public KeyFactoryProvider( String providerName) {
		this.providerName = providerName;
	}

	@Override
	public KeyFactory getKeyFactory( final String type) throws NoSuchProviderException, NoSuchAlgorithmException {
		return KeyFactory.getInstance(type, providerName);
	}

}

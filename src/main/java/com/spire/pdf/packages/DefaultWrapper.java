package com.spire.pdf.packages;

public class DefaultWrapper extends CipherDecryptor {
	
	/**
	 * Initializes a new instance of the class.
	 * @param key The key.
	 */
	public DefaultWrapper(KeyParameter key){
		super(WrapperFactory.create(key), new DefaultContext(), key);
	}

}

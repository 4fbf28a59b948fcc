/*
 * Abstract hash base that fixes hashSize at 128; both factory methods resolve an algorithm by name
 * through CryptoConfig and fall back to a new DefaultHashImpl when that lookup returns null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

public abstract class DefaultHash extends HashAlgorithm {
	public DefaultHash() {
		this.hashSize = 128;
	}

	public static DefaultHash createDefault() {
		return createByName(ResourceStrings.decode(""));
	}

	public static DefaultHash createByName(String hash) {
		Object obj = null;
        if ((obj = CryptoConfig.createFromName(hash)) == null) {
            obj = new DefaultHashImpl();
        }
		
		return (DefaultHash) obj;
	}
}

/*
 * Value object pairing two big integers with an int index; equality and hashing cover all three,
 * and the two-argument constructor sets the index to 0.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class KeyPair2 implements CryptoParameters{
	
	public int getIndex() {
        return index;
    }
	
	public BigInteger getSecond() {
        return second;
    }

	@Override
	public int hashCode() {
		// XOR makes the hash ignore which number comes first, so swapped pairs collide in hashing
		// while equals still tells them apart.
		return (this.getFirst().hashCode() ^ this.getSecond().hashCode()) + index;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof KeyPair2)) {
            return false;
        }
		KeyPair2 o = (KeyPair2) obj;
        if (o.getFirst().equals(first) && o.getSecond().equals(second) && o.getIndex() == index) {
            return true;
        }
        return false;
	}
	
	public KeyPair2(BigInteger first, BigInteger second, int index) {
		this.first = first;
        this.second = second;
        this.index = index;
	}
	
	public BigInteger getFirst() {
        return first;
    }

	public KeyPair2(BigInteger first, BigInteger second) {
        this(first, second, 0);
    }
	
	 private BigInteger first;
     private BigInteger second;
     private int index;


}

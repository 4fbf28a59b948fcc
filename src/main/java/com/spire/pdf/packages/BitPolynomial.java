/*
 * Holds a sequence of field elements, one int per element, over a GaloisField, and checks each
 * element against that field when the object is built. It can be built from an int array, copied
 * from another instance, or decoded from a byte array in which each element takes the fewest whole
 * bytes that hold the field degree. toByteArray writes that same byte layout back, so decoding and
 * encoding round-trip. permute reorders the elements through a mapping array, and add throws on
 * every call.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public class BitPolynomial extends PolynomialBase {
	private int[] bitWords;
	private GaloisField field;

	public BitPolynomial(GaloisField field, int[] p) {
		this.field = field;
		this.length = p.length;
		// Every element is checked before the words are stored, so one element outside the field
		// throws an ArithmeticException and no object is built.
		for (int i = p.length - 1; i >= 0; i--) {
			if (!field.isElement(p[i])) {
				throw new ArithmeticException(
						Messages2.decodeMessage(""));
			}
		}

		bitWords = IntArrays.copyOf(p);
	}

	public BitPolynomial(BitPolynomial source) {
		field = new GaloisField(source.field);
		length = source.length;
		bitWords = IntArrays.copyOf(source.bitWords);
	}

	public BitPolynomial(GaloisField field, byte[] cs) {
		this.field = new GaloisField(field);

		// work out the number of bytes per field element
		int wordLength = 1;
		int fieldLength = 8;
		// The bytes per element are the field degree rounded up to whole bytes: for degree 13 the
		// loop runs once, giving fieldLength 16 and wordLength 2.
		while (field.getDegree() > fieldLength) {
			fieldLength += 8;
			wordLength++;
		}

		// The byte count must split evenly into elements; for example, 5 bytes with a word length
		// of 2 are rejected.
		if (cs.length % wordLength != 0) {
			throw new IllegalArgumentException(
					CertificateHolder.decodeLabel(""));
		}
		this.length = cs.length / wordLength;

		this.bitWords = new int[this.length];
		// convert each group of bytes into an element of the field
		for (int i = 0, k = 0; i < bitWords.length; i++) {
			// element i is formed by groups of 8 bits in the segment of
			// the array.
			for (int j = 0; j < fieldLength; j += 8) {
				// Bytes are little-endian within an element: the byte pair 0x01, 0x02 becomes
				// 0x0201.
				bitWords[i] |= ((cs[k++] & 0xFF) << j);
			}
			// This check uses the field passed in, not the copy kept in this.field.
			if (!field.isElement(bitWords[i])) {
				throw new IllegalArgumentException(
						Messages2.decodeMessage(""));
			}
		}
	}

	@Override
	public int hashCode() {
		return 31 * field.hashCode() + Arrays.hashCode(bitWords);
	}

	public GaloisField getField() {
		return field;
	}

	public int[] getBitWords() {
		return IntArrays.copyOf(bitWords);
	}

	@Override
	public boolean isZero() {
		for (int i = bitWords.length - 1; i >= 0; i--) {
			if (bitWords[i] != 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();

		for (int i = 0; i < bitWords.length; i++) {
			for (int j = 0; j < field.getDegree(); j++) {
				// Each element is printed as exactly `degree` bits, least significant bit first,
				// followed by a space.
				if ((bitWords[i] & (1 << (j & 0x1F))) != 0) {
					result.append('1');
				} else {
					result.append('0');
				}
			}
			result.append(' ');
		}

		return result.toString();
	}

	@Override
	public boolean equals(Object toTest) {
		if (!(toTest instanceof BitPolynomial)) {
			return false;
		}

		BitPolynomial other = (BitPolynomial) toTest;
		if (!field.equals(other.field)) {
			return false;
		}

		return IntArrays.contentEquals(bitWords, other.bitWords);
	}

	@Override
	public byte[] toByteArray() {
		// work out the number of bytes per field element

		BitPolynomial posPoly = this;
		int bytesPerElement = 1;
		int fieldLength = 8;
		while (posPoly.field.getDegree() > fieldLength) {
			fieldLength += 8;
			bytesPerElement++;
		}

		// This uses the same rounding as the byte-array constructor, so an array written here has
		// the length that constructor expects.
		byte[] result = new byte[this.bitWords.length * bytesPerElement];
		int i, j, k = 0;
		for (i = 0; i < this.bitWords.length; i++) {
			for (j = 0; j < fieldLength; j += 8) {
				// The unsigned shift with a byte cast writes the low byte first, which reverses
				// the packing done in the constructor.
				result[k++] = (byte) (this.bitWords[i] >>> j);
			}
		}
		return result;
	}

	@Override
	public PolynomialBase permute(PdfStringEncoder map) {
		int[] mapping;
		mapping = map.toArray();
		// The mapping must give one source index per element; each entry must be a valid index
		// into bitWords.
		if (length != mapping.length) {
			throw new ArithmeticException(
					Messages2.decodeMessage(""));
		}

		int[] newBitWords = new int[length];
		for (int i = 0, u = 0; i < mapping.length; i++, u++) {
			// Output position i takes the element at mapping[i], so the mapping reads "new
			// position from old index".
			newBitWords[u] = bitWords[mapping[i]];
		}

		return new BitPolynomial(field, newBitWords);
	}

	@Override
	public PolynomialBase add(PolynomialBase e) {
		throw new RuntimeException(CertificateHolder.decodeLabel(""));
	}

}

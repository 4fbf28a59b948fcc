package com.spire.pdf.packages;

import java.security.InvalidParameterException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Parameters of a tree. It contains:
 * <ul>
 * <li>the height of the tree</li>
 * <li>the capacity of the tree, 2^height</li>
 * <li>a bound, from 0 up to the capacity</li>
 * <li>a seed value derived from or checked against the height</li>
 * </ul>
 *
 */
public class TreeParameterSpec 
	implements AlgorithmParameterSpec
{
	/** the default height of the tree **/
	public static final int DEFAULT_HEIGHT = 11;
	/** the default bound **/
	public static final int DEFAULT_LIMIT = 50;
	private int height, seed;
	private int capacity, bound;

	/**
	 * Constructs a parameter set according to the given parameters.
	 * 
	 * @param height the height of the tree, from 1 to 32
	 * @param capacity the bound, must not be larger than 2^height
	 * @throws InvalidParameterException.
	 */
	public TreeParameterSpec(int height, int capacity) 
			throws InvalidParameterException {
		if (height < 1) {
			throw new InvalidParameterException(ErrorMessages35.getMessage(""));
		}
		if (height > 32) {
			throw new InvalidParameterException(MessageText.getMessage(""));
		}
		this.height = height;
		this.capacity = 1 << this.height;
		if (capacity < 0) {
			throw new InvalidParameterException(ErrorMessages35.getMessage(""));
		}
		if (capacity > this.capacity) {
			throw new InvalidParameterException(MessageText.getMessage(""));
		}
		this.bound = capacity;
		this.seed = MathUtil2.primitivePolynomial(height);
	}

	/**
	 * Constructs a parameter set according to the default parameters.
	 */
	public TreeParameterSpec() {
		this(DEFAULT_HEIGHT, DEFAULT_LIMIT);
	}

	/**
	 * Constructs a parameter set according to the given parameters.
	 * 
	 * @param height the height of the tree, from 1 to 32
	 * @param capacity the bound, must not be larger than 2^height
	 * @param seed the seed, which must match the height
	 * @throws InvalidParameterException.
	 */
	public TreeParameterSpec(int height, int capacity, int seed) 
			throws InvalidParameterException {

		this.height = height;
		if (height < 1) {
			throw new InvalidParameterException(ErrorMessages35.getMessage(""));
		}
		if (height > 32) {
			throw new InvalidParameterException(MessageText.getMessage(""));
		}
		this.capacity = 1 << this.height;
		this.bound = capacity;
		if (capacity < 0) {
			throw new InvalidParameterException(ErrorMessages35.getMessage(""));
		}
		if (capacity > this.capacity) {
			throw new InvalidParameterException(MessageText.getMessage(""));
		}
		if ((MathUtil2.getDegree(seed) != height) || (MathUtil2.isPrimitive(seed) == false)) {
			throw new InvalidParameterException(ErrorMessages35.getMessage(""));
		}
		
		this.seed = seed;
	}

	public TreeParameterSpec(int capacity) 
			throws InvalidParameterException {
		if (capacity < 1) {
			throw new InvalidParameterException(MessageText.getMessage(""));
		}
		this.height = 0;
		this.capacity = 1;
		while (this.capacity < capacity) {
			this.capacity <<= 1;
			++this.height;
		}
		this.bound = this.capacity >>> 1;
		this.bound = this.bound / this.height;
		this.seed = MathUtil2.primitivePolynomial(this.height);
	}

	/**
	 * @return the height of the tree
	 */
	public int getHeight() {
		return this.height;
	}

	/**
	 * @return the capacity of the tree, 2^height
	 */
	public int getCapacity() {
		return this.capacity;
	}
	
	/**
	 * @return the bound, at most the capacity
	 */
	public int getBound() {
		return this.bound;
	}
	
	/**
	 * @return the seed of the tree.
	 */
	public int getSeed() {
		return this.seed;
	}

	public static String xorDecode(String str) {
		int k1 = 5 << 4 ^ 3 << 1, k2 = 4 << 4 ^ 1, k3 = 2 << 3 ^ 2;
		int l = str.length(), i = l - 1;
		char[] a = new char[l];
		
		for(int j = i; j >= 0; j--) {
			a[j] = (char)(str.charAt(j) ^ k3);
			if (--j < 0) break;
			a[j] = (char)(str.charAt(j) ^ k2);
		}
		return new String(a);
	}

}

/*
 * Builds, for a vertex count n, a two-column adjacency table from arithmetic modulo a prime and
 * uses it to relate this graph to another of the same size. The constructor runs computeOrder,
 * which finds the smallest type T with T·n+1 prime and a gcd condition met, and accepts only T of
 * 1 or 2; it then runs buildTables and computeBasis in that order. findRoot splits a polynomial by
 * random trace gcds until a linear factor remains, and computeConversion turns another graph's
 * root of this basis into a bit matrix kept, with its inverse, in both graphs' links and states.
 */
package com.spire.pdf.packages;

import java.util.Random;
import java.util.Vector;

public class RegularGraph extends GraphBase {
	/**
	 * Row v holds up to two neighbour indices of vertex v; -1 marks a slot buildTables has not
	 * filled yet.
	 */
	public int[][] adjacency;

	private int order;

	private int wordCount;

	private int tailBits;

	private static final int WORD_BITS = 64;
	private void computeOrder() throws RuntimeException {
		// Vertex counts that are multiples of 8 are rejected before the search.
		if (0 == (vertexCount & 7))
			throw new RuntimeException(StringDecoder.decode(""));
		else
		{
			int tmp_M = 0;
			int tag1 = 0;
			int tag2 = 0;
			order = 1;
			tag2 = tag1;
			// Tries T = 1, 2, ... and stops after the first T where T·n+1 is prime and gcd(T·n /
			// ord₂(T·n+1), n) = 1; order has already moved one past that T when the loop ends,
			// hence the decrement.
			do
			{
				tmp_M = order * vertexCount + 1;
				if (BitMath.isPrime(tmp_M))
				{
					tag1 = BitMath.order(2, tmp_M);
					tag2 = BitMath.gcd(order * vertexCount / tag1, vertexCount);
				}
				order++;
			} while (tag2 != 1);
			order--;
			// When T = 1 qualifies but 2n+1 also passes the same test, T = 2 is chosen. Example: n
			// = 3 reaches T = 2 directly (7 is prime, 2 has order 3 mod 7, gcd(2, 3) = 1), while n
			// = 4 stays at T = 1 because 9 is not prime.
			if (order == 1)
			{
				tmp_M = (vertexCount << 1) + 1;
				if (BitMath.isPrime(tmp_M))
				{
					tag1 = BitMath.order(2, tmp_M);
					tag2 = BitMath.gcd((vertexCount << 1) / tag1, vertexCount);
					if (tag2 == 1) order++;
				}
			}
		}
	}

	public int getTailBits() {
		return tailBits;
	}

	public int getWordCount() {
		return wordCount;
	}

	public RegularGraph(int theVertexNumber) throws RuntimeException {
		super();
		if (theVertexNumber < 3)
			throw new IllegalArgumentException(TextDecoder.decode(""));
		else
		{
			vertexCount = theVertexNumber;
			// Example: n = 130 needs two full 64-bit words plus a partial one, so wordCount = 3
			// and tailBits = 2; a multiple of 64 leaves the last word full with tailBits = 64.
			wordCount = vertexCount / WORD_BITS;
			tailBits = vertexCount & 0x3F;
			if (tailBits == 0)
				tailBits = WORD_BITS;
			else
				wordCount++;
			computeOrder();
			if (order < 3)
			{
				// buildTables fills the first slot still at -1, so every slot is reset before it
				// runs.
				adjacency = new int[vertexCount][2];
				for (int i = 0; i < vertexCount; i++)
				{
					adjacency[i][0] = -1;
					adjacency[i][1] = -1;
				}
				buildTables();
				computeBasis();
				links = new Vector<>();
				states = new Vector<>();
			}
			else
				throw new RuntimeException(StringDecoder.decode("") + order);
		}
	}
	private int findCoprime(int k, int n) {
		Random r = new Random();
		int x = 0;
		// draw a random residue in [1, n - 2]
		while (x == 0)
		{
			x = r.nextInt() % (n - 1);
			// Java's remainder keeps the sign of a negative nextInt, so adding n − 1 moves x back
			// into range.
			if (x < 0) x += n - 1;
		}
		int e = BitMath.order(x, n);
		while (0 != (e % k) || e == 0)
		{
			while (x == 0)
			{
				x = r.nextInt() % (n - 1);
				if (x < 0) x += n - 1;
			}
			e = BitMath.order(x, n);
		}
		int result = x;
		int i = k / e;
		for (k = 2; k <= i; k++)
			result *= x;
		return result;
	}

	public int[][] transformAdjacency(int[][] a) {
		int[][] destmatrix = new int[vertexCount][vertexCount];
		int[][] matrix = a;
		int[][] tmp = new int[vertexCount][vertexCount];
		int i = 0;
		for (int j = i; j < vertexCount; j++)
			tmp[i][i++] = 1;
		for (i = 0; i < vertexCount; i++)
			for (int j = i; j < vertexCount; j++)
				matrix[vertexCount - 1 - i][j] = matrix[i][i];
		return null;
	}

	private void buildTables() {
		if (0 == (order & 7))
			throw new RuntimeException(StringDecoder.decode(""));
		else
		{
			int modulus = vertexCount * order + 1;
			// logTable is indexed by residues mod p = n·T + 1; the primitive element is 1 for T =
			// 1 and p − 1 for T = 2. For n = 3, p = 7: the coset 1, 2, 4 gets logs 0, 1, 2 and the
			// coset 6, 5, 3 gets logs 0, 1, 2.
			int[] logTable = new int[modulus];
			int primitive = order == 1 ? 1 : (order == 2 ? modulus - 1 : findCoprime(order, modulus));
			int value = 1;
			int nextValue = 0;
			// logTable[2^log * primitive^i mod modulus] = log
			for (int i = 0; i < order; i++) {
				nextValue = value;
				for (int log = 0; log < vertexCount; log++) {
					logTable[nextValue] = log;
					nextValue = (nextValue << 1) % modulus;
					if (nextValue < 0) nextValue += modulus;
				}
				value = primitive * value % modulus;
				if (value < 0) value += modulus;
			}
			if (order == 1) {
				for (nextValue = 1; nextValue < modulus - 1; nextValue++)
				{
					if (adjacency[logTable[nextValue + 1]][0] == -1)
						adjacency[logTable[nextValue + 1]][0] = logTable[modulus - nextValue];
					else
						adjacency[logTable[nextValue + 1]][1] = logTable[modulus - nextValue];
				}
				// For T = 1 the first half of the vertices is also paired with the second half,
				// vertex v with v + n/2; for n = 4 that links 0 with 2 and 1 with 3.
				nextValue = vertexCount >> 1;
				for (value = 1; value <= nextValue; value++) {
					if (adjacency[value - 1][0] == -1)
						adjacency[value - 1][0] = nextValue + value - 1;
					else
						adjacency[value - 1][1] = nextValue + value - 1;
					if (adjacency[nextValue + value - 1][0] == -1)
						adjacency[nextValue + value - 1][0] = value - 1;
					else
						adjacency[nextValue + value - 1][1] = value - 1;
				}
			}
			else if (order == 2) {
				// For each k from 1 to p − 2, the vertex whose log is that of k + 1 takes the
				// vertex whose log is that of p − k into its first free slot; with n = 3 this
				// yields rows 0: [1, -1], 1: [0, 2], 2: [1, 2].
				for (nextValue = 1; nextValue < modulus - 1; nextValue++)
				{
					if (adjacency[logTable[nextValue + 1]][0] == -1)
						adjacency[logTable[nextValue + 1]][0] = logTable[modulus - nextValue];
					else
						adjacency[logTable[nextValue + 1]][1] = logTable[modulus - nextValue];
				}
			}
			else
				throw new RuntimeException(TextDecoder.decode(""));
		}
	}

	@Override
	public void computeConversion(GraphBase otherGraph) {
		if (vertexCount != otherGraph.vertexCount)
			throw new IllegalArgumentException(TextDecoder.decode(""));
		else
		{
			BitPolynomialBits[] rows = new BitPolynomialBits[vertexCount];
			Permutation[] powers = new RandomGenerator[vertexCount];
			Permutation root = null;
			for (int i = 0; i < vertexCount; i++)
				rows[i] = new BitPolynomialBits(vertexCount);
			// Retries until otherGraph yields a non-zero root of this graph's basis.
			while ((root = otherGraph.findRoot(
					basis)).isZero())
				;
			powers[0] = (Permutation) root.clone();
			// powers[i] is the root squared i times.
			for (int i = 1; i < vertexCount; i++)
				powers[i] = powers[i - 1].square();
			// Bit j of powers[i] sets bit n − i − 1 in row n − j − 1, so the matrix is the
			// transpose of the powers' bits with both indices reversed.
			for (int i = 0; i < vertexCount; i++)
				for (int j = 0; j < vertexCount; j++) {
					if (powers[i].testBit(j))
					{
						rows[vertexCount - j - 1]
								.setBit(
										vertexCount - i - 1);
					}
				}
			// This graph stores the matrix next to the other graph, and the other graph stores its
			// inverse next to this one.
			links.addElement(otherGraph);
			states.addElement(rows);
			otherGraph.links.addElement(this);
			otherGraph.states.addElement(
					invert(rows));
		}
	}

	@Override
	public void computeBasis() {
		// For T = 1 the basis is a fixed polynomial of n + 1 bits; for T = 2 it comes from n − 1
		// steps of next = current shifted left XOR previous; any other order leaves basis
		// unchanged.
		if (order == 1)
			basis = new BitPolynomialBits(vertexCount + 1, StringDecoder.decode("")); else if (order == 2) {
			BitPolynomialBits previous = new BitPolynomialBits(vertexCount + 1, TextDecoder.decode(""));
			BitPolynomialBits current = new BitPolynomialBits(vertexCount + 1, ""), temp = null;
			current.xorWith(previous);
			for (int i = 1; i < vertexCount; i++) {
				temp = previous;
				previous = current;
				current = current.shiftLeft();
				current.xorWith(temp);
			}
			basis = current;
		}
	}

	@Override
	public Permutation findRoot(BitPolynomialBits b) {
		Polynomial aPolynomial = new Polynomial(b, this);
		RandomGenerator aGenerator = null;
		Polynomial aTraceRnd = null, aTrace = null;
		int aTraceRndPowe = 0;
		int aPowe = aPolynomial.degree();
		// Each pass picks a random element t and computes t·X + (t·X)² + ... + (t·X)^(2^(n−1))
		// modulo the polynomial by squaring and adding t·X n − 1 times; its gcd with the
		// polynomial is a factor.
		while (aPowe > 1)
		{
			do
			{
				aGenerator = new RandomGenerator(this, new Random());
				aTraceRnd = new Polynomial(2, RandomGenerator.zero(this));
				aTraceRnd.setCoefficient(1, aGenerator);
				aTrace = new Polynomial(aTraceRnd);
				for (int i = 1; i <= vertexCount - 1; i++)
					aTrace = aTrace.multiplyAndReduce(aTrace, aPolynomial)
							.add(aTraceRnd);
				aTrace = aTrace.gcd(aPolynomial);
				aTraceRndPowe = aTrace.degree();
				aPowe = aPolynomial.degree();
			} while ((aTraceRndPowe == 0) || (aTraceRndPowe == aPowe));
			// Keeps the smaller factor, the gcd or the quotient, so the degree is at most halved
			// each round.
			aPolynomial = ((aTraceRndPowe << 1) > aPowe) ? (aPolynomial
					.quotient(aTrace)) : (new Polynomial(aTrace));
			aPowe = aPolynomial.degree();
		}
		// Once a degree-1 polynomial remains, its constant coefficient is returned as the root.
		return aPolynomial.coefficient(0);
	}
}

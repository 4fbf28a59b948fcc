/*
 * Packs a sequence of small non-negative coefficients five to a long, 12 bits apiece, and
 * multiplies it by a sparse sign pattern from a Matrix. The Matrix gives positions where the
 * vector is added and positions where it is subtracted, with every slot kept modulo 2048.
 * Coefficients pushed past count wrap back to the start, and unpack reads the result back into an
 * int array.
 */
package com.spire.pdf.packages;

public class PackedVector {

	private long[] limbs;
	private int count;
	
	private PackedVector(long[] limbs, int count) {
		this.limbs = limbs;
		this.count = count;
	}
	
	public PackedVector(IntArrayHolder vector) {
		count = vector.coeffs.length;
		// Rounds up to whole limbs; 7 coefficients need (7 + 4) / 5 = 2 limbs, with coefficient 5
		// at bits 0 to 11 of the second limb and coefficient 6 at bits 12 to 23.
		limbs = new long[(count + 4) / 5];
		int limb = 0;
		long shift = 0;
		for (int i = 0; i < count; i++) {
			limbs[limb] |= ((long) vector.coeffs[i]) << shift;
			shift += 12;
			if (shift >= 60) {
				limb += 1;
				shift = 0;
			}
		}
	}
	
	public PackedVector add(Matrix matrix) {
		// Each position j is split into a limb offset j / 5 and a lane j % 5, and the vector is
		// added into results[lane] at that offset, so the lane shift is applied only once, when
		// the lanes are merged below.
		long[][] results = new long[5][limbs.length + (matrix.getSize() + 4) / 5 - 1];
		
		int offset, lane, i, k;
		
		int[] addIndices = matrix.getCounts(); 
		
		i = 0;
		
		while (i != addIndices.length) {
			offset = addIndices[i] / 5;
			lane = addIndices[i] - offset * 5;

			k = 0;
			while (k < limbs.length) {
				// The mask keeps the low 11 bits of each of the five 12-bit slots, so the spare
				// 12th bit absorbs any carry and it is cleared before it can reach the next slot.
				results[lane][offset] = results[lane][offset] + limbs[k] & 0x7ff7ff7ff7ff7ffL;
				offset += 1;
				k += 1;
			}

			i += 1;
		}
		
		int[] subtractIndices = matrix.getIndices(); 
		
		i = 0;
		
		while (i != subtractIndices.length) {
			offset = subtractIndices[i] / 5;
			lane = subtractIndices[i] - offset * 5;
			
			k = 0;
			while (k < limbs.length) {
				// The added constant puts 0x800 (2048) in every slot, so subtracting an 11-bit
				// value never borrows across slots and the masked result is the difference modulo
				// 2048.
				results[lane][offset] = 576601524159907840L + results[lane][offset] - limbs[k] & 0x7ff7ff7ff7ff7ffL;
				offset += 1;
				k += 1;
			}
			
			i += 1;
		}
		
		// carry bits
		long[] total = ByteArrays.copyOf(results[0], results[0].length + 1);
		for (k = 1; k <= 4; k++) {
			int shift = k * 12;
			int keep = 60 - shift;
			long mask = (1L << keep) - 1;
			for (i = 0; i < results[k].length; i++) {
				// Lane k moves up 12k bits. The low 60 - 12k bits stay in limb i, and the rest go
				// to limb i + 1; with k = 2, bits above 36 move on as the low bits of the next
				// limb.
				long carried = results[k][i] >> keep;
				long work = results[k][i] & mask;
				total[i] += work << shift;
				total[i] &= 0x7ff7ff7ff7ff7ffL;
				total[i + 1] = total[i + 1] + carried & 0x7ff7ff7ff7ff7ffL;
			}
		}
		
		i = count % 5;
		int keep = 12 * i;
		i = limbs.length - 1;
		while (i < total.length) {
			long work;
			int shift;
			if (i == limbs.length - 1) {
				// Slots at and above count are folded back to the start. With count = 7, the last
				// limb's value shifted right by 24 bits lands in limb 0 at position 0, and a later
				// limb's value lands at position 10 - 7 = 3, that is limb 0 shifted 36 bits, with
				// its overflow carried into limb 1.
				work = count == 5 ? 0 : total[i] >> keep;
				shift = 0;
			} else {
				work = total[i];
				shift = i * 5 - count;
			}
			int offs = shift / 5;
			shift = shift - offs * 5;
			long newWork = work << 12 * shift;
			keep = 12 * (5 - shift);
			long carried = work >> keep;
			total[offs] += newWork;
			total[offs] &= 0x7ff7ff7ff7ff7ffL;
			offs = offs + 1;
			if (offs < limbs.length) {
				total[offs] += carried;
				total[offs] &= 0x7ff7ff7ff7ff7ffL;
			}
			i += 1;
		}
		
		return new PackedVector(total, count);
	}
	
	public IntArrayHolder unpack() {
		
		// Reads only the first count slots, and 11 bits from each, so higher slots and spare bits
		// are ignored.
		int[] unpacked = new int[count];
		int limb = 0;
		long shift = 0;
		for (int i = 0; i < count; i++) {
			unpacked[i] = (int) ((limbs[limb] >> shift) & 0b111_1111_1111L);
			shift += 12;
			if (shift >= 60) {
				limb += 1;
				shift = 0;
			}
		}
		
		return new IntArrayHolder(unpacked);
	}
	
}

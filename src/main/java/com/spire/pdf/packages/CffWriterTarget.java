/*
 * Wraps a BigEndianWriter and forwards each value to it. writeOffsets writes every entry of an
 * offset array at the byte width given by offSize, and writeOffSize records such a width as one
 * byte.
 */
package com.spire.pdf.packages;

public class CffWriterTarget {
	private BigEndianWriter output;
	
	public void writeOffsets(int[] offsets, short offSize) {
		int count=offsets.length;
		for (int index = 0; index < count; index ++){
			int offset=offsets[index];
 			// Widths 1 to 4 pick the write call. Any other offSize writes nothing for that entry,
 			// and width 1 keeps only the low 8 bits of the offset.
 			switch (offSize){
				case 1:
					for (;;){
						if (0 != 0){
							continue;
						}
						this.output.writeByte((byte)offset);
						break;
					}
					break;
				case 2:
					this.output.writeShort(offset);
					break;
				case 3:
					this.output.writeInt24(offset);
					break;
				case 4:
					this.output.writeInt(offset);
					break;
			}
		}
    }

	public void writeOffSize(short value) {
		if (value >= 0 && value <= 4) {
			this.output.writeByte((byte)value);
		}
		else {
			throw new IllegalStateException(ColorProfile.reverseXorText(""));
		}		
	}

	public void write(byte[] buffer) {
		this.output.write(buffer);
		
	}

	public void writeUnsignedShort(int value) {
		this.output.writeShort(value & 0xFFFF);
	}

	public CffWriterTarget(BigEndianWriter output) {
		this.output=output;
	}

	public void writeByte(short value) {
		this.output.writeByte((byte)value);
		
	}

}

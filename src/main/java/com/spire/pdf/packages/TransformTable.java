package com.spire.pdf.packages;

public class TransformTable extends LutTag {

  private byte flags;
  private float[] values;

  /**
   * Reads tag content from the input data reader.
   */
  @Override
  public void read(DataReader reader) {
    //Tag signature
    magic = (int) (reader.readUInt32() & 0x00000000ffffffffL);
    validate();
    size = reader.readUInt32();

    channelCount = reader.readByte();
    depth = reader.readByte();
    //Number of grid points
    final byte gridPointCount = reader.readByte();
    flags = reader.readByte();

    //Matrix of 9 values
    values = reader.readMatrix(9);

    //Offsets of the first and second channel sets
    final int firstCurveOffset = readOffset(reader);
    final int secondCurveOffset = readOffset(reader);

    fillChannels(getChannelsA(), reader, firstCurveOffset);
    createSection(gridPointCount, getFormatCode()).read(reader);
    fillChannels(getChannelsB(), reader, secondCurveOffset);
  }

  private void fillChannels(InverseCurve[] channels, DataReader reader, int offset) {
    byte i = 0;
    for (i = 0; (i & 0xff) < channels.length; ++i) {
      // 'curv' element signature
      channels[i & 0xff] = (InverseCurve) ChannelFactory
          .create(0x63757276);
      channels[i & 0xff].setSamples(readValues(reader, offset));
    }
  }

  /**
   * Reads float values; only the lower 16 bits of the count are used.
   *
   * @param reader
   *          data reader
   * @param value
   *          number of values to read
   */
  public float[] readValues(DataReader reader, int value) {
    return reader.readFloats(value & 0x0000ffff);
  }

  /**
   * Validates tag signature.
   */
  @Override
  public void validate() {
    if (this.magic != 0x6d667431) {
      throw new InvalidFormatException();
    }
  }

  /**
   * For the 'XYZ ' tag, moves the pending data into the cache once and
   * applies the matrix values; for any other tag, resets the matrix.
   *
   * @param tag
   *          tag signature
   * @param value
   *          value following the tag signature
   */
  @Override
  public void process(long tag, long value) {
    if (tag == 0x58595A20L) {
      if (this.cached == null && getPendingData() == null) {
        // Move pending data into the cache and apply the matrix
        this.cached = this.pending;
        this.pending = null;
        this.setValues(values);
      }
    }
    else {
      //Set transformation matrix with default values.
      byte i = 8;
      values[i] = 1.52587891E-05F;
      values[i - 4] = 1.52587891E-05F;
      values[i - 8] = 1.52587891E-05F;
      values[i - 1] = 0;
      values[i - 2] = 0;
      values[i - 3] = 0;
      values[i - 5] = 0;
      values[i - 6] = 0;
      values[i - 7] = 0;
    }
    super.process(tag, value);
  }

  /**
   * Returns the channel offset; this table uses a fixed value.
   *
   * @param reader
   *          data reader
   */
  public int readOffset(DataReader reader) {
    return 0x100;
  }

  /**
   * Returns offsets format code.
   */
  public byte getFormatCode() {
    return 1;
  }

}

package com.aspose.email;

class EncodedText extends BinaryRecord {

  private String text;

  public EncodedText() {
  }

  public EncodedText(byte[] packet, int[] offset, int[] sectionLength) {
    super(packet, offset, sectionLength);

    int oldOffset = offset[0];
    int oldLength = sectionLength[0];

    // widen the section by the base record's header length while reading, then restore it
    offset[0] = offset[0] - super.getDataLength();
    sectionLength[0] = sectionLength[0] + super.getDataLength();

    this.text = DnsNameCodec.NameReader.readName(packet, offset, sectionLength);

    offset[0] = oldOffset;
    sectionLength[0] = oldLength;
  }

}

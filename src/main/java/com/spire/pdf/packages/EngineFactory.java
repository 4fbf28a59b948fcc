/*
 * Builds one image decoder at construction, chosen from the compression code in a
 * TiffImageDirectory, and decodes from the given stream on request. readInto rewinds the stream,
 * wraps it in a reader using the directory's byte order, and passes it to that decoder together
 * with a copy of the target rectangle. Writing and info creation are not supported, and isReady
 * always reports false.
 */
package com.spire.pdf.packages;

public class EngineFactory implements SampleSink
{
  @Override
  public void writeSamples(Rect buffer, TextState length, CipherHandler output)
  {
    throw new NotSupportedException2();
  }
  @Override
  public boolean isReady()
  {
    return false;
  }
  @Override
  public void readInto(Rect buffer, LayoutOptions offset)
  {
    // Rewinding first means every call decodes from the start of the stream, whatever position
    // earlier reads left it at.
    sink.seek(0L, 0);
    BinaryDataStream src = DecoderFactory.create(sink, params.getByteOrder());
    // The rectangle is cloned so the decoder cannot change the caller's copy.
    getEngine().process(src, buffer.Clone(), offset);
  }
  @Override
  public TextState createInfo()
  {
    throw new NotSupportedException2();
  }
  private final TiffImageDirectory params;
  private final StreamBase sink;
  private final int mode;
  private final int keyLength;
  private final CodecContext listener;
  private final BaseImageCodec engine;

  public TiffImageDirectory getParams()
  {
    return params;
  }

  public BaseImageCodec getEngine()
  {
    return engine;
    }

  public EngineFactory(TiffImageDirectory params, int mode, int keyLength, StreamBase sink, CodecContext listener)
  {
    if (params == null)
    {
      throw new NullArgumentException(ResourceLookup.get(""));
    }

    if (sink == null)
    {
      throw new NullArgumentException(InvalidKeyMessages.getMessage(""));
    }

    this.params = params;
    this.sink = sink;
    this.mode = mode;
    this.keyLength = keyLength;
    this.listener = listener;
    // Must stay last, because createEngine reads params, mode, keyLength and listener, which are
    // assigned above. listener is not null-checked.
    this.engine = createEngine();
  }

  // Picks the codec by the directory's compression code
  private BaseImageCodec createEngine()
  {
    switch (params.getCompression())
    {
      case 1:
        PixelFilter raw = new PixelFilter(params, mode, keyLength, listener);
        return raw;

      case 2:
      case 3:
      case 4:
        FaxFilter fax = new FaxFilter(params, mode, keyLength, listener);
        return fax;

      case 5:
        LzwFilter lzw = new LzwFilter(params, mode, keyLength, listener);
        lzw.setPredictor(params.getPredictor());
        lzw.setChannels(VariantConverter.toInt(params.getSamplesPerPixel(), 8));
        // Only the first entry of bits-per-sample is used, so all channels are assumed to share
        // that depth.
        lzw.setBitDepth(VariantConverter.toInt(params.getBitsPerSample()[0], 8));
        // Row size is mode times samples per pixel; for example mode 100 and 3 samples give 300.
        lzw.setRowBytes(mode * VariantConverter.toInt(params.getSamplesPerPixel(), 8));
        lzw.setBitAlignment(8);
        return lzw;

      case 8:
      case 32946:
        // Both codes share this decoder, created with its extra flag set to true.
        DecodeFilter flate = new DecodeFilter(params, mode, keyLength, listener, true);
        flate.setPredictor(params.getPredictor());
        flate.setChannels(VariantConverter.toInt(params.getSamplesPerPixel(), 8));
        flate.setBitDepth(VariantConverter.toInt(params.getBitsPerSample()[0], 8));
        flate.setRowBytes(mode * VariantConverter.toInt(params.getSamplesPerPixel(), 8));
        return flate;

      case 32773:
        PackBitsFilterDecoder rle = new PackBitsFilterDecoder(params, mode, keyLength, listener);
        rle.setPredictor(params.getPredictor());
        rle.setChannels(VariantConverter.toInt(params.getSamplesPerPixel(), 8));
        rle.setBitDepth(VariantConverter.toInt(params.getBitsPerSample()[0], 8));
        rle.setRowBytes(mode * VariantConverter.toInt(params.getSamplesPerPixel(), 8));
        return rle;

      case 6:
        // The decoders for codes 6 and 7 take no listener and get no predictor or row settings.
        TagCollector ccitt = new TagCollector(params, mode, keyLength);
        return ccitt;

      case 7:
        ExifReader jpeg = new ExifReader(params, mode, keyLength);
        return jpeg;

      default:
        // Any other code fails here, inside the constructor, with the compression name in the
        // message.
        throw new ArgumentOutOfRangeException2(StringHelper.concatAll(ResourceLookup.get(""), EnumBase.getName(TiffCompression.class, params.getCompression())));
    }
  }
}

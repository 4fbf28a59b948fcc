/*
 * Wraps a PointMapping and returns data blocks in the element kind the caller asked for. The
 * request goes to the source, either directly when its kind matches the reusable scratch block, or
 * through scratch carrying the caller's geometry. If the result differs in kind, it is copied into
 * the caller's block: float results are scaled up by 2^shift and rounded into ints, and int
 * results are scaled down by 2^shift into floats. While converting ints to floats, the shift field
 * is refreshed from the source, and mapIndex reports that field.
 */
package com.spire.pdf.packages;

public class BlockTransformFilter extends ImageDataAdapter implements PointMapping
{
	private PointMapping source;

	/**
	 * Bit shift between int and float samples; set by the constructor and overwritten in the
	 * float-output branch.
	 */
	private int shift;

	private ColorOutput scratch = new DefaultColorOutput();

	public BlockTransformFilter(PointMapping imgSrc)
	{
		super(imgSrc);
		this.source = imgSrc;
		shift = 0;
	}

	public BlockTransformFilter(PointMapping imgSrc, int shift)
	{
		super(imgSrc);
		this.source = imgSrc;
		this.shift = shift;
	}

	private ColorOutput transformBlock(ColorOutput blk, int compIdx, boolean direct)
	{
		int type = blk.getKind();
		if (type == scratch.getKind())
		{
			// scratch is replaced by whatever block the source returns, so it carries that kind
			// into the next call.
			scratch = direct ? source.applyTo(blk, compIdx)
					: source.applyInverseTo(blk,
							compIdx);
		}
		else
		{
			// Only the geometry is copied, so the source fills scratch's own kind of buffer rather
			// than the caller's.
			scratch.x = blk.x;
			scratch.y = blk.y;
			scratch.width = blk.width;
			scratch.height = blk.height;
			scratch = direct ? source.applyTo(scratch, compIdx)
					: source.applyInverseTo(scratch, compIdx);
		}
		if (scratch.getKind() == type)
		{
			return scratch;// Transformed DataBlock is of the same type
			// as the input one
		}
		else
		{
			// Transformed Block is of different type, convert it
			int w = scratch.width, h = scratch.height;
			int slk, dlk;
			switch (type)
			{
				case 3: // int output from float data
					int[] ibuf = (int[])blk.getData();
					// The caller's buffer is reused when it is large enough; otherwise a w*h array
					// replaces it, and the stride and offset set below describe it as packed.
					if (ibuf == null || ibuf.length < w * h)
					{
						ibuf = new int[w * h];
						blk.setData(ibuf);
					}
					blk.stride = scratch.width;
					blk.offset = 0;
					blk.extra = scratch.extra;
					float[] fbuf = (float[])scratch.getData();
					if (shift != 0)
					{
						// E.g. shift 2 scales by 4: 1.3 gives 5.2 + 0.5, cast to 5, and -1.3 gives
						// -5.7, cast toward zero to -5.
						float scal = (float)(1 << shift);
						// Walks from the last sample backwards, and after each row slk skips
						// stride - w padding. E.g. w=3, h=2, stride=5, offset 0: slk 7,6,5 feed
						// dlk 5,4,3, then slk 2,1,0 feed dlk 2,1,0.
						slk = scratch.offset + (h - 1) * scratch.stride + w - 1;
						dlk = w * h - 1;
						for (int i = h - 1; i >= 0; i--)
						{
							for (int end = dlk - w; dlk > end; slk--, dlk--)
							{
								// round half away from zero
								if (fbuf[slk] > 0f)
									ibuf[dlk] = (int)(fbuf[slk] * scal + 0.5f);
								else
									ibuf[dlk] = (int)(fbuf[slk] * scal - 0.5f);
							}
							slk -= scratch.stride - w;
						}
					}
					else
					{
						slk = scratch.offset + (h - 1) * scratch.stride + w - 1;
						dlk = w * h - 1;
						for (int i = h - 1; i >= 0; i--)
						{
							for (int end = dlk - w; dlk > end; slk--, dlk--)
							{
								// round half away from zero
								if (fbuf[slk] > 0f)
									ibuf[dlk] = (int)(fbuf[slk] + 0.5f);
								else
									ibuf[dlk] = (int)(fbuf[slk] - 0.5f);
							}
							slk -= scratch.stride - w;
						}
					}
					break;
				case 4: // float output from int data
					fbuf = (float[])blk.getData();
					if (fbuf == null || fbuf.length < w * h)
					{
						fbuf = new float[w * h];
						blk.setData(fbuf);
					}
					blk.stride = scratch.width;
					blk.offset = 0;
					blk.extra = scratch.extra;
					ibuf = (int[])scratch.getData();
					// Takes the source's shift for this component and stores it in the field, so
					// later int outputs and mapIndex use it too.
					shift = source.mapIndex(compIdx);
					if (shift != 0)
					{
						// E.g. shift 3 gives 0.125, so int 12 becomes 1.5.
						float scal = 1.0f / (float)(1 << shift);

						slk = scratch.offset + (h - 1) * scratch.stride + w - 1;
						dlk = w * h - 1;
						for (int i = h - 1; i >= 0; i--)
						{
							for (int end = dlk - w; dlk > end; slk--, dlk--)
							{
								fbuf[dlk] = ibuf[slk] * scal;
							}
							slk -= scratch.stride - w;
						}
					}
					else
					{
						slk = scratch.offset + (h - 1) * scratch.stride + w - 1;
						dlk = w * h - 1;
						for (int i = h - 1; i >= 0; i--)
						{
							for (int end = dlk - w; dlk > end; slk--, dlk--)
							{
								fbuf[dlk] = ibuf[slk];
							}
							slk -= scratch.stride - w;
						}
					}
					break;
				default:
					// Only the int and float kinds handled above can be converted; any other
					// caller kind throws.
					throw new RuntimeException(StringDecoder.decodeString(""));
			}
		}
		return blk;
	}

	@Override
	public int mapIndex(int cIdx)
	{
		// Same shift for every component index.
		return this.shift;
	}

	@Override
	public ColorOutput applyTo(ColorOutput in, int cIdx)
	{
		return transformBlock(in, cIdx, true);
	}

	@Override
	public ColorOutput applyInverseTo(ColorOutput in, int cIdx)
	{
		return transformBlock(in, cIdx, false);
	}

}

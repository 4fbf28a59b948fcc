/*
 * Acts as one link in a chain of TIFF tag handlers: it handles only ALTERNATE_TAG, keeping a byte
 * order in the directory taken from tif, and passes any other tag to the next handler returned by
 * the directory, or to the base class when there is none. Setting the tag records tag code 66,
 * which encodeTag checks before it writes the byte-order entry.
 */
package com.spire.pdf.packages;

public class TiffTagHandler extends TiffTag
{
    @Override
    public TiffValue[] getTagValues(TiffUtil tif, TagId tag)
    {
        TiffDirectory a = VariantConverter.castTo(tif.directory, TiffDirectory.class);
        // Every method here requires tif.directory to yield a non-null TiffDirectory.
        Assert.isTrue(a != null);
        switch (tag)
        {
            case ALTERNATE_TAG:
            {
                TiffValue[] v = new TiffValue[1];
                v[0].setValue(a.getByteOrder());
                return v;
            }
            default:
            {
                TiffTag gtag1;
                if ((gtag1 = a.getNext()) != null)
                {
                    return gtag1.getTagValues(tif, tag);
                }
                else
                {
                    return super.getTagValues(tif, tag);
                }
            }
        }
    }

    @Override
    public boolean setTagValues(TiffUtil tif, TagId tag, TiffValue[] tv)
    {
        TiffDirectory a = VariantConverter.castTo(tif.directory, TiffDirectory.class);
        Assert.isTrue(a != null);
        switch (tag)
        {
            case ALTERNATE_TAG:
            {
                // Only the first value is read, so tv must hold at least one entry; masking with
                // 255 turns a negative byte into a code from 128 to 255 before the lookup.
                a.setByteOrder(
                    ByteOrder.fromCode((int)tv[0].getByte() & 255));
                tif.setTagCode(66);
                // The byte-order flag is ORed in, so flags already set on tif are kept.
                tif.flags = TiffFlags.fromValue(
                    tif.flags.getValue() | TiffFlags.BYTE_ORDER_FLAG.getValue());
                return true;
            }
            default:
            {
                TiffTag gtag1;
                if ((gtag1 = a.getNext()) != null)
                {
                    return gtag1.setTagValues(tif, tag, tv);
                }
                else
                {
                    return super.setTagValues(tif, tag, tv);
                }
            }
        }
    }

    @Override
    public void encodeTag(TiffUtil tif, WriteTarget fd, WriteFlags flags)
    {
        TiffDirectory a = VariantConverter.castTo(tif.directory, TiffDirectory.class);
        Assert.isTrue(a != null);
        // write the byte-order entry only when its tag code is set
        if (tif.hasTagCode(66))
        {
            TiffUtil.writeTag(fd,
                CodeFactory.getCode(""));
            ByteOrder order = a.getByteOrder();
            // A null order would make this switch throw NullPointerException.
            switch (order)
            {
                case BIG_ENDIAN:
                {
                    TiffUtil.writeTag(fd, LayoutNameAliases.getName(""));
                    break;
                }
                case LITTLE_ENDIAN:
                {
                    TiffUtil.writeTag(fd,
                        CodeFactory.getCode(""));
                    break;
                }
                case UNKNOWN:
                {
                    TiffUtil.writeTag(fd, LayoutNameAliases.getName(""));
                    break;
                }
            }
            // The closing write receives the order itself twice, after the label chosen above.
            TiffUtil.writeTag(fd,
                    CodeFactory.getCode(""), order, order);
        }

        // delegate to the chained handler, else to the base class
        TiffTag gtag1;
        if ((gtag1 = a.getNext()) != null)
        {
            gtag1.encodeTag(tif, fd, flags);
        }
        else
        {
            super.encodeTag(tif, fd, flags);
        }
    }
}

/*
 * Builds a PdfTextValue that carries the raw bytes of an ImageNode. It first fills the value's
 * attributes with the data size, the scaling, four blank borders, the rounded width and height,
 * and the X and Y scales. It then wraps the bytes in a VersionedEntry, places that entry behind a
 * PictureBlip, and adds the blip to the payload items through a reader. Last, it gives the payload
 * header a name table, a body of five OfficeProperty entries and a flag header. All state is local
 * to one convert call, so calls share nothing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class ImagePdfConverter {
    public PdfTextValue convert(ImageNode image) {
        PdfTextValue result = new PdfTextValue();
        // The image and its data must be non-null, because getData().length is read here and again
        // for the blip size. A 4,096-byte image records a data size of 4096.
        result.getAttributes().setKind((short) 0x44);;
        result.getAttributes().setDataSize(image.getData().length);;
        // 0x64 is 100, so the scaling percent is 100.
        result.getAttributes().getScaling().setPercent((short) 0x64);;

        // All four borders get the same all-zero descriptor with both flags false, but each side
        // gets its own instance.
        result.getAttributes().getFormat().setTopBorder(new BorderDescriptor((short) 0x0,(short) 0x0,(short) 0x0,(byte) 0x0,false,false));;

        result.getAttributes().getFormat().setLeftBorder(new BorderDescriptor((short) 0x0,(short) 0x0,(short) 0x0,(byte) 0x0,false,false));;

        result.getAttributes().getFormat().setBottomBorder(new BorderDescriptor((short) 0x0,(short) 0x0,(short) 0x0,(byte) 0x0,false,false));;

        result.getAttributes().getFormat().setRightBorder(new BorderDescriptor((short) 0x0,(short) 0x0,(short) 0x0,(byte) 0x0,false,false));;

        // Width and height are rounded, then narrowed to short. A width of 120.6 becomes 121, and
        // values outside the short range do not survive the cast.
        result.getAttributes().getFormat().setWidth((short)MathExtensions.round(image.getSize().getWidth()));;

        result.getAttributes().getFormat().setHeight((short)MathExtensions.round(image.getSize().getHeight()));;

        // 0x3e8 is 1000, and both axes use the same scale.
        result.getAttributes().getFormat().setScaleX(0x3e8);;

        result.getAttributes().getFormat().setScaleY(0x3e8);;

        PictureBlip picture = new PictureBlip();
        picture.setBlipType(ImageType2.DEFAULT);;
        picture.setMacBlipType(ImageType2.DEFAULT);;
        picture.setRefCount(1L);
        // The next reader must exist before getNext() is used to attach the source entry below.
        picture.setNext(new PdfTypedObjectReader());
        VersionedEntry sourceRectangle = new VersionedEntry();
        sourceRectangle.setData(image.getData());
        sourceRectangle.setUid(new byte[16]);
        sourceRectangle.setExtraData(null);
        sourceRectangle.getHeader().setKind((short) 0x46a);
        sourceRectangle.setFlags((short) 0xff);
        picture.getNext().setDelegate(sourceRectangle);
        // The blip size is the data length plus 0x19 (25), so a 4,096-byte image gives 4121.
        picture.setSize(image.getData().length + 0x19);
        picture.setUid(new byte[16]);
        picture.setTag(255);
        // The blip reaches the payload only through this second reader, which is added to the
        // items list.
        PdfTypedObjectReader picReader = new PdfTypedObjectReader();
        picReader.setDelegate(picture);
        msArrayList.add(result.getPayload().getItems(), picReader);
        // Each header part is set before it is read through its getter: the name table, then the
        // body, then the flags.
        result.getPayload().getHeader().setNameTable(new PdfLongRecord());
        // 2147483648L is 2^31, one more than Integer.MAX_VALUE, which is why it needs a long
        // literal.
        result.getPayload().getHeader().getNames().streamLength = 2147483648L;
        result.getPayload().getHeader().setHeader(new LengthPrefixedSequence());
        // The body collection receives five properties in order, each with its own mask and id.
        // Only the first is marked as a reference.
        result.getPayload().getHeader().getBody().setBody(new ItemCollection(126, 5));
        OfficeProperty officeProperty1 = new OfficeProperty();
        PropertyValue value1 = new PropertyValue();
        officeProperty1 = new OfficeProperty();
        officeProperty1.setMask(0x1L);
        value1 = new PropertyValue();
        value1.setId(0x104);
        value1.setReference(true);
        value1.setComplex(false);
        officeProperty1.setValue(value1);
        msArrayList.add(result.getPayload().getHeader().getBody().getBody().getItems(), officeProperty1);
        officeProperty1 = new OfficeProperty();
        officeProperty1.setMask(0x60000L);
        value1 = new PropertyValue();
        value1.setId(0x13f);
        value1.setReference(false);
        value1.setComplex(false);
        officeProperty1.setValue(value1);
        msArrayList.add(result.getPayload().getHeader().getBody().getBody().getItems(), officeProperty1);
        officeProperty1 = new OfficeProperty();
        officeProperty1.setMask(0x100000L);
        value1 = new PropertyValue();
        value1.setId(0x1bf);
        value1.setReference(false);
        value1.setComplex(false);
        officeProperty1.setValue(value1);
        msArrayList.add(result.getPayload().getHeader().getBody().getBody().getItems(), officeProperty1);
        officeProperty1 = new OfficeProperty();
        officeProperty1.setMask(0x80000L);
        value1 = new PropertyValue();
        value1.setId(0x1ff);
        value1.setReference(false);
        value1.setComplex(false);
        officeProperty1.setValue(value1);
        msArrayList.add(result.getPayload().getHeader().getBody().getBody().getItems(), officeProperty1);
        officeProperty1 = new OfficeProperty();
        officeProperty1.setMask(0x20000L);
        value1 = new PropertyValue();
        value1.setId(0x3bf);
        value1.setReference(false);
        value1.setComplex(false);
        officeProperty1.setValue(value1);
        msArrayList.add(result.getPayload().getHeader().getBody().getBody().getItems(), officeProperty1);
        // The flag header is reset first, so only the two bits set next are on.
        result.getPayload().getHeader().setFlags(new FlaggedHeader());
        result.getPayload().getHeader().getFlags().resetFlags();
        result.getPayload().getHeader().getFlags().setFlagBit512(true);
        result.getPayload().getHeader().getFlags().setFlagBit2048(true);
        result.setText("");
        return result;
    }
}

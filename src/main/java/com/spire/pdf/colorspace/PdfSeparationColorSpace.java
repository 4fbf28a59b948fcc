/*
 * Models a PDF Separation color space for one named colorant, drawn through an alternate color
 * space by a tint transform function. The constructor seeds a CMYK alternate and a FunctionBuilder
 * whose C0 is all zeros and whose C1 holds the base color's CMYK components, then calls
 * refreshColorSpace. refreshColorSpace, also run by setColorant and setBaseColor, reuses the key
 * of an entry the thread's document context finds for this instance, or else builds a new array
 * through buildColorSpaceArray. The result becomes the key inherited from PdfColorSpaces.
 * setAlternateColorSpaces and setTintTransform only change fields, so the key reflects them after
 * the next refresh.
 */
package com.spire.pdf.colorspace;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.CalibratedColorSpace;
import com.spire.pdf.packages.ChangeEventArgs;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.packages.ColorSpaceWrapper;
import com.spire.pdf.packages.FunctionBuilder;
import com.spire.pdf.packages.GrayColorSpace;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.Orderable;
import com.spire.pdf.packages.OaepMessages;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.RgbColorSpace;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.XorStringCodec3;

public class PdfSeparationColorSpace extends PdfColorSpaces
        implements IPdfWrapper{
    public String getColorant() {
        return colorant;
    }
    /**
     * Only the field changes; the built array picks up the new alternate at the next refresh, for
     * example after setColorant.
     */
    public void setAlternateColorSpaces(PdfColorSpaces value) {
        alternateColorSpaces = value;
    }

    private String colorant;
    private PdfColorSpaces alternateColorSpaces;
    /**
     * buildColorSpaceArray writes this function's dictionary entries to suit the alternate space
     * and then adds a reference to it.
     */
    private FunctionBuilder tintTransform;

    private PdfRGBColor baseColor;
    /**
     * writeProfileData rewrites this stream. When tintTransform is null, buildColorSpaceArray sets
     * its function entries instead of adding a function to the array.
     */
    private PdfStream profileStream = new PdfStream();

    private void refreshColorSpace()
    {
        // The search and the setKey that follows run under the shared lock, so another refresh
        // holding the same lock cannot interleave with them.
        synchronized(lock)
        {
            // The thread's document context is searched with this instance as the Orderable. A hit
            // supplies an existing PDF object, so no new array is built.
            Orderable temp = PdfNewDocument.getThreadContext().search(this);
            PdfObject2 internals = null;
            if (temp == null)
            {
                internals = this.buildColorSpaceArray();
            }
            else
            {
                internals = temp.getKey();
            }
            // Both paths end here, so every refresh replaces the inherited key; a null key from a
            // found entry would make setKey throw NullPointerException.
            this.setKey(internals);
        }
    }


    public void setBaseColor(PdfRGBColor value){
        // Only the stored color changes here; the tint transform's C1, filled from the base color
        // in the constructor, is not recomputed.
        baseColor = value;
        refreshColorSpace();
    }
    public void writeProfileData() throws Exception {
        byte[] data = null;

        // getProfileData returns an empty array in this class, so the stream is cleared and then
        // given zero bytes unless a subclass returns data.
        data = this.getProfileData();
        profileStream.clearAll();
        profileStream.getBuffer().write(data, 0, data.length);
        data = null;

    }
    /**
     * Only the field changes; the array is rebuilt with this function at the next refresh.
     */
    public void setTintTransform(FunctionBuilder value){
        tintTransform = value;
    }
    public PdfColorSpaces getAlternateColorSpaces(){
        return alternateColorSpaces;
    }
    public FunctionBuilder getTintTransform(){
        return tintTransform;
    }
    public  PdfSeparationColorSpace(String colorant, PdfRGBColor baseColor) {
        // The default alternate is a CMYK wrapper, matching the four-entry C1 set below.
        alternateColorSpaces = new ColorSpaceWrapper(ColorSpaceType.CMYK);

        // A null or empty colorant, or a null base color, throws IllegalArgumentException before
        // any field other than the alternate is assigned.
        if (StringHelper.isNullOrEmpty(colorant)
                || baseColor == null)
            throw new IllegalArgumentException( XorStringCodec3.decodeString(""));
        this.colorant = colorant;
        this.baseColor = baseColor;
        this.tintTransform = new FunctionBuilder(true);
        // The endpoints are C0 of four zeros and C1 of the base color's C, M, Y and K; for example
        // C=0.2, M=0.5, Y=0, K=0.1 gives C1 {0.2, 0.5, 0, 0.1}.
        tintTransform.setC0(new float[]{0,0,0,0});
        tintTransform.setC1(new float[]{ baseColor.getC(),
                baseColor.getM(), baseColor.getY(), baseColor.getK()});
        // Runs last so the key is built from the colorant, base color and tint transform set
        // above.
        refreshColorSpace();
    }

    public void setColorant(String value)
    {
        // No null or empty check runs here, unlike the constructor; a null colorant reaches
        // buildColorSpaceArray, which writes a fixed fallback name instead.
        colorant = value;
        refreshColorSpace();
    }

    private void onDataChanged(Object sender, ChangeEventArgs e) throws Exception {
        // Any data change rewrites the profile stream from getProfileData.
        this.writeProfileData();
    }


    public PdfRGBColor getBaseColor()  {
        return baseColor; }


    public byte[] getProfileData(){
        // Returns a new empty array on each call; writeProfileData copies whatever this returns
        // into profileStream.
        return new byte[]{};
    }

    // Array of family name, colorant, alternate space and tint transform
    private PdfArray buildColorSpaceArray() {
        PdfArray array = new PdfArray();
        if (array != null)
        {
            PdfName2 name1 = new PdfName2( OaepMessages.decodeString(""));
            array.add(name1);
            // The fallback keeps the colorant in the second slot even when setColorant stored
            // null.
            if (colorant != null)
            {
                PdfName2 name = new PdfName2(this.colorant);
                array.add(name);
            }
            else
            {
                PdfName2 name = new PdfName2( XorStringCodec3.decodeString(""));
                array.add(name);
            }

            // Gray, RGB and calibrated alternates are added as indirect references to the color
            // space object. A ColorSpaceWrapper is added as a device family name chosen from its
            // enum constant's name.
            if (this.alternateColorSpaces != null)
            {
                if (alternateColorSpaces instanceof GrayColorSpace)
                {
                    PdfName2 name3 = new PdfName2("");
                    PdfReference2 reference = new PdfReference2(this.alternateColorSpaces);
                    array.add(reference);
                }
                else if (alternateColorSpaces instanceof RgbColorSpace)
                {
                    PdfName2 name3 = new PdfName2("");
                    PdfReference2 reference = new PdfReference2(this.alternateColorSpaces);
                    array.add(reference);
                }
                else if (alternateColorSpaces instanceof CalibratedColorSpace)
                {
                    PdfName2 name3 = new PdfName2("");
                    PdfReference2 reference = new PdfReference2(this.alternateColorSpaces);
                    array.add(reference);
                }
                else if (alternateColorSpaces instanceof ColorSpaceWrapper)
                {
                    ColorSpaceWrapper tempWrapper = VariantConverter.castTo(alternateColorSpaces, ColorSpaceWrapper.class);
                    // The constant's name is compared in turn; a name matching none of the three
                    // branches adds nothing, so the array has no alternate entry.
                    String baseSpace = tempWrapper.getColorSpace().name();
                    if ("RGB".equals(baseSpace))
                    {
                        PdfName2 device = new PdfName2("DeviceRGB");
                        array.add(device);
                    }
                    else if ("".equals(baseSpace))
                    {
                        PdfName2 device = new PdfName2("DeviceCMYK");
                        array.add(device);
                    }
                    else if (OaepMessages.decodeString("").equals(baseSpace))
                    {
                        PdfName2 device = new PdfName2("DeviceGray");
                        array.add(device);
                    }
                }
            }
            else
            {
                // With no alternate set, DeviceCMYK is written, the same family as the
                // constructor's default.
                PdfName2 deviceCMYK = new PdfName2("DeviceCMYK");
                array.add(deviceCMYK);
            }
            // Every branch except the second ColorSpaceWrapper one fills the function dictionary
            // for the alternate's component count. It then checks that C1 has that many values,
            // throwing IllegalArgumentException otherwise, and adds an indirect reference to the
            // function.
            if (this.tintTransform != null)
            {
                if (alternateColorSpaces instanceof GrayColorSpace)
                {
                    FunctionBuilder function = VariantConverter.castTo(tintTransform, FunctionBuilder.class);
                    // FunctionType 2 with Domain 0 to 1 and one Range pair gives a single gray
                    // output per tint.
                    function.getDictionary().setItem("FunctionType", new PdfNumber(2));
                    function.getDictionary().setItem("Domain", new PdfArray(new double[] { 0, 1 }));
                    function.getDictionary().setItem("Range", new PdfArray(new double[] { 0, 1}));
                    function.getDictionary().setItem("", new PdfArray(new double[] { 0}));

                    // Gray needs exactly one C1 value, so the constructor's four-value C1 throws
                    // here unless setTintTransform supplied a one-value function.
                    if (function.getC1().length == 1)
                    {
                        function.getDictionary().setItem("", new PdfArray(function.getC1() ));
                        function.getDictionary().setItem("", new PdfNumber(1));
                        PdfReference2 reference = new PdfReference2(function);
                        array.add(reference);
                    }
                    else
                    {
                        throw new IllegalArgumentException();
                    }

                }
                else if (alternateColorSpaces instanceof RgbColorSpace)
                {
                    FunctionBuilder function = VariantConverter.castTo(tintTransform, FunctionBuilder.class);
                    function.getDictionary().setItem("FunctionType", new PdfNumber(2));
                    function.getDictionary().setItem("Domain", new PdfArray(new double[] { 0, 1 }));
                    // Three 0 to 1 Range pairs, one per red, green and blue output.
                    function.getDictionary().setItem("Range", new PdfArray(new double[] { 0, 1,0,1,0,1 }));
                    function.getDictionary().setItem("", new PdfArray(new double[] { 0,0,0 }));

                    // C1 must hold three values; for example {1, 0, 0} passes, while the default
                    // four CMYK values throw.
                    if (function.getC1().length == 3)
                    {
                        function.getDictionary().setItem("", new PdfArray(function.getC1()));
                        function.getDictionary().setItem("", new PdfNumber(1));
                        PdfReference2 reference = new PdfReference2(function);
                        array.add(reference);
                    }
                    else
                    {
                        throw new IllegalArgumentException();
                    }
                }
                else if (alternateColorSpaces instanceof CalibratedColorSpace)
                {
                    FunctionBuilder function = VariantConverter.castTo(tintTransform, FunctionBuilder.class);
                    function.getDictionary().setItem("FunctionType", new PdfNumber(2));
                    function.getDictionary().setItem("Domain", new PdfArray(new double[] { 0, 1 }));
                    // Each of the three calibrated outputs is given a 0 to 100 Range instead of 0
                    // to 1.
                    function.getDictionary().setItem("Range", new PdfArray(new double[] { 0, 100,0,100,0,100 }));
                    function.getDictionary().setItem("", new PdfArray(new double[] { 0,0,0 }));

                    // Same three-value rule as the RGB branch: four default CMYK values throw.
                    if (function.getC1().length == 3)
                    {
                        function.getDictionary().setItem("", new PdfArray(function.getC1() ));
                        function.getDictionary().setItem("", new PdfNumber(1));
                        PdfReference2 reference = new PdfReference2(function);
                        array.add(reference);
                    }
                    else
                    {
                        throw new IllegalArgumentException();
                    }
                }
                else if (alternateColorSpaces instanceof ColorSpaceWrapper)
                {
                    ColorSpaceWrapper tempWrapper = VariantConverter.castTo(alternateColorSpaces, ColorSpaceWrapper.class);
                    String baseSpace = tempWrapper.getColorSpace().name();
                    // A wrapper named RGB is handled like RgbColorSpace, with the same dictionary
                    // entries and the same three-value C1 check.
                    if ("RGB".equals(baseSpace))
                    {
                        FunctionBuilder function = VariantConverter.castTo(tintTransform, FunctionBuilder.class);
                        function.getDictionary().setItem("FunctionType", new PdfNumber(2));
                        function.getDictionary().setItem("Domain", new PdfArray(new double[] { 0, 1 }));
                        function.getDictionary().setItem("Range", new PdfArray(new double[] { 0, 1,0,1,0,1  }));
                        function.getDictionary().setItem("", new PdfArray(new double[] { 0,0,0}));
                        if (function.getC1().length == 3)
                        {
                            function.getDictionary().setItem("", new PdfArray(function.getC1() ));
                            function.getDictionary().setItem("", new PdfNumber(1));
                            PdfReference2 reference = new PdfReference2(function);
                            array.add(reference);
                        }
                        else
                        {
                            throw new IllegalArgumentException();
                        }
                    }
                    else if ("".equals(baseSpace))
                    {
                        FunctionBuilder function = VariantConverter.castTo(tintTransform, FunctionBuilder.class);
                        // Unlike its neighbours, this branch sets no entries, only removes Range,
                        // and checks no C1 length before adding the reference.
                        function.getDictionary().remove("Range");
                        PdfReference2 reference = new PdfReference2(function);
                        array.add(reference);
                    }
                    else if(XorStringCodec3.decodeString("").equals(baseSpace))
                    {
                        // Handled like GrayColorSpace: one Range pair and a one-value C1 check.
                        FunctionBuilder function = VariantConverter.castTo(tintTransform, FunctionBuilder.class);
                        function.getDictionary().setItem("FunctionType", new PdfNumber(2));
                        function.getDictionary().setItem("Domain", new PdfArray(new double[] { 0, 1 }));
                        function.getDictionary().setItem("Range", new PdfArray(new double[] { 0,1}));
                        function.getDictionary().setItem("", new PdfArray(new double[] { 0}));

                        if (function.getC1().length == 1)
                        {
                            function.getDictionary().setItem("", new PdfArray(function.getC1()));
                            function.getDictionary().setItem("", new PdfNumber(1));
                            PdfReference2 reference = new PdfReference2(function);
                            array.add(reference);
                        }
                        else
                        {
                            throw new IllegalArgumentException();
                        }
                    }
                }
            }
            else
            {
                // Without a tint transform no function is added, so the array ends after the
                // alternate. profileStream gets FunctionType 4, Domain 0 to 1 and four 0 to 1
                // Range pairs instead.
                float[] domain = { 0, 1 };
                // CMYK range
                float[] range = new float[] { 0,1,0,1,0,1,0,1 };
                profileStream.setItem("FunctionType", new PdfNumber(4));
                profileStream.setItem("Domain", new PdfArray(domain));
                profileStream.setItem("Range", new PdfArray(range));
            }

        }
        // The array is returned even when a branch above added nothing for the alternate or
        // function slot.
        return array;
    }
}

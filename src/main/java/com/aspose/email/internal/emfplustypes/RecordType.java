/*
 * Lists the EMF+ record type codes as plain int constants and registers each one by name with the
 * library's enum system when the class loads. The private constructor means no instances exist, so
 * code uses the constants directly, for example comparing them with the unsigned value from
 * EmfPlusRecord.getRecordType. The static block and the field list must stay in step: a new code
 * needs both a field and an addConstant line.
 */
package com.aspose.email.internal.emfplustypes;

/**
 * The EMF+ record types, 0x4001 (header) to 0x403A (terminal server clip).
 */
public final class RecordType extends com.aspose.email.system.Enum
{
    /**
     * Runs once when the class is initialized. It can name constants declared further down because
     * each one is a compile-time constant, so its value is inlined rather than read from a field
     * not yet set.
     */
    static
    {
        // The double-brace form makes an anonymous SimpleEnum subclass whose instance initializer
        // adds the constants. It then registers that instance for RecordType with Integer as the
        // value type.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(RecordType.class, Integer.class)
        {{
            // Each string is spelled exactly as its field, which pairs the name with the value; a
            // misspelled string would register a name that no field carries.
            addConstant("Header", Header);
            addConstant("EndOfFile", EndOfFile);
            addConstant("Comment", Comment);
            addConstant("GetDC", GetDC);
            addConstant("MultiFormatStart", MultiFormatStart);
            addConstant("MultiFormatSection", MultiFormatSection);
            addConstant("MultiFormatEnd", MultiFormatEnd);
            // In an expression inside this class, the simple name Object refers to this field, not
            // to java.lang.Object.
            addConstant("Object", Object);
            addConstant("Clear", Clear);
            addConstant("FillRects", FillRects);
            addConstant("DrawRects", DrawRects);
            addConstant("FillPolygon", FillPolygon);
            addConstant("DrawLines", DrawLines);
            addConstant("FillEllipse", FillEllipse);
            addConstant("DrawEllipse", DrawEllipse);
            addConstant("FillPie", FillPie);
            addConstant("DrawPie", DrawPie);
            addConstant("DrawArc", DrawArc);
            addConstant("FillRegion", FillRegion);
            addConstant("FillPath", FillPath);
            addConstant("DrawPath", DrawPath);
            addConstant("FillClosedCurve", FillClosedCurve);
            addConstant("DrawClosedCurve", DrawClosedCurve);
            addConstant("DrawCurve", DrawCurve);
            addConstant("DrawBeziers", DrawBeziers);
            addConstant("DrawImage", DrawImage);
            addConstant("DrawImagePoints", DrawImagePoints);
            addConstant("DrawString", DrawString);
            addConstant("SetRenderingOrigin", SetRenderingOrigin);
            addConstant("SetAntiAliasMode", SetAntiAliasMode);
            addConstant("SetTextRenderingHint", SetTextRenderingHint);
            addConstant("SetTextContrast", SetTextContrast);
            addConstant("SetInterpolationMode", SetInterpolationMode);
            addConstant("SetPixelOffsetMode", SetPixelOffsetMode);
            addConstant("SetCompositingMode", SetCompositingMode);
            addConstant("SetCompositingQuality", SetCompositingQuality);
            addConstant("Save", Save);
            addConstant("Restore", Restore);
            addConstant("BeginContainer", BeginContainer);
            addConstant("BeginContainerNoParams", BeginContainerNoParams);
            addConstant("EndContainer", EndContainer);
            addConstant("SetWorldTransform", SetWorldTransform);
            addConstant("ResetWorldTransform", ResetWorldTransform);
            addConstant("MultiplyWorldTransform", MultiplyWorldTransform);
            addConstant("TranslateWorldTransform", TranslateWorldTransform);
            addConstant("ScaleWorldTransform", ScaleWorldTransform);
            addConstant("RotateWorldTransform", RotateWorldTransform);
            addConstant("SetPageTransform", SetPageTransform);
            addConstant("ResetClip", ResetClip);
            addConstant("SetClipRect", SetClipRect);
            addConstant("SetClipPath", SetClipPath);
            addConstant("SetClipRegion", SetClipRegion);
            addConstant("OffsetClip", OffsetClip);
            addConstant("DrawDriverString", DrawDriverString);
            addConstant("StrokeFillPath", StrokeFillPath);
            addConstant("SerializableObject", SerializableObject);
            addConstant("SetTSGraphics", SetTSGraphics);
            addConstant("SetTSClip", SetTSClip);
        }});
    }

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private RecordType()
    {
    }

    /**
     * The codes run without gaps from here: each is 0x4000 plus its position. So Object, the
     * eighth, is 0x4000 + 8 = 0x4008, and the 58th and last is 0x403A.
     */
    public static final int Header = 0x4001;
    public static final int EndOfFile = 0x4002;
    public static final int Comment = 0x4003;
    public static final int GetDC = 0x4004;
    public static final int MultiFormatStart = 0x4005;
    public static final int MultiFormatSection = 0x4006;
    public static final int MultiFormatEnd = 0x4007;
    public static final int Object = 0x4008;
    public static final int Clear = 0x4009;
    public static final int FillRects = 0x400A;
    public static final int DrawRects = 0x400B;
    public static final int FillPolygon = 0x400C;
    public static final int DrawLines = 0x400D;
    public static final int FillEllipse = 0x400E;
    public static final int DrawEllipse = 0x400F;
    public static final int FillPie = 0x4010;
    public static final int DrawPie = 0x4011;
    public static final int DrawArc = 0x4012;
    public static final int FillRegion = 0x4013;
    public static final int FillPath = 0x4014;
    public static final int DrawPath = 0x4015;
    public static final int FillClosedCurve = 0x4016;
    public static final int DrawClosedCurve = 0x4017;
    public static final int DrawCurve = 0x4018;
    public static final int DrawBeziers = 0x4019;
    public static final int DrawImage = 0x401A;
    public static final int DrawImagePoints = 0x401B;
    public static final int DrawString = 0x401C;
    /**
     * From SetRenderingOrigin to SetCompositingQuality, eight consecutive codes (0x401D to 0x4024)
     * each have their own value rather than sharing one code with a sub-type.
     */
    public static final int SetRenderingOrigin = 0x401D;
    public static final int SetAntiAliasMode = 0x401E;
    public static final int SetTextRenderingHint = 0x401F;
    public static final int SetTextContrast = 0x4020;
    public static final int SetInterpolationMode = 0x4021;
    public static final int SetPixelOffsetMode = 0x4022;
    public static final int SetCompositingMode = 0x4023;
    public static final int SetCompositingQuality = 0x4024;
    public static final int Save = 0x4025;
    public static final int Restore = 0x4026;
    public static final int BeginContainer = 0x4027;
    public static final int BeginContainerNoParams = 0x4028;
    public static final int EndContainer = 0x4029;
    public static final int SetWorldTransform = 0x402A;
    public static final int ResetWorldTransform = 0x402B;
    public static final int MultiplyWorldTransform = 0x402C;
    public static final int TranslateWorldTransform = 0x402D;
    public static final int ScaleWorldTransform = 0x402E;
    public static final int RotateWorldTransform = 0x402F;
    public static final int SetPageTransform = 0x4030;
    public static final int ResetClip = 0x4031;
    public static final int SetClipRect = 0x4032;
    public static final int SetClipPath = 0x4033;
    public static final int SetClipRegion = 0x4034;
    public static final int OffsetClip = 0x4035;
    public static final int DrawDriverString = 0x4036;
    public static final int StrokeFillPath = 0x4037;
    public static final int SerializableObject = 0x4038;
    public static final int SetTSGraphics = 0x4039;
    /**
     * Every value is below 0x8000, so it also fits a signed short as a positive number;
     * EmfPlusRecord stores the type as a short and masks it with 0xFFFF when read.
     */
    public static final int SetTSClip = 0x403A;
}

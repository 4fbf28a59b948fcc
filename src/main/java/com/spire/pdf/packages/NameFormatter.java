/*
 * Overrides the two naming hooks of TypeSignatureFormatter. A member name gets a prefix chosen by
 * its member kind and goes through a two-argument format pattern, and a raw name goes through a
 * one-argument pattern.
 */
package com.spire.pdf.packages;

public class NameFormatter extends TypeSignatureFormatter
{
    @Override
    public String formatMemberName(String name, MemberKind style)
    {
        String ns = null;
        switch (style)
        {
        case Method:
            ns =  NameDecoder.decode("");
            break;
        case Field:
            ns =  FormatDecoder.decode("");
            break;
        case Property:
            ns =  NameDecoder.decode("");
            break;
        // Any other member kind leaves ns null, and that null is passed as is to the format call
        // below.
        default:
            break;
        }
        return StringHelper.format(FormatDecoder.decode(""), ns, name);
    }

    @Override
    public String formatRawName(String name)
    {
        return StringHelper.format(NameDecoder.decode(""), name);
    }

}

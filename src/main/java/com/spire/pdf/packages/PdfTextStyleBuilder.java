/*
 * Fluent wrapper that writes style fragments into a StyleWriter and returns itself so calls chain;
 * build appends a final fragment and returns the writer. Most styling methods write an opening
 * fragment, the value and a closing fragment, and bold also sets the writer's bold flag.
 */
package com.spire.pdf.packages;

public class PdfTextStyleBuilder {
    private StyleWriter builder;

    public StyleWriter build() {
        // The closing fragment is written on every call, so calling build twice writes it twice.
        append("");
        return builder;
    }

    public PdfTextStyleBuilder bold() {
        // The bold flag is set on the writer before its fragment is appended.
        builder.setBoldFlag(true);
        append(TagOpener.open(""));
        return this;
    }

    public PdfTextStyleBuilder setBackground(Color3 color) {
        // Background follows the same sequence as color: opening fragment, the color, closing
        // fragment.
        builder.append(ProtocolState.xorTransform("")).appendColor(color).append("");
        return this;
    }

    public PdfTextStyleBuilder(StyleWriter builder) {
        this.builder = builder;
    }

    public PdfTextStyleBuilder size(float size) {
        builder.append(TagOpener.open("")).appendSize(size).append("");
        return this;
    }

    public PdfTextStyleBuilder format(String format, Object... args) {
        // Formatting is delegated entirely to the writer's appendFormat.
        builder.appendFormat(format, args);
        return this;
    }

    public PdfTextStyleBuilder style(String style) {
        builder.append(ProtocolState.xorTransform("")).append(style).append("");
        return this;
    }

    public PdfTextStyleBuilder stroke(String stroke){
        builder.append(TagOpener.open(""))
                .append("")
                .append("");

        return this;
    }

    public PdfTextStyleBuilder weight(String weight){
        builder.append(ProtocolState.xorTransform(""))
                .append(weight)
                .append("");

        return this;
    }

    public PdfTextStyleBuilder append(String value) {
        builder.append(value);

        return this;
    }

    public PdfTextStyleBuilder family(String familyName) {
        builder.append(TagOpener.open("")).append(familyName).append("");
        return this;
    }

    public PdfTextStyleBuilder italic(boolean isVertical) {
        // Fragments are written only when the flag is true; false leaves the writer unchanged.
        if (isVertical) {
            builder.append(ProtocolState.xorTransform(""))
                    .append(TagOpener.open(""))
                    .append("");
        }
        return this;
    }

    public PdfTextStyleBuilder color(Color3 color) {
        builder.append(ProtocolState.xorTransform("")).appendColor(color).append("");
        return this;
    }
}

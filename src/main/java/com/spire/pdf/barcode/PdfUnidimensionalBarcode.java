package com.spire.pdf.barcode;

import com.spire.pdf.packages.MessageDecoder;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.ArgbColor;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.BarcodeException;
import com.spire.pdf.packages.BarcodeTextAlignment;
import com.spire.pdf.packages.Brush4;
import com.spire.pdf.packages.Code128Symbol;
import com.spire.pdf.packages.ErrorMessages;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FontDirectory;
import com.spire.pdf.packages.FontRenderContext2;
import com.spire.pdf.packages.BitmapImage;
import com.spire.pdf.packages.IntPoint;
import com.spire.pdf.packages.FontMatch;
import com.spire.pdf.packages.PdfGraphics;
import com.spire.pdf.packages.PdfMatrix;
import com.spire.pdf.packages.Rect;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.SharedTemplateRegistry;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.StringHelper;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

public abstract class PdfUnidimensionalBarcode extends PdfBarcode {

    private String pattern;
    private char startSymbol;
    private char stopSymbol;
    private PdfFontBase textFont;
    private TextLocation textLocation;
    private BarcodeTextAlignment textAlignment;
    private Hashtable encodingTable = new Hashtable();
    private float interCharacterGap;
    private float barcodeToTextGapHeight;
    private boolean encodeStartStopSymbols;
    public boolean widthsCalculated = false;
    public boolean hasOddLengthPattern = false;
    private boolean encodingInProgress;
    private boolean showCheckDigit;

    public char getStopSymbol() {
        return this.stopSymbol;
    }

    public void setStartSymbol(char value) {
        this.startSymbol = value;
    }

    private void drawAtLocation(PdfPageBase page, FloatPoint location) {
        drawBarcode(page, location, FloatSize.ZERO);
    }

    /**
     * Paints the bar.
     */
    public float drawBar(PdfPageBase page, FloatRect barRect) {
        ArgbColor argbColor = ArgbColor.fromArgb(super.getBarColor().getAlpha() & 0xff,
                super.getBarColor().getR() & 0xff, super.getBarColor().getG() & 0xff, super.getBarColor().getB() & 0xff);
        PdfRGBColor color = new PdfRGBColor(ArgbColor.toColor(argbColor));
        PdfBrush brush = new PdfSolidBrush(color);
        page.getCanvas().drawRectangle(brush, FloatRect.toRectangle2D(barRect));
        return barRect.getWidth();
    }

    private float paintBar(PdfGraphics[] graphics, FloatRect barRect) {
        ArgbColor argbColor = ArgbColor.fromRgb(this.getBarColor().getRGB2());
        Brush4 brush = new Brush4(argbColor);
        try {
            graphics[0].fillRectangleInF(brush, barRect);
        } finally {
            if (brush != null) {
                brush.dispose();
            }
        }
        return barRect.getWidth();
    }

    private float measureHeight() {
        float height = super.getQuietZone().getTop() + super.getQuietZone().getBottom() + super.getBarHeight();
        FloatSize textSize = FloatSize.fromDimension(this.getTextFont().measureString(super.getText()));
        if (this.textLocation == TextLocation.Bottom || this.textLocation == TextLocation.Top) {
            height += textSize.getHeight() + (float) 10;
        }
        return height;
    }


    public AbstractImage getEmptySize() {
        float x = (float) 0;
        float y = (float) 0;
        FloatPoint location = FloatPoint.zero();
        String oldText = getText();
        checkDigitAdded = false;
        PdfBarcodeQuietZones zone = this.getQuietZone();
        if (!this.isValid(getText())) {
            throw new BarcodeException(MessageDecoder.decode(""));
        } else {
            if (getNarrowBarWidth() < (float) 1) {
                setNarrowBarWidth((float) 1);
            }
            String stringToEncode = getEncodedText();
            if (stringToEncode == null || stringToEncode.length() == 0) {
                throw new BarcodeException(ErrorMessages.message(""));
            } else {
                if (getEncodeStartStopSymbols() && getStartSymbol() != 0 && getStopSymbol() != 0) {
                    if (this instanceof PdfCode128CBarcode) {
                        stringToEncode = getStartSymbol() + stringToEncode + getStopSymbol();
                    } else {
                        boolean enabled = encodingInProgress;
                        encodingInProgress = true;
                        // as drawBarcode: no check digits where the symbology has none or the encoded text ends with them
                        String checkDigits = this.checkDigitAdded || getCheckDigits() == null ? "" : new String(getCheckDigits());
                        stringToEncode = Character.toString(getStartSymbol()) + stringToEncode + checkDigits + Character.toString(getStopSymbol());
                        // the check digit setting read back as it was set
                        encodingInProgress = enabled;
                    }
                }

                FontMatch textPdfFont2 = new FontMatch(getTextFont().getName().toString(), (int) (getTextFont().getSize() + 0.5));
                FloatSize textSize = FloatSize.fromDimension(getTextFont().measureString(getText()));
                textSize.setHeight(textPdfFont2.getGlyphSize());
                float width = getQuietZone().getLeft() + getQuietZone().getRight();

                for (int i = 0; i < stringToEncode.length(); ++i) {
                    width += getCharacterWidth(stringToEncode.charAt(i)) + this.interCharacterGap;
                }

                if (!this.hasOddLengthPattern) {
                    width -= this.interCharacterGap * (float) stringToEncode.length();
                } else {
                    width -= getExtendedText().length() > 0 ? this.interCharacterGap * (float) (super.getExtendedText().length() - super.getText().length()) : this.interCharacterGap;
                }

                float actualHeight = getQuietZone().getTop() + getQuietZone().getBottom() + getBarHeight() + textSize.getHeight() + getBarcodeToTextGapHeight();
                if (getTextDisplayLocation() == TextLocation.None) {
                    actualHeight -= textSize.getHeight() + getBarcodeToTextGapHeight();
                }

                ArgbColor argbColor = ArgbColor.fromRgb(getBackColor().getRGB2());
                if (width < 1.0F) {
                    width = 1.0F;
                }

                if (actualHeight < 1.0F) {
                    actualHeight = 1.0F;
                }

                BitmapImage image = new BitmapImage((int) width, (int) actualHeight, 139273);
                PdfGraphics graphics = PdfGraphics.wrapCanvas(image);
                graphics.fillRectangleIn(Brush4.getBackgroundBrush(), new Rect(0, 0, image.getImageWidth(), image.getImageHeight()));
                FloatRect rect = new FloatRect();
                if (getTextDisplayLocation() == TextLocation.Top) {
                    location.setY(location.getY() + (getBarcodeToTextGapHeight() + 10.0F));
                    actualHeight += getBarcodeToTextGapHeight() + 10.0F;
                    rect = new FloatRect(location, new FloatSize(width, actualHeight));
                } else if (getTextDisplayLocation() == TextLocation.Bottom) {
                    actualHeight += getBarcodeToTextGapHeight() + 10.0F;
                    rect = new FloatRect(location, new FloatSize(width, actualHeight));
                } else {
                    rect = new FloatRect(location, new FloatSize(width, actualHeight));
                }

                ArgbColor backColor2 = ArgbColor.fromRgb(getBackColor().getRGB2());
                Brush4 backBrush = new Brush4(argbColor);

                try {
                    graphics.fillRectangleInF(backBrush, rect);
                } finally {
                    if (backBrush != null) {
                        backBrush.dispose();
                    }
                }
                setBounds(FloatRect.toRectangle2D(rect));
                x = super.getQuietZone().getLeft() + rect.getMinX();
                y = 0.0F + rect.getMinY();
                if (getTextDisplayLocation() == TextLocation.Top) {
                    y = location.getY() + super.getQuietZone().getTop();

                } else {
                    y = location.getY() + super.getQuietZone().getTop();
                }
                for (int i = 0; i < stringToEncode.length(); ++i) {
                    char character = stringToEncode.charAt(i);
                    if (this.encodingTable.containsKey(character)) {
                        Code128Symbol symbol = (Code128Symbol) this.encodingTable.get(character);
                        byte[] bars = symbol.getBars();
                        for (int j = 0; j < bars.length; ++j) {
                            float barWidth = (float) (bars[j] & 255) * super.getNarrowBarWidth();
                            FloatRect bar = new FloatRect(x, y, barWidth, (float) super.getBarHeight());
                            if ((float) (j % 2) == (float) 0) {
                                PdfGraphics[] graphicsRef = new PdfGraphics[]{graphics};
                                x += paintBar(graphicsRef, bar);
                                graphics = graphicsRef[0];
                            } else {
                                x += barWidth;
                            }
                        }
                        if (bars.length % 2 != 0) {
                            x += getInterCharacterGap();
                        }
                    }
                }
                if (getTextDisplayLocation() != TextLocation.None) {
                    super.setText(StringHelper.trimChars(super.getText(), this.startSymbol));
                    super.setText(StringHelper.trimChars(super.getText(), this.stopSymbol));
                    FontRenderContext2 format = new FontRenderContext2();
                    format.setLineAlignment(1);
                    if (getTextAlignment() == BarcodeTextAlignment.Left) {
                        format.setAlignment(0);
                    } else if (getTextAlignment() == BarcodeTextAlignment.Right) {
                        format.setAlignment(2);
                    } else {
                        format.setAlignment(1);
                    }

                    ArgbColor argbColor2 = ArgbColor.fromRgb(this.getTextColor().getRGB2());
                    Brush4 textBrush = new Brush4(argbColor2);
                    if (getTextAlignment() == BarcodeTextAlignment.Left) {
                        x = rect.getMinX() + getQuietZone().getLeft();
                        width = rect.getWidth();
                    } else if (getTextAlignment() == BarcodeTextAlignment.Right) {
                        x = rect.getMinX();
                        width = rect.getWidth() - getQuietZone().getRight();
                    } else {
                        x = rect.getMinX() + getQuietZone().getLeft();
                        width = rect.getWidth() - (getQuietZone().getRight() + getQuietZone().getLeft());
                    }

                    if (this.textLocation == TextLocation.Top) {
                        float textTop = location.getY() + getQuietZone().getTop() - barcodeToTextGapHeight - textSize.getHeight();
                        FloatRect stringBound = new FloatRect(new FloatPoint(x, textTop), new FloatSize(width, textSize.getHeight()));
                        FloatRect textBound = stringBound;
                        textBound.setY(textBound.getY() < 0.0F ? 0.0F : textBound.getY());
                        graphics.drawStringInRectFormatted(getText(), textPdfFont2, textBrush, textBound, format);
                    } else {
                        FloatRect layoutRect = new FloatRect(new FloatPoint(x, location.getY() + getQuietZone().getBottom() + getBarcodeToTextGapHeight() + getBarHeight() - 2.0F), new FloatSize(width, textSize.getHeight()));
                        graphics.drawStringInRectFormatted(getText(), textPdfFont2, textBrush, layoutRect, format);
                    }
                }

                setQuietZone(zone);
                setText(oldText);
                return image;
            }
        }
    }

    public boolean getShowCheckDigit() {
        return this.showCheckDigit;
    }

    public void setShowCheckDigit(boolean value) {
        this.showCheckDigit = value;
    }

    public float getCharacterWidth(char value) {
        float charWidth = (float) 0;
        Iterator iterator = this.getEncodingTable().iterator();
        while (iterator.hasNext()) {
            DictionaryEntry charSymbol = (DictionaryEntry) iterator.next();
            Code128Symbol symbol = (Code128Symbol) charSymbol.getValue();
            if (symbol.getCharacter() == value) {
                byte[] bars = symbol.getBars();
                for (int i = 0; i < bars.length; i++) {
                    if (!this.widthsCalculated && bars.length % 2 != 0) {
                        this.hasOddLengthPattern = true;
                    }
                    int level = bars[i] & 255;
                    charWidth += (float) level * super.getNarrowBarWidth();
                    this.widthsCalculated = true;
                }
                return charWidth;
            }
        }
        return 0.0F;
    }

    public void draw(PdfPageBase page, Point location) {
        PdfUnidimensionalBarcode barcode = this;
        PdfPageBase page2 = page;
        FloatPoint location2 = FloatPoint.fromIntPoint(IntPoint.fromPoint(location));
        barcode.drawAtLocation(page2, location2);
    }


    public void setTextFont(PdfFontBase value) {
        this.textFont = value;
    }

    public void setEncodingTable(Hashtable value) {
        this.encodingTable = value;
    }


    public void setPattern(String value) {
        this.pattern = value;
    }

    public boolean getEnableCheckDigit() {
        return this.encodingInProgress;
    }


    public char getStartSymbol() {
        return this.startSymbol;
    }


    public void draw(PdfPageBase page, Rectangle2D rect) {
        PdfUnidimensionalBarcode barcode = this;
        PdfPageBase page2 = page;
        FloatRect location = FloatRect.fromRectangle2D(rect);
        barcode.drawInRect(page2, location);
    }


    public PdfUnidimensionalBarcode() {
        this.pattern = "";
        this.startSymbol = '\u0000';
        this.stopSymbol = '\u0000';
        this.interCharacterGap = 1.0F;
        this.barcodeToTextGapHeight = 5.0F;
        this.textFont = new PdfFont(PdfFontFamily.Helvetica, 8.0F);
        this.textLocation = TextLocation.Bottom;
        this.textAlignment = BarcodeTextAlignment.Center;
        this.encodeStartStopSymbols = true;
        this.encodingInProgress = false;
    }

    /**
     * The validator instance.
     */
    private FontDirectory validator;

    /**
     * Whether the check digits have already been appended to the encoded text.
     */
    public boolean checkDigitAdded;

    @Override
    public boolean isValid(String data) {
        this.validator = new FontDirectory(this.pattern, 0);
        return this.validator.check(data).isValid();
    }



    public float getBarcodeToTextGapHeight() {
        return this.barcodeToTextGapHeight;
    }

    private void drawInRect(PdfPageBase page, FloatRect rect) {
        drawBarcode(page, rect.getLocation(), rect.getSize());
    }

    public BufferedImage toImage() {
        return this.getEmptySize().getImage();
    }

    public String getEncodedText() {
        if (!this.isValid(super.getText())) {
            throw new BarcodeException(MessageDecoder.decode(""));
        } else {
            String textToEncode = super.getExtendedText().equals("") ? StringHelper.trimChars(super.getText(), '*') : StringHelper.trimChars(super.getExtendedText(), '*');
            if (!this.checkDigitAdded && getEnableCheckDigit()) {
                char[] checkDigitsToAdd = getCheckDigits();
                if (checkDigitsToAdd != null && checkDigitsToAdd.length != 0) {
                    if (this.getEnableCheckDigit() && checkDigitsToAdd[checkDigitsToAdd.length - 1] != 0 && !this.checkDigitAdded) {
                        for (char c : checkDigitsToAdd) {
                            textToEncode = StringHelper.concatStrings(textToEncode, Character.toString(c));
                        }
                    }

                    if (this.getShowCheckDigit() && checkDigitsToAdd[checkDigitsToAdd.length - 1] != 0 && !this.checkDigitAdded) {
                        if (textToEncode.charAt(textToEncode.length() - 1) != checkDigitsToAdd[checkDigitsToAdd.length - 1]) {
                            for (char c : checkDigitsToAdd) {
                                textToEncode = StringHelper.concatStrings(textToEncode, Character.toString(c));
                            }
                        }

                        this.checkDigitAdded = true;
                        if (super.getExtendedText().equals("")) {
                            textToEncode = super.getText();
                            for (char c : checkDigitsToAdd) {
                                textToEncode = StringHelper.concatStrings(textToEncode, Character.toString(c));
                            }
                        } else {
                            textToEncode = super.getExtendedText();
                            for (char c : checkDigitsToAdd) {
                                textToEncode = StringHelper.concatStrings(textToEncode, Character.toString(c));
                            }
                        }
                    }

                    if (this.getShowCheckDigit()) {
                        for (char c : checkDigitsToAdd) {
                            super.setText(super.getText() + Character.toString(c));
                        }
                    }

                    this.checkDigitAdded = true;
                    return textToEncode;
                } else {
                    return textToEncode;
                }
            } else {
                return textToEncode;
            }
        }
    }

    public Hashtable getEncodingTable() {
        return this.encodingTable;
    }

    private float calculateWidth() {
        float horizontalSpace = 0.0F;
        String oldText = super.getText();
        String sourceText;
        if (this.getEnableCheckDigit() && this.checkDigitAdded) {
            this.checkDigitAdded = false;
        }

        sourceText = this.getEncodedText();
        this.checkDigitAdded = false;
        super.setExtendedText("");
        super.setText(oldText);
        if (sourceText != null && sourceText.length() != 0) {
            if (this.encodeStartStopSymbols && this.startSymbol != 0 && this.stopSymbol != 0) {
                sourceText = Character.toString(this.startSymbol) + sourceText + Character.toString(this.stopSymbol);
            }

            FloatSize textSize = FloatSize.fromDimension(this.getTextFont().measureString(super.getText()));

            float totalWidth = super.getQuietZone().getLeft() + super.getQuietZone().getRight();
            float width;
            for (int i = 0; i < sourceText.length(); ++i) {
                width = this.getCharacterWidth(sourceText.charAt(i)) + this.interCharacterGap;
                totalWidth += width;
            }

            for (int k = 0; k < sourceText.length(); ++k) {
                char encodingCharacter = sourceText.charAt(k);
                Iterator charIterator = this.getEncodingTable().iterator();

                while (charIterator.hasNext()) {
                    DictionaryEntry charSymbol = (DictionaryEntry) charIterator.next();
                    Code128Symbol symbol = (Code128Symbol) charSymbol.getValue();
                    if (symbol.getCharacter() == encodingCharacter) {
                        byte[] bars = symbol.getBars();

                        for (int m = 0; m < bars.length; ++m) {
                            width = (float) (bars[m] & 255) * super.getNarrowBarWidth();
                            horizontalSpace += width;
                        }

                        if (bars.length % 2 != 0) {
                            horizontalSpace += this.getInterCharacterGap();
                        }
                    }
                }
            }

            return horizontalSpace;
        } else {
            throw new BarcodeException(ErrorMessages.message(""));
        }
    }

    public void setBarcodeToTextGapHeight(float value) {

        if (value < 0.0F) {
            throw new BarcodeException(MessageDecoder.decode(""));
        } else {
            this.barcodeToTextGapHeight = value;
        }
    }

    public String getPattern() {
        return this.pattern;
    }

    public FloatSize getBarcodeSize() {
        float height = this.measureHeight();
        float width = this.calculateWidth();
        return new FloatSize(width, height);
    }


    public void draw(PdfPageBase page, Point2D location) {
        PdfUnidimensionalBarcode barcode = this;
        PdfPageBase pageBase = page;
        FloatPoint point = FloatPoint.fromPoint2D(location);
        barcode.drawAtLocation(pageBase, point);
    }

    public PdfFontBase getTextFont() {
        return this.textFont;
    }


    public void setTextAlignment(BarcodeTextAlignment value) {
        this.textAlignment = value;
    }

    public boolean getEncodeStartStopSymbols() {
        return this.encodeStartStopSymbols;
    }

    public float getInterCharacterGap() {
        return this.interCharacterGap;
    }

    public void setInterCharacterGap(float value) {
        this.interCharacterGap = value;
    }

    public void setEncodeStartStopSymbols(boolean value) {
        this.encodeStartStopSymbols = value;
    }

    private float measureTextWidth() {
        float width = 0.0F;
        width = super.getQuietZone().getLeft() + super.getQuietZone().getRight();

        for (int i = 0; i < super.getText().length(); ++i) {
            float charWidth = this.getCharacterWidth(super.getText().charAt(i)) + this.interCharacterGap;
            width += charWidth;
        }

        if (this.hasOddLengthPattern) {
            width -= this.interCharacterGap * (float) super.getText().length();
        } else {
            width -= this.interCharacterGap;
        }

        return width;
    }

    public void setTextDisplayLocation(TextLocation value) {
        this.textLocation = value;
    }



    public void drawBarcode(PdfPageBase page, FloatPoint location, FloatSize size) {
        if (!this.isValid(this.getText())) {
            throw new BarcodeException(ErrorMessages.message(""));
        } else {
            float x = 0.0F;
            float y = 0.0F;
            this.checkDigitAdded = false;
            String oldText = super.getText();
            String stringToEncode = this.getEncodedText();
            if (stringToEncode != null && stringToEncode.length() != 0) {
                if (this.encodeStartStopSymbols && this.startSymbol != 0 && this.stopSymbol != 0) {
                    if (this instanceof PdfCode128CBarcode) {
                        stringToEncode = Character.toString(this.getStartSymbol()) + stringToEncode + Character.toString(this.getStopSymbol());
                    } else {
                        boolean enabled = this.encodingInProgress;
                        this.encodingInProgress = true;
                        // the encoded text already ends with the check digits where enabled
                        String checkDigits = this.checkDigitAdded || this.getCheckDigits() == null ? "" : new String(this.getCheckDigits());
                        stringToEncode = Character.toString(this.getStartSymbol()) + stringToEncode + checkDigits + Character.toString(this.getStopSymbol());
                        // the check digit setting read back as it was set
                        this.encodingInProgress = enabled;
                    }
                }

                FloatSize textSize = FloatSize.fromDimension(this.getTextFont().measureString(super.getText()));

                float width = 0.0F;
                width = super.getQuietZone().getLeft() + super.getQuietZone().getRight();

                for (int i = 0; i < stringToEncode.length(); ++i) {
                    float characterWidth = this.getCharacterWidth(stringToEncode.charAt(i)) + this.interCharacterGap;
                    width += characterWidth;
                }

                if (!this.hasOddLengthPattern) {
                    width -= this.interCharacterGap * (float) stringToEncode.length();
                } else {
                    width -= super.getExtendedText().length() > 0 ? this.interCharacterGap * (float) (super.getExtendedText().length() - super.getText().length()) : this.interCharacterGap;
                }

                float actualHeight = super.getQuietZone().getTop() + super.getQuietZone().getBottom() + super.getBarHeight();
                ArgbColor argbColor = ArgbColor.fromArgb(super.getBackColor().getAlpha() & 0xff,
                        super.getBackColor().getR() & 0xff, super.getBackColor().getG() & 0xff,
                        super.getBackColor().getB() & 0xff);
                PdfRGBColor color = new PdfRGBColor(ArgbColor.toColor(argbColor));
                PdfBrush textBrush = new PdfSolidBrush(color);
                FloatRect rect = new FloatRect();
                if (this.textLocation == TextLocation.Top) {
                    location.setY(location.getY() + (this.barcodeToTextGapHeight + 10.0F));
                    actualHeight += this.barcodeToTextGapHeight + 10.0F;
                    rect = new FloatRect(location, new FloatSize(width, actualHeight));
                }

                if (this.textLocation == TextLocation.Bottom) {
                    actualHeight += this.barcodeToTextGapHeight + 10.0F;
                    rect = new FloatRect(location, new FloatSize(width, actualHeight));
                }

                if (this.textLocation == TextLocation.None) {
                    rect = new FloatRect(location, new FloatSize(width, actualHeight));
                }

                page.getCanvas().save();
                // Map the barcode area onto the requested size.
                if (FloatSize.notEqual(FloatSize.ZERO, size)) {
                    PdfMatrix matrix1 = new PdfMatrix();
                    matrix1.scale(1.0F, -1.0F);
                    PdfMatrix matrix2 = new PdfMatrix();
                    matrix2.setMatrix(new AffineMatrix2(rect, new FloatPoint[]{rect.getLocation(), new FloatPoint(rect.getLocation().getX() + size.getWidth(), rect.getLocation().getY()), new FloatPoint(rect.getLocation().getX(), rect.getLocation().getY() + size.getHeight())}));
                    matrix1.multiply(matrix2);
                    matrix1.scale(1.0F, -1.0F);
                    page.getCanvas().applyMatrix(matrix1);
                }

                page.getCanvas().drawRectangle(textBrush, FloatRect.toRectangle2D(rect));
                if (!new FloatSize().equals(size)) {
                    this.setBounds(FloatRect.toRectangle2D(new FloatRect(location, size)));
                } else {
                    this.setBounds(FloatRect.toRectangle2D(rect));
                }

                x = super.getQuietZone().getLeft() + rect.getMinX();
                y = 0.0F + rect.getMinY();
                if (this.textLocation == TextLocation.Top) {
                    y = location.getY();
                } else {
                    y = location.getY() + super.getQuietZone().getTop();
                }

                char[] characters = stringToEncode.toCharArray();
                int characterCount = characters.length;

                for (int k = 0; k < characterCount; ++k) {
                    char encodingCharacter = characters[k];
                    Iterator charIterator = this.getEncodingTable().iterator();

                    while (charIterator.hasNext()) {
                        DictionaryEntry charSymbol = (DictionaryEntry) charIterator.next();
                        Code128Symbol symbol = (Code128Symbol) charSymbol.getValue();
                        if (symbol.getCharacter() == encodingCharacter) {
                            byte[] bars = symbol.getBars();

                            for (int j = 0; j < bars.length; ++j) {
                                float barWidth = (float) (bars[j] & 255) * super.getNarrowBarWidth();
                                FloatRect bar = new FloatRect(x, y, barWidth, (float) super.getBarHeight());
                                if ((float) (j % 2) == 0.0F) {
                                    x += this.drawBar(page, bar);
                                } else {
                                    x += barWidth;
                                }
                            }

                            if (bars.length % 2 != 0) {
                                x += this.getInterCharacterGap();
                            }
                        }
                    }
                }

                if (this.textLocation != TextLocation.None) {
                    super.setText(StringHelper.trimChars(super.getText(), this.startSymbol));
                    super.setText(StringHelper.trimChars(super.getText(), this.stopSymbol));
                    PdfStringFormat format = new PdfStringFormat(PdfTextAlignment.toAlignment(this.textAlignment.getAlignmentValue()));
                    ArgbColor textArgbColor = ArgbColor.fromArgb(super.getTextColor().getAlpha() & 0xff,
                            super.getTextColor().getR() & 0xff, super.getTextColor().getG() & 0xff,
                            super.getTextColor().getB() & 0xff);
                    PdfRGBColor textColor = new PdfRGBColor(ArgbColor.toColor(textArgbColor));
                    PdfBrush textBrush2 = new PdfSolidBrush(textColor);
                    if (this.textAlignment == BarcodeTextAlignment.Left) {
                        x = rect.getMinX();
                        x += super.getQuietZone().getLeft();
                        width = rect.getWidth();
                    } else if (this.textAlignment == BarcodeTextAlignment.Right) {
                        x = rect.getMinX();
                        width = rect.getWidth() - super.getQuietZone().getRight();
                    } else {
                        x = rect.getMinX() + super.getQuietZone().getLeft();
                        width = rect.getWidth() - (super.getQuietZone().getRight() + super.getQuietZone().getLeft());
                    }

                    if (this.textLocation == TextLocation.Top) {
                        y = location.getY() + super.getQuietZone().getTop() - this.barcodeToTextGapHeight - textSize.getHeight();
                        FloatRect textRect = new FloatRect(new FloatPoint(x, y), new FloatSize(width, textSize.getHeight()));
                        page.getCanvas().drawString(super.getText(), this.getTextFont(), textBrush2, FloatRect.toRectangle2D(textRect), format);
                    } else {
                        y = location.getY() + super.getQuietZone().getTop() + this.barcodeToTextGapHeight + super.getBarHeight();
                        FloatRect textRect = new FloatRect();
                        textRect = new FloatRect(new FloatPoint(x, y), new FloatSize(width, textSize.getHeight()));
                        page.getCanvas().drawString(super.getText(), this.getTextFont(), textBrush2, FloatRect.toRectangle2D(textRect), format);
                    }
                }

                page.getCanvas().restore();
                // as toImage: the text shown with its check digits goes back to the text set
                super.setText(oldText);
            } else {
                throw new BarcodeException(MessageDecoder.decode(""));
            }
        }
    }

    public BarcodeTextAlignment getTextAlignment() {
        return this.textAlignment;
    }

    public void setStopSymbol(char value) {
        this.stopSymbol = value;
    }

    public char[] getCheckDigits() {
        return null;
    }

    public TextLocation getTextDisplayLocation() {
        return this.textLocation;
    }

    public void setEnableCheckDigit(boolean value) {
        this.encodingInProgress = value;
    }

}

package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.FileValidator;
import com.spire.pdf.packages.FontRecordSet;
import com.spire.pdf.packages.PdfFontObject;
import com.spire.pdf.packages.MatchResult;
import com.spire.pdf.packages.PdfFont3;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.MathOverflowException;
import com.spire.pdf.packages.StringOps;
import com.spire.pdf.packages.TextBuilder;
import com.spire.pdf.packages.FontDirectory;
import com.spire.pdf.packages.DocumentContext;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.KeyData2;
import com.spire.pdf.packages.CharacterUtils;
import com.spire.pdf.packages.FloatRect;

public abstract class PdfPageBase implements IPdfWrapper {
    private List<Float> _fontScales;
    private List<Boolean> _embedFlags;
    private FloatPoint __nextPoint;
    private List<Float> _lineHeights;
    private List<Float> _wordSpacings;
    private List<PdfFontObject> _fontElements;
    private boolean _ignoreCase;
    private List<Float> _xPositions;
    private boolean _collectLineText;
    private List<Float> _glyphWidths;
    private float _horizontalScale;
    private AffineMatrix2 _currentMatrix;
    private DocumentContext documentContext;
    private List<String> _lineStrings;
    private float _currentY;
    private List __glyphInfos;
    private List<PdfFont3> _annotations;
    private List<Float> _charSpacings;
    private List<Float> _fontSizes;
    private FloatRect _boundingRect;

    private void collectTextFinds(PdfTextFindCollection _pdfTextFindCollection, String _text)
    {
        String _outerText = "";
        String _compactOuterText = "";
        List<String> _outerTexts = new List<String>();//the display text per line
        String _lineText = "";
        List<String> _simplifiedOuterTexts = new List<String>();
        Dictionary _segmentCharstring = new Dictionary();
        Dictionary _segmentCharstrings = new Dictionary();
        Dictionary _segmentSpacings = new Dictionary();
        Dictionary _segmentWidthspace = new Dictionary();
        new List<PdfFont3>();

        int[] _index = sortIndicesByValue(_xPositions);
        _lineStrings = reorderByIndex(_index, _lineStrings);
        _glyphWidths = reorderByIndex(_index, _glyphWidths);
        _lineHeights = reorderByIndex(_index, _lineHeights);
        _fontSizes = reorderByIndex(_index, _fontSizes);
        _fontScales = reorderByIndex(_index, _fontScales);
        _embedFlags = reorderByIndex(_index, _embedFlags);
        _charSpacings = reorderByIndex(_index, _charSpacings);
        _wordSpacings = reorderByIndex(_index, _wordSpacings);
        _fontElements = reorderByIndex(_index, _fontElements);
        for (int i = 0; i < _lineStrings.size(); i++)
        {
            String _lineString = _lineStrings.get_Item(i);
            PdfFontObject fontObject = _fontElements.get_Item(i);
            float _fontSize = _fontSizes.get_Item(i);
            List<String> _charstring = new List<String>();
            List<String> _charstrings = new List<String>();
            List<Float> _charSpacingstrings = new List<Float>();
            List<Float> _widthspacestrings = new List<Float>();
            float _charwidthsum = 0.0f;
            float[] _charwidthsumRef = {_charwidthsum};
            List[] _charstringRef = {_charstring};
            List[] _charSpacingRef = {_charSpacingstrings};
            String _decodedTextArrayParts = fontObject.decodeTextArrayParts("", _lineString, _charwidthsumRef, _charstringRef, _charSpacingRef);
            _charwidthsum = _charwidthsumRef[0];
            _charstring = _charstringRef[0];
            _charSpacingstrings = _charSpacingRef[0];
            _segmentCharstring.addItem(i, _charstring);//save character array
            _segmentSpacings.addItem(i, _charSpacingstrings);//save the spacing array
            for (int _ii = 0; _ii < _charstring.size(); _ii++)
            {
                String _displayChar = fontObject.convertText(_charstring.get_Item(_ii), "", false, false);//get the display character string
                _charstrings.add(_displayChar);
            }
            _segmentCharstrings.addItem(i, _charstrings);
            String _simplifiedLinestring = fontObject.convertText(_decodedTextArrayParts, "", false, false);//get the display simplified text
            float _lineWidth = 0.0f;
            _charwidthsumRef[0] = _charwidthsum;
            float[] _lineWidthRef = {_lineWidth};
            _lineText = fontObject.decodeTextArray("", _lineString, _charwidthsumRef, _lineWidthRef);//get the display text
            _charwidthsum = _charwidthsumRef[0];
            _lineWidth = _lineWidthRef[0];
            _outerTexts.add(_lineText);
            _simplifiedOuterTexts.add(_simplifiedLinestring);
            _outerText = StringOps.concat(_outerText, _simplifiedLinestring);

            List[] _widthRef = {_widthspacestrings};
            fontObject.computeTextWidths(_decodedTextArrayParts, _simplifiedLinestring, _fontSize, _horizontalScale / 100.0f, _widthRef);
            _widthspacestrings = _widthRef[0];
            _segmentWidthspace.addItem(i, _widthspacestrings);
        }

        if (FileValidator.containsLineBreak(_outerText))
        {
            _outerText = FileValidator.stripBreaks(_outerText);
        }

        StringBuilder builder = new StringBuilder();

        for (int ik = 0; ik < _outerText.length(); ik++)
        {
            if (!CharacterUtils.isWhitespace(_outerText.charAt(ik)))
            {
                builder.append(_outerText.charAt(ik));
            }
        }
        _compactOuterText = builder.toString();

        _text = _text.replace(KeyData2.create(""), "").replace(MathOverflowException.decodeText(""), "");
        StringBuilder str_search = new StringBuilder();
        for (int jk = 0; jk < _text.length(); jk++)
        {
            if (CharacterUtils.isWhitespace(_text.charAt(jk)))
            {
                TextBuilder.appendText(str_search, KeyData2.create(""));
            }
            else
            {
                str_search.append(_text.charAt(jk));
            }
        }
        String _pattern = str_search.toString();
        FontDirectory _regex = new FontDirectory(_pattern, 0);
        if (_ignoreCase)
        {
            _regex = new FontDirectory(_pattern, 66);
        }

        if ((_regex.matches(_outerText) || _regex.matches(_compactOuterText)) && !StringOps.isNullOrEmpty(_pattern))
        {
            FontRecordSet _matches;
            if ((_matches = _regex.parse(_outerText)).count() == 0)
            {
                // retry with a separator allowed between the search characters
                str_search = new StringBuilder();
                for (int jk = 0; jk < _text.length(); jk++)
                {
                    if (!CharacterUtils.isWhitespace(_text.charAt(jk)))
                    {
                        str_search.append(_text.charAt(jk));
                    }
                    if (jk < _text.length() - 1)
                    {
                        TextBuilder.appendText(str_search, MathOverflowException.decodeText(""));
                    }
                }
                _regex = new FontDirectory(str_search.toString(), 66);
                _matches = _regex.parse(_outerText);
            }

            for (int i = 0; i < _matches.count(); i++)
            {
                MatchResult _textRegEx = _matches.get(i);
                int _indexOfBegin = _textRegEx.getStartIndex();

                float _currentPoint = __nextPoint.getX();
                float _currentY1 = __nextPoint.getY();

                float _addendlen = 0;

                int _i = 0;
                int _indexofsegment = 0;
                int _found = 0;
                int _But = 0;

                // locate the segment in which the match begins
                for (int ii = 0; ii < _simplifiedOuterTexts.size(); ii++)
                {
                    int _segmentLength = _simplifiedOuterTexts.get_Item(ii).length();
                    _found += _segmentLength;
                    if (_found == _indexOfBegin)
                    {
                        _i = ii + 1;
                        _indexofsegment = _segmentLength;
                        _But = 1;
                        break;
                    }
                    if (_found > _indexOfBegin)
                    {
                        _i = ii + 1;
                        _indexofsegment = _segmentLength - (_found - _indexOfBegin);
                        break;
                    }
                }

                if (_But != 0)
                {
                    int ik = _i;
                    _currentPoint = _xPositions.get_Item(ik);
                    _currentY1 = _lineHeights.get_Item(ik);

                    if (ik > 0)
                    {
                        float xPosition = _xPositions.get_Item(_i);
                        float xPosition0 = _xPositions.get_Item(_i - 1);
                        if (xPosition == xPosition0)
                        {
                            _currentPoint = _glyphWidths.get_Item(_i - 1);
                        }
                    }
                }
                else
                {
                    int ik = _i - 1;
                    _currentPoint = _xPositions.get_Item(ik);
                    _currentY1 = _lineHeights.get_Item(ik);

                    if (ik > 0)
                    {
                        float xPosition = _xPositions.get_Item(ik);
                        float xPosition0 = _xPositions.get_Item(ik - 1);
                        if (xPosition == xPosition0)
                        {
                            _currentPoint = _glyphWidths.get_Item(ik - 1);
                        }
                    }

                    List _widthsegment = (List)_segmentWidthspace.get_Item(ik);
                    PdfFont3 font = null;
                    font = _annotations.get_Item(ik);
                    PdfFontObject fontObject = _fontElements.get_Item(ik);

                    String _convertedText = _simplifiedOuterTexts.get_Item(ik).substring(0, _indexofsegment);

                    if (font != null)
                    {
                        _addendlen += getFontStringWidth(font, _convertedText);
                    }
                    else
                    {
                        for (int jk = 0; jk < _indexofsegment; jk++)
                        {
                            _addendlen += (Float)_widthsegment.get_Item(jk);
                        }
                    }

                    float _fontSize = _fontSizes.get_Item(ik);
                    float fontScale = _fontScales.get_Item(ik);
                    boolean embed = _embedFlags.get_Item(ik);
                    List a_spacing = (List)_segmentSpacings.get_Item(ik);
                    if (a_spacing.size() > 0)
                    {
                        List _charStr = (List)_segmentCharstrings.get_Item(ik);

                        int aa = 0;
                        int indexSegment = 0;

                        for (int ii = 0; ii < _charStr.size(); ii++)
                        {
                            aa += ((String)_charStr.get_Item(ii)).length();
                            if (aa == _indexofsegment)
                            {
                                indexSegment = ii + 1;
                                break;
                            }
                            if (aa > _indexofsegment)
                            {
                                indexSegment = ii;
                                break;
                            }
                        }
                        for (int id = 0; id < indexSegment - 1; id++)
                        {
                            _addendlen += (Float)a_spacing.get_Item(id) * _fontSize;
                        }
                    }

                    float _characterSpacing = _charSpacings.get(ik);
                    float _wordSpacing = _wordSpacings.get_Item(ik);
                    String _leadingText = _simplifiedOuterTexts.get_Item(ik).substring(0, _indexofsegment);
                    float offset = measureTextWidth(_leadingText, _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);
                    if (_leadingText.length() != 0)
                    {
                        if (embed)
                        {
                            offset += _characterSpacing * _fontSize;
                        }
                        else
                        {
                            offset += _characterSpacing * fontScale;
                        }
                    }
                    _addendlen += offset;
                    _currentPoint += _addendlen;
                }

                float _matchWidth = 0;
                int _endFound = 0;
                int _endmarker = 0;
                int _endIndexofsegment = 0;
                // locate the segment in which the match ends
                if (_But != 0)
                {
                    for (int ii = _i; ii < _simplifiedOuterTexts.size(); ii++)
                    {
                        int _segmentLength = _simplifiedOuterTexts.get_Item(ii).length();
                        _endFound += _segmentLength;
                        if (_endFound == _textRegEx.getText().length())
                        {
                            _endmarker = ii + 1;
                            _endIndexofsegment = _segmentLength;
                            break;
                        }
                        if (_endFound > _textRegEx.getText().length())
                        {
                            _endmarker = ii + 1;
                            _endIndexofsegment = _segmentLength - (_endFound - _textRegEx.getText().length());
                            break;
                        }
                    }
                }
                else
                {
                    _endFound = _endFound + (_simplifiedOuterTexts.get_Item(_i - 1).length() - _indexofsegment);
                    if (_endFound >= _textRegEx.getText().length())
                    {
                        _endmarker = _i;
                    }
                    else
                    {
                        for (int ii = _i; ii < _simplifiedOuterTexts.size(); ii++)
                        {
                            int _segmentLength = _simplifiedOuterTexts.get_Item(ii).length();
                            _endFound += _segmentLength;
                            if (_endFound == _textRegEx.getText().length())
                            {
                                _endmarker = ii + 1;
                                _endIndexofsegment = _segmentLength;
                                break;
                            }
                            if (_endFound > _textRegEx.getText().length())
                            {
                                _endmarker = ii + 1;
                                _endIndexofsegment = _segmentLength - (_endFound - _textRegEx.getText().length());
                                break;
                            }
                        }
                    }
                }
                if (_endmarker == _i)
                {
                    // the match lies within a single segment
                    int ik = _i - 1;
                    PdfFont3 font = null;
                    font = _annotations.get_Item(ik);
                    List _charstr = (List)_segmentCharstrings.get_Item(ik);
                    String _convertedText = _simplifiedOuterTexts.get_Item(ik).substring(_indexofsegment, _indexofsegment + _textRegEx.getText().length());
                    int l3 = 0, l2 = 0, _charFound = 0, aaS = 0;

                    if (font != null)
                    {
                        _matchWidth += getFontStringWidth(font, _convertedText);
                    }
                    else
                    {
                        List _widthsegment = (List)_segmentWidthspace.get_Item(ik);

                        for (int jk = _indexofsegment; jk < _indexofsegment + _textRegEx.getText().length() && jk < _widthsegment.size(); jk++)
                        {
                            _matchWidth += (Float)_widthsegment.get_Item(jk);
                        }
                    }

                    float _fontSize = _fontSizes.get_Item(ik);
                    float fontScale = _fontScales.get_Item(ik);
                    float _characterSpacing = _charSpacings.get_Item(ik);
                    float _wordSpacing = _wordSpacings.get_Item(ik);
                    boolean embed = _embedFlags.get_Item(ik);
                    float _widthBylren = measureTextWidth(_textRegEx.getText(), _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);
                    _matchWidth += _widthBylren;
                    for (int id = 0; id < _charstr.size(); id++)
                    {
                        _charFound += ((String)_charstr.get_Item(id)).length();
                        if (_charFound == _indexofsegment)
                        {
                            l3 = id + 1;
                            aaS = 0;
                            break;
                        }
                        if (_charFound > _indexofsegment)
                        {
                            l3 = id;
                            aaS = ((String)_charstr.get_Item(id)).length() - (_charFound - _indexofsegment);
                            break;
                        }
                    }
                    _charFound = 0;
                    int indexS = 0;
                    for (int id = l3; id < _charstr.size(); id++)
                    {
                        if (id == l3)
                        {
                            _charFound += ((String)_charstr.get_Item(id)).length() - aaS;
                        }
                        else
                        {
                            _charFound += ((String)_charstr.get_Item(id)).length();
                        }
                        if (_charFound == _textRegEx.getText().length())
                        {
                            l2 = id;
                            indexS = 1;
                            break;
                        }
                        if (_charFound > _textRegEx.getText().length())
                        {
                            l2 = id;
                            break;
                        }
                    }
                    List a_spacing = (List)_segmentSpacings.get_Item(ik);
                    if (a_spacing.size() > 0 && l2 > l3)
                    {
                        for (int id = l3; id < l2; id++)
                        {
                            _matchWidth += (Float)a_spacing.get_Item(id) * _fontSize;
                        }
                    }
                }
                else
                {
                    // the match spans several segments
                    int _widthIndex = 0;
                    if (_But != 0)
                    {
                        _widthIndex = _i;
                    }
                    else
                    {
                        _widthIndex = _i - 1;
                    }
                    List _widthsegment = (List)_segmentWidthspace.get_Item(_widthIndex);
                    if (_indexofsegment < _simplifiedOuterTexts.get_Item(_i - 1).length())
                    {
                        PdfFont3 font = null;
                        font = _annotations.get_Item(_i - 1);
                        float _fontSize = _fontSizes.get_Item(_i - 1);
                        float fontScale = _fontScales.get_Item(_i - 1);
                        String _segmentText = _simplifiedOuterTexts.get_Item(_i - 1);
                        List _charstr = (List)_segmentCharstrings.get_Item(_i - 1);
                        List a_spacing = (List)_segmentSpacings.get_Item(_i - 1);
                        String _charapartstr = _segmentText.substring(_indexofsegment);
                        int l2 = 0;
                        int ck = 0;
                        float vv = _xPositions.get_Item(_i - 1);
                        if (font != null)
                        {
                            _matchWidth += getFontStringWidth(font, _charapartstr);
                            vv += getFontStringWidth(font, _segmentText);
                        }
                        else
                        {
                            for (int id = _indexofsegment; id < _simplifiedOuterTexts.get_Item(_i - 1).length(); id++)
                            {
                                _matchWidth += (Float)_widthsegment.get_Item(id);
                            }
                            for (int id = 0; id < _widthsegment.size(); id++)
                            {
                                vv += (Float)_widthsegment.get_Item(id);
                            }
                        }

                        float _characterSpacing = _charSpacings.get_Item(_i - 1);
                        float _wordSpacing = _wordSpacings.get_Item(_i - 1);
                        boolean embed = _embedFlags.get_Item(_i - 1);
                        float _widthBylren = measureTextWidth(_charapartstr, _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);
                        _matchWidth += _widthBylren;
                        vv += measureTextWidth(_segmentText, _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);

                        for (int id = 0; id < _charstr.size(); id++)
                        {
                            ck += ((String)_charstr.get_Item(id)).length();
                            if (ck == _indexofsegment)
                            {
                                l2 = id + 1;
                                break;
                            }
                            if (ck > _indexofsegment)
                            {
                                l2 = id;
                                break;
                            }
                        }
                        if (a_spacing.size() > 0)
                        {
                            for (int id = 0; id < a_spacing.size(); id++)
                            {
                                vv += (Float)a_spacing.get_Item(id) * _fontSize;
                            }
                            if (l2 < a_spacing.size() - 1)
                            {
                                for (int id = l2; id < a_spacing.size(); id++)
                                {
                                    _matchWidth += (Float)a_spacing.get_Item(id) * _fontSize;
                                }
                            }
                        }
                        // close the gap up to where the next segment starts
                        float _nextX = _xPositions.get_Item(_i);
                        if (vv != _nextX)
                        {
                            _matchWidth += _nextX - vv;
                        }
                    }

                    for (int ii = _i; ii < _endmarker; ii++)
                    {
                        List wigersegment = (List)_segmentWidthspace.get_Item(ii);
                        _simplifiedOuterTexts.get_Item(ii).length();
                        float _wigersegment = 0;
                        PdfFont3 font = null;
                        font = _annotations.get_Item(ii);

                        if (ii < _endmarker - 1)
                        {
                            if (font != null)
                            {
                                _wigersegment += getFontStringWidth(font, _simplifiedOuterTexts.get_Item(ii));
                            }
                            else
                            {
                                for (int jk = 0; jk < wigersegment.size(); jk++)
                                {
                                    _wigersegment += (Float)wigersegment.get_Item(jk);
                                }
                            }

                            float _fontSize = _fontSizes.get_Item(ii);
                            float fontScale = _fontScales.get_Item(ii);
                            float _characterSpacing = _charSpacings.get_Item(ii);
                            float _wordSpacing = _wordSpacings.get_Item(ii);
                            boolean embed = _embedFlags.get_Item(ii);
                            _wigersegment += measureTextWidth(_simplifiedOuterTexts.get_Item(ii), _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);

                            List a_spacing = (List)_segmentSpacings.get_Item(ii);
                            if (a_spacing.size() > 0)
                            {
                                for (int jk = 0; jk < a_spacing.size(); jk++)
                                {
                                    _wigersegment += (Float)a_spacing.get_Item(jk) * _fontSize;
                                }
                            }

                            _matchWidth += _wigersegment;

                            float _segmentEnd = _xPositions.get_Item(ii) + _wigersegment;
                            float _nextX = _xPositions.get_Item(ii + 1);
                            if (_segmentEnd != _nextX)
                            {
                                _matchWidth += _nextX - _segmentEnd;
                            }
                        }
                        else
                        {
                            if (font != null)
                            {
                                String _segmentstr = _simplifiedOuterTexts.get_Item(ii).substring(0, _endIndexofsegment);
                                _matchWidth += getFontStringWidth(font, _segmentstr);
                            }
                            else
                            {
                                for (int jk = 0; jk < _endIndexofsegment; jk++)
                                {
                                    _matchWidth += (Float)wigersegment.get_Item(jk);
                                }
                            }

                            float _fontSize = _fontSizes.get_Item(ii);
                            float fontScale = _fontScales.get_Item(ii);
                            float _characterSpacing = _charSpacings.get_Item(ii);
                            float _wordSpacing = _wordSpacings.get_Item(ii);
                            boolean embed = _embedFlags.get_Item(ii);

                            String _segmentstr = _simplifiedOuterTexts.get_Item(ii).substring(0, _endIndexofsegment);
                            float _widthBylren = measureTextWidth(_segmentstr, _characterSpacing, _wordSpacing, _fontSize, fontScale, embed);
                            _matchWidth += _widthBylren;
                            List a_spacing = (List)_segmentSpacings.get_Item(ii);
                            List _charactstrings = (List)_segmentCharstrings.get_Item(ii);
                            int ld = 0;
                            int ik = 0;
                            if (a_spacing.size() > 0)
                            {
                                for (int id = 0; id < _charactstrings.size(); id++)
                                {
                                    ld += ((String)_charactstrings.get_Item(id)).length();
                                    if (ld >= _endIndexofsegment)
                                    {
                                        ik = id;
                                    }
                                }
                                for (int jk = 0; jk < Math.min(_endIndexofsegment, ik) - 1; jk++)
                                {
                                    _matchWidth += (Float)a_spacing.get_Item(jk) * _fontSize;
                                }
                            }
                        }
                    }
                }

                PdfTextFind _regexpdftextfind = new PdfTextFind();
                _regexpdftextfind.setSearchPage(this);
                _regexpdftextfind.setSearchText(_text);

                _regexpdftextfind.setMatchText(_textRegEx.getText());

                // segment whose font describes the match
                int _index1;
                if (_But != 0)
                {
                    _index1 = _i > _fontSizes.size() - 1 ? _fontSizes.size() - 1 : _i;
                }
                else
                {
                    _index1 = _i - 1;
                }
                PdfFontObject fontObject = _fontElements.get_Item(_index1);
                float fontSize = _fontSizes.get_Item(_index1);
                PdfFont3 font = null;
                if (fontObject.isUnicodeText())
                    font = fontObject.getFallbackFontBySize(fontSize);
                else
                    font = fontObject.getFontWithEmbed(fontSize, fontObject.fontInfo.getSize());
                _regexpdftextfind.font = font;
                _regexpdftextfind.textColor = getPageTextData().getColor();
                _currentY1 = _currentY1 - fontSize * 0.8f;
                if (_currentMatrix != null)
                {

                }

                _regexpdftextfind.setPosition(FloatPoint.toPoint2D(new FloatPoint(_currentPoint, _currentY1)));
                _regexpdftextfind.setSize(FloatSize.toDimension(new FloatSize(_matchWidth, fontSize)));
                _regexpdftextfind.setBounds(FloatRect.toRectangle2D(new FloatRect(FloatPoint.fromPoint2D(_regexpdftextfind.getPosition()), FloatSize.fromDimension(_regexpdftextfind.getSize()))));

                if (_endmarker == _i)
                {
                    _regexpdftextfind.setOuterText(_simplifiedOuterTexts.get_Item(_index1));
                    if (_collectLineText)
                    {
                        _regexpdftextfind.setLineText(_outerTexts.get_Item(_index1));
                    }
                }
                else
                {
                    if (_collectLineText)
                    {
                        _regexpdftextfind.setLineText(_lineText);
                    }

                    for (int ii = _index1; ii < _endmarker; ii++)
                    {
                        _regexpdftextfind.setOuterText(_regexpdftextfind.getOuterText() + _simplifiedOuterTexts.get_Item(ii));
                    }
                }
                if (!_collectLineText)
                {
                    _regexpdftextfind.setLineText(_outerText);
                }
                _pdfTextFindCollection.addFind(_regexpdftextfind);
            }
        }
    }
}

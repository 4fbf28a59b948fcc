/*
 * Defines an abstract forward-only reader over a stream of nodes identified by integer type codes.
 * Subclasses supply movement (next, atArrayStart, moveToFirst/moveToNext) and node data (getType,
 * getState, getCurrentName, getValueText, getPosition), and this class layers searching,
 * expect-and-consume checks, text collection and typed parsing on top. Most helpers start with
 * peekType, which advances to the next node whose type isValueToken accepts, then compare names or
 * values and call next to consume what they matched. Parse failures from Converters are rethrown
 * as DecodeFormatException carrying line info and source URI. The static factories take a
 * GraphicsState7 (or make one), configure a FileReader from it in finish, and pass it through
 * createReader, which checks level consistency and may wrap the result in a StateWrapper.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * Base class for forward-only readers that walk a stream of typed nodes.
 */
public abstract class PrefixLookup implements Disposable {
    /**
     * Settings attached by wrap and finish; createReader reads it back through getContextState
     * when this reader is itself wrapped again.
     */
    private GraphicsState7 state;
    /**
     * Made lazily by setAccessor, ensureBuffer or readChars, so every byte and char read goes
     * through this one instance and its decoding state carries over between calls.
     */
    private Base64DecodingStream buffer;
    /**
     * Reused by readTokenText, which clears it at the start of each call and again after taking
     * the result.
     */
    private TextBuilder textBuilder;

    /**
     * closeReader runs only when getState is not 4; dispose reaches closeReader through this
     * method.
     */
    public void closeTokens(boolean cleanup) {
        if (getState() != 4) {
            closeReader();
        }
    }

    public abstract void closeReader();

    /**
     * In state 0 the first value node is tested directly. After that, a non-null type 1 node is
     * searched below: its position is the checkpoint and next is called while the position stays
     * above it, so only nested nodes are tested. Example: the current node is at position 2 with
     * children at 3; the walk ends at the first node back at position 2. Returns false at once for
     * any other current node.
     */
    public boolean containsPair(String name, String value) {
        if (getState() == 0) {
            peekType();
            if (isPairMatch(name, value)) {
                return true;
            }
        }

        if (getType() == 1 && !isNullToken()) {
            int checkpoint = getPosition();
            next();
            while (checkpoint < getPosition()) {
                if (getType() == 1 && StringHelper.sameOrEqual(name, getCurrentName())
                        && StringHelper.sameOrEqual(value, getValueText())) {
                    return true;
                }
                next();
            }

            return false;
        } else {
            return false;
        }
    }

    public abstract boolean atArrayStart();

    public abstract boolean atEnd();

    /**
     * isStringStart calls peekType, so this may advance the reader before comparing; a match needs
     * the current node's name and value to both pass sameOrEqual.
     */
    public boolean isPairMatch(String name, String value) {
        if (!isStringStart()) {
            return false;
        } else if (StringHelper.sameOrEqual(getCurrentName(), name) && StringHelper.sameOrEqual(getValueText(), value)) {
            return true;
        } else {
            return false;
        }
    }

    public abstract boolean isArrayOpen();

    /**
     * Scans forward with next and compares the prefixed name from readString, so a name without
     * prefix only matches nodes with an empty prefix. On success the reader stays on the match; on
     * false it has run to the end.
     */
    public boolean seekName(String name) {
        while (next()) {
            if (getType() == 1 && StringHelper.sameOrEqual(name, readString())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only in state 1. The result of atArrayStart is ignored. Because skipIgnorable is called
     * before the first test, the current node is never checked itself; the loop tests the
     * following nodes, each skipped with its nested content, until the position drops below the
     * checkpoint or atEnd. Example: starting at position 3, siblings at 3 are tested and the first
     * node at position 2 ends the search.
     */
    public boolean findKey(String key) {
        if (getState() != 1) {
            return false;
        } else {
            atArrayStart();
            int checkpoint = getPosition();
            skipIgnorable();

            while (!atEnd() && checkpoint <= getPosition()) {
                if (getType() == 1 && StringHelper.sameOrEqual(key, readString())) {
                    return true;
                }

                skipIgnorable();
            }

            return false;
        }
    }

    /**
     * Same walk as containsPair, but a match compares only the prefixed name from readString and
     * ignores the value.
     */
    public boolean findKeyInDict(String key) {
        if (getState() == 0) {
            peekType();
            if (matchesKeyword(key)) {
                return true;
            }
        }

        if (getType() == 1 && !isNullToken()) {
            int checkpoint = getPosition();
            next();
            while (checkpoint < getPosition()) {
                if (getType() == 1 && StringHelper.sameOrEqual(key, readString())) {
                    return true;
                }

                next();
            }

            return false;
        } else {
            return false;
        }
    }

    public abstract boolean isNullToken();

    /**
     * Does nothing outside state 1. For a non-null type 1 node it calls next until the position is
     * back at or below the checkpoint (or next fails), then steps over a type 15 node found there,
     * leaving the reader after the node and everything nested in it. Example: node at 2, children
     * at 3, the type 15 at 2 is consumed too. Any other node is passed with a single next.
     */
    public void skipIgnorable() {
        if (getState() == 1) {
            atArrayStart();
            if (getType() == 1 && !isNullToken()) {
                int checkpoint = getPosition();
                while (next() && checkpoint < getPosition()) {
                    ;
                }

                if (getType() == 15) {
                    next();
                }
            } else {
                next();
            }
        }
    }

    /**
     * The value node must be type 1 with matching name and value. For a null-token node no content
     * is read and the final next consumes the node itself; otherwise the reader steps in,
     * readTokenText collects the text, the node reached must be type 15, and the final next
     * consumes that.
     */
    public String readPair(String name, String value) {
        if (peekType() != 1) {
            throw wrapFailure(StringHelper.formatObjects(PdfValue4.unscramble(""),
                    EnumBase.getName(PdfEnumRegistry.class, getType())));
        } else if (StringHelper.sameOrEqual(name, getCurrentName())
                && StringHelper.sameOrEqual(getValueText(), value)) {
            String result;
            if (!isNullToken()) {
                next();
                result = readTokenText();
                if (getType() != 15) {
                    throw wrapFailure(StringHelper.formatObjects(PdfValue4.unscramble(""),
                            EnumBase.getName(PdfEnumRegistry.class, getType())));
                }
            } else {
                result = StringUtils.EMPTY_STRING;
            }

            next();
            return result;
        } else {
            throw wrapFailure(
                    StringHelper.formatObjects(StringPool.localize(""), getCurrentName(), getValueText()));
        }
    }

    public String readMatched(String name, String value) {
        // Taken before expectPair calls next, because afterwards the current node is a different
        // one.
        boolean isNull = isNullToken();
        // Unlike readPair this checks the current type directly, without peekType skipping ahead
        // first.
        if (getType() != 1) {
            throw new SyntaxError(StringHelper.formatObjects(StringPool.localize(""),
                    Integer.valueOf(getType())));
        } else {
            expectPair(name, value);
            if (isNull) {
                return StringUtils.EMPTY_STRING;
            } else {
                // readValue(false) throws if a type 1 node turns up inside, so only flat text
                // content is accepted; expectEnd then requires and consumes the type 15 node.
                String result = readValue(false);
                expectEnd();
                return result;
            }
        }
    }

    /**
     * Same as readMatched but checks no name or value, only that the current node is type 1.
     */
    public String readElementContent() {
        boolean isNull = isNullToken();
        if (getType() != 1) {
            throw new SyntaxError(StringHelper.formatObjects(PdfValue4.unscramble(""),
                    Integer.valueOf(getType())));
        } else {
            expectStart();
            if (isNull) {
                return StringUtils.EMPTY_STRING;
            } else {
                String result = readValue(false);
                expectEnd();
                return result;
            }
        }
    }

    /**
     * peekType may skip nodes before the check; the type 1 node found is consumed by the next
     * call.
     */
    public void expectStart() {
        if (peekType() != 1) {
            throw wrapFailure(StringHelper.formatObjects(StringPool.localize(""),
                    EnumBase.getName(PdfEnumRegistry.class, getType())));
        }
        next();
    }

    /**
     * Name and value must both match; the failure message carries the expected pair and the pair
     * actually found.
     */
    public void expectPair(String name, String value) {
        if (peekType() != 1) {
            throw wrapFailure(StringHelper.formatObjects(PdfValue4.unscramble(""),
                    EnumBase.getName(PdfEnumRegistry.class, getType())));
        }
        if (StringHelper.sameOrEqual(name, getCurrentName())
                && StringHelper.sameOrEqual(getValueText(), value)) {
            next();
            return;
        }
        throw wrapFailure(StringHelper.formatObjects(StringPool.localize(""),
                name, value, getCurrentName(), getValueText()));
    }

    public String readNext() {
        return readScalarText();
    }

    // Reads the text content of the current node, or its value when it carries no content.
    private String readScalarText() {
        // Type 2 nodes, and nodes other than type 1 with size above 0, are read directly with
        // readCurrentText. Type 1 goes to readValue(true), which throws a SyntaxError; other nodes
        // with size 0 go to readValue(true), which joins a run of text nodes or returns empty.
        if (getType() != 2 && (getType() == 1 || !hasLength())) {
            return readValue(true);
        }
        return readCurrentText();
    }

    /**
     * Compares only the prefixed name from readString; the value is not looked at.
     */
    public boolean matchesKeyword(String key) {
        if (!isStringStart()) {
            return false;
        } else {
            return StringHelper.sameOrEqual(readString(), key);
        }
    }

    public abstract String readNamedText(String name);

    /**
     * Compares the prefixed name, consumes the node on success, and reports the name and value
     * found on mismatch.
     */
    public void expectToken(String name) {
        if (peekType() != 1) {
            throw wrapFailure(StringHelper.formatObjects(PdfValue4.unscramble(""),
                    EnumBase.getName(PdfEnumRegistry.class, getType())));
        } else if (!StringHelper.sameOrEqual(name, readString())) {
            throw wrapFailure(
                    StringHelper.formatObjects(StringPool.localize(""), readString(), getValueText()));
        } else {
            next();
        }
    }

    public PrefixLookup beginArray() {
        // Only allowed on a type 1 node; the SyntaxError message includes the location from
        // describeLocation when the reader has line info.
        if (getType() != 1) {
            throw new SyntaxError(StringHelper.formatObjects(StringPool.localize(""),
                    Integer.valueOf(getType()), describeLocation()));
        } else {
            return new PeekReader(this);
        }
    }

    public static boolean isValidName(String name) {
        // null is rejected here before it reaches NameValidator.
        return name != null && NameValidator.isValidName(name);
    }

    public void expectEnd() {
        if (peekType() != 15) {
            throw wrapFailure(StringHelper.formatObjects(PdfValue4.unscramble(""),
                    EnumBase.getName(PdfEnumRegistry.class, getType())));
        } else {
            next();
        }
    }

    public static boolean isValidKey(String key) {
        // null is rejected here before it reaches ListParameterBase.
        return key != null && ListParameterBase.isNameToken(key);
    }

    public boolean isStringStart() {
        return peekType() == 1;
    }

    public abstract int size();

    /**
     * The node types peekType will stop on: 1, 3, 4, 5, 15 and 16. Type 2 and every other code are
     * passed over.
     */
    private static boolean isValueToken(int type) {
        switch (type) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 15:
            case 16:
                return true;
            case 2:
            default:
                return false;
        }
    }

    public abstract boolean next();

    /**
     * In states 0 and 1 a type 2 current node first triggers atArrayStart, then nodes are skipped
     * with next until isValueToken accepts one; a current node that already qualifies is returned
     * without moving, so repeated calls do not advance. Returns 0 when atEnd is reached first. In
     * other states the current type is returned and the reader stays put.
     */
    public int peekType() {
        switch (getState()) {
            case 0:
            case 1:
                if (getType() == 2) {
                    atArrayStart();
                }

                do {
                    if (isValueToken(getType())) {
                        return getType();
                    }
                    next();
                } while (!atEnd());

                return 0;
            case 2:
            case 3:
            default:
                return getType();
        }
    }

    public abstract void skipAll();

    public abstract String getPrefix();

    public abstract String getSourceUri();

    public abstract String readCurrentText();

    public abstract String getCurrentName();

    public abstract boolean moveToFirst();

    public abstract boolean moveToNext();

    public abstract boolean moveTo(String name);

    public abstract boolean moveTo(String name, String namespace);

    public abstract String lookupNamespace(String prefix);

    public abstract int getState();

    /**
     * With this default, readChars and every byte read throw UnsupportedFeatureException unless a
     * subclass returns true.
     */
    public boolean isStreaming() {
        return false;
    }

    public void setAccessor(CharDecoder accessor) {
        // Creating the buffer here lets a decoder set before any read apply to the reads that
        // follow, since they use the same buffer.
        if (buffer == null) {
            buffer = new Base64DecodingStream(this);
        }

        buffer.setCharDecoder(accessor);
    }

    public CharDecoder getAccessor() {
        // null until something has created the buffer.
        return buffer != null ? buffer.getCharDecoder() : null;
    }

    public Base64DecodingStream getBuffer() {
        return buffer;
    }

    public String readTokenText() {
        // Created on the first call and kept for later ones.
        if (textBuilder == null) {
            textBuilder = new TextBuilder();
        }

        textBuilder.setLength(0);
        // The result of atArrayStart is ignored; only the current type after it decides the
        // branch.
        atArrayStart();
        switch (getType()) {
            // On a non-null type 1 node the reader steps inside and appends consecutive nodes of
            // types 3, 4, 13 and 14, returning at the first other node and leaving it current for
            // the caller's type 15 check. Example: a type 1 node followed by 3 "ab", 13 " ", 15
            // yields "ab " with the reader on the type 15 node. A null-token node returns empty
            // without moving.
            case 1:
                if (isNullToken()) {
                    return StringUtils.EMPTY_STRING;
                } else {
                    do {
                        next();
                        switch (getType()) {
                            case 3:
                            case 4:
                            case 13:
                            case 14:
                                textBuilder.append2(readCurrentText());
                                break;
                            default:
                                String result = textBuilder.toString();
                                textBuilder.setLength(0);
                                return result;
                        }
                    } while (true);
                }
            // Already on a text node: the run is collected from the current node onward, with next
            // after each one, and stops on the first node of another type.
            case 3:
            case 4:
            case 13:
            case 14:
                do {
                    switch (getType()) {
                        case 3:
                        case 4:
                        case 13:
                        case 14:
                            textBuilder.append2(readCurrentText());
                            next();
                            break;
                        default:
                            String result = textBuilder.toString();
                            textBuilder.setLength(0);
                            return result;
                    }
                } while (true);
            // Any other node type returns empty without moving the reader.
            default:
                return StringUtils.EMPTY_STRING;
        }
    }

    public boolean isAsyncFlag() {
        return false;
    }

    /**
     * Like seekName, but matches on the local name from getCurrentName plus the value, not on the
     * prefixed name.
     */
    public boolean seekPair(String name, String value) {
        while (next()) {
            if (getType() == 1 && StringHelper.sameOrEqual(name, getCurrentName())
                    && StringHelper.sameOrEqual(value, getValueText())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same sibling walk as findKey, without the atArrayStart call, matching name and value; here
     * too the starting node is skipped before the first test.
     */
    public boolean findPair(String name, String value) {
        if (getState() != 1) {
            return false;
        } else {
            int checkpoint = getPosition();
            skipIgnorable();

            while (!atEnd() && checkpoint <= getPosition()) {
                if (getType() == 1 && StringHelper.sameOrEqual(name, getCurrentName())
                        && StringHelper.sameOrEqual(value, getValueText())) {
                    return true;
                }

                skipIgnorable();
            }

            return false;
        }
    }

    /**
     * Requires count below size(). moveToFirst then count calls to moveToNext, whose results are
     * ignored: count 0 stays on the first entry, and count 2 with size 3 ends on the third. A
     * negative count also stays on the first.
     */
    public void skipCount(int count) {
        if (count >= size()) {
            throw new ArgumentOutOfRangeException2();
        } else {
            moveToFirst();

            int index = 0;
            while (index < count) {
                ++index;
                moveToNext();
            }

        }
    }

    /**
     * Parses the content read by readMatched as an int; a FormatException2 becomes a
     * DecodeFormatException with this reader's location.
     */
    public int countMatches(String name, String value) {
        try {
            return Converters.parseIntName(readMatched(name, value));
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    /**
     * With tokenized set (from readScalarText) the start is checked first: type 1 throws, text
     * types go on to the loop, and anything else returns empty. Without it (from readMatched and
     * readElementContent) the loop starts on any node.
     */
    private String readValue(boolean tokenized) {
        if (tokenized) {
            switch (getType()) {
                case 1:
                    throw new SyntaxError(StringHelper.formatObjects(StringPool.localize(""),
                            Integer.valueOf(getType()), describeLocation()));
                case 3:
                case 4:
                case 13:
                case 14:
                    break;
                default:
                    return StringUtils.EMPTY_STRING;
            }
        }

        String result = StringUtils.EMPTY_STRING;
        // Joins text from types 3, 4, 13 and 14 and passes over type 2 and other codes. Stops on
        // type 15, leaving it current; on type 1 it stops when tokenized and throws otherwise.
        // Example: 3 "12", 4 "34", 15 returns "1234" with the reader on the type 15 node.
        while (true) {
            switch (getType()) {
                case 1:
                    if (tokenized) {
                        return result;
                    }

                    throw wrapFailure(PdfValue4.unscramble(""));
                case 2:
                default:
                    break;
                case 3:
                case 4:
                case 13:
                case 14:
                    result = StringHelper.concatStrings(result, readCurrentText());
                    break;
                case 15:
                    return result;
            }

            // Input that runs out before a stopping node is an error, not a partial result.
            if (!next()) {
                throw wrapFailure(StringPool.localize(""));
            }
        }
    }

    public String getContext() {
        // Defaults below return fixed values; subclasses override them where they have real data.
        return StringUtils.EMPTY_STRING;
    }

    public boolean isAsync() {
        return false;
    }

    public char getQuoteChar() {
        return '"';
    }

    public int getFlags() {
        return 0;
    }

    public SchemaInfo getSchemaInfo() {
        return null;
    }

    public static PrefixLookup fromString(String source, GraphicsState7 state) {
        // No settings are passed, so openInput builds them with makeContext and uses the input
        // name as the description.
        return openInput(source, state, null);
    }

    public static PrefixLookup openFile(String path) {
        // A null state makes orDefaultState create a fresh GraphicsState7 further down.
        return fromString(path, null);
    }

    public static PrefixLookup openStreamDefault(ByteSource source, GraphicsState7 state) {
        return openStream(source, state, StringUtils.EMPTY_STRING);
    }

    public static PrefixLookup openDefault(ByteSource source) {
        return openStreamDefault(source, null);
    }

    public static PrefixLookup open(ReadableSource source) {
        // Goes through openCrypt and openWithDefault, which builds settings with an empty
        // description.
        return openCrypt(source, null);
    }

    public String nameAt(int index) {
        return getNameAt(index);
    }

    public abstract String getNameAt(int index);

    public abstract boolean isComplete();

    public abstract int getType();

    public RuntimeType2 getTypeInfo() {
        return VariantConverter.describeType(String.class);
    }

    public String getNext(String defaultValue) {
        // The argument is passed to readNamedText as a name, not used as a fallback value.
        return readNamedText(defaultValue);
    }

    public static PrefixLookup wrap(PrefixLookup reader, GraphicsState7 state) {
        // The state is replaced by the result of orDefaultState before any change, and
        // createReader then calls setAlpha on that object.
        state = orDefaultState(state);
        PrefixLookup wrapped = createReader(reader, state);
        // The state is set on whatever createReader returned, which may be a StateWrapper rather
        // than the reader passed in.
        wrapped.state = state;
        return wrapped;
    }

    public abstract int getPosition();

    public GraphicsState7 getContextState() {
        return state;
    }

    public static GraphicsState7 orDefaultState(GraphicsState7 state) {
        // A null state becomes a new GraphicsState7; otherwise the factories go on to change the
        // result of copy() rather than the argument itself.
        if (state == null) {
            state = new GraphicsState7();
        } else {
            state = state.copy();
        }

        return state;
    }

    private static PrefixLookup createReader(PrefixLookup reader, GraphicsState7 state) {
        // The level comes from getLevel for a FileReader, otherwise from the reader's attached
        // state, and otherwise from the requested state.
        int alpha;
        if (reader instanceof FileReader) {
            alpha = ((FileReader) reader).getLevel();
        } else if (reader.getContextState() != null) {
            alpha = reader.getContextState().getOpacity();
        } else {
            alpha = state.getOpacity();
        }

        // A nonzero requested opacity must equal the level found; for example level 1 with opacity
        // 0 is accepted and opacity becomes 1, while level 1 with opacity 9 throws.
        if (state.getOpacity() != 0 && alpha != state.getOpacity()) {
            throw new SyntaxError(StringHelper.formatObjects(PdfValue4.unscramble(""),
                    Integer.valueOf(alpha), Integer.valueOf(state.getOpacity())));
        } else {
            state.setAlpha(alpha);
            PrefixLookup result = withState(reader, state);
            // Only when none of isInverted, isVisible or isReady is set is the reader returned as
            // is with the state attached; otherwise a StateWrapper is put around it.
            if (!state.isInverted() && !state.isVisible() && !state.isReady()) {
                result.state = state;
                return result;
            } else {
                return new StateWrapper(result, state);
            }
        }
    }

    private static PrefixLookup withState(PrefixLookup reader, GraphicsState7 state) {
        // Returns the reader it is given; createReader relies only on that.
        return reader;
    }

    public boolean isWriteable() {
        return false;
    }

    public abstract String getValueText();

    // Members the wrapping reader (DelegatingXmlReader) passes on and the markup parser calls.
    public abstract boolean skipElement();

    public abstract String getEmptyValue();

    public abstract void skipToken();

    public abstract String nextToken();

    public abstract String getRawText();

    public abstract int getDepth();

    private static AbstractTextCodec contextOf(GraphicsState7 state) {
        AbstractTextCodec context;
        // The state's clip path codec is used when present; otherwise each call makes a new
        // DefaultXmlNameTable.
        if ((context = state.getClipPath()) == null) {
            context = new DefaultXmlNameTable();
        }

        return context;
    }

    public abstract AbstractTextCodec getCodec();

    public String readString() {
        // With a non-empty prefix the prefix and current name are joined through concatAll;
        // otherwise the bare current name is returned. Name matching in seekName, findKey,
        // matchesKeyword and expectToken goes through here.
        return getPrefix().length() > 0 ? StringHelper.concatAll(getPrefix(), "", getCurrentName())
                : getCurrentName();
    }

    private static ReaderSettings2 makeContext(GraphicsState7 state, String description) {
        // The same codec goes into the settings and into the NodeEventHandler; the description is
        // stored and the remaining slots are null or 0.
        AbstractTextCodec context = contextOf(state);
        return new ReaderSettings2(context, new NodeEventHandler(context), null,
                null, null, null, description, null,
                0, null);
    }

    public static PrefixLookup openWithDefault(ReadableSource source, GraphicsState7 state,
                                               String description) {
        // makeContext reads the codec from the state that orDefaultState returned, not from the
        // caller's argument.
        state = orDefaultState(state);
        return openWith(source, state, makeContext(state, description));
    }

    public static PrefixLookup openStream(ByteSource source, GraphicsState7 state, String description) {
        state = orDefaultState(state);
        return openSource(source, state, makeContext(state, description));
    }

    public static PrefixLookup openSource(ByteSource source, GraphicsState7 sourceState,
                                          ReaderSettings2 context) {
        // A null context gets settings with an empty description.
        sourceState = orDefaultState(sourceState);
        if (context == null) {
            context = makeContext(sourceState, StringUtils.EMPTY_STRING);
        }

        return finish(new FileReader(source, getStateFlag(sourceState), context), sourceState);
    }

    public static PrefixLookup openCrypt(ReadableSource source, GraphicsState7 state) {
        return openWithDefault(source, state, StringUtils.EMPTY_STRING);
    }

    public static PrefixLookup openWith(ReadableSource source, GraphicsState7 sourceState,
                                        ReaderSettings2 context) {
        sourceState = orDefaultState(sourceState);
        if (context == null) {
            context = makeContext(sourceState, StringUtils.EMPTY_STRING);
        }

        return finish(new FileReader(context.getBufferSize(), source, getStateFlag(sourceState), context),
                sourceState);
    }

    public static PrefixLookup openInput(String inputName, GraphicsState7 sourceState,
                                         ReaderSettings2 context) {
        sourceState = orDefaultState(sourceState);
        // The closed flag is forced to true while the reader is built, so finish always passes
        // true to reader.setClosed; the finally block restores the earlier value even when
        // construction throws.
        boolean lockState = sourceState.isClosed();

        PrefixLookup result;
        try {
            sourceState.setClosed(true);
            if (context == null) {
                context = makeContext(sourceState, inputName);
            }

            result = finish(new FileReader(false, sourceState.getPaint(), inputName,
                    getStateFlag(sourceState), context), sourceState);
        } finally {
            sourceState.setClosed(lockState);
        }

        return result;
    }

    private static int getStateFlag(GraphicsState7 state) {
        // Opacity 1 gives 1; any other opacity, including 0 for a null state, gives 9.
        int opacity = state != null ? state.getOpacity() : 0;
        return opacity == 1 ? 1 : 9;
    }

    private static PrefixLookup finish(FileReader reader, GraphicsState7 state) {
        // Every state setting is applied to the FileReader before createReader sees it.
        reader.setPaintSource(state.getPaint());
        reader.setUnbuffered(true);
        reader.setMode(1);
        // Auto-close is only turned on when enabled, and trimming only turned off when not
        // clipped; otherwise the reader's own defaults stay in place.
        if (state.isEnabled()) {
            reader.setAutoClose(true);
        }

        if (!state.isClipped()) {
            reader.setTrimmed(false);
        }

        reader.setClosed(state.isClosed());
        reader.setLevel(state.getOpacity());
        reader.setLayerRotation(state.getLayerIndex(), state.getRotation());
        if (state.getClipPath() != null) {
            reader.setClipPath(state.getClipPath());
        }

        // createReader checks the level set just above and may wrap the reader; the state is then
        // attached to whatever it returns.
        PrefixLookup result = createReader(reader, state);
        result.state = state;
        return result;
    }

    @Override
    public void dispose() {
        closeTokens(false);
    }

    /**
     * Like readPair, but only the prefixed name from readString has to match, and the value is not
     * checked.
     */
    public String expectName(String defaultValue) {
        if (peekType() != 1) {
            throw wrapFailure(
                    StringHelper.formatObjects(StringPool.localize(""),
                            EnumBase.getName(PdfEnumRegistry.class, getType())));
        } else if (!StringHelper.sameOrEqual(defaultValue, readString())) {
            throw wrapFailure(
                    StringHelper.formatObjects(PdfValue4.unscramble(""), readString(), getValueText()));
        } else {
            String value = StringUtils.EMPTY_STRING;
            if (!isNullToken()) {
                next();
                value = readTokenText();
                if (getType() != 15) {
                    throw wrapFailure(
                            StringHelper.formatObjects(StringPool.localize(""), EnumBase.getName(PdfEnumRegistry.class, getType())));
                }
            }

            next();
            return value;
        }
    }

    /**
     * Parses the content read by readElementContent with Converters.isValidName and returns that
     * boolean.
     */
    public boolean isNullObject() {
        try {
            return Converters.isValidName(readElementContent());
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    /**
     * Same reading as expectName without a name check: any type 1 value node is read through to
     * its type 15 node and consumed.
     */
    public String readStringValue() {
        if (peekType() != 1) {
            throw wrapFailure(StringHelper.formatObjects(PdfValue4.unscramble(""),
                    EnumBase.getName(PdfEnumRegistry.class, getType())));
        } else {
            String value = StringUtils.EMPTY_STRING;
            if (!isNullToken()) {
                next();
                value = readTokenText();
                if (getType() != 15) {
                    throw wrapFailure(StringHelper.formatObjects(StringPool.localize(""),
                            EnumBase.getName(PdfEnumRegistry.class, getType())));
                }
            }

            next();
            return value;
        }
    }

    public boolean hasLength() {
        return size() > 0;
    }

    public String resolve(String defaultValue, String valuePath) {
        return readPairText(defaultValue, valuePath);
    }

    public abstract String readPairText(String path, String name);

    public String readRawText() {
        // Outside state 1, or on a type 15 node, returns empty without moving.
        if (getState() == 1 && getType() != 15) {
            switch (getType()) {
                // Type 1 and 2 nodes are serialized by XmlEmitter into a TextBufferWriter; any
                // other node is passed with skipIgnorable and gives empty text.
                case 1:
                case 2:
                    TextBufferWriter writer = new TextBufferWriter();
                    XmlEmitter xmlEmitter = new XmlEmitter(writer);
                    xmlEmitter.writeTo(this, false);
                    return writer.toString();
                default:
                    skipIgnorable();
                    return StringUtils.EMPTY_STRING;
            }
        } else {
            return StringUtils.EMPTY_STRING;
        }
    }

    private String describeLocation() {
        // Only readers that implement LineInfo2 and report line info give a location, built from
        // the source URI, line number and line position.
        LineInfo2 info = this instanceof LineInfo2 ? (LineInfo2) this : null;
        if (info != null && info.hasLineInfo()) {
            return StringHelper.formatObjects(StringPool.localize(""), getSourceUri(),
                    Integer.valueOf(info.getLineNumber()),
                    Integer.valueOf(info.getLinePosition()));
        } else {
            return StringUtils.EMPTY_STRING;
        }
    }

    private void ensureBuffer() {
        // Both flags are false by default, so byte reads throw UnsupportedFeatureException unless
        // a subclass turns both on.
        if (isWriteable() && isStreaming()) {
            if (buffer == null) {
                buffer = new Base64DecodingStream(this);
            }
        } else {
            throw new UnsupportedFeatureException();
        }
    }

    /**
     * The four byte reads below share the same buffer and differ only in which
     * Base64DecodingStream method does the read.
     */
    public int readChunk(byte[] outputBuffer, int index, int length) {
        ensureBuffer();
        return buffer.readBytesDecoded(outputBuffer, index, length);
    }

    public int readRaw(byte[] outputBuffer, int index, int length) {
        ensureBuffer();
        return buffer.readBytesNoFlush(outputBuffer, index, length);
    }

    public int readIntoArray(byte[] outputBuffer, int index, int length) {
        ensureBuffer();
        return buffer.readBytesAtStart(outputBuffer, index, length);
    }

    public int readBytes(byte[] outputBuffer, int index, int length) {
        ensureBuffer();
        return buffer.readBytesAtEnd(outputBuffer, index, length);
    }

    public int readChars(char[] outputBuffer, int index, int length) {
        // Char reads need only isStreaming; isWriteable is not checked here.
        if (!isStreaming()) {
            throw new UnsupportedFeatureException();
        } else {
            if (buffer == null) {
                buffer = new Base64DecodingStream(this);
            }

            return buffer.readChars(outputBuffer, index, length);
        }
    }

    /**
     * The readScalarText-based readers parse the current node without requiring type 1 or
     * consuming a closing node; the readElementContent-based ones require type 1 and consume
     * through its type 15 node.
     */
    public int readInt() {
        try {
            return Converters.parseIntName(readScalarText());
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    public long readLong() {
        try {
            return Converters.parseLongName(readScalarText());
        } catch (FormatException2 e) {
            throw decodeError(StringPool.localize(""), e);
        }
    }

    public float readFloatText() {
        try {
            return Converters.parseFloat(readElementContent());
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    public double readDoubleText() {
        try {
            return Converters.parseDouble(readScalarText());
        } catch (FormatException2 e) {
            throw decodeError(StringPool.localize(""), e);
        }
    }

    public FixedDecimal readDecimal() {
        try {
            return Converters.parseDecimal(readElementContent());
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    public FixedDecimal readRefValue() {
        try {
            return Converters.parseDecimal(readScalarText());
        } catch (FormatException2 e) {
            throw decodeError(StringPool.localize(""), e);
        }
    }

    public boolean readBool() {
        try {
            return Converters.isValidName(readScalarText());
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    public DateTime readTimestamp() {
        try {
            return Converters.parseDateOnly(readScalarText());
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    public DateTime readDate() {
        try {
            return Converters.parseDateOnly(readElementContent());
        } catch (FormatException2 e) {
            throw decodeError(StringPool.localize(""), e);
        }
    }

    public long readLongValue() {
        try {
            return Converters.parseLongName(readElementContent());
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    public int readIntValue() {
        try {
            return Converters.parseIntName(readElementContent());
        } catch (FormatException2 e) {
            throw decodeError(StringPool.localize(""), e);
        }
    }

    public float readFloatValue() {
        try {
            return Converters.parseFloat(readScalarText());
        } catch (FormatException2 e) {
            throw decodeError(StringPool.localize(""), e);
        }
    }

    public double readDoubleValue() {
        try {
            return Converters.parseDouble(readElementContent());
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    /**
     * These pair readers take their text from readMatched, so name and value must match before
     * parsing.
     */
    public long readLongPair(String key, String output) {
        try {
            return Converters.parseLongName(readMatched(key, output));
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    public float readFloatPair(String key, String output) {
        try {
            return Converters.parseFloat(readMatched(key, output));
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    public double readDoublePair(String key, String output) {
        try {
            return Converters.parseDouble(readMatched(key, output));
        } catch (FormatException2 e) {
            throw decodeError(StringPool.localize(""), e);
        }
    }

    public DateTime readDatePair(String key, String output) {
        try {
            return Converters.parseDateOnly(readMatched(key, output));
        } catch (FormatException2 e) {
            throw decodeError(StringPool.localize(""), e);
        }
    }

    public FixedDecimal readDecimalPair(String key, String output) {
        try {
            return Converters.parseDecimal(readMatched(key, output));
        } catch (FormatException2 e) {
            throw decodeError(StringPool.localize(""), e);
        }
    }

    public boolean readBoolPair(String key, String output) {
        try {
            return Converters.isValidName(readMatched(key, output));
        } catch (FormatException2 e) {
            throw decodeError(PdfValue4.unscramble(""), e);
        }
    }

    public String readRemaining() {
        if (getState() == 1 && getType() != 15) {
            // A null-token node is consumed and gives an empty string.
            if (isNullToken()) {
                next();
                return StringUtils.EMPTY_STRING;
            } else {
                TextBufferWriter writer = new TextBufferWriter();
                XmlEmitter xmlEmitter = new XmlEmitter(writer);
                if (getType() == 1) {
                    // Nodes nested under a type 1 node are written out one by one until the
                    // position falls back to the checkpoint; the state must stay 1 throughout. The
                    // closing next moves past the node at checkpoint level, so the result holds
                    // only the inner content, without the node itself.
                    int checkpoint = getPosition();
                    next();
                    while (checkpoint < getPosition()) {
                        if (getState() != 1) {
                            throw wrapFailure(StringPool.localize(""));
                        }

                        xmlEmitter.writeTo(this, false);
                    }

                    next();
                } else {
                    xmlEmitter.writeTo(this, false);
                }

                return writer.toString();
            }
        } else {
            return StringUtils.EMPTY_STRING;
        }
    }

    private DecodeFormatException wrapFailure(String message) {
        // Returned, not thrown, so callers write throw wrapFailure(...); line info is null when
        // the reader does not implement LineInfo2.
        LineInfo2 info = this instanceof LineInfo2 ? (LineInfo2) this : null;
        return new DecodeFormatException(info, getSourceUri(), message);
    }

    private DecodeFormatException decodeError(String message, com.spire.ms.System.Exception ex) {
        // Builds the same exception as wrapFailure: line info when available, source URI and
        // message.
        LineInfo2 info = this instanceof LineInfo2 ? (LineInfo2) this : null;
        return new DecodeFormatException(info, getSourceUri(), message);
    }
}

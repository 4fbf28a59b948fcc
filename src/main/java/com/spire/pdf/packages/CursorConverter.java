package com.spire.pdf.packages;

public class CursorConverter extends ValueConverter<Cursor> {
    private static final StringIndex cursorNames = new StringIndex(
            "auto",
            "crosshair",
            "default",
            "pointer",
            "move",
            "e-resize",
            "ne-resize",
            "nw-resize",
            "n-resize",
            "se-resize",
            "sw-resize",
            "s-resize",
            "w-resize",
            "text",
            "wait",
            "progress",
            "help",
            "url"
    );

    @Override
    public String format(Cursor value) {
        switch (value) {
            case AUTO:
                return "auto";
            case CROSSHAIR:
                return "crosshair";
            case DEFAULT:
                return "default";
            case POINTER:
                return "pointer";
            case MOVE:
                return "move";
            case E_RESIZE:
                return "e-resize";
            case NE_RESIZE:
                return "ne-resize";
            case NW_RESIZE:
                return "nw-resize";
            case N_RESIZE:
                return "n-resize";
            case SE_RESIZE:
                return "se-resize";
            case SW_RESIZE:
                return "sw-resize";
            case S_RESIZE:
                return "s-resize";
            case W_RESIZE:
                return "w-resize";
            case TEXT:
                return "text";
            case WAIT:
                return "wait";
            case PROGRESS:
                return "progress";
            case HELP:
                return "help";
            case URL:
                return "url";
            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseToken(Token token, Cursor[] value) {
        switch (token.getEncodingType()) {
            case AUTO_KEYWORD:
                value[0] = Cursor.AUTO;
                return true;
            case CROSSHAIR_KEYWORD:
                value[0] = Cursor.CROSSHAIR;
                return true;
            case DEFAULT_KEYWORD:
                value[0] = Cursor.DEFAULT;
                return true;
            case POINTER_KEYWORD:
                value[0] = Cursor.POINTER;
                return true;
            case MOVE_KEYWORD:
                value[0] = Cursor.MOVE;
                return true;
            case E_RESIZE_KEYWORD:
                value[0] = Cursor.E_RESIZE;
                return true;
            case NE_RESIZE_KEYWORD:
                value[0] = Cursor.NE_RESIZE;
                return true;
            case NW_RESIZE_KEYWORD:
                value[0] = Cursor.NW_RESIZE;
                return true;
            case N_RESIZE_KEYWORD:
                value[0] = Cursor.N_RESIZE;
                return true;
            case SE_RESIZE_KEYWORD:
                value[0] = Cursor.SE_RESIZE;
                return true;
            case SW_RESIZE_KEYWORD:
                value[0] = Cursor.SW_RESIZE;
                return true;
            case S_RESIZE_KEYWORD:
                value[0] = Cursor.S_RESIZE;
                return true;
            case W_RESIZE_KEYWORD:
                value[0] = Cursor.W_RESIZE;
                return true;
            case TEXT_KEYWORD:
                value[0] = Cursor.TEXT;
                return true;
            case WAIT_KEYWORD:
                value[0] = Cursor.WAIT;
                return true;
            case PROGRESS_KEYWORD:
                value[0] = Cursor.PROGRESS;
                return true;
            case HELP_KEYWORD:
                value[0] = Cursor.HELP;
                return true;
            case URL_KEYWORD:
                value[0] = Cursor.URL;
                return true;
            default:
                value[0] = Cursor.AUTO;
                return false;
        }
    }

    @Override
    public boolean tryParseString(String token, Cursor[] value) {
        switch (cursorNames.indexOf(token.toLowerCase())) {
            case 0:
                value[0] = Cursor.AUTO;
                return true;
            case 1:
                value[0] = Cursor.CROSSHAIR;
                return true;
            case 2:
                value[0] = Cursor.DEFAULT;
                return true;
            case 3:
                value[0] = Cursor.POINTER;
                return true;
            case 4:
                value[0] = Cursor.MOVE;
                return true;
            case 5:
                value[0] = Cursor.E_RESIZE;
                return true;
            case 6:
                value[0] = Cursor.NE_RESIZE;
                return true;
            case 7:
                value[0] = Cursor.NW_RESIZE;
                return true;
            case 8:
                value[0] = Cursor.N_RESIZE;
                return true;
            case 9:
                value[0] = Cursor.SE_RESIZE;
                return true;
            case 10:
                value[0] = Cursor.SW_RESIZE;
                return true;
            case 11:
                value[0] = Cursor.S_RESIZE;
                return true;
            case 12:
                value[0] = Cursor.W_RESIZE;
                return true;
            case 13:
                value[0] = Cursor.TEXT;
                return true;
            case 14:
                value[0] = Cursor.WAIT;
                return true;
            case 15:
                value[0] = Cursor.PROGRESS;
                return true;
            case 16:
                value[0] = Cursor.HELP;
                return true;
            case 17:
                value[0] = Cursor.URL;
                return true;
            default:
                throw new IllegalArgumentException(EncodedStrings.decodeString(""));
        }
    }
}

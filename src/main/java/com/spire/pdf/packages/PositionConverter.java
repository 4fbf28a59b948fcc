package com.spire.pdf.packages;

public class PositionConverter extends ValueConverter<Position> {
    private static final StringIndex positionNames = new StringIndex("left-side", "", "left", "center-left", "center", "center-right", "right", "far-right", "right-side", "leftwards", "rightwards");

    @Override
    public boolean tryParseToken(Token literal, Position[] resultPointer) {
        switch (literal.getEncodingType()) {
            case LEFT_SIDE:
                resultPointer[0] = Position.LEFT_SIDE;
                return true;
            case EMPTY:
                resultPointer[0] = Position.EMPTY;
                return true;
            case LEFT:
                resultPointer[0] = Position.LEFT;
                return true;
            case CENTER_LEFT:
                resultPointer[0] = Position.CENTER_LEFT;
                return true;
            case CENTER:
                resultPointer[0] = Position.CENTER;
                return true;
            case CENTER_RIGHT:
                resultPointer[0] = Position.CENTER_RIGHT;
                return true;
            case RIGHT:
                resultPointer[0] = Position.RIGHTWARDS;
                return true;
            case FAR_RIGHT:
                resultPointer[0] = Position.FAR_RIGHT;
                return true;
            case RIGHT_SIDE:
                resultPointer[0] = Position.RIGHT_SIDE;
                return true;
            case LEFTWARDS:
                resultPointer[0] = Position.LEFTWARDS;
                return true;
            case RIGHTWARDS:
                resultPointer[0] = Position.RIGHTWARDS;
                return true;
            default:
                resultPointer[0] = Position.LEFT_SIDE;
                return false;
        }
    }

    @Override
    public boolean tryParseString(String value, Position[] resultPointer) {
        switch (positionNames.indexOf(value.toLowerCase())) {
            case 0:
                resultPointer[0] = Position.LEFT_SIDE;
                return true;
            case 1:
                resultPointer[0] = Position.EMPTY;
                return true;
            case 2:
                resultPointer[0] = Position.LEFT;
                return true;
            case 3:
                resultPointer[0] = Position.CENTER_LEFT;
                return true;
            case 4:
                resultPointer[0] = Position.CENTER;
                return true;
            case 5:
                resultPointer[0] = Position.CENTER_RIGHT;
                return true;
            case 6:
                resultPointer[0] = Position.RIGHT;
                return true;
            case 7:
                resultPointer[0] = Position.FAR_RIGHT;
                return true;
            case 8:
                resultPointer[0] = Position.RIGHT_SIDE;
                return true;
            case 9:
                resultPointer[0] = Position.LEFTWARDS;
                return true;
            case 10:
                resultPointer[0] = Position.RIGHTWARDS;
                return true;
            default:
                break;
        }
        throw new IllegalArgumentException(MessageStrings.message(""));
    }

    @Override
    public String format(Position value) {
        switch (value) {
            case LEFT_SIDE:
                return "left-side";
            case EMPTY:
                return "";
            case LEFT:
                return "left";
            case CENTER_LEFT:
                return "center-left";
            case CENTER:
                return "center";
            case CENTER_RIGHT:
                return "center-right";
            case RIGHT:
                return "right";
            case FAR_RIGHT:
                return "far-right";
            case RIGHT_SIDE:
                return "right-side";
            case LEFTWARDS:
                return "leftwards";
            case RIGHTWARDS:
                return "rightwards";
            default:
                throw new IllegalArgumentException("value");
        }
    }
}

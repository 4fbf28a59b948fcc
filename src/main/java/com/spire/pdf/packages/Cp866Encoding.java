package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Cp866Encoding extends SingleByteEncoding
{
    public static HashMap<Integer, Integer> byteToChar;
    public static HashMap<Integer, Integer> charToByte;
    
    public Cp866Encoding() {
        super(866);
    }
    
    @Override
    public char decodeByte(final byte b) {
        return (char)Cp866Encoding.byteToChar.get(b & 0xFF).intValue();
    }
    
    @Override
    public byte encodeChar(char b) {
        if (Cp866Encoding.charToByte.containsKey((int)b)) {
            return Cp866Encoding.charToByte.get((int)b).byteValue();
        }
        // Characters outside the code page are approximated; anything else becomes '?'
        switch (b) {
            case '\u00a6': {
                b = '\u00b3';
                break;
            }
            case '\u00a7': {
                b = '\u0015';
                break;
            }
            case '\u00a9': {
                b = 'c';
                break;
            }
            case '\u00ab': {
                b = '<';
                break;
            }
            case '\u00ac': {
                b = '\u00bf';
                break;
            }
            case '\u00ad': {
                b = '-';
                break;
            }
            case '\u00ae': {
                b = 'R';
                break;
            }
            case '\u00b1': {
                b = '+';
                break;
            }
            case '\u00b5': {
                b = '\u00e7';
                break;
            }
            case '\u00b6': {
                b = '\u0014';
                break;
            }
            case '\u00bb': {
                b = '>';
                break;
            }
            case '\u00c0':
            case '\u00c1':
            case '\u00c2':
            case '\u00c3':
            case '\u00c4':
            case '\u00c5': {
                b = 'A';
                break;
            }
            case '\u00c7': {
                b = 'C';
                break;
            }
            case '\u00c8':
            case '\u00c9':
            case '\u00ca':
            case '\u00cb': {
                b = 'E';
                break;
            }
            case '\u00cc':
            case '\u00cd':
            case '\u00ce':
            case '\u00cf': {
                b = 'I';
                break;
            }
            case '\u00d1': {
                b = 'N';
                break;
            }
            case '\u00d2':
            case '\u00d3':
            case '\u00d4':
            case '\u00d5':
            case '\u00d6':
            case '\u00d8': {
                b = 'O';
                break;
            }
            case '\u00d9':
            case '\u00da':
            case '\u00db':
            case '\u00dc': {
                b = 'U';
                break;
            }
            case '\u00dd': {
                b = 'Y';
                break;
            }
            case '\u00e0':
            case '\u00e1':
            case '\u00e2':
            case '\u00e3':
            case '\u00e4':
            case '\u00e5': {
                b = 'a';
                break;
            }
            case '\u00e7': {
                b = 'c';
                break;
            }
            case '\u00e8':
            case '\u00e9':
            case '\u00ea':
            case '\u00eb': {
                b = 'e';
                break;
            }
            case '\u00ec':
            case '\u00ed':
            case '\u00ee':
            case '\u00ef': {
                b = 'i';
                break;
            }
            case '\u00f1': {
                b = 'n';
                break;
            }
            case '\u00f2':
            case '\u00f3':
            case '\u00f4':
            case '\u00f5':
            case '\u00f6':
            case '\u00f8': {
                b = 'o';
                break;
            }
            case '\u00f9':
            case '\u00fa':
            case '\u00fb':
            case '\u00fc': {
                b = 'u';
                break;
            }
            case '\u00fd':
            case '\u00ff': {
                b = 'y';
                break;
            }
            case '\u0100':
            case '\u0102':
            case '\u0104': {
                b = 'A';
                break;
            }
            case '\u0101':
            case '\u0103':
            case '\u0105': {
                b = 'a';
                break;
            }
            case '\u0106':
            case '\u0108':
            case '\u010a':
            case '\u010c': {
                b = 'C';
                break;
            }
            case '\u0107':
            case '\u0109':
            case '\u010b':
            case '\u010d': {
                b = 'c';
                break;
            }
            case '\u010e':
            case '\u0110': {
                b = 'D';
                break;
            }
            case '\u010f':
            case '\u0111': {
                b = 'd';
                break;
            }
            case '\u0112':
            case '\u0114':
            case '\u0116':
            case '\u0118':
            case '\u011a': {
                b = 'E';
                break;
            }
            case '\u0113':
            case '\u0115':
            case '\u0117':
            case '\u0119':
            case '\u011b': {
                b = 'e';
                break;
            }
            case '\u011c':
            case '\u011e':
            case '\u0120':
            case '\u0122': {
                b = 'G';
                break;
            }
            case '\u011d':
            case '\u011f':
            case '\u0121':
            case '\u0123': {
                b = 'g';
                break;
            }
            case '\u0124':
            case '\u0126': {
                b = 'H';
                break;
            }
            case '\u0125':
            case '\u0127': {
                b = 'h';
                break;
            }
            case '\u0128':
            case '\u012a':
            case '\u012c':
            case '\u012e':
            case '\u0130': {
                b = 'I';
                break;
            }
            case '\u0129':
            case '\u012b':
            case '\u012d':
            case '\u012f': {
                b = 'i';
                break;
            }
            case '\u0134': {
                b = 'J';
                break;
            }
            case '\u0135': {
                b = 'j';
                break;
            }
            case '\u0136': {
                b = 'K';
                break;
            }
            case '\u0137': {
                b = 'k';
                break;
            }
            case '\u0139':
            case '\u013b':
            case '\u013d':
            case '\u0141': {
                b = 'L';
                break;
            }
            case '\u013a':
            case '\u013c':
            case '\u013e':
            case '\u0142': {
                b = 'l';
                break;
            }
            case '\u0143':
            case '\u0145':
            case '\u0147': {
                b = 'N';
                break;
            }
            case '\u0144':
            case '\u0146':
            case '\u0148': {
                b = 'n';
                break;
            }
            case '\u014c':
            case '\u014e':
            case '\u0150': {
                b = 'O';
                break;
            }
            case '\u014d':
            case '\u014f':
            case '\u0151': {
                b = 'o';
                break;
            }
            case '\u0154':
            case '\u0156':
            case '\u0158': {
                b = 'R';
                break;
            }
            case '\u0155':
            case '\u0157':
            case '\u0159': {
                b = 'r';
                break;
            }
            case '\u015a':
            case '\u015c':
            case '\u015e':
            case '\u0160': {
                b = 'S';
                break;
            }
            case '\u015b':
            case '\u015d':
            case '\u015f':
            case '\u0161': {
                b = 's';
                break;
            }
            case '\u0162':
            case '\u0164':
            case '\u0166': {
                b = 'T';
                break;
            }
            case '\u0163':
            case '\u0165':
            case '\u0167': {
                b = 't';
                break;
            }
            case '\u0168':
            case '\u016a':
            case '\u016c':
            case '\u016e':
            case '\u0170':
            case '\u0172': {
                b = 'U';
                break;
            }
            case '\u0169':
            case '\u016b':
            case '\u016d':
            case '\u016f':
            case '\u0171':
            case '\u0173': {
                b = 'u';
                break;
            }
            case '\u0174': {
                b = 'W';
                break;
            }
            case '\u0175': {
                b = 'w';
                break;
            }
            case '\u0176':
            case '\u0178': {
                b = 'Y';
                break;
            }
            case '\u0177': {
                b = 'y';
                break;
            }
            case '\u0179':
            case '\u017b':
            case '\u017d': {
                b = 'Z';
                break;
            }
            case '\u017a':
            case '\u017c':
            case '\u017e': {
                b = 'z';
                break;
            }
            case '\u0180': {
                b = 'b';
                break;
            }
            case '\u0197': {
                b = 'I';
                break;
            }
            case '\u019a': {
                b = 'l';
                break;
            }
            case '\u019f':
            case '\u01a0': {
                b = 'O';
                break;
            }
            case '\u01a1': {
                b = 'o';
                break;
            }
            case '\u01ab': {
                b = 't';
                break;
            }
            case '\u01ae': {
                b = 'T';
                break;
            }
            case '\u01af': {
                b = 'U';
                break;
            }
            case '\u01b0': {
                b = 'u';
                break;
            }
            case '\u01cd': {
                b = 'A';
                break;
            }
            case '\u01ce': {
                b = 'a';
                break;
            }
            case '\u01cf': {
                b = 'I';
                break;
            }
            case '\u01d0': {
                b = 'i';
                break;
            }
            case '\u01d1': {
                b = 'O';
                break;
            }
            case '\u01d2': {
                b = 'o';
                break;
            }
            case '\u01d3':
            case '\u01d5':
            case '\u01d7':
            case '\u01d9':
            case '\u01db': {
                b = 'U';
                break;
            }
            case '\u01d4':
            case '\u01d6':
            case '\u01d8':
            case '\u01da':
            case '\u01dc': {
                b = 'u';
                break;
            }
            case '\u01de': {
                b = 'A';
                break;
            }
            case '\u01df': {
                b = 'a';
                break;
            }
            case '\u01e4':
            case '\u01e6': {
                b = 'G';
                break;
            }
            case '\u01e5':
            case '\u01e7': {
                b = 'g';
                break;
            }
            case '\u01e8': {
                b = 'K';
                break;
            }
            case '\u01e9': {
                b = 'k';
                break;
            }
            case '\u01ea':
            case '\u01ec': {
                b = 'O';
                break;
            }
            case '\u01eb':
            case '\u01ed': {
                b = 'o';
                break;
            }
            case '\u01f0': {
                b = 'j';
                break;
            }
            case '\u2013':
            case '\u2014': {
                b = '-';
                break;
            }
            case '\u2018':
            case '\u2019':
            case '\u201a': {
                b = '\'';
                break;
            }
            case '\u201c':
            case '\u201d':
            case '\u201e': {
                b = '\"';
                break;
            }
            case '\u2020': {
                b = '\u00c5';
                break;
            }
            case '\u2021': {
                b = '\u00d8';
                break;
            }
            case '\u2022': {
                b = '\u0007';
                break;
            }
            case '\u2026': {
                b = ':';
                break;
            }
            case '\u2030': {
                b = '%';
                break;
            }
            case '\u2039': {
                b = '<';
                break;
            }
            case '\u203a': {
                b = '>';
                break;
            }
            case '\u203c': {
                b = '\u0013';
                break;
            }
            case '\u2122': {
                b = 'T';
                break;
            }
            case '\u2190': {
                b = '\u001b';
                break;
            }
            case '\u2191': {
                b = '\u0018';
                break;
            }
            case '\u2192': {
                b = '\u001a';
                break;
            }
            case '\u2193': {
                b = '\u0019';
                break;
            }
            case '\u2194': {
                b = '\u001d';
                break;
            }
            case '\u2195': {
                b = '\u0012';
                break;
            }
            case '\u21a8': {
                b = '\u0017';
                break;
            }
            case '\u221f': {
                b = '\u001c';
                break;
            }
            case '\u2302': {
                b = '\u007f';
                break;
            }
            case '\u25ac': {
                b = '\u0016';
                break;
            }
            case '\u25b2': {
                b = '\u001e';
                break;
            }
            case '\u25ba': {
                b = '\u0010';
                break;
            }
            case '\u25bc': {
                b = '\u001f';
                break;
            }
            case '\u25c4': {
                b = '\u0011';
                break;
            }
            case '\u25cb': {
                b = '\t';
                break;
            }
            case '\u25d8': {
                b = '\b';
                break;
            }
            case '\u25d9': {
                b = '\n';
                break;
            }
            case '\u263a': {
                b = '\u0001';
                break;
            }
            case '\u263b': {
                b = '\u0002';
                break;
            }
            case '\u263c': {
                b = '\u000f';
                break;
            }
            case '\u2640': {
                b = '\f';
                break;
            }
            case '\u2642': {
                b = '\u000b';
                break;
            }
            case '\u2660': {
                b = '\u0006';
                break;
            }
            case '\u2663': {
                b = '\u0005';
                break;
            }
            case '\u2665': {
                b = '\u0003';
                break;
            }
            case '\u2666': {
                b = '\u0004';
                break;
            }
            case '\u266a': {
                b = '\r';
                break;
            }
            case '\u266b': {
                b = '\u000e';
                break;
            }
            case '\uff01': {
                b = '!';
                break;
            }
            case '\uff02': {
                b = '\"';
                break;
            }
            case '\uff03': {
                b = '#';
                break;
            }
            case '\uff04': {
                b = '$';
                break;
            }
            case '\uff05': {
                b = '%';
                break;
            }
            case '\uff06': {
                b = '&';
                break;
            }
            case '\uff07': {
                b = '\'';
                break;
            }
            case '\uff08': {
                b = '(';
                break;
            }
            case '\uff09': {
                b = ')';
                break;
            }
            case '\uff0a': {
                b = '*';
                break;
            }
            case '\uff0b': {
                b = '+';
                break;
            }
            case '\uff0c': {
                b = ',';
                break;
            }
            case '\uff0d': {
                b = '-';
                break;
            }
            case '\uff0e': {
                b = '.';
                break;
            }
            case '\uff0f': {
                b = '/';
                break;
            }
            case '\uff10': {
                b = '0';
                break;
            }
            case '\uff11': {
                b = '1';
                break;
            }
            case '\uff12': {
                b = '2';
                break;
            }
            case '\uff13': {
                b = '3';
                break;
            }
            case '\uff14': {
                b = '4';
                break;
            }
            case '\uff15': {
                b = '5';
                break;
            }
            case '\uff16': {
                b = '6';
                break;
            }
            case '\uff17': {
                b = '7';
                break;
            }
            case '\uff18': {
                b = '8';
                break;
            }
            case '\uff19': {
                b = '9';
                break;
            }
            case '\uff1a': {
                b = ':';
                break;
            }
            case '\uff1b': {
                b = ';';
                break;
            }
            case '\uff1c': {
                b = '<';
                break;
            }
            case '\uff1d': {
                b = '=';
                break;
            }
            case '\uff1e': {
                b = '>';
                break;
            }
            case '\uff20': {
                b = '@';
                break;
            }
            case '\uff21': {
                b = 'A';
                break;
            }
            case '\uff22': {
                b = 'B';
                break;
            }
            case '\uff23': {
                b = 'C';
                break;
            }
            case '\uff24': {
                b = 'D';
                break;
            }
            case '\uff25': {
                b = 'E';
                break;
            }
            case '\uff26': {
                b = 'F';
                break;
            }
            case '\uff27': {
                b = 'G';
                break;
            }
            case '\uff28': {
                b = 'H';
                break;
            }
            case '\uff29': {
                b = 'I';
                break;
            }
            case '\uff2a': {
                b = 'J';
                break;
            }
            case '\uff2b': {
                b = 'K';
                break;
            }
            case '\uff2c': {
                b = 'L';
                break;
            }
            case '\uff2d': {
                b = 'M';
                break;
            }
            case '\uff2e': {
                b = 'N';
                break;
            }
            case '\uff2f': {
                b = 'O';
                break;
            }
            case '\uff30': {
                b = 'P';
                break;
            }
            case '\uff31': {
                b = 'Q';
                break;
            }
            case '\uff32': {
                b = 'R';
                break;
            }
            case '\uff33': {
                b = 'S';
                break;
            }
            case '\uff34': {
                b = 'T';
                break;
            }
            case '\uff35': {
                b = 'U';
                break;
            }
            case '\uff36': {
                b = 'V';
                break;
            }
            case '\uff37': {
                b = 'W';
                break;
            }
            case '\uff38': {
                b = 'X';
                break;
            }
            case '\uff39': {
                b = 'Y';
                break;
            }
            case '\uff3a': {
                b = 'Z';
                break;
            }
            case '\uff3b': {
                b = '[';
                break;
            }
            case '\uff3c': {
                b = '\\';
                break;
            }
            case '\uff3d': {
                b = ']';
                break;
            }
            case '\uff3e': {
                b = '^';
                break;
            }
            case '\uff3f': {
                b = '_';
                break;
            }
            case '\uff40': {
                b = '`';
                break;
            }
            case '\uff41': {
                b = 'a';
                break;
            }
            case '\uff42': {
                b = 'b';
                break;
            }
            case '\uff43': {
                b = 'c';
                break;
            }
            case '\uff44': {
                b = 'd';
                break;
            }
            case '\uff45': {
                b = 'e';
                break;
            }
            case '\uff46': {
                b = 'f';
                break;
            }
            case '\uff47': {
                b = 'g';
                break;
            }
            case '\uff48': {
                b = 'h';
                break;
            }
            case '\uff49': {
                b = 'i';
                break;
            }
            case '\uff4a': {
                b = 'j';
                break;
            }
            case '\uff4b': {
                b = 'k';
                break;
            }
            case '\uff4c': {
                b = 'l';
                break;
            }
            case '\uff4d': {
                b = 'm';
                break;
            }
            case '\uff4e': {
                b = 'n';
                break;
            }
            case '\uff4f': {
                b = 'o';
                break;
            }
            case '\uff50': {
                b = 'p';
                break;
            }
            case '\uff51': {
                b = 'q';
                break;
            }
            case '\uff52': {
                b = 'r';
                break;
            }
            case '\uff53': {
                b = 's';
                break;
            }
            case '\uff54': {
                b = 't';
                break;
            }
            case '\uff55': {
                b = 'u';
                break;
            }
            case '\uff56': {
                b = 'v';
                break;
            }
            case '\uff57': {
                b = 'w';
                break;
            }
            case '\uff58': {
                b = 'x';
                break;
            }
            case '\uff59': {
                b = 'y';
                break;
            }
            case '\uff5a': {
                b = 'z';
                break;
            }
            case '\uff5b': {
                b = '{';
                break;
            }
            case '\uff5c': {
                b = '|';
                break;
            }
            case '\uff5d': {
                b = '}';
                break;
            }
            case '\uff5e': {
                b = '~';
                break;
            }
            default: {
                b = '?';
                break;
            }
        }
        return (byte)b;
    }
    
    static {
        Cp866Encoding.byteToChar = new HashMap<Integer, Integer>();
        Cp866Encoding.charToByte = new HashMap<Integer, Integer>();
        Cp866Encoding.byteToChar.put(0, 0);
        Cp866Encoding.byteToChar.put(1, 1);
        Cp866Encoding.byteToChar.put(2, 2);
        Cp866Encoding.byteToChar.put(3, 3);
        Cp866Encoding.byteToChar.put(4, 4);
        Cp866Encoding.byteToChar.put(5, 5);
        Cp866Encoding.byteToChar.put(6, 6);
        Cp866Encoding.byteToChar.put(7, 7);
        Cp866Encoding.byteToChar.put(8, 8);
        Cp866Encoding.byteToChar.put(9, 9);
        Cp866Encoding.byteToChar.put(10, 10);
        Cp866Encoding.byteToChar.put(11, 11);
        Cp866Encoding.byteToChar.put(12, 12);
        Cp866Encoding.byteToChar.put(13, 13);
        Cp866Encoding.byteToChar.put(14, 14);
        Cp866Encoding.byteToChar.put(15, 15);
        Cp866Encoding.byteToChar.put(16, 16);
        Cp866Encoding.byteToChar.put(17, 17);
        Cp866Encoding.byteToChar.put(18, 18);
        Cp866Encoding.byteToChar.put(19, 19);
        Cp866Encoding.byteToChar.put(20, 20);
        Cp866Encoding.byteToChar.put(21, 21);
        Cp866Encoding.byteToChar.put(22, 22);
        Cp866Encoding.byteToChar.put(23, 23);
        Cp866Encoding.byteToChar.put(24, 24);
        Cp866Encoding.byteToChar.put(25, 25);
        Cp866Encoding.byteToChar.put(26, 26);
        Cp866Encoding.byteToChar.put(27, 27);
        Cp866Encoding.byteToChar.put(28, 28);
        Cp866Encoding.byteToChar.put(29, 29);
        Cp866Encoding.byteToChar.put(30, 30);
        Cp866Encoding.byteToChar.put(31, 31);
        Cp866Encoding.byteToChar.put(32, 32);
        Cp866Encoding.byteToChar.put(33, 33);
        Cp866Encoding.byteToChar.put(34, 34);
        Cp866Encoding.byteToChar.put(35, 35);
        Cp866Encoding.byteToChar.put(36, 36);
        Cp866Encoding.byteToChar.put(37, 37);
        Cp866Encoding.byteToChar.put(38, 38);
        Cp866Encoding.byteToChar.put(39, 39);
        Cp866Encoding.byteToChar.put(40, 40);
        Cp866Encoding.byteToChar.put(41, 41);
        Cp866Encoding.byteToChar.put(42, 42);
        Cp866Encoding.byteToChar.put(43, 43);
        Cp866Encoding.byteToChar.put(44, 44);
        Cp866Encoding.byteToChar.put(45, 45);
        Cp866Encoding.byteToChar.put(46, 46);
        Cp866Encoding.byteToChar.put(47, 47);
        Cp866Encoding.byteToChar.put(48, 48);
        Cp866Encoding.byteToChar.put(49, 49);
        Cp866Encoding.byteToChar.put(50, 50);
        Cp866Encoding.byteToChar.put(51, 51);
        Cp866Encoding.byteToChar.put(52, 52);
        Cp866Encoding.byteToChar.put(53, 53);
        Cp866Encoding.byteToChar.put(54, 54);
        Cp866Encoding.byteToChar.put(55, 55);
        Cp866Encoding.byteToChar.put(56, 56);
        Cp866Encoding.byteToChar.put(57, 57);
        Cp866Encoding.byteToChar.put(58, 58);
        Cp866Encoding.byteToChar.put(59, 59);
        Cp866Encoding.byteToChar.put(60, 60);
        Cp866Encoding.byteToChar.put(61, 61);
        Cp866Encoding.byteToChar.put(62, 62);
        Cp866Encoding.byteToChar.put(63, 63);
        Cp866Encoding.byteToChar.put(64, 64);
        Cp866Encoding.byteToChar.put(65, 65);
        Cp866Encoding.byteToChar.put(66, 66);
        Cp866Encoding.byteToChar.put(67, 67);
        Cp866Encoding.byteToChar.put(68, 68);
        Cp866Encoding.byteToChar.put(69, 69);
        Cp866Encoding.byteToChar.put(70, 70);
        Cp866Encoding.byteToChar.put(71, 71);
        Cp866Encoding.byteToChar.put(72, 72);
        Cp866Encoding.byteToChar.put(73, 73);
        Cp866Encoding.byteToChar.put(74, 74);
        Cp866Encoding.byteToChar.put(75, 75);
        Cp866Encoding.byteToChar.put(76, 76);
        Cp866Encoding.byteToChar.put(77, 77);
        Cp866Encoding.byteToChar.put(78, 78);
        Cp866Encoding.byteToChar.put(79, 79);
        Cp866Encoding.byteToChar.put(80, 80);
        Cp866Encoding.byteToChar.put(81, 81);
        Cp866Encoding.byteToChar.put(82, 82);
        Cp866Encoding.byteToChar.put(83, 83);
        Cp866Encoding.byteToChar.put(84, 84);
        Cp866Encoding.byteToChar.put(85, 85);
        Cp866Encoding.byteToChar.put(86, 86);
        Cp866Encoding.byteToChar.put(87, 87);
        Cp866Encoding.byteToChar.put(88, 88);
        Cp866Encoding.byteToChar.put(89, 89);
        Cp866Encoding.byteToChar.put(90, 90);
        Cp866Encoding.byteToChar.put(91, 91);
        Cp866Encoding.byteToChar.put(92, 92);
        Cp866Encoding.byteToChar.put(93, 93);
        Cp866Encoding.byteToChar.put(94, 94);
        Cp866Encoding.byteToChar.put(95, 95);
        Cp866Encoding.byteToChar.put(96, 96);
        Cp866Encoding.byteToChar.put(97, 97);
        Cp866Encoding.byteToChar.put(98, 98);
        Cp866Encoding.byteToChar.put(99, 99);
        Cp866Encoding.byteToChar.put(100, 100);
        Cp866Encoding.byteToChar.put(101, 101);
        Cp866Encoding.byteToChar.put(102, 102);
        Cp866Encoding.byteToChar.put(103, 103);
        Cp866Encoding.byteToChar.put(104, 104);
        Cp866Encoding.byteToChar.put(105, 105);
        Cp866Encoding.byteToChar.put(106, 106);
        Cp866Encoding.byteToChar.put(107, 107);
        Cp866Encoding.byteToChar.put(108, 108);
        Cp866Encoding.byteToChar.put(109, 109);
        Cp866Encoding.byteToChar.put(110, 110);
        Cp866Encoding.byteToChar.put(111, 111);
        Cp866Encoding.byteToChar.put(112, 112);
        Cp866Encoding.byteToChar.put(113, 113);
        Cp866Encoding.byteToChar.put(114, 114);
        Cp866Encoding.byteToChar.put(115, 115);
        Cp866Encoding.byteToChar.put(116, 116);
        Cp866Encoding.byteToChar.put(117, 117);
        Cp866Encoding.byteToChar.put(118, 118);
        Cp866Encoding.byteToChar.put(119, 119);
        Cp866Encoding.byteToChar.put(120, 120);
        Cp866Encoding.byteToChar.put(121, 121);
        Cp866Encoding.byteToChar.put(122, 122);
        Cp866Encoding.byteToChar.put(123, 123);
        Cp866Encoding.byteToChar.put(124, 124);
        Cp866Encoding.byteToChar.put(125, 125);
        Cp866Encoding.byteToChar.put(126, 126);
        Cp866Encoding.byteToChar.put(127, 127);
        Cp866Encoding.byteToChar.put(128, 1040);
        Cp866Encoding.byteToChar.put(129, 1041);
        Cp866Encoding.byteToChar.put(130, 1042);
        Cp866Encoding.byteToChar.put(131, 1043);
        Cp866Encoding.byteToChar.put(132, 1044);
        Cp866Encoding.byteToChar.put(133, 1045);
        Cp866Encoding.byteToChar.put(134, 1046);
        Cp866Encoding.byteToChar.put(135, 1047);
        Cp866Encoding.byteToChar.put(136, 1048);
        Cp866Encoding.byteToChar.put(137, 1049);
        Cp866Encoding.byteToChar.put(138, 1050);
        Cp866Encoding.byteToChar.put(139, 1051);
        Cp866Encoding.byteToChar.put(140, 1052);
        Cp866Encoding.byteToChar.put(141, 1053);
        Cp866Encoding.byteToChar.put(142, 1054);
        Cp866Encoding.byteToChar.put(143, 1055);
        Cp866Encoding.byteToChar.put(144, 1056);
        Cp866Encoding.byteToChar.put(145, 1057);
        Cp866Encoding.byteToChar.put(146, 1058);
        Cp866Encoding.byteToChar.put(147, 1059);
        Cp866Encoding.byteToChar.put(148, 1060);
        Cp866Encoding.byteToChar.put(149, 1061);
        Cp866Encoding.byteToChar.put(150, 1062);
        Cp866Encoding.byteToChar.put(151, 1063);
        Cp866Encoding.byteToChar.put(152, 1064);
        Cp866Encoding.byteToChar.put(153, 1065);
        Cp866Encoding.byteToChar.put(154, 1066);
        Cp866Encoding.byteToChar.put(155, 1067);
        Cp866Encoding.byteToChar.put(156, 1068);
        Cp866Encoding.byteToChar.put(157, 1069);
        Cp866Encoding.byteToChar.put(158, 1070);
        Cp866Encoding.byteToChar.put(159, 1071);
        Cp866Encoding.byteToChar.put(160, 1072);
        Cp866Encoding.byteToChar.put(161, 1073);
        Cp866Encoding.byteToChar.put(162, 1074);
        Cp866Encoding.byteToChar.put(163, 1075);
        Cp866Encoding.byteToChar.put(164, 1076);
        Cp866Encoding.byteToChar.put(165, 1077);
        Cp866Encoding.byteToChar.put(166, 1078);
        Cp866Encoding.byteToChar.put(167, 1079);
        Cp866Encoding.byteToChar.put(168, 1080);
        Cp866Encoding.byteToChar.put(169, 1081);
        Cp866Encoding.byteToChar.put(170, 1082);
        Cp866Encoding.byteToChar.put(171, 1083);
        Cp866Encoding.byteToChar.put(172, 1084);
        Cp866Encoding.byteToChar.put(173, 1085);
        Cp866Encoding.byteToChar.put(174, 1086);
        Cp866Encoding.byteToChar.put(175, 1087);
        Cp866Encoding.byteToChar.put(176, 9617);
        Cp866Encoding.byteToChar.put(177, 9618);
        Cp866Encoding.byteToChar.put(178, 9619);
        Cp866Encoding.byteToChar.put(179, 9474);
        Cp866Encoding.byteToChar.put(180, 9508);
        Cp866Encoding.byteToChar.put(181, 9569);
        Cp866Encoding.byteToChar.put(182, 9570);
        Cp866Encoding.byteToChar.put(183, 9558);
        Cp866Encoding.byteToChar.put(184, 9557);
        Cp866Encoding.byteToChar.put(185, 9571);
        Cp866Encoding.byteToChar.put(186, 9553);
        Cp866Encoding.byteToChar.put(187, 9559);
        Cp866Encoding.byteToChar.put(188, 9565);
        Cp866Encoding.byteToChar.put(189, 9564);
        Cp866Encoding.byteToChar.put(190, 9563);
        Cp866Encoding.byteToChar.put(191, 9488);
        Cp866Encoding.byteToChar.put(192, 9492);
        Cp866Encoding.byteToChar.put(193, 9524);
        Cp866Encoding.byteToChar.put(194, 9516);
        Cp866Encoding.byteToChar.put(195, 9500);
        Cp866Encoding.byteToChar.put(196, 9472);
        Cp866Encoding.byteToChar.put(197, 9532);
        Cp866Encoding.byteToChar.put(198, 9566);
        Cp866Encoding.byteToChar.put(199, 9567);
        Cp866Encoding.byteToChar.put(200, 9562);
        Cp866Encoding.byteToChar.put(201, 9556);
        Cp866Encoding.byteToChar.put(202, 9577);
        Cp866Encoding.byteToChar.put(203, 9574);
        Cp866Encoding.byteToChar.put(204, 9568);
        Cp866Encoding.byteToChar.put(205, 9552);
        Cp866Encoding.byteToChar.put(206, 9580);
        Cp866Encoding.byteToChar.put(207, 9575);
        Cp866Encoding.byteToChar.put(208, 9576);
        Cp866Encoding.byteToChar.put(209, 9572);
        Cp866Encoding.byteToChar.put(210, 9573);
        Cp866Encoding.byteToChar.put(211, 9561);
        Cp866Encoding.byteToChar.put(212, 9560);
        Cp866Encoding.byteToChar.put(213, 9554);
        Cp866Encoding.byteToChar.put(214, 9555);
        Cp866Encoding.byteToChar.put(215, 9579);
        Cp866Encoding.byteToChar.put(216, 9578);
        Cp866Encoding.byteToChar.put(217, 9496);
        Cp866Encoding.byteToChar.put(218, 9484);
        Cp866Encoding.byteToChar.put(219, 9608);
        Cp866Encoding.byteToChar.put(220, 9604);
        Cp866Encoding.byteToChar.put(221, 9612);
        Cp866Encoding.byteToChar.put(222, 9616);
        Cp866Encoding.byteToChar.put(223, 9600);
        Cp866Encoding.byteToChar.put(224, 1088);
        Cp866Encoding.byteToChar.put(225, 1089);
        Cp866Encoding.byteToChar.put(226, 1090);
        Cp866Encoding.byteToChar.put(227, 1091);
        Cp866Encoding.byteToChar.put(228, 1092);
        Cp866Encoding.byteToChar.put(229, 1093);
        Cp866Encoding.byteToChar.put(230, 1094);
        Cp866Encoding.byteToChar.put(231, 1095);
        Cp866Encoding.byteToChar.put(232, 1096);
        Cp866Encoding.byteToChar.put(233, 1097);
        Cp866Encoding.byteToChar.put(234, 1098);
        Cp866Encoding.byteToChar.put(235, 1099);
        Cp866Encoding.byteToChar.put(236, 1100);
        Cp866Encoding.byteToChar.put(237, 1101);
        Cp866Encoding.byteToChar.put(238, 1102);
        Cp866Encoding.byteToChar.put(239, 1103);
        Cp866Encoding.byteToChar.put(240, 1025);
        Cp866Encoding.byteToChar.put(241, 1105);
        Cp866Encoding.byteToChar.put(242, 1028);
        Cp866Encoding.byteToChar.put(243, 1108);
        Cp866Encoding.byteToChar.put(244, 1031);
        Cp866Encoding.byteToChar.put(245, 1111);
        Cp866Encoding.byteToChar.put(246, 1038);
        Cp866Encoding.byteToChar.put(247, 1118);
        Cp866Encoding.byteToChar.put(248, 176);
        Cp866Encoding.byteToChar.put(249, 8729);
        Cp866Encoding.byteToChar.put(250, 183);
        Cp866Encoding.byteToChar.put(251, 8730);
        Cp866Encoding.byteToChar.put(252, 8470);
        Cp866Encoding.byteToChar.put(253, 164);
        Cp866Encoding.byteToChar.put(254, 9632);
        Cp866Encoding.byteToChar.put(255, 160);
        Iterator<Map.Entry<Integer, Integer>> iterator = Cp866Encoding.byteToChar.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();
            Cp866Encoding.charToByte.put(entry.getValue(), entry.getKey());
        }
    }
}

package com.spire.pdf.packages;

public class SingleByteCharset extends SingleByteEncoding {

    public static java.util.HashMap<Integer, Integer> byteToChar = new java.util.HashMap<Integer, Integer>();
    public static java.util.HashMap<Integer, Integer> charToByte = new java.util.HashMap<Integer, Integer>();

    static {
        byteToChar.put(0x00, 0);
        byteToChar.put(0x01, 1);
        byteToChar.put(0x02, 2);
        byteToChar.put(0x03, 3);
        byteToChar.put(0x04, 4);
        byteToChar.put(0x05, 5);
        byteToChar.put(0x06, 6);
        byteToChar.put(0x07, 7);

        byteToChar.put(0x08, 8);
        byteToChar.put(0x09, 9);
        byteToChar.put(0x0A, 10);
        byteToChar.put(0x0B, 11);
        byteToChar.put(0x0C, 12);
        byteToChar.put(0x0D, 13);
        byteToChar.put(0x0E, 14);
        byteToChar.put(0x0F, 15);

        byteToChar.put(0x10, 16);
        byteToChar.put(0x11, 17);
        byteToChar.put(0x12, 18);
        byteToChar.put(0x13, 19);
        byteToChar.put(0x14, 20);
        byteToChar.put(0x15, 21);
        byteToChar.put(0x16, 22);
        byteToChar.put(0x17, 23);

        byteToChar.put(0x18, 24);
        byteToChar.put(0x19, 25);
        byteToChar.put(0x1A, 26);
        byteToChar.put(0x1B, 27);
        byteToChar.put(0x1C, 28);
        byteToChar.put(0x1D, 29);
        byteToChar.put(0x1E, 30);
        byteToChar.put(0x1F, 31);

        byteToChar.put(0x20, 32);
        byteToChar.put(0x21, 33);
        byteToChar.put(0x22, 34);
        byteToChar.put(0x23, 35);
        byteToChar.put(0x24, 36);
        byteToChar.put(0x25, 37);
        byteToChar.put(0x26, 38);
        byteToChar.put(0x27, 39);

        byteToChar.put(0x28, 40);
        byteToChar.put(0x29, 41);
        byteToChar.put(0x2A, 42);
        byteToChar.put(0x2B, 43);
        byteToChar.put(0x2C, 44);
        byteToChar.put(0x2D, 45);
        byteToChar.put(0x2E, 46);
        byteToChar.put(0x2F, 47);

        byteToChar.put(0x30, 48);
        byteToChar.put(0x31, 49);
        byteToChar.put(0x32, 50);
        byteToChar.put(0x33, 51);
        byteToChar.put(0x34, 52);
        byteToChar.put(0x35, 53);
        byteToChar.put(0x36, 54);
        byteToChar.put(0x37, 55);

        byteToChar.put(0x38, 56);
        byteToChar.put(0x39, 57);
        byteToChar.put(0x3A, 58);
        byteToChar.put(0x3B, 59);
        byteToChar.put(0x3C, 60);
        byteToChar.put(0x3D, 61);
        byteToChar.put(0x3E, 62);
        byteToChar.put(0x3F, 63);

        byteToChar.put(0x40, 64);
        byteToChar.put(0x41, 65);
        byteToChar.put(0x42, 66);
        byteToChar.put(0x43, 67);
        byteToChar.put(0x44, 68);
        byteToChar.put(0x45, 69);
        byteToChar.put(0x46, 70);
        byteToChar.put(0x47, 71);

        byteToChar.put(0x48, 72);
        byteToChar.put(0x49, 73);
        byteToChar.put(0x4A, 74);
        byteToChar.put(0x4B, 75);
        byteToChar.put(0x4C, 76);
        byteToChar.put(0x4D, 77);
        byteToChar.put(0x4E, 78);
        byteToChar.put(0x4F, 79);

        byteToChar.put(0x50, 80);
        byteToChar.put(0x51, 81);
        byteToChar.put(0x52, 82);
        byteToChar.put(0x53, 83);
        byteToChar.put(0x54, 84);
        byteToChar.put(0x55, 85);
        byteToChar.put(0x56, 86);
        byteToChar.put(0x57, 87);

        byteToChar.put(0x58, 88);
        byteToChar.put(0x59, 89);
        byteToChar.put(0x5A, 90);
        byteToChar.put(0x5B, 91);
        byteToChar.put(0x5C, 92);
        byteToChar.put(0x5D, 93);
        byteToChar.put(0x5E, 94);
        byteToChar.put(0x5F, 95);

        byteToChar.put(0x60, 96);
        byteToChar.put(0x61, 97);
        byteToChar.put(0x62, 98);
        byteToChar.put(0x63, 99);
        byteToChar.put(0x64, 100);
        byteToChar.put(0x65, 101);
        byteToChar.put(0x66, 102);
        byteToChar.put(0x67, 103);

        byteToChar.put(0x68, 104);
        byteToChar.put(0x69, 105);
        byteToChar.put(0x6A, 106);
        byteToChar.put(0x6B, 107);
        byteToChar.put(0x6C, 108);
        byteToChar.put(0x6D, 109);
        byteToChar.put(0x6E, 110);
        byteToChar.put(0x6F, 111);

        byteToChar.put(0x70, 112);
        byteToChar.put(0x71, 113);
        byteToChar.put(0x72, 114);
        byteToChar.put(0x73, 115);
        byteToChar.put(0x74, 116);
        byteToChar.put(0x75, 117);
        byteToChar.put(0x76, 118);
        byteToChar.put(0x77, 119);

        byteToChar.put(0x78, 120);
        byteToChar.put(0x79, 121);
        byteToChar.put(0x7A, 122);
        byteToChar.put(0x7B, 123);
        byteToChar.put(0x7C, 124);
        byteToChar.put(0x7D, 125);
        byteToChar.put(0x7E, 126);

        byteToChar.put(0x7F, 0x003F); //default to question mark

        //byte 80-9F
        byteToChar.put(0x80, 0x00AB); // LEFT-POINTING DOUBLE ANGLE QUOTATION MARK
        byteToChar.put(0x81, 0x00BB); // RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK
        byteToChar.put(0x82, 0x2026); // HORIZONTAL ELLIPSIS
        byteToChar.put(0x83, 0x0E48); // THAI CHARACTER MAI EKKHINTU
        byteToChar.put(0x84, 0x0E49); // THAI CHARACTER MAI TONE
        byteToChar.put(0x85, 0x0E4A); // THAI CHARACTER MAI TRI
        byteToChar.put(0x86, 0x0E4B); // THAI CHARACTER MAI CHATTAWA
        byteToChar.put(0x87, 0x0E4C); // THAI CHARACTER THANTHAKHAT
        byteToChar.put(0x88, 0x0E48); // THAI CHARACTER MAI EKKHINTU
        byteToChar.put(0x89, 0x0E49); // THAI CHARACTER MAI TONE
        byteToChar.put(0x8A, 0x0E4A); // THAI CHARACTER MAI TRI
        byteToChar.put(0x8B, 0x0E4B); // THAI CHARACTER MAI CHATTAWA
        byteToChar.put(0x8C, 0x0E4C); // THAI CHARACTER THANTHAKHAT
        byteToChar.put(0x8D, 0x201C); // LEFT DOUBLE QUOTATION MARK
        byteToChar.put(0x8E, 0x201D); // RIGHT DOUBLE QUOTATION MARK
        byteToChar.put(0x8F, 0x0E4D); // THAI CHARACTER NIKHAHIT
        byteToChar.put(0x90, 0x003F); // default to question mark
        byteToChar.put(0x91, 0x2022); // BULLET
        byteToChar.put(0x92, 0x0E31); // THAI CHARACTER MAI HAN-AKAT
        byteToChar.put(0x93, 0x0E47); // THAI CHARACTER MAITAIKHU
        byteToChar.put(0x94, 0x0E34); // THAI CHARACTER SARA I
        byteToChar.put(0x95, 0x0E35); // THAI CHARACTER SARA II
        byteToChar.put(0x96, 0x0E36); // THAI CHARACTER SARA UE
        byteToChar.put(0x97, 0x0E37); // THAI CHARACTER SARA UEE
        byteToChar.put(0x98, 0x0E48); // THAI CHARACTER MAI EKKHINTU
        byteToChar.put(0x99, 0x0E49); // THAI CHARACTER MAI TONE
        byteToChar.put(0x9A, 0x0E4A); // THAI CHARACTER MAI TRI
        byteToChar.put(0x9B, 0x0E4B); // THAI CHARACTER MAI CHATTAWA
        byteToChar.put(0x9C, 0x0E4C); // THAI CHARACTER THANTHAKHAT
        byteToChar.put(0x9D, 0x2018); // LEFT SINGLE QUOTATION MARK
        byteToChar.put(0x9E, 0x2019); // RIGHT SINGLE QUOTATION MARK
        byteToChar.put(0x9F, 0x003F); // default to question mark

        //byte A0-FF
        byteToChar.put(0xA0, 0x00A0); // NO-BREAK SPACE
        byteToChar.put(0xA1, 0x0E01); // THAI CHARACTER KO KAI
        byteToChar.put(0xA2, 0x0E02); // THAI CHARACTER KHO KHAI
        byteToChar.put(0xA3, 0x0E03); // THAI CHARACTER KHO KHUAT
        byteToChar.put(0xA4, 0x0E04); // THAI CHARACTER KHO KHWAI
        byteToChar.put(0xA5, 0x0E05); // THAI CHARACTER KHO KHON
        byteToChar.put(0xA6, 0x0E06); // THAI CHARACTER KHO RAKHANG
        byteToChar.put(0xA7, 0x0E07); // THAI CHARACTER NGO NGU
        byteToChar.put(0xA8, 0x0E08); // THAI CHARACTER CHO CHAN
        byteToChar.put(0xA9, 0x0E09); // THAI CHARACTER CHO CHING
        byteToChar.put(0xAA, 0x0E0A); // THAI CHARACTER CHO CHANG
        byteToChar.put(0xAB, 0x0E0B); // THAI CHARACTER SO SO
        byteToChar.put(0xAC, 0x0E0C); // THAI CHARACTER CHO CHOE
        byteToChar.put(0xAD, 0x0E0D); // THAI CHARACTER YO YING
        byteToChar.put(0xAE, 0x0E0E); // THAI CHARACTER DO CHADA
        byteToChar.put(0xAF, 0x0E0F); // THAI CHARACTER TO PATAK
        byteToChar.put(0xB0, 0x0E10); // THAI CHARACTER THO THAN
        byteToChar.put(0xB1, 0x0E11); // THAI CHARACTER THO NANGMONTHO
        byteToChar.put(0xB2, 0x0E12); // THAI CHARACTER THO PHUTHAO
        byteToChar.put(0xB3, 0x0E13); // THAI CHARACTER NO NEN
        byteToChar.put(0xB4, 0x0E14); // THAI CHARACTER DO DEK
        byteToChar.put(0xB5, 0x0E15); // THAI CHARACTER TO TAO
        byteToChar.put(0xB6, 0x0E16); // THAI CHARACTER THO THUNG
        byteToChar.put(0xB7, 0x0E17); // THAI CHARACTER THO THAHAN
        byteToChar.put(0xB8, 0x0E18); // THAI CHARACTER THO THONG
        byteToChar.put(0xB9, 0x0E19); // THAI CHARACTER NO NU
        byteToChar.put(0xBA, 0x0E1A); // THAI CHARACTER BO BAIMAI
        byteToChar.put(0xBB, 0x0E1B); // THAI CHARACTER PO PLA
        byteToChar.put(0xBC, 0x0E1C); // THAI CHARACTER PHO PHUNG
        byteToChar.put(0xBD, 0x0E1D); // THAI CHARACTER FO FA
        byteToChar.put(0xBE, 0x0E1E); // THAI CHARACTER PHO PHAN
        byteToChar.put(0xBF, 0x0E1F); // THAI CHARACTER FO FAN
        byteToChar.put(0xC0, 0x0E20); // THAI CHARACTER PHO SAMPHAO
        byteToChar.put(0xC1, 0x0E21); // THAI CHARACTER MO MA
        byteToChar.put(0xC2, 0x0E22); // THAI CHARACTER YO YAK
        byteToChar.put(0xC3, 0x0E23); // THAI CHARACTER RO RUA
        byteToChar.put(0xC4, 0x0E24); // THAI CHARACTER RU
        byteToChar.put(0xC5, 0x0E25); // THAI CHARACTER LO LING
        byteToChar.put(0xC6, 0x0E26); // THAI CHARACTER LU
        byteToChar.put(0xC7, 0x0E27); // THAI CHARACTER WO WAEN
        byteToChar.put(0xC8, 0x0E28); // THAI CHARACTER SO SALA
        byteToChar.put(0xC9, 0x0E29); // THAI CHARACTER SO RUSI
        byteToChar.put(0xCA, 0x0E2A); // THAI CHARACTER SO SUA
        byteToChar.put(0xCB, 0x0E2B); // THAI CHARACTER HO HIP
        byteToChar.put(0xCC, 0x0E2C); // THAI CHARACTER LO CHULA
        byteToChar.put(0xCD, 0x0E2D); // THAI CHARACTER O ANG
        byteToChar.put(0xCE, 0x0E2E); // THAI CHARACTER HO NOKHUK
        byteToChar.put(0xCF, 0x0E2F); // THAI CHARACTER PAIYANNOI
        byteToChar.put(0xD0, 0x0E30); // THAI CHARACTER SARA A
        byteToChar.put(0xD1, 0x0E31); // THAI CHARACTER MAI HAN-AKAT
        byteToChar.put(0xD2, 0x0E32); // THAI CHARACTER SARA AA
        byteToChar.put(0xD3, 0x0E33); // THAI CHARACTER SARA AM
        byteToChar.put(0xD4, 0x0E34); // THAI CHARACTER SARA I
        byteToChar.put(0xD5, 0x0E35); // THAI CHARACTER SARA II
        byteToChar.put(0xD6, 0x0E36); // THAI CHARACTER SARA UE
        byteToChar.put(0xD7, 0x0E37); // THAI CHARACTER SARA UEE
        byteToChar.put(0xD8, 0x0E38); // THAI CHARACTER SARA U
        byteToChar.put(0xD9, 0x0E39); // THAI CHARACTER SARA UU
        byteToChar.put(0xDA, 0x0E3A); // THAI CHARACTER PHINTHU
        byteToChar.put(0xDB, 0xFEFF); // ZERO WIDTH NO-BREAK SPACE
        byteToChar.put(0xDC, 0x200B); // ZERO WIDTH SPACE
        byteToChar.put(0xDD, 0x2013); // EN DASH
        byteToChar.put(0xDE, 0x2014); // EM DASH
        byteToChar.put(0xDF, 0x0E3F); // THAI CURRENCY SYMBOL BAHT
        byteToChar.put(0xE0, 0x0E40); // THAI CHARACTER SARA E
        byteToChar.put(0xE1, 0x0E41); // THAI CHARACTER SARA AE
        byteToChar.put(0xE2, 0x0E42); // THAI CHARACTER SARA O
        byteToChar.put(0xE3, 0x0E43); // THAI CHARACTER SARA AI MAIMUAN
        byteToChar.put(0xE4, 0x0E44); // THAI CHARACTER SARA AI MAIMALAI
        byteToChar.put(0xE5, 0x0E45); // THAI CHARACTER LAKKHANGYAO
        byteToChar.put(0xE6, 0x0E46); // THAI CHARACTER MAIYAMOK
        byteToChar.put(0xE7, 0x0E47); // THAI CHARACTER MAITAIKHU
        byteToChar.put(0xE8, 0x0E48); // THAI CHARACTER MAI EKKHINTU
        byteToChar.put(0xE9, 0x0E49); // THAI CHARACTER MAI TONE
        byteToChar.put(0xEA, 0x0E4A); // THAI CHARACTER MAI TRI
        byteToChar.put(0xEB, 0x0E4B); // THAI CHARACTER MAI CHATTAWA
        byteToChar.put(0xEC, 0x0E4C); // THAI CHARACTER THANTHAKHAT
        byteToChar.put(0xED, 0x0E4D); // THAI CHARACTER NIKHAHIT
        byteToChar.put(0xEE, 0x2122); // TRADE MARK SIGN
        byteToChar.put(0xEF, 0x0E4F); // THAI CHARACTER FONGMAN
        byteToChar.put(0xF0, 0x0E50); // THAI DIGIT ZERO
        byteToChar.put(0xF1, 0x0E51); // THAI DIGIT ONE
        byteToChar.put(0xF2, 0x0E52); // THAI DIGIT TWO
        byteToChar.put(0xF3, 0x0E53); // THAI DIGIT THREE
        byteToChar.put(0xF4, 0x0E54); // THAI DIGIT FOUR
        byteToChar.put(0xF5, 0x0E55); // THAI DIGIT FIVE
        byteToChar.put(0xF6, 0x0E56); // THAI DIGIT SIX
        byteToChar.put(0xF7, 0x0E57); // THAI DIGIT SEVEN
        byteToChar.put(0xF8, 0x0E58); // THAI DIGIT EIGHT
        byteToChar.put(0xF9, 0x0E59); // THAI DIGIT NINE
        byteToChar.put(0xFA, 0x00AE); // REGISTERED SIGN
        byteToChar.put(0xFB, 0x00A9); // COPYRIGHT SIGN
        byteToChar.put(0xFC, 0x003F); // default to question mark
        byteToChar.put(0xFD, 0x003F); // default to question mark
        byteToChar.put(0xFE, 0x003F); // default to question mark
        byteToChar.put(0xFF, 0x003F); // default to question mark

        for (java.util.Map.Entry<Integer, Integer> kvp : byteToChar.entrySet()) {
            if (kvp.getKey() != 0x7F &&
                    !(kvp.getKey() >= 0x83 && kvp.getKey() <= 0x9F) &&
                    !(kvp.getKey() >= 0xFC)) {
                charToByte.put(kvp.getValue(), kvp.getKey());
            }
        }
    }


    public SingleByteCharset() {
        super(10021);
    }

    @Override
    public char decodeByte(byte b) {
        return (char) (byteToChar.get(b & 0xff)).intValue();
    }


    @Override
    public byte encodeChar(char c) {
        byte encodedValue;

        if (charToByte.containsKey((int) c))
            encodedValue = charToByte.get((int) c).byteValue();
        else {
            switch (c) {
                case 0x2018:
                    encodedValue = (byte) 0x9D;
                    break;
                case 0x2019:
                    encodedValue = (byte) 0x9E;
                    break;
                case 0x201c:
                    encodedValue = (byte) 0x8D;
                    break;

                case 0x201d:
                    encodedValue = (byte) 0x8E;
                    break;
                case 0x2022:
                    encodedValue = (byte) 0x91;
                    break;

                default:
                    encodedValue = (byte) 0x3f; //default to question mark
                    break;
            }
        }

        return encodedValue;
    }
}

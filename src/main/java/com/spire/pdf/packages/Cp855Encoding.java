package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class Cp855Encoding extends SingleByteEncoding {
    public static HashMap<Integer, Integer> byteToChar;
    public static HashMap<Integer, Integer> charToByte;
    static {
        (Cp855Encoding.byteToChar = new HashMap<Integer, Integer>()).put(0, 0);
        Cp855Encoding.byteToChar.put(1, 1);
        Cp855Encoding.byteToChar.put(2, 2);
        Cp855Encoding.byteToChar.put(3, 3);
        Cp855Encoding.byteToChar.put(4, 4);
        Cp855Encoding.byteToChar.put(5, 5);
        Cp855Encoding.byteToChar.put(6, 6);
        Cp855Encoding.byteToChar.put(7, 7);
        Cp855Encoding.byteToChar.put(8, 8);
        Cp855Encoding.byteToChar.put(9, 9);
        Cp855Encoding.byteToChar.put(10, 10);
        Cp855Encoding.byteToChar.put(11, 11);
        Cp855Encoding.byteToChar.put(12, 12);
        Cp855Encoding.byteToChar.put(13, 13);
        Cp855Encoding.byteToChar.put(14, 14);
        Cp855Encoding.byteToChar.put(15, 15);
        Cp855Encoding.byteToChar.put(16, 16);
        Cp855Encoding.byteToChar.put(17, 17);
        Cp855Encoding.byteToChar.put(18, 18);
        Cp855Encoding.byteToChar.put(19, 19);
        Cp855Encoding.byteToChar.put(20, 20);
        Cp855Encoding.byteToChar.put(21, 21);
        Cp855Encoding.byteToChar.put(22, 22);
        Cp855Encoding.byteToChar.put(23, 23);
        Cp855Encoding.byteToChar.put(24, 24);
        Cp855Encoding.byteToChar.put(25, 25);
        Cp855Encoding.byteToChar.put(26, 26);
        Cp855Encoding.byteToChar.put(27, 27);
        Cp855Encoding.byteToChar.put(28, 28);
        Cp855Encoding.byteToChar.put(29, 29);
        Cp855Encoding.byteToChar.put(30, 30);
        Cp855Encoding.byteToChar.put(31, 31);
        Cp855Encoding.byteToChar.put(32, 32);
        Cp855Encoding.byteToChar.put(33, 33);
        Cp855Encoding.byteToChar.put(34, 34);
        Cp855Encoding.byteToChar.put(35, 35);
        Cp855Encoding.byteToChar.put(36, 36);
        Cp855Encoding.byteToChar.put(37, 37);
        Cp855Encoding.byteToChar.put(38, 38);
        Cp855Encoding.byteToChar.put(39, 39);
        Cp855Encoding.byteToChar.put(40, 40);
        Cp855Encoding.byteToChar.put(41, 41);
        Cp855Encoding.byteToChar.put(42, 42);
        Cp855Encoding.byteToChar.put(43, 43);
        Cp855Encoding.byteToChar.put(44, 44);
        Cp855Encoding.byteToChar.put(45, 45);
        Cp855Encoding.byteToChar.put(46, 46);
        Cp855Encoding.byteToChar.put(47, 47);
        Cp855Encoding.byteToChar.put(48, 48);
        Cp855Encoding.byteToChar.put(49, 49);
        Cp855Encoding.byteToChar.put(50, 50);
        Cp855Encoding.byteToChar.put(51, 51);
        Cp855Encoding.byteToChar.put(52, 52);
        Cp855Encoding.byteToChar.put(53, 53);
        Cp855Encoding.byteToChar.put(54, 54);
        Cp855Encoding.byteToChar.put(55, 55);
        Cp855Encoding.byteToChar.put(56, 56);
        Cp855Encoding.byteToChar.put(57, 57);
        Cp855Encoding.byteToChar.put(58, 58);
        Cp855Encoding.byteToChar.put(59, 59);
        Cp855Encoding.byteToChar.put(60, 60);
        Cp855Encoding.byteToChar.put(61, 61);
        Cp855Encoding.byteToChar.put(62, 62);
        Cp855Encoding.byteToChar.put(63, 63);
        Cp855Encoding.byteToChar.put(64, 64);
        Cp855Encoding.byteToChar.put(65, 65);
        Cp855Encoding.byteToChar.put(66, 66);
        Cp855Encoding.byteToChar.put(67, 67);
        Cp855Encoding.byteToChar.put(68, 68);
        Cp855Encoding.byteToChar.put(69, 69);
        Cp855Encoding.byteToChar.put(70, 70);
        Cp855Encoding.byteToChar.put(71, 71);
        Cp855Encoding.byteToChar.put(72, 72);
        Cp855Encoding.byteToChar.put(73, 73);
        Cp855Encoding.byteToChar.put(74, 74);
        Cp855Encoding.byteToChar.put(75, 75);
        Cp855Encoding.byteToChar.put(76, 76);
        Cp855Encoding.byteToChar.put(77, 77);
        Cp855Encoding.byteToChar.put(78, 78);
        Cp855Encoding.byteToChar.put(79, 79);
        Cp855Encoding.byteToChar.put(80, 80);
        Cp855Encoding.byteToChar.put(81, 81);
        Cp855Encoding.byteToChar.put(82, 82);
        Cp855Encoding.byteToChar.put(83, 83);
        Cp855Encoding.byteToChar.put(84, 84);
        Cp855Encoding.byteToChar.put(85, 85);
        Cp855Encoding.byteToChar.put(86, 86);
        Cp855Encoding.byteToChar.put(87, 87);
        Cp855Encoding.byteToChar.put(88, 88);
        Cp855Encoding.byteToChar.put(89, 89);
        Cp855Encoding.byteToChar.put(90, 90);
        Cp855Encoding.byteToChar.put(91, 91);
        Cp855Encoding.byteToChar.put(92, 92);
        Cp855Encoding.byteToChar.put(93, 93);
        Cp855Encoding.byteToChar.put(94, 94);
        Cp855Encoding.byteToChar.put(95, 95);
        Cp855Encoding.byteToChar.put(96, 96);
        Cp855Encoding.byteToChar.put(97, 97);
        Cp855Encoding.byteToChar.put(98, 98);
        Cp855Encoding.byteToChar.put(99, 99);
        Cp855Encoding.byteToChar.put(100, 100);
        Cp855Encoding.byteToChar.put(101, 101);
        Cp855Encoding.byteToChar.put(102, 102);
        Cp855Encoding.byteToChar.put(103, 103);
        Cp855Encoding.byteToChar.put(104, 104);
        Cp855Encoding.byteToChar.put(105, 105);
        Cp855Encoding.byteToChar.put(106, 106);
        Cp855Encoding.byteToChar.put(107, 107);
        Cp855Encoding.byteToChar.put(108, 108);
        Cp855Encoding.byteToChar.put(109, 109);
        Cp855Encoding.byteToChar.put(110, 110);
        Cp855Encoding.byteToChar.put(111, 111);
        Cp855Encoding.byteToChar.put(112, 112);
        Cp855Encoding.byteToChar.put(113, 113);
        Cp855Encoding.byteToChar.put(114, 114);
        Cp855Encoding.byteToChar.put(115, 115);
        Cp855Encoding.byteToChar.put(116, 116);
        Cp855Encoding.byteToChar.put(117, 117);
        Cp855Encoding.byteToChar.put(118, 118);
        Cp855Encoding.byteToChar.put(119, 119);
        Cp855Encoding.byteToChar.put(120, 120);
        Cp855Encoding.byteToChar.put(121, 121);
        Cp855Encoding.byteToChar.put(122, 122);
        Cp855Encoding.byteToChar.put(123, 123);
        Cp855Encoding.byteToChar.put(124, 124);
        Cp855Encoding.byteToChar.put(125, 125);
        Cp855Encoding.byteToChar.put(126, 126);
        Cp855Encoding.byteToChar.put(127, 127);
        Cp855Encoding.byteToChar.put(128, 1106);
        Cp855Encoding.byteToChar.put(129, 1026);
        Cp855Encoding.byteToChar.put(130, 1107);
        Cp855Encoding.byteToChar.put(131, 1027);
        Cp855Encoding.byteToChar.put(132, 1105);
        Cp855Encoding.byteToChar.put(133, 1025);
        Cp855Encoding.byteToChar.put(134, 1108);
        Cp855Encoding.byteToChar.put(135, 1028);
        Cp855Encoding.byteToChar.put(136, 1109);
        Cp855Encoding.byteToChar.put(137, 1029);
        Cp855Encoding.byteToChar.put(138, 1110);
        Cp855Encoding.byteToChar.put(139, 1030);
        Cp855Encoding.byteToChar.put(140, 1111);
        Cp855Encoding.byteToChar.put(141, 1031);
        Cp855Encoding.byteToChar.put(142, 1112);
        Cp855Encoding.byteToChar.put(143, 1032);
        Cp855Encoding.byteToChar.put(144, 1113);
        Cp855Encoding.byteToChar.put(145, 1033);
        Cp855Encoding.byteToChar.put(146, 1114);
        Cp855Encoding.byteToChar.put(147, 1034);
        Cp855Encoding.byteToChar.put(148, 1115);
        Cp855Encoding.byteToChar.put(149, 1035);
        Cp855Encoding.byteToChar.put(150, 1116);
        Cp855Encoding.byteToChar.put(151, 1036);
        Cp855Encoding.byteToChar.put(152, 1118);
        Cp855Encoding.byteToChar.put(153, 1038);
        Cp855Encoding.byteToChar.put(154, 1119);
        Cp855Encoding.byteToChar.put(155, 1039);
        Cp855Encoding.byteToChar.put(156, 1102);
        Cp855Encoding.byteToChar.put(157, 1070);
        Cp855Encoding.byteToChar.put(158, 1098);
        Cp855Encoding.byteToChar.put(159, 1066);
        Cp855Encoding.byteToChar.put(160, 1072);
        Cp855Encoding.byteToChar.put(161, 1040);
        Cp855Encoding.byteToChar.put(162, 1073);
        Cp855Encoding.byteToChar.put(163, 1041);
        Cp855Encoding.byteToChar.put(164, 1094);
        Cp855Encoding.byteToChar.put(165, 1062);
        Cp855Encoding.byteToChar.put(166, 1076);
        Cp855Encoding.byteToChar.put(167, 1044);
        Cp855Encoding.byteToChar.put(168, 1077);
        Cp855Encoding.byteToChar.put(169, 1045);
        Cp855Encoding.byteToChar.put(170, 1092);
        Cp855Encoding.byteToChar.put(171, 1060);
        Cp855Encoding.byteToChar.put(172, 1075);
        Cp855Encoding.byteToChar.put(173, 1043);
        Cp855Encoding.byteToChar.put(174, 171);
        Cp855Encoding.byteToChar.put(175, 187);
        Cp855Encoding.byteToChar.put(176, 9617);
        Cp855Encoding.byteToChar.put(177, 9618);
        Cp855Encoding.byteToChar.put(178, 9619);
        Cp855Encoding.byteToChar.put(179, 9474);
        Cp855Encoding.byteToChar.put(180, 9508);
        Cp855Encoding.byteToChar.put(181, 1093);
        Cp855Encoding.byteToChar.put(182, 1061);
        Cp855Encoding.byteToChar.put(183, 1080);
        Cp855Encoding.byteToChar.put(184, 1048);
        Cp855Encoding.byteToChar.put(185, 9571);
        Cp855Encoding.byteToChar.put(186, 9553);
        Cp855Encoding.byteToChar.put(187, 9559);
        Cp855Encoding.byteToChar.put(188, 9565);
        Cp855Encoding.byteToChar.put(189, 1081);
        Cp855Encoding.byteToChar.put(190, 1049);
        Cp855Encoding.byteToChar.put(191, 9488);
        Cp855Encoding.byteToChar.put(192, 9492);
        Cp855Encoding.byteToChar.put(193, 9524);
        Cp855Encoding.byteToChar.put(194, 9516);
        Cp855Encoding.byteToChar.put(195, 9500);
        Cp855Encoding.byteToChar.put(196, 9472);
        Cp855Encoding.byteToChar.put(197, 9532);
        Cp855Encoding.byteToChar.put(198, 1082);
        Cp855Encoding.byteToChar.put(199, 1050);
        Cp855Encoding.byteToChar.put(200, 9562);
        Cp855Encoding.byteToChar.put(201, 9556);
        Cp855Encoding.byteToChar.put(202, 9577);
        Cp855Encoding.byteToChar.put(203, 9574);
        Cp855Encoding.byteToChar.put(204, 9568);
        Cp855Encoding.byteToChar.put(205, 9552);
        Cp855Encoding.byteToChar.put(206, 9580);
        Cp855Encoding.byteToChar.put(207, 164);
        Cp855Encoding.byteToChar.put(208, 1083);
        Cp855Encoding.byteToChar.put(209, 1051);
        Cp855Encoding.byteToChar.put(210, 1084);
        Cp855Encoding.byteToChar.put(211, 1052);
        Cp855Encoding.byteToChar.put(212, 1085);
        Cp855Encoding.byteToChar.put(213, 1053);
        Cp855Encoding.byteToChar.put(214, 1086);
        Cp855Encoding.byteToChar.put(215, 1054);
        Cp855Encoding.byteToChar.put(216, 1087);
        Cp855Encoding.byteToChar.put(217, 9496);
        Cp855Encoding.byteToChar.put(218, 9484);
        Cp855Encoding.byteToChar.put(219, 9608);
        Cp855Encoding.byteToChar.put(220, 9604);
        Cp855Encoding.byteToChar.put(221, 1055);
        Cp855Encoding.byteToChar.put(222, 1103);
        Cp855Encoding.byteToChar.put(223, 9600);
        Cp855Encoding.byteToChar.put(224, 1071);
        Cp855Encoding.byteToChar.put(225, 1088);
        Cp855Encoding.byteToChar.put(226, 1056);
        Cp855Encoding.byteToChar.put(227, 1089);
        Cp855Encoding.byteToChar.put(228, 1057);
        Cp855Encoding.byteToChar.put(229, 1090);
        Cp855Encoding.byteToChar.put(230, 1058);
        Cp855Encoding.byteToChar.put(231, 1091);
        Cp855Encoding.byteToChar.put(232, 1059);
        Cp855Encoding.byteToChar.put(233, 1078);
        Cp855Encoding.byteToChar.put(234, 1046);
        Cp855Encoding.byteToChar.put(235, 1074);
        Cp855Encoding.byteToChar.put(236, 1042);
        Cp855Encoding.byteToChar.put(237, 1100);
        Cp855Encoding.byteToChar.put(238, 1068);
        Cp855Encoding.byteToChar.put(239, 8470);
        Cp855Encoding.byteToChar.put(240, 173);
        Cp855Encoding.byteToChar.put(241, 1099);
        Cp855Encoding.byteToChar.put(242, 1067);
        Cp855Encoding.byteToChar.put(243, 1079);
        Cp855Encoding.byteToChar.put(244, 1047);
        Cp855Encoding.byteToChar.put(245, 1096);
        Cp855Encoding.byteToChar.put(246, 1064);
        Cp855Encoding.byteToChar.put(247, 1101);
        Cp855Encoding.byteToChar.put(248, 1069);
        Cp855Encoding.byteToChar.put(249, 1097);
        Cp855Encoding.byteToChar.put(250, 1065);
        Cp855Encoding.byteToChar.put(251, 1095);
        Cp855Encoding.byteToChar.put(252, 1063);
        Cp855Encoding.byteToChar.put(253, 167);
        Cp855Encoding.byteToChar.put(254, 9632);
        Cp855Encoding.byteToChar.put(255, 160);
        Cp855Encoding.charToByte = new HashMap<Integer, Integer>();
        for (final Map.Entry<Integer, Integer> entry : Cp855Encoding.byteToChar.entrySet()) {
            Cp855Encoding.charToByte.put(entry.getValue(), entry.getKey());
        }
    }
    
    public Cp855Encoding() {
        super(855);
    }
    
    // Characters outside the code page are approximated by a similar ASCII or box-drawing byte; anything else becomes '?'.
    @Override
    public byte encodeChar(final char c) {
        if (Cp855Encoding.charToByte.containsKey((int)c)) {
            return Cp855Encoding.charToByte.get((int)c).byteValue();
        }
        char c2 = 0;
        switch (c) {
            case '\u00a9': {
                c2 = 'c';
                break;
            }
            case '\u00ac': {
                c2 = '-';
                break;
            }
            case '\u00ae': {
                c2 = 'R';
                break;
            }
            case '\u00b0': {
                c2 = 'o';
                break;
            }
            case '\u00b1': {
                c2 = '+';
                break;
            }
            case '\u00b5': {
                c2 = 'u';
                break;
            }
            case '\u00b6': {
                c2 = '\u0014';
                break;
            }
            case '\u00b7': {
                c2 = '\u0007';
                break;
            }
            case '\u00c0':
            case '\u00c1':
            case '\u00c2':
            case '\u00c3':
            case '\u00c4':
            case '\u00c5': {
                c2 = 'A';
                break;
            }
            case '\u00c7': {
                c2 = 'C';
                break;
            }
            case '\u00c8':
            case '\u00c9':
            case '\u00ca':
            case '\u00cb': {
                c2 = 'E';
                break;
            }
            case '\u00cc':
            case '\u00cd':
            case '\u00ce':
            case '\u00cf': {
                c2 = 'I';
                break;
            }
            case '\u00d1': {
                c2 = 'N';
                break;
            }
            case '\u00d2':
            case '\u00d3':
            case '\u00d4':
            case '\u00d5':
            case '\u00d6':
            case '\u00d8': {
                c2 = 'O';
                break;
            }
            case '\u00d9':
            case '\u00da':
            case '\u00db':
            case '\u00dc': {
                c2 = 'U';
                break;
            }
            case '\u00dd': {
                c2 = 'Y';
                break;
            }
            case '\u00e0':
            case '\u00e1':
            case '\u00e2':
            case '\u00e3':
            case '\u00e4':
            case '\u00e5': {
                c2 = 'a';
                break;
            }
            case '\u00e7': {
                c2 = 'c';
                break;
            }
            case '\u00e8':
            case '\u00e9':
            case '\u00ea':
            case '\u00eb': {
                c2 = 'e';
                break;
            }
            case '\u00ec':
            case '\u00ed':
            case '\u00ee':
            case '\u00ef': {
                c2 = 'i';
                break;
            }
            case '\u00f1': {
                c2 = 'n';
                break;
            }
            case '\u00f2':
            case '\u00f3':
            case '\u00f4':
            case '\u00f5':
            case '\u00f6':
            case '\u00f8': {
                c2 = 'o';
                break;
            }
            case '\u00f9':
            case '\u00fa':
            case '\u00fb':
            case '\u00fc': {
                c2 = 'u';
                break;
            }
            case '\u00ff': {
                c2 = 'y';
                break;
            }
            case '\u0100':
            case '\u0102':
            case '\u0104': {
                c2 = 'A';
                break;
            }
            case '\u0101':
            case '\u0103':
            case '\u0105': {
                c2 = 'a';
                break;
            }
            case '\u0106':
            case '\u0108':
            case '\u010a':
            case '\u010c': {
                c2 = 'C';
                break;
            }
            case '\u0107':
            case '\u0109':
            case '\u010b':
            case '\u010d': {
                c2 = 'c';
                break;
            }
            case '\u010e':
            case '\u0110': {
                c2 = 'D';
                break;
            }
            case '\u010f':
            case '\u0111': {
                c2 = 'd';
                break;
            }
            case '\u0112':
            case '\u0114':
            case '\u0116':
            case '\u0118':
            case '\u011a': {
                c2 = 'E';
                break;
            }
            case '\u0113':
            case '\u0115':
            case '\u0117':
            case '\u0119':
            case '\u011b': {
                c2 = 'e';
                break;
            }
            case '\u011c':
            case '\u011e':
            case '\u0120':
            case '\u0122': {
                c2 = 'G';
                break;
            }
            case '\u011d':
            case '\u011f':
            case '\u0121':
            case '\u0123': {
                c2 = 'g';
                break;
            }
            case '\u0124':
            case '\u0126': {
                c2 = 'H';
                break;
            }
            case '\u0125':
            case '\u0127': {
                c2 = 'h';
                break;
            }
            case '\u0128':
            case '\u012a':
            case '\u012c':
            case '\u012e':
            case '\u0130': {
                c2 = 'I';
                break;
            }
            case '\u0129':
            case '\u012b':
            case '\u012d':
            case '\u012f': {
                c2 = 'i';
                break;
            }
            case '\u0134': {
                c2 = 'J';
                break;
            }
            case '\u0135': {
                c2 = 'j';
                break;
            }
            case '\u0136': {
                c2 = 'K';
                break;
            }
            case '\u0137': {
                c2 = 'k';
                break;
            }
            case '\u0139':
            case '\u013b':
            case '\u013d':
            case '\u0141': {
                c2 = 'L';
                break;
            }
            case '\u013a':
            case '\u013c':
            case '\u013e':
            case '\u0142': {
                c2 = 'l';
                break;
            }
            case '\u0143':
            case '\u0145':
            case '\u0147': {
                c2 = 'N';
                break;
            }
            case '\u0144':
            case '\u0146':
            case '\u0148': {
                c2 = 'n';
                break;
            }
            case '\u014c':
            case '\u014e':
            case '\u0150': {
                c2 = 'O';
                break;
            }
            case '\u014d':
            case '\u014f':
            case '\u0151': {
                c2 = 'o';
                break;
            }
            case '\u0154':
            case '\u0156':
            case '\u0158': {
                c2 = 'R';
                break;
            }
            case '\u0155':
            case '\u0157':
            case '\u0159': {
                c2 = 'r';
                break;
            }
            case '\u015a':
            case '\u015c':
            case '\u015e':
            case '\u0160': {
                c2 = 'S';
                break;
            }
            case '\u015b':
            case '\u015d':
            case '\u015f':
            case '\u0161': {
                c2 = 's';
                break;
            }
            case '\u0162':
            case '\u0164':
            case '\u0166': {
                c2 = 'T';
                break;
            }
            case '\u0163':
            case '\u0165':
            case '\u0167': {
                c2 = 't';
                break;
            }
            case '\u0168':
            case '\u016a':
            case '\u016c':
            case '\u016e':
            case '\u0170':
            case '\u0172': {
                c2 = 'U';
                break;
            }
            case '\u0169':
            case '\u016b':
            case '\u016d':
            case '\u016f':
            case '\u0171':
            case '\u0173': {
                c2 = 'u';
                break;
            }
            case '\u0174': {
                c2 = 'W';
                break;
            }
            case '\u0175': {
                c2 = 'w';
                break;
            }
            case '\u0176':
            case '\u0178': {
                c2 = 'Y';
                break;
            }
            case '\u0177': {
                c2 = 'y';
                break;
            }
            case '\u0179':
            case '\u017b':
            case '\u017d': {
                c2 = 'Z';
                break;
            }
            case '\u017a':
            case '\u017c':
            case '\u017e': {
                c2 = 'z';
                break;
            }
            case '\u0180': {
                c2 = 'b';
                break;
            }
            case '\u0197': {
                c2 = 'I';
                break;
            }
            case '\u019a': {
                c2 = 'l';
                break;
            }
            case '\u019f':
            case '\u01a0': {
                c2 = 'O';
                break;
            }
            case '\u01a1': {
                c2 = 'o';
                break;
            }
            case '\u01ab': {
                c2 = 't';
                break;
            }
            case '\u01ae': {
                c2 = 'T';
                break;
            }
            case '\u01af': {
                c2 = 'U';
                break;
            }
            case '\u01b0': {
                c2 = 'u';
                break;
            }
            case '\u01cd': {
                c2 = 'A';
                break;
            }
            case '\u01ce': {
                c2 = 'a';
                break;
            }
            case '\u01cf': {
                c2 = 'I';
                break;
            }
            case '\u01d0': {
                c2 = 'i';
                break;
            }
            case '\u01d1': {
                c2 = 'O';
                break;
            }
            case '\u01d2': {
                c2 = 'o';
                break;
            }
            case '\u01d3':
            case '\u01d5':
            case '\u01d7':
            case '\u01d9':
            case '\u01db': {
                c2 = 'U';
                break;
            }
            case '\u01d4':
            case '\u01d6':
            case '\u01d8':
            case '\u01da':
            case '\u01dc': {
                c2 = 'u';
                break;
            }
            case '\u01de': {
                c2 = 'A';
                break;
            }
            case '\u01df': {
                c2 = 'a';
                break;
            }
            case '\u01e4':
            case '\u01e6': {
                c2 = 'G';
                break;
            }
            case '\u01e5':
            case '\u01e7': {
                c2 = 'g';
                break;
            }
            case '\u01e8': {
                c2 = 'K';
                break;
            }
            case '\u01e9': {
                c2 = 'k';
                break;
            }
            case '\u01ea':
            case '\u01ec': {
                c2 = 'O';
                break;
            }
            case '\u01eb':
            case '\u01ed': {
                c2 = 'o';
                break;
            }
            case '\u01f0': {
                c2 = 'j';
                break;
            }
            case '\u2013':
            case '\u2014': {
                c2 = '-';
                break;
            }
            case '\u2018':
            case '\u2019':
            case '\u201a': {
                c2 = '\'';
                break;
            }
            case '\u201c':
            case '\u201d':
            case '\u201e': {
                c2 = '\"';
                break;
            }
            case '\u2020':
            case '\u2021': {
                c2 = '+';
                break;
            }
            case '\u2022': {
                c2 = '\u0007';
                break;
            }
            case '\u2026': {
                c2 = ':';
                break;
            }
            case '\u2030': {
                c2 = '%';
                break;
            }
            case '\u2039': {
                c2 = '<';
                break;
            }
            case '\u203a': {
                c2 = '>';
                break;
            }
            case '\u203c': {
                c2 = '\u0013';
                break;
            }
            case '\u2122': {
                c2 = 'T';
                break;
            }
            case '\u2190': {
                c2 = '\u001b';
                break;
            }
            case '\u2191': {
                c2 = '\u0018';
                break;
            }
            case '\u2192': {
                c2 = '\u001a';
                break;
            }
            case '\u2193': {
                c2 = '\u0019';
                break;
            }
            case '\u2194': {
                c2 = '\u001d';
                break;
            }
            case '\u2195': {
                c2 = '\u0012';
                break;
            }
            case '\u21a8': {
                c2 = '\u0017';
                break;
            }
            case '\u2219': {
                c2 = '\u0007';
                break;
            }
            case '\u221a': {
                c2 = 'v';
                break;
            }
            case '\u221f': {
                c2 = '\u001c';
                break;
            }
            case '\u2302': {
                c2 = '\u007f';
                break;
            }
            case '\u2552':
            case '\u2553': {
                c2 = '\u00c9';
                break;
            }
            case '\u2555':
            case '\u2556': {
                c2 = '\u00bb';
                break;
            }
            case '\u2558':
            case '\u2559': {
                c2 = '\u00c8';
                break;
            }
            case '\u255b':
            case '\u255c': {
                c2 = '\u00bc';
                break;
            }
            case '\u255e':
            case '\u255f': {
                c2 = '\u00cc';
                break;
            }
            case '\u2561':
            case '\u2562': {
                c2 = '\u00b9';
                break;
            }
            case '\u2564':
            case '\u2565': {
                c2 = '\u00cb';
                break;
            }
            case '\u2567':
            case '\u2568': {
                c2 = '\u00ca';
                break;
            }
            case '\u256a':
            case '\u256b': {
                c2 = '\u00ce';
                break;
            }
            case '\u258c':
            case '\u2590': {
                c2 = '\u00db';
                break;
            }
            case '\u25ac': {
                c2 = '\u0016';
                break;
            }
            case '\u25b2': {
                c2 = '\u001e';
                break;
            }
            case '\u25ba': {
                c2 = '\u0010';
                break;
            }
            case '\u25bc': {
                c2 = '\u001f';
                break;
            }
            case '\u25c4': {
                c2 = '\u0011';
                break;
            }
            case '\u25cb': {
                c2 = '\t';
                break;
            }
            case '\u25d8': {
                c2 = '\b';
                break;
            }
            case '\u25d9': {
                c2 = '\n';
                break;
            }
            case '\u263a': {
                c2 = '\u0001';
                break;
            }
            case '\u263b': {
                c2 = '\u0002';
                break;
            }
            case '\u263c': {
                c2 = '\u000f';
                break;
            }
            case '\u2640': {
                c2 = '\f';
                break;
            }
            case '\u2642': {
                c2 = '\u000b';
                break;
            }
            case '\u2660':
            case '\u2663':
            case '\u2665':
            case '\u2666': {
                c2 = '\u007f';
                break;
            }
            case '\u266a':
            case '\u266b': {
                c2 = 'd';
                break;
            }
            default: {
                c2 = '?';
                break;
            }
        }
        return (byte)c2;
    }
    
    @Override
    public char decodeByte(final byte b) {
        return (char)(int)Cp855Encoding.byteToChar.get(b & 0xFF);
    }
}

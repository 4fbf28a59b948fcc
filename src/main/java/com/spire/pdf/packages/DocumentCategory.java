package com.spire.pdf.packages;

/**
 * Category of a document filter, stored as a 16-bit code (0 to 59; there is no code 40).
 */
public enum DocumentCategory {
    /**
     * NONE carries -1, which no stored code uses; fromId also gives it for any unknown code.
     */
    NONE(-1),
    CODE_0(0),
    CODE_1(1),
    CODE_2(2),
    CODE_3(3),
    CODE_4(4),
    CODE_5(5),
    CODE_6(6),
    CODE_7(7),
    CODE_8(8),
    CODE_9(9),
    CODE_10(10),
    CODE_11(11),
    CODE_12(12),
    CODE_13(13),
    CODE_14(14),
    CODE_15(15),
    CODE_16(16),
    CODE_17(17),
    CODE_18(18),
    CODE_19(19),
    CODE_20(20),
    CODE_21(21),
    CODE_22(22),
    CODE_23(23),
    CODE_24(24),
    CODE_25(25),
    CODE_26(26),
    CODE_27(27),
    CODE_28(28),
    CODE_29(29),
    CODE_30(30),
    CODE_31(31),
    CODE_32(32),
    CODE_33(33),
    CODE_34(34),
    CODE_35(35),
    CODE_36(36),
    CODE_37(37),
    CODE_38(38),
    CODE_39(39),
    CODE_41(41),
    CODE_42(42),
    CODE_43(43),
    CODE_44(44),
    CODE_45(45),
    CODE_46(46),
    CODE_47(47),
    CODE_48(48),
    CODE_49(49),
    CODE_50(50),
    CODE_51(51),
    CODE_52(52),
    CODE_53(53),
    CODE_54(54),
    CODE_55(55),
    CODE_56(56),
    CODE_57(57),
    CODE_58(58),
    CODE_59(59);

    private final int code;

    DocumentCategory(int code) {
        this.code = code;
    }

    /**
     * The category stored under the given code, or NONE for a code that names none.
     */
    public static DocumentCategory fromId(int id) {
        // A linear scan; 40, negatives other than -1 and codes above 59 give NONE.
        for (DocumentCategory category : values()) {
            if (category.code == id) {
                return category;
            }
        }
        return NONE;
    }
}

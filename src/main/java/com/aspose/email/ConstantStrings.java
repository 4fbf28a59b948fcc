/*
 * Holds a fixed table of strings, each produced once by StringDecoder.decode from a byte array
 * when the class is first initialized. Java runs these static initializers in textual order, and
 * if any decode call throws, class initialization fails and every later access to any field here
 * raises NoClassDefFoundError. Because each value comes from a method call, no field is a
 * compile-time constant, so callers read it at run time and their first read triggers
 * initialization of the whole table.
 */
package com.aspose.email;

/**
 * Every member is static, so callers never need an instance to read a value.
 */
class ConstantStrings {
    /**
     * Callers pick a value by field name alone, so a new entry belongs at the end as a new field;
     * renumbering existing fields would silently change what every caller reads.
     */
    public static final String STRING_0 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_1 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_2 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_3 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_4 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_5 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_6 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_7 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_8 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_9 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_10 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_11 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_12 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_13 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_14 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_15 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_16 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_17 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_18 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_19 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_20 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_21 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_22 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_23 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_24 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_25 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_26 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_27 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_28 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_29 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_30 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_31 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_32 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_33 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_34 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_35 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_36 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_37 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_38 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_39 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_40 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_41 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_42 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_43 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_44 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_45 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_46 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_47 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_48 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_49 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_50 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_51 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_52 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_53 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_54 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_55 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_56 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_57 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_58 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_59 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_60 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_61 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_62 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_63 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_64 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_65 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_66 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_67 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_68 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_69 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_70 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_71 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_72 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_73 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_74 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_75 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_76 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_77 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_78 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_79 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_80 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_81 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_82 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_83 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_84 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_85 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_86 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_87 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_88 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_89 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_90 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_91 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_92 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_93 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_94 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_95 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_96 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_97 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_98 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_99 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_100 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_101 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_102 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_103 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_104 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_105 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_106 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_107 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_108 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_109 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_110 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_111 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_112 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_113 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_114 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_115 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_116 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_117 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_118 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_119 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_120 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_121 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_122 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_123 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_124 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_125 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_126 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_127 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_128 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_129 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_130 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_131 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_132 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_133 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_134 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_135 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_136 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_137 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_138 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_139 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_140 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_141 = StringDecoder.decode(new byte[]{
    })
            ;
    public static final String STRING_142 = StringDecoder.decode(new byte[]{
    })
            ;

    /**
     * The class is package-private, so these public fields are still reachable only from inside
     * com.aspose.email, the same as the package-private fields below.
     */
    public static final String LABEL_ATTRIBUTE = StringDecoder.decode(new byte[]{});

    public static final String INFO_ELEMENT = StringDecoder.decode(new byte[]{});

    // the element names of an indexed name-value list and of its items (hidden, as the other names)
    static final String itemElementName = StringDecoder.decode(new byte[]{});
    static final String itemListElementName = StringDecoder.decode(new byte[]{});

    // the element names of a vCard parameter list and of its parameters (hidden, as the other names)
    static final String parameterElementName = StringDecoder.decode(new byte[]{});
    static final String parameterListElementName = StringDecoder.decode(new byte[]{});

    // the autodiscover request and response names (hidden, as the other names)
    static final String USER_SETTINGS_ACTION = StringDecoder.decode(new byte[]{});
    static final String USER_SETTINGS_REQUEST = StringDecoder.decode(new byte[]{});
    static final String PARTNER_TOKEN = StringDecoder.decode(new byte[]{});
    static final String REQUEST = StringDecoder.decode(new byte[]{});
    static final String USERS = StringDecoder.decode(new byte[]{});
    static final String USER = StringDecoder.decode(new byte[]{});
    static final String SMTP_ADDRESS = StringDecoder.decode(new byte[]{});
    static final String REQUESTED_SETTINGS = StringDecoder.decode(new byte[]{});
    static final String SETTING = StringDecoder.decode(new byte[]{});
    static final String PRIMARY_TOKEN_VALUE = StringDecoder.decode(new byte[]{});
    static final String SECONDARY_TOKEN_VALUE = StringDecoder.decode(new byte[]{});
    static final String RESPONSE_ELEMENT = StringDecoder.decode(new byte[]{});
    static final String USER_SETTING_ERROR_END = StringDecoder.decode(new byte[]{});
    static final String accessRulesElementName = StringDecoder.decode(new byte[]{});
    static final String accessRuleElementName = StringDecoder.decode(new byte[]{});
    static final String principalElementName = StringDecoder.decode(new byte[]{});
}

/*
 * Maps each country in a fixed list to a string id, an international dial prefix and a localized
 * display-name resource, and turns any of those three back into a constant. The three static
 * lookups scan values() in declaration order and return the first exact match, so when several
 * constants share a prefix the one declared earliest wins. Any lookup that matches nothing falls
 * back to SPAIN, never to null or NO_VALUE. getText needs an Android Context because names are
 * read from string resources, so fromText compares against the names of the current locale.
 */
package unnamed;

import android.content.Context;

public enum CountryCode {
    /**
     * Placeholder entry with blank id and prefix and a resource id of 0; getText special-cases it
     * because 0 is not a real string resource. Being declared first, it is the match any lookup
     * returns for input equal to its blank fields.
     */
    NO_VALUE("", "", 0),
    /**
     * Besides being a normal entry, this is the fallback returned by fromId, fromCountryCode and
     * fromText when nothing matches, including a null argument, since equals(null) is false for
     * every entry.
     */
    SPAIN("1", "+34", R.string.Spain),
    UNITED_KINGDOM("2", "+44", R.string.United_Kingdom),
    /**
     * "+33" also appears on MONACO; fromCountryCode("+33") returns FRANCE because it is declared
     * first.
     */
    FRANCE("3", "+33", R.string.France),
    GERMANY("4", "+49", R.string.Germany),
    /**
     * "+39" is shared with SAN_MARINO and VATICAN_CITY, so fromCountryCode("+39") always yields
     * ITALY.
     */
    ITALY("5", "+39", R.string.Italy),
    /**
     * "+7" is shared with KAZAJSTAN further down, so a prefix lookup for "+7" resolves here.
     */
    RUSSIA("6", "+7", R.string.Russia),
    /**
     * "+1" is also CANADA's prefix; with this entry declared earlier, fromCountryCode("+1") can
     * never return CANADA.
     */
    UNITED_STATES_OF_AMERICA("7", "+1", R.string.United_States_of_America),
    PORTUGAL("8", "+351", R.string.Portugal),
    AFGHANISTAN("9", "+93", R.string.Afghanistan),
    ALBANIA("10", "+355", R.string.Albania),
    ANDORRA("11", "+376", R.string.Andorra),
    ANGOLA("12", "+244", R.string.Angola),
    /**
     * Prefixes of this hyphenated form must be matched character for character:
     * fromCountryCode("+1264") finds nothing and falls back to SPAIN.
     */
    ANGUILLA("13", "+1-264", R.string.Anguilla),
    ANTIGUA_AND_BARBUDA("14", "+1-268", R.string.Antigua_and_Barbuda),
    NETHERLANDS_ANTILLES("15", "+599", R.string.Netherlands_Antilles),
    SAUDI_ARABIA("16", "+966", R.string.Saudi_Arabia),
    ARGELIA("17", "+213", R.string.Argelia),
    ARGENTINA("18", "+54", R.string.Argentina),
    ARMENIA("19", "+374", R.string.Armenia),
    ARUBA("20", "+297", R.string.Aruba),
    SAINT_HELENA_AND_ASCENSION_ISLAND("21", "+247", R.string.Saint_Helena_and_Ascension_Island),
    AUSTRALIA("22", "+61", R.string.Australia),
    AUSTRIA("23", "+43", R.string.Austria),
    AZERBAIYAN("24", "+994", R.string.Azerbaiyán),
    BAHAMAS("25", "+1-242", R.string.Bahamas),
    BAHRAIN("26", "+973", R.string.Bahrain),
    BANGLADESH("27", "+880", R.string.Bangladesh),
    BARBADOS("28", "+1-246", R.string.Barbados),
    BELGIUM("29", "+32", R.string.Belgium),
    BELIZE("30", "+501", R.string.Belize),
    BENIN("31", "+229", R.string.Benin),
    BERMUDA("32", "+1-441", R.string.Bermuda),
    BHUTAN("33", "+975", R.string.Bhután),
    BELARUS("34", "+375", R.string.Belarus),
    BOLIVIA("35", "+591", R.string.Bolivia),
    BOSNIA_AND_HERZEGOVINA("36", "+387", R.string.Bosnia_and_Herzegovina),
    BOTSWANA("37", "+267", R.string.Botswana),
    BRAZIL("38", "+55", R.string.Brazil),
    BRUNEI_DARUSALAAM("39", "+673", R.string.Brunei_Darusalaam),
    BULGARIA("40", "+359", R.string.Bulgaria),
    BURKINA_FASO("41", "+226", R.string.Burkina_Faso),
    BURUNDI("42", "+257", R.string.Burundi),
    CAPE_VERDE("43", "+238", R.string.Cape_Verde),
    CAMBODIA("44", "+855", R.string.Cambodia),
    CAMEROON("45", "+237", R.string.Cameroon),
    /**
     * Reachable through fromId("46") or fromText, but not through fromCountryCode, because
     * UNITED_STATES_OF_AMERICA holds the same "+1" earlier.
     */
    CANADA("46", "+1", R.string.Canada),
    CHAD("47", "+235", R.string.Chad),
    CHILE("48", "+56", R.string.Chile),
    CHINA("49", "+86", R.string.China),
    CYPRUS("50", "+357", R.string.Cyprus),
    COLOMBIA("51", "+57", R.string.Colombia),
    /**
     * "+269" is repeated on MAYOTTE, which a prefix lookup therefore never returns.
     */
    COMOROS_AND_MAYOTTE_ISLAND("52", "+269", R.string.Comoros_and_Mayotte_Island),
    CONGO("53", "+242", R.string.Congo),
    NORTH_KOREA("54", "+850", R.string.North_Korea),
    SOUTH_KOREA("55", "+82", R.string.South_Korea),
    IVORY_COAST("56", "+225", R.string.Ivory_Coast),
    COSTA_RICA("57", "+506", R.string.Costa_Rica),
    CROATIA("58", "+385", R.string.Croatia),
    CUBA("59", "+53", R.string.Cuba),
    DIEGO_GARCIA("60", "+246", R.string.Diego_Garcia),
    DENMARK("61", "+45", R.string.Denmark),
    DOMINICA("62", "+1-767", R.string.Dominica),
    ECUADOR("63", "+593", R.string.Ecuador),
    EGYPT("64", "+20", R.string.Egypt),
    EL_SALVADOR("65", "+503", R.string.El_Salvador),
    UNITED_ARAB_EMIRATES("66", "+971", R.string.United_Arab_Emirates),
    ERITREA("67", "+291", R.string.Eritrea),
    SLOVAKIA("68", "+421", R.string.Slovakia),
    SLOVENIA("69", "+386", R.string.Slovenia),
    ESTADO_DE_PALESTINA("70", "+970", R.string.Estado_de_Palestina),
    ESTONIA("71", "+372", R.string.Estonia),
    ETHIOPIA("72", "+251", R.string.Ethiopia),
    FIJI("73", "+679", R.string.Fiji),
    PHILIPPINES("74", "+63", R.string.Philippines),
    FINLAND("75", "+358", R.string.Finland),
    GABON("76", "+241", R.string.Gabon),
    GAMBIA("77", "+220", R.string.Gambia),
    GEORGIA("78", "+995", R.string.Georgia),
    GHANA("79", "+233", R.string.Ghana),
    GIBRALTAR("80", "+350", R.string.Gibraltar),
    GRENADA("81", "+1-473", R.string.Grenada),
    GREECE("82", "+30", R.string.Greece),
    GREENLAND("83", "+299", R.string.Greenland),
    GUADALUPE("84", "+590", R.string.Guadalupe),
    GUAM_1("85", "+1-671", R.string.Guam_1),
    GUATEMALA("86", "+502", R.string.Guatemala),
    FRENCH_GUIANA("87", "+594", R.string.French_Guiana),
    GUINEA_BISSAU("88", "+245", R.string.Guinea_Bissau),
    EQUATORIAL_GUINEA("89", "+240", R.string.Equatorial_Guinea),
    GUYANA("90", "+592", R.string.Guyana),
    HAITI("91", "+509", R.string.Haiti),
    HONDURAS("92", "+504", R.string.Honduras),
    HONG_KONG("93", "+852", R.string.Hong_Kong),
    HUNGARY("94", "+36", R.string.Hungary),
    INDIA("95", "+91", R.string.India),
    INDONESIA("96", "+62", R.string.Indonesia),
    IRAN("97", "+98", R.string.Iran),
    IRAQ("98", "+964", R.string.Iraq),
    IRISH_REPUBLIC("99", "+353", R.string.Irish_Republic),
    ICELAND("100", "+354", R.string.Iceland),
    CAYMAN_ISLANDS("101", "+1-345", R.string.Cayman_Islands),
    COOK_ISLANDS("102", "+682", R.string.Cook_Islands),
    FAEROE_ISLANDS("103", "+298", R.string.Faeroe_Islands),
    TERRITORIOS_EXT_AUSTRALIA("104", "+672", R.string.Territorios_Ext_Australia),
    ISLAS_MARIANAS("105", "+670", R.string.Islas_Marianas),
    MARSHALL_ISLANDS("106", "+692", R.string.Marshall_Islands),
    SEYCHELLES("107", "+248", R.string.Seychelles),
    US_VIRGIN_ISLANDS_1("108", "+1-340", R.string.US_Virgin_Islands_1),
    BRITISH_VIRGIN_ISLANDS("109", "+1-284", R.string.British_Virgin_Islands),
    ISRAEL("110", "+972", R.string.Israel),
    JAMAICA("111", "+1-876", R.string.Jamaica),
    JAPAN("112", "+81", R.string.Japan),
    JORDAN("113", "+962", R.string.Jordan),
    KAZAJSTAN("114", "+7", R.string.Kazajstán),
    KENYA("115", "+254", R.string.Kenya),
    KIRGUIZISTAN("116", "+996", R.string.Kirguizistán),
    KIRIBATI_REPUBLIC("117", "+686", R.string.Kiribati_Republic),
    KUWAIT("118", "+965", R.string.Kuwait),
    LAOS("119", "+856", R.string.Laos),
    LESOTHO("120", "+266", R.string.Lesotho),
    LATVIA("121", "+371", R.string.Latvia),
    LEBANON("122", "+961", R.string.Lebanon),
    LIBERIA("123", "+231", R.string.Liberia),
    /**
     * "+21" is shared with TUNISIA, so a prefix lookup for it returns LIBYA.
     */
    LIBYA("124", "+21", R.string.Libya),
    /**
     * "+41" is also SWITZERLAND's prefix; being declared first, this entry is what
     * fromCountryCode("+41") returns.
     */
    LIECHTENSTEIN("125", "+41", R.string.Liechtenstein),
    LITHUANIA("126", "+370", R.string.Lithuania),
    LUXEMBOURG("127", "+352", R.string.Luxembourg),
    MACAO("128", "+853", R.string.Macao),
    MACEDONIA("129", "+389", R.string.Macedonia),
    MADAGASCAR("130", "+261", R.string.Madagascar),
    MALAYSIA("131", "+60", R.string.Malaysia),
    MALAWI("132", "+265", R.string.Malawi),
    MALDIVES("133", "+960", R.string.Maldives),
    MALI("134", "+223", R.string.Mali),
    MALTA("135", "+356", R.string.Malta),
    MALVINAS("136", "+500", R.string.Malvinas),
    MOROCCO("137", "+212", R.string.Morocco),
    MARTINIQUE("138", "+596", R.string.Martinique),
    MAURITIUS("139", "+230", R.string.Mauritius),
    MAURITANIA("140", "+222", R.string.Mauritania),
    MAYOTTE("141", "+269", R.string.Mayotte),
    MEXICO_2("142", "+52", R.string.Mexico_2),
    MICRONESIA("143", "+691", R.string.Micronesia),
    MOLDAVIA("144", "+373", R.string.Moldavia),
    MONACO("145", "+33", R.string.Monaco),
    MONGOLIA("146", "+976", R.string.Mongolia),
    MONTENEGRO("147", "+382", R.string.Montenegro),
    MONTSERRAT_1("148", "+1-664", R.string.Montserrat_1),
    MOZAMBIQUE("149", "+258", R.string.Mozambique),
    MYANMAR("150", "+95", R.string.Myanmar),
    NAMIBIA("151", "+264", R.string.Namibia),
    NAURU("152", "+674", R.string.Nauru),
    NEPAL("153", "+977", R.string.Nepal),
    NICARAGUA("154", "+505", R.string.Nicaragua),
    NIGER("155", "+227", R.string.Niger),
    NIGERIA("156", "+234", R.string.Nigeria),
    NIUE("157", "+683", R.string.Niue),
    NORWAY("158", "+47", R.string.Norway),
    NEW_CALEDONIA("159", "+687", R.string.New_Caledonia),
    NEW_ZEALAND("160", "+64", R.string.New_Zealand),
    OMAN("161", "+968", R.string.Oman),
    NETHERLANDS("162", "+31", R.string.Netherlands),
    PAKISTAN("163", "+92", R.string.Pakistan),
    PALAU("164", "+680", R.string.Palau),
    PANAMA("165", "+507", R.string.Panama),
    PAPUA_NEW_GUINEA("166", "+675", R.string.Papua_New_Guinea),
    PARAGUAY("167", "+595", R.string.Paraguay),
    PERU("168", "+51", R.string.Peru),
    FRENCH_POLYNESIA("169", "+689", R.string.French_Polynesia),
    POLAND("170", "+48", R.string.Poland),
    PUERTO_RICO("171", "+1-787", R.string.Puerto_Rico),
    QATAR("172", "+974", R.string.Qatar),
    CENTRAL_AFRICAN_REPUBLIC("173", "+236", R.string.Central_African_Republic),
    /**
     * A separate entry from SAN_MARINO below, with its own id, prefix and resource; the two are
     * told apart only by those values.
     */
    REPUBLICA_CHECA("174", "+420", R.string.Republica_Checa),
    DOMINICAN_REPUBLIC("175", "+1-809", R.string.Dominican_Republic),
    GUINEA("176", "+224", R.string.Guinea),
    REUNION("177", "+262", R.string.Reunion),
    RWANDESE_REPUBLIC("178", "+250", R.string.Rwandese_Republic),
    ROMANIA("179", "+40", R.string.Romania),
    SOLOMON_ISLANDS("180", "+677", R.string.Solomon_Islands),
    REPUBLIC_OF_SAN_MARINO("181", "+378", R.string.Republic_of_San_Marino),
    WESTERN_SAMOA("182", "+685", R.string.Western_Samoa),
    ST_KITTS_AND_NEVIS("183", "+1-869", R.string.St_Kitts_and_Nevis),
    SAN_MARINO("184", "+39", R.string.San_Marino),
    SAINT_PIERRE_ET_MIQUELON("185", "+508", R.string.Saint_Pierre_et_Miquelon),
    ST_VINCENT_AND_THE_GRENADINES("186", "+1-784", R.string.St_Vincent_and_the_Grenadines),
    SANTA_ELENA("187", "+290", R.string.Santa_Elena),
    ST_LUCIA("188", "+1-758", R.string.St_Lucia),
    SAO_TOME_E_PRINCIPE("189", "+239", R.string.Sao_Tome_e_Principe),
    SENEGAL("190", "+221", R.string.Senegal),
    SERBIA("191", "+381", R.string.Serbia),
    SIERRA_LEONE("192", "+232", R.string.Sierra_Leone),
    SINGAPORE("193", "+65", R.string.Singapore),
    SYRIA("194", "+963", R.string.Syria),
    SOMALIA("195", "+252", R.string.Somalia),
    SRI_LANKA("196", "+94", R.string.Sri_Lanka),
    SOUTH_AFRICA("197", "+27", R.string.South_Africa),
    SUDAN("198", "+249", R.string.Sudan),
    SWEDEN("199", "+46", R.string.Sweden),
    SWITZERLAND("200", "+41", R.string.Switzerland),
    SURINAME("201", "+597", R.string.Suriname),
    SWAZILAND("202", "+268", R.string.Swaziland),
    TADZHIKISTAN("203", "+992", R.string.Tadzhikistán),
    THAILAND("204", "+66", R.string.Thailand),
    TAIWAN("205", "+886", R.string.Taiwan),
    TANZANIA("206", "+255", R.string.Tanzania),
    TOGOLESE_REPUBLIC("207", "+228", R.string.Togolese_Republic),
    TONGA("208", "+676", R.string.Tonga),
    TRINIDAD_AND_TOBAGO("209", "+1-868", R.string.Trinidad_and_Tobago),
    TUNISIA("210", "+21", R.string.Tunisia),
    TURKMENISTAN("211", "+993", R.string.Turkmenistán),
    TURKS("212", "+1-649", R.string.Turks),
    TURKEY("213", "+90", R.string.Turkey),
    TUVALU("214", "+688", R.string.Tuvalu),
    UKRAINE("215", "+380", R.string.Ukraine),
    UGANDA("216", "+256", R.string.Uganda),
    URUGUAY("217", "+598", R.string.Uruguay),
    UZBEKISTAN("218", "+998", R.string.Uzbekistán),
    VANUATU("219", "+678", R.string.Vanuatu),
    VATICAN_CITY("220", "+39", R.string.Vatican_City),
    VENEZUELA("221", "+58", R.string.Venezuela),
    VIETNAM("222", "+84", R.string.Vietnam),
    WALLIS_AND_FUTUNA_ISLANDS("223", "+681", R.string.Wallis_and_Futuna_Islands),
    NORTH_YEMEN("224", "+967", R.string.North_Yemen),
    DJIBOUTI("225", "+253", R.string.Djibouti),
    ZAIRE("226", "+243", R.string.Zaire),
    ZAMBIA("227", "+260", R.string.Zambia),
    ZIMBABWE("228", "+263", R.string.Zimbabwe);

    /**
     * The dial prefix such as "+34"; declared before id, but the constructor takes id first, so
     * the first literal of each constant is the id and the second the prefix.
     */
    String code;
    /**
     * Ids run "1" to "228" in declaration order, so each id equals the constant's ordinal as text;
     * NO_VALUE's is blank.
     */
    String id;
    /**
     * Android string resource id read by getText; 0 only on NO_VALUE.
     */
    int text;

    /**
     * Argument order is id, prefix, resource; for example SPAIN("1", "+34", ...) gets id "1" and
     * code "+34".
     */
    CountryCode(String id, String code, int text) {
        this.id = id;
        this.code = code;
        this.text = text;
    }

    /**
     * Exact, case-sensitive comparison against the stored id; fromId("7") returns
     * UNITED_STATES_OF_AMERICA, and an unknown id such as "999" returns SPAIN.
     */
    public static CountryCode fromId(String id) {
        for (CountryCode countryCode : values()) {
            if (countryCode.getId().equals(id)) {
                return countryCode;
            }
        }
        return SPAIN;
    }

    /**
     * Requires the full stored form including "+" and any hyphen: "+44" gives UNITED_KINGDOM,
     * while "44" matches nothing and yields SPAIN.
     */
    public static CountryCode fromCountryCode(String code) {
        for (CountryCode countryCode : values()) {
            if (countryCode.getCode().equals(code)) {
                return countryCode;
            }
        }
        return SPAIN;
    }

    /**
     * Resolves every entry's name through the context's resources until one equals the text, so
     * input must be in the same language as the device's current resources; otherwise the result
     * is SPAIN.
     */
    public static CountryCode fromText(Context context, String text) {
        for (CountryCode countryCode : values()) {
            if (countryCode.getText(context).equals(text)) {
                return countryCode;
            }
        }
        return SPAIN;
    }

    public String getCode() {
        return this.code;
    }

    public String getId() {
        return this.id;
    }

    public String getText(Context context) {
        // The NO_VALUE check must run before the lookup, because Resources.getString(0) throws
        // Resources.NotFoundException.
        return this == NO_VALUE ? "" : context.getResources().getString(this.text);
    }
}

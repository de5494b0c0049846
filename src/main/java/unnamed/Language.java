package unnamed;

/**
 * The languages the server knows, by ISO 639-1 code, each with the code the server takes.
 */
public enum Language {
    SPANISH("es", "spa"),
    ENGLISH("en", "eng");

    private final String isoCode;
    private final String code;

    Language(String isoCode, String code) {
        this.isoCode = isoCode;
        this.code = code;
    }

    /** The language of the ISO code; English for any other. */
    public static Language fromIsoCode(String isoCode) {
        for (Language language : values()) {
            if (language.isoCode.equals(isoCode)) {
                return language;
            }
        }
        return ENGLISH;
    }

    public String getCode() {
        return code;
    }
}

package unnamed;

public final class LanguageSettings {
}

package unnamed;

/**
 * The emoji font config: the loader of its font.
 */
public final class EmojiConfig {
    public final FontLoader loader;

    public EmojiConfig(FontLoader loader) {
        this.loader = loader;
    }
}

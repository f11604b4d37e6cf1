package text;

/**
 * Starts a StringBuilder with the given text, for names and messages built by appending.
 */
public final class NameBuilder {

    private NameBuilder() {
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder create(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}

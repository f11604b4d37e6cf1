package text;

/**
 * Joins the parts of a file name, e.g. "JPEG_" + time stamp + "_".
 */
public final class FileNameBuilder {

    private FileNameBuilder() {
    }

    public static String concat(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }
}

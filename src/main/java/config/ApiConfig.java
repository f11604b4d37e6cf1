/*
 * Keeps the school URL in static fields that start as empty strings and are read when requests are
 * built and images load. update is the one place that sets all five fields together.
 */
package config;

/**
 * The school server's base URL and the prefixes that image paths from the server are appended
 * to. Image paths in the replies are relative to the base URL, so every prefix is the base URL
 * itself; update(url) sets them all at once, and api.ServiceLocator calls it whenever it resolves
 * the base URL. Screens also assign baseUrl and DOMAIN directly from the stored preference.
 */
public final class ApiConfig {

    public static String baseUrl = "";
    public static String DOMAIN = "";
    public static String BASE_URL = "";
    public static String IMAGE_BASE_URL = "";
    public static String BASE_URL_MEDIA = "";

    private ApiConfig() {
    }

    /**
     * Points baseUrl and every image prefix at url. A null or empty url changes nothing.
     */
    public static void update(String url) {
        // The guard keeps an unset or failed lookup from blanking a URL that is already set. For
        // example, calling update("") after update(url) leaves url in place.
        if (url == null || url.isEmpty()) {
            return;
        }
        baseUrl = url;
        DOMAIN = url;
        BASE_URL = url;
        IMAGE_BASE_URL = url;
        BASE_URL_MEDIA = url;
    }
}

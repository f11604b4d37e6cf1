/*
 * Single callback through which every request result returns to its screen, untyped, for the
 * screen to cast.
 */
package listener;

/**
 * Sink for API results. RequestHelper casts its Context to this type, and every callback hands the
 * response body on together with the tag the request was sent with, so a screen tells its replies
 * apart by the tag.
 */
public interface ResponseListener {

    void onResponse(Object response, Object tag);
}

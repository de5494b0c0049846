package unnamed;

/**
 * The kinds of request that MultimediaSender sends.
 */
public enum RequestType {
    REQUEST_SEND_MULTIMEDIA
}

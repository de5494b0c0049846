package unnamed;

/**
 * The result of a search, handed to ExceptionResultCallback.onResult.
 */
public class SearchResult {}

/*
 * Callback with separate boolean-returning handlers for an exception and a search result.
 */
package unnamed;

public interface ExceptionResultCallback
{
    boolean onException(Exception exception);

    boolean onResult(SearchResult result);
}

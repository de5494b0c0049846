package unnamed;

import android.view.View;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

/**
 * The views that a search view's show and hide animations work on.
 */
public final class SearchTransitionHost {
    /** The root that is shown and hidden with the search view. */
    public final View rootView;
    /** The search bar the search view opens from. */
    public final SearchBar searchBar;
    /** The search view. */
    public final SearchView searchView;

    public SearchTransitionHost(View rootView, SearchBar searchBar, SearchView searchView) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.searchView = searchView;
    }
}

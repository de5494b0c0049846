package unnamed;

import java.util.List;

/**
 * Told of the alerts tree's roots once stored, or of the error.
 */
public interface TreeListener {
    void onTree(List roots);

    void onTreeError(String error);
}

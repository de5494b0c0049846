package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Told of the new positions of the protected users (id, lat, lng), or of the error.
 */
public interface PositionsListener {
    void onPositions(List<Map<String, String>> positions);

    void onPositionsError(String error);
}

package unnamed;

/**
 * Gets the group code and id the user filled in to join a group.
 */
public interface JoinGroupCallback {
    void onJoinGroup(String code, String id);
}

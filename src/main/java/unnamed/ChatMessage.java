package unnamed;

/**
 * One message of a chat, as the server keeps it.
 */
public class ChatMessage {
    public String chat;
    public String sender;
    public String recipient;
    public String text;
    public String fileName;

    @Override
    public String toString() {
        return sender + ": " + (text == null ? "" : text) + (fileName == null ? "" : " [" + fileName + "]");
    }
}

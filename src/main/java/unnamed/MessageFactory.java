/*
 * Both builders take the sender from the matricula stored in PreferencesUtils, so every outgoing
 * request and message carries the user saved on this device.
 */
package unnamed;

import android.content.Context;

import com.alertcops4.data.rest.beans.request.MultimediaRequest;

/**
 * Builds the chat's outgoing requests and messages, sent by this app's user.
 */
public final class MessageFactory {
    public static MultimediaRequest createMultimediaRequest(Context context, String chat, String recipient, String content, String text) {
        // The order differs from this method's parameters: text is passed to MultimediaRequest
        // before content.
        return new MultimediaRequest(PreferencesUtils.getInstance(context).getMatricula(), chat, recipient, text, content);
    }

    public static ChatMessage createMessage(Context context, String chat, String recipient, String text) {
        ChatMessage message = new ChatMessage();
        message.chat = chat;
        message.sender = PreferencesUtils.getInstance(context).getMatricula();
        message.recipient = recipient;
        message.text = text;
        return message;
    }
}

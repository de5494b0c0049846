package unnamed;

import com.alertcops4.ui.tabs.chats.ChatDetailScreen;

/**
 * A follow-up of the chat screen on its UI thread; kind 3 ends a multimedia send.
 */
public final class ChatUiTask implements Runnable {
    private final ChatDetailScreen screen;
    private final int kind;

    public ChatUiTask(ChatDetailScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                screen.sending = false;
                screen.sendProgress.dismiss();
                break;
            default:
                break;
        }
    }
}

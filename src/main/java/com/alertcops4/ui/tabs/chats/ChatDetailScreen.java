package com.alertcops4.ui.tabs.chats;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alertcops4.data.rest.beans.request.GetChatHistoryRequest;
import com.alertcops4.data.rest.beans.response.basic_response.RestAlertsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertsRestClient;
import unnamed.AlertsView;
import unnamed.ChatMessage;
import unnamed.PreferencesUtils;
import unnamed.R;
import unnamed.RequestTask;

/**
 * A chat with one recipient: its history from the server, and photos or videos sent with a text.
 * The chat and the recipient come as the extras "chat" and "recipient".
 */
public class ChatDetailScreen extends Activity implements AlertsView {
    public String chat;
    public String recipient;
    /** Set by the progress dialog's cancel: the pending send stops before anything goes out. */
    public volatile boolean cancelRequested;
    public volatile boolean sending;
    public ProgressDialog sendProgress;
    public ArrayAdapter<ChatMessage> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_detail);
        chat = getIntent().getStringExtra("chat");
        recipient = getIntent().getStringExtra("recipient");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.chat_list)).setAdapter(adapter);
        // RequestTask hides it from its worker thread when a send is cancelled.
        sendProgress = new ProgressDialog(this) {
            @Override
            public void hide() {
                runOnUiThread(super::hide);
            }
        };
        sendProgress.setMessage(getString(R.string.multimedia_sending));
        sendProgress.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                (dialog, which) -> cancelRequested = true);
        new AlertsRestClient(this).getChatHistory(
                new GetChatHistoryRequest(PreferencesUtils.getInstance(this).getMatricula(), chat), this);
    }

    /** The send action: sends the file at content with its text on a worker thread. */
    public void sendMultimedia(String content, String text) {
        sendProgress.show();
        new Thread(new RequestTask(this, content, text, 11)).start();
    }

    public void showError(int messageId, Exception e) {
        Log.w("ChatDetailScreen", getString(messageId), e);
        runOnUiThread(() -> {
            sending = false;
            sendProgress.hide();
            Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
        });
    }

    public void addMessage(ChatMessage message, Boolean scroll) {
        runOnUiThread(() -> {
            adapter.add(message);
            if (scroll) {
                ((ListView) findViewById(R.id.chat_list)).setSelection(adapter.getCount() - 1);
            }
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> findViewById(R.id.chat_loading).setVisibility(View.GONE));
    }

    @Override
    public void showAlerts(RestAlertsBean restAlertsBean, String msgHeader, String msgFooterFeed) {
        showItems(0, restAlertsBean.items);
        runOnUiThread(() -> ((TextView) findViewById(R.id.chat_header)).setText(msgHeader + "\n" + msgFooterFeed));
    }

    @Override
    public void showItems(int type, List list) {
        runOnUiThread(() -> {
            adapter.clear();
            adapter.addAll(list);
        });
    }

    @Override
    public void showMessage(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    @Override
    public void showWarning(String message) {
        showMessage(message);
    }

    @Override
    public void showEmpty() {
        runOnUiThread(() -> findViewById(R.id.chat_empty).setVisibility(View.VISIBLE));
    }

    @Override
    public void showTitle(String title) {
        runOnUiThread(() -> setTitle(title));
    }
}

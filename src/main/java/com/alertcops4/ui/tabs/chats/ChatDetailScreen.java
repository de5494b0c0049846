package com.alertcops4.ui.tabs.chats;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alertcops4.app.basic.pojo._Tree;
import com.alertcops4.data.rest.beans.request.GetChatHistoryRequest;
import com.alertcops4.data.rest.beans.request.RestResultAlertsHARequest;
import com.alertcops4.data.rest.beans.response.basic_response.RestAlertsBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDataManager;
import unnamed.AlertDialogHelper;
import unnamed.AlertsRestClient;
import unnamed.AlertsView;
import unnamed.ChatMessage;
import unnamed.MoreMenuClickListener;
import unnamed.PreferencesUtils;
import unnamed.R;
import unnamed.RequestTask;
import unnamed.UploadCallback;

/**
 * The chat of one alert of the tree: its history from the server, the user's answer to the alert,
 * and photos or videos sent with a text. The chat is the alert's id, the extra "chat"; "recipient"
 * may name the other side.
 */
public class ChatDetailScreen extends Activity implements AlertsView, UploadCallback {
    /** The request code of the photo or video picker. */
    public static final int PICK_MEDIA = 1;
    public String chat;
    public String recipient;
    /** Set by the sending dialog's cancel: the pending send stops before anything goes out. */
    public volatile boolean cancelRequested;
    public volatile boolean sending;
    /** The name of the file being sent, kept in the app's files. */
    public String sendingFile;
    public AlertDialogHelper dialogs;
    public Dialog sendProgress;
    public ArrayAdapter<ChatMessage> adapter;
    public EditText answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_detail);
        chat = getIntent().getStringExtra("chat");
        recipient = getIntent().getStringExtra("recipient");
        dialogs = new AlertDialogHelper(this);
        answer = (EditText) findViewById(R.id.chat_text);
        _Tree alert = AlertDataManager.getInstance().getAlertTree(Integer.parseInt(chat), this);
        if (alert != null) {
            setTitle(alert.getTitle());
            ((TextView) findViewById(R.id.chat_header)).setText(alert.getTextGeo());
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = (ListView) findViewById(R.id.chat_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String fileName = adapter.getItem(position).fileName;
            if (fileName != null) {
                new MoreMenuClickListener(2, this, new File(getFilesDir(), fileName).getPath()).onClick(view);
            }
        });
        AlertsRestClient client = new AlertsRestClient(this);
        findViewById(R.id.chat_send).setOnClickListener(v -> client.sendAlertAnswer(
                new RestResultAlertsHARequest(PreferencesUtils.getInstance(this).getMatricula(), chat,
                        answer.getText().toString()), this));
        findViewById(R.id.chat_attach).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                        .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"}), PICK_MEDIA));
        client.getChatHistory(
                new GetChatHistoryRequest(PreferencesUtils.getInstance(this).getMatricula(), chat), this);
    }

    /**
     * The picked photo or video is copied into the app's files, under the picked item's display
     * name (its URI's last segment when the picker gives none), and sent with the field's text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_MEDIA || resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        File file = new File(getFilesDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            showError(R.string.multimedia_not_found_error, e);
            return;
        }
        sendMultimedia(file.getPath(), answer.getText().toString());
    }

    /**
     * The send action: shows the sending dialog and sends the file at content with its text on a
     * worker thread, started on the UI thread's next turn. A cancel left from an earlier send is
     * dropped.
     */
    public void sendMultimedia(String content, String text) {
        cancelRequested = false;
        sendingFile = new File(content).getName();
        dialogs.showSendingMultimedia(this);
        sendProgress = dialogs.dialog;
        findViewById(R.id.chat_list).post(() -> new Thread(new RequestTask(this, content, text, 11)).start());
    }

    /** The sending dialog's back key. */
    @Override
    public void onCancel() {
        cancelRequested = true;
    }

    public void showError(int messageId, Exception e) {
        Log.w("ChatDetailScreen", getString(messageId), e);
        runOnUiThread(() -> {
            sending = false;
            if (sendProgress != null) {
                sendProgress.dismiss();
            }
            Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
        });
    }

    /** Adds a message; the one a send adds carries the sent file. */
    public void addMessage(ChatMessage message, Boolean scroll) {
        message.fileName = sendingFile;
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

    /** The answer to the alert: its messages join the chat, under its header and footer. */
    @Override
    public void showAlerts(RestAlertsBean restAlertsBean, String msgHeader, String msgFooterFeed) {
        runOnUiThread(() -> {
            adapter.addAll(restAlertsBean.items);
            ((TextView) findViewById(R.id.chat_header)).setText(msgHeader + "\n" + msgFooterFeed);
        });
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

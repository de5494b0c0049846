/*
 * Checks a chat screen reached the way a user reaches it, against the server that start() launches
 * before each test. open() builds the launcher screen, clicks its first alert row and builds
 * ChatDetailScreen from the intent the launcher started, then waits for the loading view to leave
 * the visible state. file() makes temporary files of a chosen size to serve as photos. Several
 * tests call open() a second time, so that a newly loaded chat shows whether sends reached the
 * server or were skipped. stop() halts the server and clears AlertDataManager's statics so the
 * next test starts over.
 */
package com.alertcops4.ui.tabs.chats;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.RequestTaskTest.await;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alertcops4.ui.SplashScreen;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;

import standin.StandInServer;
import unnamed.AlertDataManager;
import unnamed.MultimediaSender;
import unnamed.R;
import unnamed.RequestTaskTest;
import unnamed.TreeClient;

/**
 * The chat of the first alert that the launcher lists: its history, the answer to the alert, and a
 * photo picked and sent with its text (RequestTask's default kind), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailScreenTest {
    final Context c = RuntimeEnvironment.getApplication();
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = RequestTaskTest.startServer(c, "U100", "k-100");
    }

    ChatDetailScreen open() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ViewGroup alerts = splash.findViewById(R.id.alerts);
        await(() -> alerts.getChildCount() > 0);
        alerts.getChildAt(0).performClick();
        ChatDetailScreen chat = Robolectric.buildActivity(ChatDetailScreen.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // View.VISIBLE is 0, so this wait ends once the loading view is either invisible or gone.
        await(() -> chat.findViewById(R.id.chat_loading).getVisibility() != 0);
        return chat;
    }

    File file(long size) throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // setLength only sets the size, and the contents are never written. The size is what
            // the send path and the too-large check look at.
            r.setLength(size);
        }
        return f;
    }

    @After
    public void stop() {
        server.stop();
        OpenHelperManager.releaseHelper();
        AlertDataManager.dbHelper = null;
        AlertDataManager.instance = null;
    }

    @Test
    public void answerAndPickedPhotoReachTheStandInAndThePhotoOpens() throws Exception {
        ChatDetailScreen chat = open();
        assertEquals("Theft", chat.getTitle().toString());
        // Item 0 is the history loaded for the chat, a message from another user, before anything
        // is sent.
        assertEquals("U200: Are you safe?", chat.adapter.getItem(0).toString());
        chat.answer.setText("yes");
        chat.findViewById(R.id.chat_send).performClick();
        await(() -> chat.adapter.getCount() == 2);
        // The header changes once the answer has gone through, and the answer is added as item 1
        // under the user's own id.
        assertEquals("Alert received\nYour answer: yes", ((TextView) chat.findViewById(R.id.chat_header)).getText().toString());
        assertEquals("U100: yes", chat.adapter.getItem(1).toString());

        chat.answer.setText("look");
        chat.findViewById(R.id.chat_attach).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A file URI that points at nothing gives the not-found toast. The count of 3 awaited
        // later shows this pick added no item.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/none.jpg"))));
        assertEquals(c.getString(R.string.multimedia_not_found_error), ShadowToast.getTextOfLatestToast());
        Uri picked = Uri.parse("content://picker/document/image%3A42");
        // The resolver serves 1000 bytes for the picked URI. The cursor answers every column with
        // "beach.jpg", which is the name shown in brackets after the text.
        shadowOf(chat.getContentResolver()).registerInputStream(picked, new FileInputStream(file(1000)));
        shadowOf(chat.getContentResolver()).setCursor(picked, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public String getString(int column) { return "beach.jpg"; }
            public void close() {}
        });
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The test waits for sending to end as well as for the new item, so the progress dialog is
        // checked only after the send has finished.
        await(() -> chat.adapter.getCount() == 3 && !chat.sending);
        assertEquals("U100: look [beach.jpg]", chat.adapter.getItem(2).toString());
        assertFalse(chat.sendProgress.isShowing());

        shadowOf(chat.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ComponentName app = new ComponentName("v", "v.View");
        var pm = shadowOf(chat.getPackageManager());
        pm.addActivityIfNotPresent(app);
        IntentFilter viewer = new IntentFilter(Intent.ACTION_VIEW, "image/*");
        viewer.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(app, viewer);
        ((ListView) chat.findViewById(R.id.chat_list)).performItemClick(null, 2, 0);
        // Clicking position 2, the sent photo, starts a view intent whose data must open to the
        // same 1000 bytes that were picked.
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals("image/*", view.getType());
        try (InputStream in = c.getContentResolver().openInputStream(view.getData())) {
            assertEquals(1000, in.readAllBytes().length);
        }

        // A fresh chat screen must show the photo item again, which shows the send was kept beyond
        // the first screen.
        ChatDetailScreen again = open();
        await(() -> again.adapter.getCount() == 3);
        assertEquals("U100: look [beach.jpg]", again.adapter.getItem(2).toString());
    }

    @Test
    public void tooLargeFileShowsItsErrorAndSendsNothing() throws Exception {
        ChatDetailScreen chat = open();
        // MAX_FILE_BYTES + 1 is the smallest size over the limit. The toast appears, the list
        // keeps only the history item, and a reopened chat also counts 1.
        chat.sendMultimedia(file(MultimediaSender.MAX_FILE_BYTES + 1).getPath(), "big");
        await(() -> c.getString(R.string.too_large_multimedia_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, chat.adapter.getCount());
        ChatDetailScreen again = open();
        await(() -> again.adapter.getCount() == 1);
    }

    @Test
    public void aCancelFirstSendsNothingAndALateOneDropsNothingLater() throws Exception {
        ChatDetailScreen chat = open();
        chat.sendMultimedia(file(10).getPath(), "no");
        // Back on the progress dialog asks for a cancel. The test waits until cancelRequested
        // reads false and the dialog is closed.
        chat.sendProgress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        await(() -> !chat.cancelRequested);
        assertFalse(chat.sendProgress.isShowing());
        chat.sendMultimedia(file(10).getPath(), "late");
        // The count of 2 is the history plus "late", so the cancelled "no" never reached the list.
        await(() -> chat.adapter.getCount() == 2);
        // This cancel comes after "late" has finished. The "next" send must still arrive, giving 3
        // items here and in a reopened chat.
        chat.onCancel();
        chat.sendMultimedia(file(10).getPath(), "next");
        await(() -> chat.adapter.getCount() == 3);
        ChatDetailScreen again = open();
        await(() -> again.adapter.getCount() == 3);
    }

    @Test
    public void unknownUserGetsTheWarningAndTheMultimediaErrorAndResetsTheTreeClient() throws Exception {
        ChatDetailScreen chat = open();
        // Storing a different "matricula" makes the next request come from a user the server does
        // not know, which the server answers with the warning shown as a toast.
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("matricula", "U999").commit();
        chat.findViewById(R.id.chat_send).performClick();
        await(() -> "unknown user U999".equals(ShadowToast.getTextOfLatestToast()));
        // The instance is captured before the failing send. After the multimedia error,
        // getInstance must return a different object, and the list stays at the history item.
        TreeClient tree = TreeClient.getInstance(c);
        chat.sendMultimedia(file(10).getPath(), "lost");
        await(() -> c.getString(R.string.multimedia_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, chat.adapter.getCount());
        assertNotSame(tree, TreeClient.getInstance(c));
    }
}

package com.alertcops4.ui.tabs.chats;

import static org.junit.Assert.*;
import static unnamed.RequestTaskTest.await;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import standin.StandInServer;
import unnamed.MultimediaSender;
import unnamed.R;
import unnamed.RequestTaskTest;
import unnamed.TreeClient;

/** Sending a photo or video with its text from the chat (RequestTask's default kind), to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailScreenTest {
    final Context c = RuntimeEnvironment.getApplication();
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = RequestTaskTest.startServer(c, "U100", "k");
    }

    ChatDetailScreen open() throws Exception {
        ChatDetailScreen chat = Robolectric.buildActivity(ChatDetailScreen.class,
                new Intent().putExtra("chat", "c1").putExtra("recipient", "U200")).setup().get();
        await(() -> chat.findViewById(R.id.chat_loading).getVisibility() != 0);
        return chat;
    }

    File file(long size) throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(size);
        }
        return f;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void sendsFileAndTextAndAddsTheMessage() throws Exception {
        ChatDetailScreen chat = open();
        File f = file(1000);
        chat.sendMultimedia(f.getPath(), "look");
        await(() -> chat.adapter.getCount() == 2 && !chat.sending);
        assertEquals("U100: look", chat.adapter.getItem(1).toString());
        assertFalse(chat.sendProgress.isShowing());
        ChatDetailScreen again = open();
        await(() -> again.adapter.getCount() == 2);
        assertEquals("U100: look [" + f.getName() + "]", again.adapter.getItem(1).toString());
    }

    @Test
    public void tooLargeFileShowsItsErrorAndSendsNothing() throws Exception {
        ChatDetailScreen chat = open();
        chat.sendMultimedia(file(MultimediaSender.MAX_FILE_BYTES + 1).getPath(), "big");
        await(() -> c.getString(R.string.too_large_multimedia_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, chat.adapter.getCount());
        ChatDetailScreen again = open();
        await(() -> again.adapter.getCount() == 1);
    }

    @Test
    public void pendingCancelSendsNothingAndHidesTheProgress() throws Exception {
        ChatDetailScreen chat = open();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] thrown = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        chat.cancelRequested = true;
        chat.sendMultimedia(file(10).getPath(), "no");
        await(() -> !chat.cancelRequested && !chat.sendProgress.isShowing());
        Thread.setDefaultUncaughtExceptionHandler(old);
        assertNull(thrown[0]);
        ChatDetailScreen again = open();
        await(() -> again.adapter.getCount() == 1);
    }

    @Test
    public void failingAnswerShowsTheMultimediaErrorAndResetsTheTreeClient() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("matricula", "U999").commit();
        ChatDetailScreen chat = open();
        TreeClient tree = TreeClient.getInstance(c);
        chat.sendMultimedia(file(10).getPath(), "lost");
        await(() -> c.getString(R.string.multimedia_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, chat.adapter.getCount());
        assertNotSame(tree, TreeClient.getInstance(c));
    }
}

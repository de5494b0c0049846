/*
 * StateWrapper takes a different role depending on its constructor. With an activity it builds
 * dialogs from DialogParams; with a bottom-sheet behavior and a number it sets the sheet's state.
 * A list makes it an iterator, a bare int gives it a keyed table or, as used here, a record
 * reader. Each test builds one of these and checks only that role.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateWrapperTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void buildsDialogWithTitleAndListThatReportsClicks() {
        StateWrapper wrapper = new StateWrapper(activity);
        // The activity constructor exposes its target as DialogParams, and create() turns those
        // params into an AppDialog.
        DialogParams params = (DialogParams) wrapper.target;
        params.title = "Alerts";
        params.adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"Fire", "Flood"});
        // A one-element array lets the lambda store the clicked index.
        int[] clicked = {-1};
        params.itemClickListener = (dialog, which) -> clicked[0] = which;
        AppDialog dialog = wrapper.create();
        dialog.show();
        DialogController controller = dialog.controller;
        assertEquals("Alerts", controller.titleView.getText().toString());
        assertEquals(2, controller.listView.getCount());
        // Clicking position 1 passes which = 1 to the listener. Because the list is not
        // single-choice, the click also dismisses the dialog.
        controller.listView.performItemClick(null, 1, 1);
        assertEquals(1, clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customTitleWinsAndSingleChoiceStaysOpen() {
        StateWrapper wrapper = new StateWrapper(activity);
        DialogParams params = (DialogParams) wrapper.target;
        TextView custom = new TextView(activity);
        // The custom title view takes the place of the plain title, so titleView stays null even
        // though a title string is set. The custom view is placed in the dialog, so it has a
        // parent.
        params.customTitleView = custom;
        params.title = "Ignored";
        params.adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, new String[] {"A", "B"});
        params.isSingleChoice = true;
        params.itemClickListener = (d, which) -> { };
        AppDialog dialog = wrapper.create();
        dialog.show();
        assertNull(dialog.controller.titleView);
        assertNotNull(custom.getParent());
        // In single-choice mode a click only selects the item, so the dialog stays open.
        dialog.controller.listView.performItemClick(null, 0, 0);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void performSetsBottomSheetState() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // perform accepts a null argument, returns true and writes 3 into the behavior's state.
        assertTrue(new StateWrapper(behavior, 3).perform(null));
        assertEquals(3, behavior.state);
    }

    @Test
    public void listIteratorThrowsPastItsEnd() {
        ArrayList<ListEntry> entries = new ArrayList<>();
        entries.add(new ListEntry());
        StateWrapper wrapper = new StateWrapper(entries);
        assertSame(entries.get(0), wrapper.next());
        // After the only entry has been returned, a further next() throws instead of returning
        // null.
        assertThrows(NoSuchElementException.class, wrapper::next);
    }

    @Test
    public void getOrCreateKeepsOneEntryPerKey() {
        StateWrapper wrapper = new StateWrapper(2);
        // Asking twice with key 7 returns the same object, while key 8 gets a different one.
        assertSame(wrapper.getOrCreate(7), wrapper.getOrCreate(7));
        assertNotSame(wrapper.getOrCreate(7), wrapper.getOrCreate(8));
    }

    @Test
    public void readsMxRecordWithCompressedName() throws Exception {
        // "example.com" at offset 0, then the record: preference 0x8001, "mx1" and a pointer to 0.
        byte[] message = {7, 'e', 'x', 'a', 'm', 'p', 'l', 'e', 3, 'c', 'o', 'm', 0,
                (byte) 0x80, 1, 3, 'm', 'x', '1', (byte) 0xc0, 0};
        DataInputStream stream = new DataInputStream(new ByteArrayInputStream(message));
        // Skipping 13 bytes (7+1 for "example", 3+1 for "com", plus the ending 0) puts the stream
        // at the record. The message array still holds the name that the pointer refers to.
        stream.skipBytes(13);
        StateWrapper record = new StateWrapper(4);
        record.read(stream, message, 8);
        // The preference bytes 0x80 0x01 print as 32769 (32768 + 1), which shows the value is read
        // unsigned; a signed read would give -32767. The pointer 0xc0 0x00 appends the name at
        // offset 0.
        assertEquals("MX mx1.example.com p:32769", record.toString());
    }
}

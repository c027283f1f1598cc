/*
 * Exercises TextDatabase on a fresh Derby database in a per-test temporary folder: create it, read
 * the empty list, save edits made to the list, check ids, reopen it, and load it into a JTable.
 * Each updateMessages call is checked by reading the list back, so saving the list as a whole must
 * add, change and remove rows to match it.
 */
package us.peltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextDatabaseTest {

    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    private static Message message(int id, int weight, String text, String url) {
        Message m = new Message();
        m.id = id;
        m.weight = weight;
        m.text = text;
        m.url = url;
        return m;
    }

    private static String row(Message m) {
        return m.id + " " + m.weight + " " + m.text + " " + m.url;
    }

    @Test
    public void keepsTheMessagesThatTheListHolds() throws Exception {
        File dir = temp.getRoot();
        // Set before the database is created, so its files go into this test's folder.
        System.setProperty("derby.system.home", dir.getPath());
        String name = new File(dir, "messages").getPath();
        TextDatabase db = TextDatabase.getInstance();
        assertTrue(db.createNew(name));

        ArrayList<Message> list = db.getMessages();
        assertEquals(0, list.size());
        // Ids come from getNewId: 1 and 2 here, 3 after row 2 is removed, and 4 next, so a freed
        // id is not handed out again.
        list.add(message(db.getNewId(), 100, "first", "http://a"));
        list.add(message(db.getNewId(), 50, "second", "http://b"));
        db.updateMessages(list);

        list = db.getMessages();
        assertEquals("1 100 first http://a", row(list.get(0)));
        assertEquals("2 50 second http://b", row(list.get(1)));
        list.get(0).text = "first, changed";
        list.remove(1);
        list.add(message(db.getNewId(), 7, "third", "http://c"));
        // A single call saves the changed text, drops the removed row and inserts the new one.
        db.updateMessages(list);

        list = db.getMessages();
        assertEquals(2, list.size());
        assertEquals("1 100 first, changed http://a", row(list.get(0)));
        assertEquals("3 7 third http://c", row(list.get(1)));
        assertEquals(4, db.getNewId());

        assertTrue(db.openExisting(name));
        // Opening a name that was never created gives false rather than creating it.
        assertFalse(db.openExisting(new File(dir, "missing").getPath()));

        JTable table = new JTable(new DefaultTableModel(new String[] {"Weight", "Text", "Url"}, 0));
        db.getTable(table);
        assertEquals(2, table.getRowCount());
        // The weight is put into the table as the string "7", not as a number.
        assertEquals("7", table.getValueAt(1, 0));
        assertEquals("third", table.getValueAt(1, 1));
        assertEquals("http://c", table.getValueAt(1, 2));
        // the Text column is packed to its widest cell, plus 4 on each side
        int widest = table.getFontMetrics(table.getFont()).stringWidth("first, changed");
        // Checked as a lower bound, since the renderer may add insets of its own to the text
        // width.
        assertTrue(table.getColumnModel().getColumn(1).getPreferredWidth() >= widest + 8);
    }
}

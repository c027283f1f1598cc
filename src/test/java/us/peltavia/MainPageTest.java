/*
 * Drives the whole program from MainPage.main on its own thread, using the HTTP server from
 * CheckForUpgradeTest and a temporary folder for the database. The class runs the first start
 * once, records what it showed, and keeps the open window in frame. Before each test all rows are
 * deleted. Each action is one click on the event thread, followed by answering, in order, the
 * modal dialogs that the click opens, so a test's steps must match the exact sequence of dialogs
 * the program shows. Widgets are found by walking the component tree, so the lookups rely on the
 * order of fields and tables in the window.
 */
package us.peltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the program from MainPage.main under a display, clicks the window's buttons and answers
 * the modal dialogs that its jobs open.
 */
public class MainPageTest {

    @ClassRule
    public static final TemporaryFolder temp = new TemporaryFolder();
    /**
     * Atomic because the server's handler thread reads the body while a test sets a new one.
     */
    private static final AtomicReference<String> served = new AtomicReference<>("1.1\nhttp://127.0.0.1/\nNotes\n");
    private static File home;
    /**
     * The window of the latest start; window() replaces it, and every lookup searches only this
     * window.
     */
    private static JFrame frame;
    private static boolean popUpShown;
    private static int rowsAtFirstStart;
    private static String upgradePrompt;

    @BeforeClass
    public static void firstStart() throws Exception {
        home = temp.getRoot();
        // Derby keeps its databases under this folder, so the files of every start land in the
        // temporary folder and nowhere else.
        System.setProperty("derby.system.home", home.getPath());
        System.setProperty("upgrade.url", CheckForUpgradeTest.serve(served::get));
        Thread main = start();
        // The first dialog must be the one-time pop-up and the second the upgrade prompt for the
        // served 1.1; main stays blocked until both are answered.
        JDialog first = dialog();
        popUpShown = first instanceof OneTimePopUp;
        onEdt(() -> button(first, "OK").doClick());
        upgradePrompt = answer("No");
        window(main);
        rowsAtFirstStart = table().getRowCount();
    }

    @Before
    public void deleteAll() throws Exception {
        // The confirmation is answered Yes, and the program then shows "Poof!" before the table is
        // empty.
        click("Delete All");
        answer("Yes");
        assertEquals("Poof!", answer("OK"));
        assertEquals(0, table().getRowCount());
    }

    @Test
    public void firstStartShowsTheOneTimeDialogAndALaterStartReopens() throws Exception {
        assertTrue(popUpShown);
        assertEquals(1, home.listFiles((dir, name) -> name.endsWith(".db")).length);
        assertEquals(0, rowsAtFirstStart);
        assertTrue(upgradePrompt, upgradePrompt.contains("release 1.1 is available"));

        add("100", "kept", "http://a");
        // With 1.0 served, no upgrade prompt is expected, and no pop-up either, since window()
        // answers no dialog and asserts that main has ended.
        served.set("1.0\nhttp://127.0.0.1/\n");
        JFrame earlier = frame;
        window(start());
        assertNotSame(earlier, frame);
        // The old window is disposed only after window() has taken the new one; until then the
        // check f != frame keeps it from being picked again.
        earlier.dispose();
        assertEquals(Arrays.asList("kept"), column(1));
    }

    @Test
    public void saveAddsTheNewMessageAndRefusesAnInvalidWeight() throws Exception {
        add("70", "hello", "http://a");
        assertEquals(Arrays.asList("70"), column(0));
        assertEquals(Arrays.asList("hello"), column(1));
        assertEquals(Arrays.asList("http://a"), column(2));

        click("New");
        type("abc", "never saved", "");
        click("Save");
        // "abc" is refused with a message, and the row list stays as it was.
        assertTrue(answer("OK").startsWith("Invalid weight"));
        assertEquals(Arrays.asList("hello"), column(1));
    }

    @Test
    public void editSavesTheSelectedRowAndCancelPutsItBack() throws Exception {
        add("100", "first", "http://a");
        add("100", "second", "http://b");
        select(0);
        click("Edit");
        type("50", "first, edited", "http://c");
        click("Save");
        assertEquals(Arrays.asList("50", "100"), column(0));
        assertEquals(Arrays.asList("first, edited", "second"), column(1));

        select(1);
        click("Edit");
        type("1", "not kept", "");
        // Cancel puts the stored values of the selected row back into the fields, not the typed
        // ones.
        click("Cancel");
        assertEquals("100", all(frame, JTextField.class).get(0).getText());
        assertEquals("second", all(frame, JTextArea.class).get(0).getText());
    }

    @Test
    public void deleteRemovesTheSelectedRowAndDeleteAllCanBeRefused() throws Exception {
        add("100", "first", "http://a");
        add("100", "second", "http://b");
        select(0);
        click("Delete");
        assertEquals(Arrays.asList("second"), column(1));

        click("Delete All");
        answer("No");
        assertEquals("Delete aborted!", answer("OK"));
        assertEquals(Arrays.asList("second"), column(1));
    }

    @Test
    public void exportWritesTheListAndImportAddsItBack() throws Exception {
        add("7", "say \"hi\"", "http://a");
        File list = new File(home, "list.csv");
        click("Export List");
        choose(list);
        answer("OK");
        // The weight is written bare, while text and URL are quoted with inner quotes doubled.
        assertEquals(Arrays.asList("7,\"say \"\"hi\"\"\",\"http://a\""), Files.readAllLines(list.toPath()));

        click("Import List");
        choose(list);
        // Import appends to the list, so the exported row now shows twice.
        assertEquals(Arrays.asList("say \"hi\"", "say \"hi\""), column(1));

        File bad = new File(home, "bad.csv");
        Files.write(bad.toPath(), Arrays.asList("1,\"two fields\""));
        click("Import List");
        choose(bad);
        assertEquals("Bad format in line", answer("OK"));
        // A line with two fields is refused and adds nothing.
        assertEquals(2, table().getRowCount());
    }

    @Test(timeout = 60000)
    public void generateChecksItsFieldsThenWritesOneSpunMessageASlot() throws Exception {
        fields("08:00", "12:00", "60", "10", "2", "");
        click("Generate");
        // The empty date is refused before any file chooser opens, so nothing is chosen here.
        assertTrue(answer("OK").startsWith("Invalid date format"));
        File out = new File(home, "out.csv");
        fields("08:00", "12:00", "60", "10", "2", "12/25/2026");
        click("Generate");
        choose(out);
        // After @Before the list is empty, so the chooser opens and then the pick fails.
        assertTrue(answer("OK").startsWith("No message to pick"));

        add("100", "one {a|b|c}", "http://1");
        add("100", "two {a|b|c}", "http://2");
        add("100", "three {a|b|c}", "http://3");
        click("Generate");
        choose(out);
        answer("OK");
        List<String> lines = Files.readAllLines(out.toPath());
        // 08:00 to 12:00 every 60 minutes gives five slots, 08:00 through 12:00, both ends
        // counted.
        assertEquals(5, lines.size());
        Pattern line = Pattern.compile("(\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d), \"(\\w+) [abc]\", \"http://\\d\"");
        String previous = null;
        for (int i = 0; i < lines.size(); i++) {
            Matcher m = line.matcher(lines.get(i));
            assertTrue(lines.get(i), m.matches());
            LocalDateTime time = LocalDateTime.parse(m.group(1), DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm"));
            LocalDateTime slot = LocalDateTime.of(2026, 12, 25, 8 + i, 0);
            // Jitter 10 allows each time to lie within ten minutes of its slot.
            assertTrue(lines.get(i), Math.abs(Duration.between(slot, time).toMinutes()) <= 10);
            // With no dupes 2, two lines in a row never start with the same word, so the same
            // message never shows twice in a row.
            assertFalse(lines.get(i), m.group(2).equals(previous));
            previous = m.group(2);
        }

        // the weight of the last message counts in full: a list of one message of weight 1 works
        deleteAll();
        add("1", "alone", "http://1");
        // Start equal to end gives one slot, and jitter 0 keeps it at exactly 08:00.
        fields("08:00", "08:00", "60", "0", "0", "12/25/2026");
        click("Generate");
        choose(out);
        answer("OK");
        assertEquals(Arrays.asList("12/25/2026 08:00, \"alone\", \"http://1\""), Files.readAllLines(out.toPath()));

        // with no allowed, unused text left, generation stops and says so: "alone" may not follow
        // itself with no dupes 2, and two texts with no spin groups fill only two of three slots
        fields("08:00", "09:00", "60", "0", "2", "12/25/2026");
        click("Generate");
        choose(out);
        assertTrue(answer("OK").startsWith("Not enough different messages"));
        assertEquals(1, Files.readAllLines(out.toPath()).size());
        add("1", "other", "http://2");
        fields("08:00", "10:00", "60", "0", "0", "12/25/2026");
        click("Generate");
        choose(out);
        assertTrue(answer("OK").startsWith("Not enough different messages"));
        assertEquals(2, Files.readAllLines(out.toPath()).size());
    }

    /** Starts the program as its users do and returns the thread of MainPage.main. */
    private static Thread start() {
        // A separate thread, because main blocks on the modal dialogs that the test answers from
        // this thread.
        Thread main = new Thread(() -> MainPage.main(new String[0]));
        main.start();
        return main;
    }

    /** Waits for MainPage.main to end and takes the window that it opened. */
    private static void window(Thread main) throws InterruptedException {
        // Waits up to 20 seconds, then takes the showing JFrame other than the current one.
        main.join(20000);
        assertFalse("MainPage.main still waits on a dialog", main.isAlive());
        for (Frame f : Frame.getFrames())
            if (f instanceof JFrame && f != frame && f.isShowing())
                frame = (JFrame) f;
    }

    private static void add(String weight, String text, String url) throws Exception {
        click("New");
        type(weight, text, url);
        click("Save");
    }

    private static void type(String weight, String text, String url) throws Exception {
        onEdt(() -> {
            all(frame, JTextField.class).get(0).setText(weight);
            all(frame, JTextArea.class).get(0).setText(text);
            all(frame, JTextArea.class).get(1).setText(url);
        });
    }

    /** Fills the Generate CSV tab: start, end, minutes, jitter, no dupes and date. */
    private static void fields(String... values) throws Exception {
        onEdt(() -> {
            // Text field 0 is the weight field on the message form, so the Generate tab's fields
            // are taken from index 1 on.
            for (int i = 0; i < values.length; i++)
                all(frame, JTextField.class).get(i + 1).setText(values[i]);
        });
    }

    private static void select(int row) throws Exception {
        onEdt(() -> table().setRowSelectionInterval(row, row));
    }

    private static void click(String text) throws Exception {
        JButton b = button(frame, text);
        // invokeLater, so a modal dialog opened by the click does not block this thread; the empty
        // invokeAndWait then returns once the click handler has finished or its dialog has started
        // its own event loop.
        SwingUtilities.invokeLater(b::doClick);
        onEdt(() -> { });
    }

    private static JTable table() {
        return all(frame, JTable.class).get(0);
    }

    private static List<Object> column(int col) {
        List<Object> values = new ArrayList<>();
        for (int row = 0; row < table().getRowCount(); row++)
            values.add(table().getValueAt(row, col));
        return values;
    }

    /** Presses a button of the JOptionPane dialog that is showing and returns its message. */
    private static String answer(String choice) throws Exception {
        JDialog d = dialog();
        // The message is read before the button is pressed, since the pane closes with it.
        String message = String.valueOf(all(d, JOptionPane.class).get(0).getMessage());
        onEdt(() -> button(d, choice).doClick());
        return message;
    }

    /** Picks the file in the JFileChooser dialog that is showing. */
    private static void choose(File file) throws Exception {
        JFileChooser chooser = all(dialog(), JFileChooser.class).get(0);
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        // Lets the events queued by approval run, so the chooser closes before the caller looks
        // for the next dialog.
        onEdt(() -> { });
    }

    private static JDialog dialog() throws InterruptedException {
        // Polls every 100 ms for up to 20 seconds and returns the first showing JDialog that
        // Window.getWindows lists.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    return (JDialog) w;
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog showed");
    }

    private static JButton button(Container root, String text) {
        for (JButton b : all(root, JButton.class))
            if (text.equals(b.getText()))
                return b;
        throw new AssertionError("no button " + text);
    }

    private static <T> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth first in child order, which fixes the indexes that type, fields and table rely on;
        // components on tabs that are not selected are found as well.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(all((Container) c, type));
        }
        return found;
    }

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }
}

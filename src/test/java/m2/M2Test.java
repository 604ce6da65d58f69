/*
 * Drives the M2 window through its package-visible fields (list, ex, nu, btn, path, pdfFiles,
 * num), the way a user would, and checks the files and the open requests recorded in
 * stubs/opened.log. Each test starts with an empty log and a new window, and the window is
 * disposed afterwards. When a press will raise a modal message dialog, the test posts it with
 * invokeLater and polls for the dialog from the test thread. Otherwise invokeAndWait runs the
 * press to completion first.
 */
package m2;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.Arrays;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs on the stand-in desktop (stubs/desktop), which writes what it opens to stubs/opened.log. */
public class M2Test {

    static final Path LOG = Paths.get("stubs/opened.log");

    M2 m;

    @Before
    public void start() throws Exception {
        // Clearing the log first means opened() sees only the requests made by this test.
        Files.deleteIfExists(LOG);
        m = new M2();
        // Lets the event queue finish building and showing the window before any test reads or
        // clicks it.
        new Robot().waitForIdle();
    }

    @After
    public void stop() {
        m.dispose();
    }

    /** What a user does: pick a list row, type the letter (null: leave it) and number, press Go!. */
    Runnable press(int row, String letter, String number) {
        // Returned as a Runnable so each caller picks invokeAndWait or invokeLater.
        return () -> {
            m.list.setSelectedIndex(row);
            if (letter != null) {
                m.ex.setText(letter);
            }
            m.nu.setText(number);
            m.btn.doClick();
        };
    }

    /** Waits up to ten seconds for the stand-in desktop to be asked to open what. */
    static boolean opened(String what) throws Exception {
        for (int i = 0; i < 100; i++) {
            // The log is reread on each pass because it is written asynchronously; contains
            // matches a whole line only.
            if (Files.exists(LOG) && Files.readAllLines(LOG).contains(what)) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** Clicks c with the real mouse. */
    static Robot click(Component c) throws Exception {
        Point p = c.getLocationOnScreen();
        Robot robot = new Robot();
        // The 5-pixel offset puts the pointer inside the component's top-left corner rather than
        // on its border.
        robot.mouseMove(p.x + 5, p.y + 5);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        return robot;
    }

    /** Checks that name was copied out of the jar unchanged and handed to the PDF viewer. */
    void assertOpened(String name) throws Exception {
        // m.path is joined to the name with no separator, so it must already end with one.
        File copy = new File(m.path + name);
        // The resource is looked up relative to the m2 package, under pdfs/.
        assertArrayEquals(getClass().getResourceAsStream("pdfs/" + name).readAllBytes(), Files.readAllBytes(copy.toPath()));
        assertTrue(opened(copy.getPath()));
    }

    @Test
    public void startShowsPaperAndChapters() {
        assertTrue(m.getTitle().startsWith("S4 Solution Bank  - Sam Doe v3.14"));
        Object[] rows = new Object[m.list.getModel().getSize()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = m.list.getModel().getElementAt(i);
        }
        assertArrayEquals(new Object[] {"Chapter 1", "Chapter 2", "Chapter 3", "Review Exercise 1", "Review Exercise 2"}, rows);
    }

    @Test
    public void numberFieldTakesOnlyDigits() {
        m.nu.setText("12");
        m.nu.setText("1x");
        assertEquals("12", m.nu.getText());
        m.nu.setText("");
        assertEquals("", m.nu.getText());
    }

    @Test
    public void linkOpensItsAddressInTheBrowser() throws Exception {
        // If several labels mention Updates, the last one is clicked.
        Component updates = null;
        for (Component c : m.getContentPane().getComponents()) {
            if (c instanceof JLabel && ((JLabel) c).getText().contains("Updates")) {
                updates = c;
            }
        }
        click(updates);
        assertTrue(opened("http://updates.example/"));
    }

    /** Waits up to ten seconds for a message dialog, closes it and returns its message. */
    static Object shownMessage() throws Exception {
        JDialog dialog = null;
        // The sleep comes first so a press posted with invokeLater has time to run; the search
        // stops at the first pass that finds a showing JDialog.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    dialog = (JDialog) w;
                }
            }
        }
        // Expects the JOptionPane as the first child of the dialog's content pane.
        Object message = ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
        SwingUtilities.invokeAndWait(dialog::dispose);
        return message;
    }

    @Test
    public void goOpensTheChosenSolution() throws Exception {
        // Row 1 is "Chapter 2", so chapter 2, letter B, question 3 gives s4_2_b_3.pdf.
        SwingUtilities.invokeAndWait(press(1, "B", "3"));
        assertOpened("s4_2_b_3.pdf");
        // Space on the focused button opens the solution once.
        Files.delete(LOG);
        // The real click also gives the button keyboard focus for the space press below.
        Robot robot = click(m.btn);
        assertTrue(opened(m.path + "s4_2_b_3.pdf"));
        Files.delete(LOG);
        robot.keyPress(KeyEvent.VK_SPACE);
        robot.keyRelease(KeyEvent.VK_SPACE);
        assertTrue(opened(m.path + "s4_2_b_3.pdf"));
        // The pause lets any second open land; the log was emptied before the key, so exactly one
        // line means the key opened the file once.
        Thread.sleep(1000);
        assertEquals(1, Files.readAllLines(LOG).size());
    }

    @Test
    public void goSaysWhenTheCopyCannotBeWritten() throws Exception {
        // A directory with the copy's name makes writing the copy fail.
        File blocker = new File(m.path + "s4_2_b_4.pdf");
        blocker.mkdir();
        try {
            SwingUtilities.invokeLater(press(1, "B", "4"));
            assertTrue(shownMessage().toString().startsWith("couldn't open the solution"));
        } finally {
            // Removing the directory lets later tests write that file.
            blocker.delete();
        }
    }

    @Test
    public void reviewExerciseHasNoLetter() throws Exception {
        m.ex.setText("C");
        // Row 3 is "Review Exercise 1"; the typed C is ignored and the file uses letter a, giving
        // s4_rev1_a_10.pdf.
        SwingUtilities.invokeAndWait(press(3, null, "10"));
        assertFalse(m.ex.isVisible());
        assertOpened("s4_rev1_a_10.pdf");
    }

    @Test
    public void unknownQuestionSaysItDoesNotExist() throws Exception {
        SwingUtilities.invokeLater(press(0, "A", "99"));
        // Chapter 1, A, 99 has no file, and num staying 0 shows nothing was recorded.
        assertTrue(shownMessage().toString().startsWith("doesn't exist"));
        assertEquals(0, m.num);
    }

    @Test
    public void closingDeletesTheCopiesAndExits() throws Exception {
        File copy = new File(m.path + "s4_1_a_1.pdf");
        // as after 621 earlier opens: the next one is still recorded
        Arrays.fill(m.pdfFiles, copy);
        // num equals the array length, so every slot is already used.
        m.num = m.pdfFiles.length;
        SwingUtilities.invokeAndWait(press(0, "A", "1"));
        assertTrue(copy.exists());
        // Allows every permission except exit, turning System.exit into a SecurityException that
        // carries the status, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The exception thrown on the event thread reaches this thread wrapped in an
            // InvocationTargetException.
            SwingUtilities.invokeAndWait(() -> m.dispatchEvent(new WindowEvent(m, WindowEvent.WINDOW_CLOSING)));
            fail("closing did not exit");
        } catch (InvocationTargetException e) {
            assertEquals("exit 0", e.getCause().getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The copy is deleted before the exit call.
        assertFalse(copy.exists());
    }
}

package m2;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.swing.JLabel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs on the stand-in desktop (stubs/desktop), which writes what it opens to stubs/opened.log. */
public class M2Test {

    static final Path LOG = Paths.get("stubs/opened.log");

    M2 m;

    @Before
    public void start() throws Exception {
        Files.deleteIfExists(LOG);
        m = new M2();
        new Robot().waitForIdle();
    }

    @After
    public void stop() {
        m.dispose();
    }

    /** Waits up to ten seconds for the stand-in desktop to be asked to open what. */
    static boolean opened(String what) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (Files.exists(LOG) && Files.readAllLines(LOG).contains(what)) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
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
        Component updates = null;
        for (Component c : m.getContentPane().getComponents()) {
            if (c instanceof JLabel && ((JLabel) c).getText().contains("Updates")) {
                updates = c;
            }
        }
        Point p = updates.getLocationOnScreen();
        Robot robot = new Robot();
        robot.mouseMove(p.x + 5, p.y + 5);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        assertTrue(opened("http://updates.example/"));
    }
}

/*
 * Tests the mod end to end by logging through log4j and reading back the window's text area. The
 * class setup constructs the mod once, so every test shares one window, appender and text. Most
 * checks therefore look only at the end of the text.
 */
package com.nornevio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.util.regex.Pattern;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.core.impl.Log4jLogEvent;
import org.apache.logging.log4j.message.SimpleMessage;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// Name order, so that the window is closed last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LogWindowsTest {
    private static final Logger LOG = LogManager.getLogger("Test");

    @BeforeClass
    public static void start() {
        new LogWindows();
    }

    // The window's text once every queued append has run.
    private static String text() throws Exception {
        // A one-element array lets the lambda hand back its result, as a captured local must be
        // effectively final.
        String[] text = new String[1];
        // Relies on the window's layout: content pane component 0 is a scroll pane whose view is
        // the text area.
        SwingUtilities.invokeAndWait(() -> text[0] = ((JTextArea) ((JScrollPane) LogWindow.getInstance()
                .getContentPane().getComponent(0)).getViewport().getView()).getText());
        return text[0];
    }

    @Test
    public void mirrorsEventsFromAnyThreadAsLines() throws Exception {
        LOG.error("first");
        // join makes the worker's logging call return before the text is read; its thread name
        // replaces main in the line.
        Thread worker = new Thread(() -> LOG.error("second", new IllegalStateException("boom")), "worker");
        worker.start();
        worker.join();
        // Matches a timestamp such as [12:34:56] followed by a space.
        String time = "\\[\\d\\d:\\d\\d:\\d\\d] ";
        assertTrue(Pattern.compile("^" + time + "\\[main/ERROR] \\[Test]: first\n" + time
                + "\\[worker/ERROR] \\[Test]: second\njava.lang.IllegalStateException: boom\n\tat ",
                Pattern.MULTILINE).matcher(text()).find());
    }

    @Test
    public void nonAsciiShowsAsLogged() throws Exception {
        // Escapes keep the expected text independent of the source file's encoding.
        LOG.error("Gr\u00f6\u00dfe");
        assertTrue(text().endsWith("]: Gr\u00f6\u00dfe\n"));
    }

    @Test
    public void nullLayoutShowsMessageThenException() throws Exception {
        // This appender has no layout and is neither started nor attached, yet calling append
        // directly still writes to the shared window.
        new WindowLogAppender("plain", null, null, true, Property.EMPTY_ARRAY).append(Log4jLogEvent.newBuilder()
                .setMessage(new SimpleMessage("no layout")).setThrown(new IllegalStateException("boom")).build());
        assertTrue(text().endsWith("\nno layout\njava.lang.IllegalStateException: boom\n"));
    }

    @Test
    public void startOpensWindowThatShowsTheLog() throws Exception {
        LOG.error("started");
        assertTrue(text().endsWith("]: started\n"));
        assertTrue(LogWindow.getInstance().isVisible());
    }

    @Test
    public void trimKeepsNewestLines() throws Exception {
        try {
            for (int i = 1; i <= 5; i++) {
                LOG.error("m" + i);
            }
            assertTrue(text().matches("(?s).*m1\n.*m2\n.*m3\n.*m4\n.*m5\n"));
            Config.MAX_LINES.set(3);
            LOG.error("m6");
            // Without (?s) a dot stops at newlines, so this matches only if the whole text is now
            // exactly these three lines.
            assertTrue(text().matches(".*m4\n.*m5\n.*m6\n"));
        } finally {
            // Runs even if an assertion fails, since the static setting outlives this test.
            Config.MAX_LINES.set(-1);
        }
    }

    @Test
    public void windowCloseDisposesItAndLoggingGoesOn() throws Exception {
        LogWindow window = LogWindow.getInstance();
        SwingUtilities.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
        assertFalse(window.isDisplayable());
        LOG.error("after close");
        assertTrue(text().endsWith("]: after close\n"));
    }
}

package com.nornevio;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultCaret;

public class LogWindow extends JFrame {
    private static LogWindow instance;
    private final JTextArea textArea;

    private LogWindow() {
        super("Minecraft Client Log");
        
        this.textArea = new JTextArea();
        this.textArea.setEditable(false);
        this.textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
        this.textArea.setBackground(new Color(30, 30, 30));
        this.textArea.setForeground(new Color(200, 200, 200));
        
        DefaultCaret caret = (DefaultCaret) textArea.getCaret();
        // ALWAYS_UPDATE moves the caret on every append even though the area is not editable,
        // keeping the view scrolled to the newest line.
        caret.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);

        JScrollPane scrollPane = new JScrollPane(textArea);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        
        this.add(scrollPane);
        this.setSize(800, 600);
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setLocationRelativeTo(null);
    }

    /**
     * Synchronized so concurrent first log calls build only one window.
     */
    public static synchronized LogWindow getInstance() {
        if (instance == null) {
            instance = new LogWindow();
        }
        return instance;
    }

    public void appendLog(String message) {
        // Swing components must be touched on the event thread, and log calls arrive from any
        // thread.
        SwingUtilities.invokeLater(() -> {
            textArea.append(message);
            // Trim lines if MAX_LINES is configured
            try {
                // Read on every append, so a changed setting takes effect with the next message.
                int maxLines = Config.MAX_LINES.get();
                // Every message ends with a newline, so the last line is empty and not counted.
                int logLines = textArea.getLineCount() - 1;
                if (maxLines > 0 && logLines > maxLines) {
                    int linesToRemove = logLines - maxLines;
                    // Offset just past the last line to drop, so the newest maxLines log lines
                    // stay; e.g. 105 log lines with max 100 removes lines 0 to 4.
                    int endOffset = textArea.getLineEndOffset(linesToRemove - 1);
                    textArea.replaceRange("", 0, endOffset);
                }
            } catch (Exception ignored) {
                // Trimming is best-effort; failures are ignored
            }
        });
    }

    public void display() {
        SwingUtilities.invokeLater(() -> {
            if (!this.isVisible()) {
                this.setVisible(true);
            }
        });
    }
}

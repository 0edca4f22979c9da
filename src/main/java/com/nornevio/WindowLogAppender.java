/*
 * A Log4j appender that turns each log event into a line of text and hands it to the single log
 * window, creating that window on first use.
 */
package com.nornevio;

import java.io.Serializable;

import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.core.layout.PatternLayout;

public class WindowLogAppender extends AbstractAppender {

    protected WindowLogAppender(String name, Filter filter, Layout<? extends Serializable> layout, boolean ignoreExceptions, Property[] properties) {
        super(name, filter, layout, ignoreExceptions, properties);
    }

    public static WindowLogAppender createAppender(String name) {
        PatternLayout layout = PatternLayout.newBuilder()
                .withPattern("[%d{HH:mm:ss}] [%t/%level] [%logger]: %msg%n")
                .build();
        return new WindowLogAppender(name, null, layout, true, Property.EMPTY_ARRAY);
    }

    @Override
    public void append(LogEvent event) {
        Layout<? extends Serializable> layout = getLayout();
        String message;
        if (layout != null) {
            // The layout's text itself, not its bytes, so no charset can garble it.
            message = layout.toSerializable(event).toString();
        } else {
            // Without a layout, the newline is added by hand, and a throwable's toString gets its
            // own line without its stack trace.
            message = event.getMessage().getFormattedMessage() + "\n";
            if (event.getThrown() != null) {
                message += event.getThrown().toString() + "\n";
            }
        }
        LogWindow.getInstance().appendLog(message);
    }
}

/*
 * Mod entry point: registers the client config, hooks a window appender into the root logger, then
 * shows the log window.
 */
package com.nornevio;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("logwindows")
public class LogWindows {
    public LogWindows() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        WindowLogAppender appender = WindowLogAppender.createAppender("LogWindow");
        // Log4j drops events sent to an appender that is not started, so this comes before
        // attaching it.
        appender.start();
        // The root logger's config receives every event, whichever logger it was logged through.
        ((Logger) LogManager.getRootLogger()).addAppender(appender);
        LogWindow.getInstance().display();
    }
}

// Stand-in for the Minecraft client with Forge: loads the mod, then logs each line read from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;

import com.nornevio.Config;
import com.nornevio.LogWindows;

public class Main {
    public static void main(String[] args) throws Exception {
        // The game's own log config logs from INFO up.
        Configurator.setRootLevel(Level.INFO);
        // Forge applies the client config file before it constructs the mod; here the first argument is maxLines.
        if (args.length > 0) {
            Config.MAX_LINES.set(Integer.parseInt(args[0]));
        }
        new LogWindows();
        Logger logger = LogManager.getLogger("Minecraft");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            logger.info(line);
        }
    }
}

/*
 * Declares a Forge config spec with one integer setting, maxLines, in a general section, built
 * once when the class loads.
 */
package com.nornevio;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue MAX_LINES;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        
        builder.comment("Log Windows Configuration").push("general");
        
        // The default is -1, and the window trims only above zero, so 0 also keeps all lines.
        MAX_LINES = builder
                .comment("Maximum number of lines to keep in the log window. Set to -1 for unlimited.")
                .defineInRange("maxLines", -1, -1, Integer.MAX_VALUE);
        
        builder.pop();
        SPEC = builder.build();
    }
}

// Stand-in for Forge's ModConfig: the config types only.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Only CLIENT here; Forge also has COMMON and SERVER.
     */
    public enum Type { CLIENT }
}

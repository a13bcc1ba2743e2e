/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    LIGHT_PURPLE('d');

    private static final char COLOR_CHAR = '\u00A7';
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "" + COLOR_CHAR + code;
    }

    /** Turns the alternate character into the colour character where a colour or format code follows it. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
                .matcher(textToTranslate).replaceAll(String.valueOf(COLOR_CHAR));
    }
}

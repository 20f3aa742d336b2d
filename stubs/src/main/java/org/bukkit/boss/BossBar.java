// Stand-in for the Bukkit server API (stubs/): a boss bar as the server made it.
package org.bukkit.boss;

import java.util.Arrays;
import java.util.List;

/**
 * This bar never changes and holds no players here, unlike Bukkit's.
 */
public class BossBar {
    private final String title;
    private final BarColor color;
    private final BarStyle style;
    private final List<BarFlag> flags;

    public BossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
        this.title = title;
        this.color = color;
        this.style = style;
        this.flags = Arrays.asList(flags);
    }

    public String getTitle() {
        return title;
    }

    public BarColor getColor() {
        return color;
    }

    public BarStyle getStyle() {
        return style;
    }

    public boolean hasFlag(BarFlag flag) {
        return flags.contains(flag);
    }
}

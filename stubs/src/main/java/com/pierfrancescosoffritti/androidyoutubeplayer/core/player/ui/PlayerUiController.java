// Stands in for android-youtube-player core 10.x ui.PlayerUiController (not served here). The app calls its
// boolean toggles by their shrunk names v/n/j/c/r/t/p (which real toggle each is cannot be read from the code)
// and getMenu(); the stand-in records the toggles and draws no controls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayerUiController {
    /** Stands in for ui.menu.YouTubePlayerMenu: the app only fetches it. */
    public static final class Menu {}

    private final Map<String, Boolean> toggles = new LinkedHashMap<>();
    private final Menu menu = new Menu();

    private PlayerUiController set(String name, boolean value) { toggles.put(name, value); return this; }

    public PlayerUiController v(boolean value) { return set("v", value); }
    public PlayerUiController n(boolean value) { return set("n", value); }
    public PlayerUiController j(boolean value) { return set("j", value); }
    public PlayerUiController c(boolean value) { return set("c", value); }
    public PlayerUiController r(boolean value) { return set("r", value); }
    public PlayerUiController t(boolean value) { return set("t", value); }
    public PlayerUiController p(boolean value) { return set("p", value); }

    public Menu getMenu() { return menu; }

    @Override
    public String toString() { return "PlayerUiController" + toggles; }
}

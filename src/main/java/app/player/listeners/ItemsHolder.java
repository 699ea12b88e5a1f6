package app.player.listeners;

import java.util.ArrayList;

public final class ItemsHolder {
    public static ArrayList items = new ArrayList<>();
}

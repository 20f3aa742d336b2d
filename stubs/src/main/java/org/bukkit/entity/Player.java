// Stand-in for the Bukkit server API (stubs/): an online player, who keeps a record of what they were sent.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final List<String> rawMessages = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();

    /** An offline-mode player: the same name always has the same UUID. */
    public Player(String name, Location location) {
        super(location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public boolean hasPermission(String permission) {
        // Only granted permissions count here; in Bukkit, operators and permission defaults also
        // grant.
        return permissions.contains(permission);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    /** Host side: grants a permission. */
    public void grantPermission(String permission) {
        permissions.add(permission);
    }

    /** Host side: takes the JSON text of a tellraw command addressed to this player. */
    public void receiveRawMessage(String json) {
        rawMessages.add(json);
    }

    /** Host side: the chat lines the player was sent. */
    public List<String> getMessages() {
        return messages;
    }

    /** Host side: the JSON texts the player was sent by tellraw. */
    public List<String> getRawMessages() {
        return rawMessages;
    }

    /** Host side: the sounds played to the player. */
    public List<Sound> getSounds() {
        return sounds;
    }
}

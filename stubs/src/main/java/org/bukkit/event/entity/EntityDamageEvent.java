// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.event.entity;

public class EntityDamageEvent {

    public enum DamageCause { CONTACT, ENTITY_ATTACK, FALL, FIRE, LAVA, DROWNING, VOID }

    private final DamageCause cause;

    public EntityDamageEvent(DamageCause cause) {
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }
}

package tv.mivofen.moderation.permission;

/**
 * Permission nodes checked against the moderator: the command itself and each button of the player
 * menu. plugin.yml gives them all to operators by default.
 */
public enum Permission {
    RUN_COMMAND("moderation.run"),
    KICK_PLAYER("moderation.kick"),
    BAN_PLAYER("moderation.ban"),
    UNBAN_PLAYER("moderation.unban");

    private final String name;

    Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

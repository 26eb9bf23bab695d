package seldavan.originsinfinitum.playtime;

/**
 * Data class for player playtime information
 */
public class PlayerData {
    /**
     * Fields start as empty strings and zero rather than null.
     */
    public String playerName = "";
    public long totalPlayTimeTicks = 0; // Total playtime in server ticks
    public String lastLoginDate = ""; // Last login date
    public int uniqueDaysPlayed = 0; // Number of unique days played
}

/*
 * Row data for GamePlayer; StatsController upserts one per player on each team.
 */
package me.talrezo.bingo.stats.sql

public data class GamePlayer(
  public val team_id: String,
  public val game_id: String,
  public val minecraft_id: String,
  public val minecraft_name: String,
  public val captured_items: Long,
)

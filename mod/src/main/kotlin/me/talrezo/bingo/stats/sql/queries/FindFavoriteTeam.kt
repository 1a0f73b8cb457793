/*
 * Result holder with an id and two Long values, count and total.
 */
package me.talrezo.bingo.stats.sql.queries

public data class FindFavoriteTeam(
  public val id: String,
  public val count: Long,
  public val total: Long,
)

/*
 * SQLDelight database: transactions come from Transacter, with one query object each for Game,
 * GamePlayer and GameTeam. Schema and invoke forward to StatsDatabaseImpl.
 */
package me.talrezo.bingo.stats.sql

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import me.talrezo.bingo.stats.sql.common.StatsDatabaseImpl
import me.talrezo.bingo.stats.sql.queries.GamePlayerQueries
import me.talrezo.bingo.stats.sql.queries.GameQueries
import me.talrezo.bingo.stats.sql.queries.GameTeamQueries

public interface StatsDatabase : Transacter {
  public val gameQueries: GameQueries

  public val gamePlayerQueries: GamePlayerQueries

  public val gameTeamQueries: GameTeamQueries

  public companion object {
    /**
     * Read from StatsDatabaseImpl on each access; openStatsDatabase hands it to JdbcSqliteDriver
     * to create or migrate the schema.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = StatsDatabaseImpl.Schema

    /**
     * StatsDatabase(driver) resolves to this operator, so callers never name StatsDatabaseImpl.
     */
    public operator fun invoke(driver: SqlDriver): StatsDatabase = StatsDatabaseImpl(driver)
  }
}

/*
 * Wires a SQLDelight database over one SqlDriver and defines its schema. The transacter base and
 * the three query groups all receive the same driver, and the nested Schema object either creates
 * the Game, GameTeam and GamePlayer tables or migrates an older database up to version 2. Both
 * paths issue the same three CREATE TABLE statements in parent-first order, so the tables that
 * GameTeam and GamePlayer reference already exist. Migration runs caller-supplied AfterVersion
 * callbacks between steps, in ascending version order.
 */
package me.talrezo.bingo.stats.sql.common

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import me.talrezo.bingo.stats.sql.StatsDatabase
import me.talrezo.bingo.stats.sql.queries.GamePlayerQueries
import me.talrezo.bingo.stats.sql.queries.GameQueries
import me.talrezo.bingo.stats.sql.queries.GameTeamQueries

/**
 * The driver handed to TransacterImpl is the same one each query group is built with, so a
 * transaction opened on this object also wraps statements run through gameQueries,
 * gamePlayerQueries or gameTeamQueries.
 */
internal class StatsDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), StatsDatabase {
  public override val gameQueries: GameQueries = GameQueries(driver)

  public override val gamePlayerQueries: GamePlayerQueries = GamePlayerQueries(driver)

  public override val gameTeamQueries: GameTeamQueries = GameTeamQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // migrateInternal only has a step for moving past version 1, so 2 is the highest version this
    // schema can actually produce.
    public override val version: Long
      get() = 2

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // A null identifier means the statement is not cached by the driver, and 0 means it binds no
      // parameters; the trimMargin call strips the leading pipes so only the SQL text is sent.
      driver.execute(null, """
          |CREATE TABLE Game (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    bingo_options TEXT NOT NULL,
          |    bingo_options_hash TEXT NOT NULL,
          |    started_at TEXT NOT NULL,
          |    ended_at TEXT NOT NULL,
          |    duration INTEGER NOT NULL,
          |    player_count INTEGER NOT NULL,
          |    is_draw INTEGER NOT NULL,
          |    is_forfeit INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE GameTeam (
          |    id TEXT NOT NULL,
          |    game_id TEXT NOT NULL REFERENCES Game(id) ON DELETE CASCADE,
          |    name TEXT NOT NULL,
          |    is_winner INTEGER NOT NULL,
          |    PRIMARY KEY (id, game_id)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE GamePlayer (
          |    team_id TEXT NOT NULL REFERENCES GameTeam(id) ON DELETE CASCADE,
          |    game_id TEXT NOT NULL REFERENCES Game(id) ON DELETE CASCADE,
          |    minecraft_id TEXT NOT NULL,
          |    minecraft_name TEXT NOT NULL,
          |    captured_items INTEGER NOT NULL,
          |    PRIMARY KEY (team_id, game_id, minecraft_id)
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // The step runs whenever the range crosses version 1. For example, old 1 and new 2 (or old 0
      // and new 2) creates all three tables, while old 2 and new 2 skips it and only returns Unit.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE Game (
            |    id TEXT NOT NULL PRIMARY KEY,
            |    bingo_options TEXT NOT NULL,
            |    bingo_options_hash TEXT NOT NULL,
            |    started_at TEXT NOT NULL,
            |    ended_at TEXT NOT NULL,
            |    duration INTEGER NOT NULL,
            |    player_count INTEGER NOT NULL,
            |    is_draw INTEGER NOT NULL,
            |    is_forfeit INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE GameTeam (
            |    id TEXT NOT NULL,
            |    game_id TEXT NOT NULL REFERENCES Game(id) ON DELETE CASCADE,
            |    name TEXT NOT NULL,
            |    is_winner INTEGER NOT NULL,
            |    PRIMARY KEY (id, game_id)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE GamePlayer (
            |    team_id TEXT NOT NULL REFERENCES GameTeam(id) ON DELETE CASCADE,
            |    game_id TEXT NOT NULL REFERENCES Game(id) ON DELETE CASCADE,
            |    minecraft_id TEXT NOT NULL,
            |    minecraft_name TEXT NOT NULL,
            |    captured_items INTEGER NOT NULL,
            |    PRIMARY KEY (team_id, game_id, minecraft_id)
            |)
            """.trimMargin(), 0)
      }
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Tracks the version the database has reached so far, advancing past each callback that
      // runs.
      var lastVersion = oldVersion
      // The filter is evaluated eagerly with lastVersion still equal to oldVersion, so it keeps
      // only callbacks whose afterVersion lies in [oldVersion, newVersion), then sorts them
      // ascending. For example, old 1, new 2 and a callback at 1 produce migrateInternal(1, 2),
      // which creates the tables, then the callback, and lastVersion becomes 2.
      callbacks.filter { callback ->
          lastVersion <= callback.afterVersion && callback.afterVersion < newVersion
      }
          .sortedWith(
          Comparator { callback1, callback2 -> callback1.afterVersion.compareTo(callback2.afterVersion) })
          .forEach { callback ->
        migrateInternal(driver, lastVersion, callback.afterVersion + 1)
        // The callback sees the schema already at afterVersion + 1.
        callback.block(driver)
        lastVersion = callback.afterVersion + 1
      }
      // Runs the steps left after the last callback, or the whole migration when no callback
      // matched; with old 1, new 2 and a callback at 1, this is skipped.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }
  }
}

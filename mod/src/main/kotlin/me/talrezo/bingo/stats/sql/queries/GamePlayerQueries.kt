/*
 * Holds the SQL for the GamePlayer table: a lookup of one player's rows in one game, a per-player
 * favourite-team aggregate, and an insert-or-replace write. Each read returns a Query whose
 * execute binds its parameters and maps cursor columns by position, either into a caller mapper or
 * into a default data class. Reads register listeners under the "GamePlayer" table key, and upsert
 * notifies that same key after writing, so observed queries re-run when player rows change.
 */
package me.talrezo.bingo.stats.sql.queries

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import me.talrezo.bingo.stats.sql.GamePlayer

public class GamePlayerQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor indexes 0 to 4 follow the SELECT column order, and the !! assertions rely on every
   * selected column being NOT NULL.
   */
  public fun <T : Any> findById(
    minecraft_id: String,
    game_id: String,
    mapper: (
      team_id: String,
      game_id: String,
      minecraft_id: String,
      minecraft_name: String,
      captured_items: Long,
    ) -> T,
  ): Query<T> = FindByIdQuery(minecraft_id, game_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!
    )
  }

  /**
   * The lambda parameters carry trailing underscores so they do not shadow the function's own
   * minecraft_id and game_id arguments.
   */
  public fun findById(minecraft_id: String, game_id: String): Query<GamePlayer> = findById(minecraft_id,
      game_id) { team_id, game_id_, minecraft_id_, minecraft_name, captured_items ->
    GamePlayer(
      team_id,
      game_id_,
      minecraft_id_,
      minecraft_name,
      captured_items
    )
  }

  /**
   * The mapper receives the team id, how many of the player's rows fall in that team, and the
   * player's total row count.
   */
  public fun <T : Any> findFavoriteTeam(minecraft_id: String, mapper: (
    id: String,
    count: Long,
    total: Long,
  ) -> T): Query<T> = FindFavoriteTeamQuery(minecraft_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun findFavoriteTeam(minecraft_id: String): Query<FindFavoriteTeam> =
      findFavoriteTeam(minecraft_id) { id, count, total ->
    FindFavoriteTeam(
      id,
      count,
      total
    )
  }

  /**
   * INSERT OR REPLACE overwrites an existing row with the same (team_id, game_id, minecraft_id)
   * key instead of failing; bind indexes are zero-based and follow the column list.
   */
  public fun upsert(GamePlayer: GamePlayer) {
    driver.execute(-1522363219, """INSERT OR REPLACE INTO GamePlayer (team_id, game_id, minecraft_id, minecraft_name, captured_items) VALUES (?, ?, ?, ?, ?)""",
        5) {
          bindString(0, GamePlayer.team_id)
          bindString(1, GamePlayer.game_id)
          bindString(2, GamePlayer.minecraft_id)
          bindString(3, GamePlayer.minecraft_name)
          bindLong(4, GamePlayer.captured_items)
        }
    // Listeners registered under "GamePlayer" by the read queries below are told to re-run.
    notifyQueries(-1522363219) { emit ->
      emit("GamePlayer")
    }
  }

  private inner class FindByIdQuery<out T : Any>(
    public val minecraft_id: String,
    public val game_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener) {
      driver.addListener("GamePlayer", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("GamePlayer", listener = listener)
    }

    /**
     * minecraft_id is bound first to match the WHERE order. Because team_id is also part of the
     * key, one player can yield several rows for a single game.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-842607319, """SELECT GamePlayer.team_id, GamePlayer.game_id, GamePlayer.minecraft_id, GamePlayer.minecraft_name, GamePlayer.captured_items FROM GamePlayer WHERE minecraft_id = ? AND game_id = ?""", mapper, 2) {
      bindString(0, minecraft_id)
      bindString(1, game_id)
    }

    public override fun toString(): String = "GamePlayer.sq:findById"
  }

  private inner class FindFavoriteTeamQuery<out T : Any>(
    public val minecraft_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Listener) {
      driver.addListener("GamePlayer", listener = listener)
    }

    public override fun removeListener(listener: Listener) {
      driver.removeListener("GamePlayer", listener = listener)
    }

    /**
     * The subquery counts all of the player's rows as total and is cross-joined, so every team
     * group carries it; grouping by team with ORDER BY count DESC LIMIT 1 keeps the largest group.
     * For example, rows in teams A, A and B give (A, 2, 3), and a player with no rows gives no
     * result.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1868266384, """
    |SELECT p.team_id AS id, count(p.team_id) AS count, total
    |FROM GamePlayer p, (SELECT count(*) AS total FROM GamePlayer p WHERE p.minecraft_id = ?)
    |WHERE p.minecraft_id = ?
    |GROUP BY p.team_id
    |ORDER BY count DESC
    |LIMIT 1
    """.trimMargin(), mapper, 2) {
      // The same id is bound twice because the subquery and the outer WHERE each have their own
      // placeholder.
      bindString(0, minecraft_id)
      bindString(1, minecraft_id)
    }

    public override fun toString(): String = "GamePlayer.sq:findFavoriteTeam"
  }
}

/*
 * Writes Game rows through the SQL driver. insert binds its nine arguments in the column order of
 * the statement, then notifies listeners on the Game table.
 */
package me.talrezo.bingo.stats.sql.queries

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class GameQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun insert(
    id: String,
    bingo_options: String,
    bingo_options_hash: String,
    started_at: String,
    ended_at: String,
    duration: Long,
    player_count: Long,
    is_draw: Boolean,
    is_forfeit: Boolean,
  ) {
    // The first argument, the same number notifyQueries gets, is the driver's statement
    // identifier; 9 is the parameter count. Bind indexes 0 to 8 follow the column list.
    driver.execute(418742393, """INSERT INTO Game (id, bingo_options, bingo_options_hash, started_at, ended_at, duration, player_count, is_draw, is_forfeit) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        9) {
          bindString(0, id)
          bindString(1, bingo_options)
          bindString(2, bingo_options_hash)
          bindString(3, started_at)
          bindString(4, ended_at)
          bindLong(5, duration)
          bindLong(6, player_count)
          bindBoolean(7, is_draw)
          bindBoolean(8, is_forfeit)
        }
    // Emitting Game tells queries that read that table their results may have changed.
    notifyQueries(418742393) { emit ->
      emit("Game")
    }
  }
}

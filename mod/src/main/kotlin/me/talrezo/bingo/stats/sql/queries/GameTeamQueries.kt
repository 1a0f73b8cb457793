/*
 * Inserts one GameTeam row through SQLDelight's driver, binding the four values by zero-based
 * index, then notifies listeners of GameTeam queries so they can pick up the new row.
 */
package me.talrezo.bingo.stats.sql.queries

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class GameTeamQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun insert(
    id: String,
    game_id: String,
    name: String,
    is_winner: Boolean,
  ) {
    driver.execute(697689526, """INSERT INTO GameTeam (id, game_id, name, is_winner) VALUES (?, ?, ?, ?)""", 4) {
          bindString(0, id)
          bindString(1, game_id)
          bindString(2, name)
          bindBoolean(3, is_winner)
        }
    notifyQueries(697689526) { emit ->
      emit("GameTeam")
    }
  }
}

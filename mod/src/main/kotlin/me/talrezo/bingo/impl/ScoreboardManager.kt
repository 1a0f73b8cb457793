package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.scoreboard.IScoreboardManager

class ScoreboardManager : IScoreboardManager

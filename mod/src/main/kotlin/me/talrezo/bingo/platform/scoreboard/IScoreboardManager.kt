package me.talrezo.bingo.platform.scoreboard

interface IScoreboardManager

package me.talrezo.bingo.platform

interface ITeamManager

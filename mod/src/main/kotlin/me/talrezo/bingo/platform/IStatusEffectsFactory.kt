package me.talrezo.bingo.platform

interface IStatusEffectsFactory

package me.talrezo.bingo.platform

interface IServerNetworking

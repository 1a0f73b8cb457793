package me.talrezo.bingo.api.provider

/**
 * Registered in ExtensionManager.inventoryProviders by mods that hold items for players.
 */
interface IInventoryProvider

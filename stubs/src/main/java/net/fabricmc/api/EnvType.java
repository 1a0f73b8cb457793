// Stand-in for Fabric Loader (not served by any registry here): written from the mod's calls.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }

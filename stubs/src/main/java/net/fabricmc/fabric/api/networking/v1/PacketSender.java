// Stand-in for Fabric API (not served by any registry here): written from the mod's calls.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}

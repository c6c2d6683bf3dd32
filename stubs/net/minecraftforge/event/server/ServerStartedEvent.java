// Stand-in for Forge's ServerStartedEvent.
package net.minecraftforge.event.server;

public record ServerStartedEvent(net.minecraft.server.MinecraftServer getServer) {}

// Stand-in for Minecraft's ClientPlayNetworkHandler: the connection, whose other end is the player on the server.
package net.minecraft;

public class class_634 {
	public final class_3222 serverPlayer;

	public class_634(class_3222 serverPlayer) {
		this.serverPlayer = serverPlayer;
	}
}

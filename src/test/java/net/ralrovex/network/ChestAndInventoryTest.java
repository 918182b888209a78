/*
 * Checks that both chest payloads reach client receivers in send order and encode as position then
 * flag. It also checks that SyncedInventoryWrapper reads and changes the list it wraps directly.
 */
package net.ralrovex.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.ralrovex.TestClient;

class ChestAndInventoryTest {
	@Test
	void chestPayloadsReachThePlayerWithTheirPositionAndFlagInCodecOrder() {
		class_310 client = TestClient.join("integrated");
		List<Object> received = new ArrayList<>();
		ClientPlayNetworking.registerGlobalReceiver(ChestOpenPayload.ID, (payload, context) -> received.add(payload));
		ClientPlayNetworking.registerGlobalReceiver(UpdateChestPayload.ID, (payload, context) -> received.add(payload));
		List<class_8710> sent = List.of(new ChestOpenPayload(new class_2338(1, -2, 3), true),
			new UpdateChestPayload(new class_2338(-4, 5, 6), true));
		sent.forEach(payload -> ServerPlayNetworking.send(client.method_1562().serverPlayer, payload));
		assertEquals(sent, received);

		class_9129 buf = new class_9129();
		class_2338 pos = new class_2338(7, 8, 9);
		ChestOpenPayload.CODEC.encode(buf, new ChestOpenPayload(pos, false));
		UpdateChestPayload.CODEC.encode(buf, new UpdateChestPayload(pos, false));
		// Both were encoded back to back into one buffer, so reading position then flag twice
		// shows that each codec writes exactly those two fields in that order.
		for (int payload = 0; payload < 2; payload++) {
			assertEquals(pos, class_2338.field_48404.decode(buf));
			assertFalse(class_9135.field_48547.decode(buf));
		}
	}

	@Test
	void theWrapperWorksOnTheSharedList() {
		class_2371<class_1799> list = class_2371.method_10213(3, class_1799.field_8037);
		SyncedInventoryWrapper inventory = new SyncedInventoryWrapper(list);
		class_1792 item = new class_1792();
		assertTrue(inventory.method_5442());

		class_1799 big = new class_1799(item, 150);
		// The stack is stored as is, with its count of 150 cut to 99.
		inventory.method_5447(0, big);
		assertSame(big, list.get(0));
		assertEquals(99, big.method_7947());
		// A change made on the list shows through the wrapper.
		list.set(1, new class_1799(item, 5));
		assertSame(list.get(1), inventory.method_5438(1));
		assertFalse(inventory.method_5442());

		// method_5434 takes up to the asked count: 3 of 5 leaves 2, asking for 10 takes those 2
		// and empties the slot, and an empty slot gives an empty stack.
		assertEquals(3, inventory.method_5434(1, 3).method_7947());
		assertEquals(2, list.get(1).method_7947());
		assertEquals(2, inventory.method_5434(1, 10).method_7947());
		assertTrue(list.get(1).method_7960());
		assertTrue(inventory.method_5434(2, 1).method_7960());
		// method_5441 returns the stack itself and empties the slot.
		assertSame(big, inventory.method_5441(0));
		assertTrue(list.get(0).method_7960());

		list.set(2, new class_1799(item, 1));
		// method_5448 empties every slot but keeps the list's size.
		inventory.method_5448();
		assertEquals(3, list.size());
		assertTrue(inventory.method_5442());
	}
}

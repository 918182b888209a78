/*
 * At mod start, registers the config submit payload for client to server and the config result,
 * chest open and chest update payloads for server to client, each with its codec. It then
 * registers the server receiver for config submits and the structure processors.
 */
package net.ralrovex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.ralrovex.config.MebahelConfigNetworking;
import net.ralrovex.network.ChestOpenPayload;
import net.ralrovex.network.ConfigResultPayload;
import net.ralrovex.network.ConfigSubmitPayload;
import net.ralrovex.network.UpdateChestPayload;
import net.ralrovex.processor.MyProcessors;

/**
 * Registers the payload types, the server receiver for edited configs and the structure processors.
 */
public class RalroVex implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("ralrovex");

    @Override
    public void onInitialize() {
        // A payload type has to be registered for its direction before it is sent; StartTest sends
        // each one.
        PayloadTypeRegistry.playC2S().register(ConfigSubmitPayload.ID, ConfigSubmitPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ConfigResultPayload.ID, ConfigResultPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ChestOpenPayload.ID, ChestOpenPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateChestPayload.ID, UpdateChestPayload.CODEC);
        MebahelConfigNetworking.registerServerReceiver();
        MyProcessors.init();
    }
}

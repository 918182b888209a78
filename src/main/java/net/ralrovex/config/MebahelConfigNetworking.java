/*
 * Receives config submissions on the server, checks that the sender may change config, finds the
 * codec and handler registered for the named mod, and answers with a ConfigResultPayload that
 * carries the request's id. The receiver only schedules the work. handle then runs the permission
 * and lookup checks. apply parses, validates and snapshots the current value, then applies, saves
 * and reloads, and restores the snapshot if any of those last three throws. Each failed step stops
 * the chain and sends its own status.
 */
package net.ralrovex.config;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.ralrovex.RalroVex;
import net.ralrovex.network.ConfigResultPayload;
import net.ralrovex.network.ConfigSubmitPayload;

public final class MebahelConfigNetworking {
    private MebahelConfigNetworking() {
    }

    public static void registerServerReceiver() {
        // The callback does not run handle itself; it passes it to execute on the player's
        // field_13995 object, which is the same object later used for the permission checks and
        // passed to reload.
        ServerPlayNetworking.registerGlobalReceiver(ConfigSubmitPayload.ID,
                (payload, context) -> context.player().field_13995.execute(() -> handle(payload, context)));
    }

    private static void handle(ConfigSubmitPayload payload, ServerPlayNetworking.Context context) {
        boolean hostOnLogicalServer = context.player().field_13995.method_19466(context.player().method_7334());
        boolean operator = context.player().field_13995.method_3760()
                .method_14569(context.player().method_7334());
        // Either check is enough: the host flag or operator status alone lets the request through,
        // and only a sender with neither gets FORBIDDEN.
        if (!hostOnLogicalServer && !operator) {
            reply(context, payload, ConfigResultPayload.Status.FORBIDDEN,
                    "Operator permission is required.");
            return;
        }

        MebahelServerConfigRegistry.Entry<?> entry = MebahelServerConfigRegistry.get(payload.modId()).orElse(null);
        if (entry == null) {
            reply(context, payload, ConfigResultPayload.Status.UNKNOWN_MOD,
                    "No server config handler is registered for " + payload.modId());
            return;
        }

        // Passing the wildcard entry to the generic apply binds its codec and handler to one T, so
        // the parsed value can be handed to the handler.
        apply(payload, context, entry);
    }

    private static <T> void apply(
            ConfigSubmitPayload payload,
            ServerPlayNetworking.Context context,
            MebahelServerConfigRegistry.Entry<T> entry) {
        T submitted;
        try {
            // Malformed JSON makes JsonParser throw, and a codec failure leaves result() empty and
            // becomes IllegalArgumentException; both land in the catch and send their message back
            // as VALIDATION_ERROR.
            submitted = entry.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(payload.configJson()))
                    .result()
                    .orElseThrow(() -> new IllegalArgumentException("Invalid config data"));
        } catch (RuntimeException exception) {
            reply(context, payload, ConfigResultPayload.Status.VALIDATION_ERROR, exception.getMessage());
            return;
        }

        ValidationResult validation;
        try {
            validation = entry.handler().validate(submitted);
        } catch (RuntimeException exception) {
            RalroVex.LOGGER.error("Config validation failed for {}", payload.modId(), exception);
            reply(context, payload, ConfigResultPayload.Status.SERVER_ERROR,
                    "The server could not validate this configuration.");
            return;
        }
        if (!validation.valid()) {
            reply(context, payload, ConfigResultPayload.Status.VALIDATION_ERROR, validation.message());
            return;
        }

        // The snapshot is taken before anything changes, so if current() throws, the config is
        // still untouched.
        T previous;
        try {
            previous = entry.handler().current();
        } catch (RuntimeException exception) {
            RalroVex.LOGGER.error("Could not snapshot config for {}", payload.modId(), exception);
            reply(context, payload, ConfigResultPayload.Status.SERVER_ERROR,
                    "The server could not read the current configuration.");
            return;
        }

        // SUCCESS is sent only after reload returns; the rollback below re-applies and saves the
        // snapshot but does not call reload.
        try {
            entry.handler().apply(submitted);
            entry.handler().save();
            entry.handler().reload(context.player().field_13995);
            reply(context, payload, ConfigResultPayload.Status.SUCCESS, "");
        } catch (Exception exception) {
            // Roll back to the previous config if applying, saving or reloading fails
            try {
                entry.handler().apply(previous);
                entry.handler().save();
            } catch (Exception rollbackException) {
                // Attached to the original exception, so a failed rollback is logged together with
                // the failure that caused it.
                exception.addSuppressed(rollbackException);
            }
            RalroVex.LOGGER.error("Failed to apply config for {}", payload.modId(), exception);
            reply(context, payload, ConfigResultPayload.Status.SERVER_ERROR,
                    "The server could not save this configuration.");
        }
    }

    private static void reply(
            ServerPlayNetworking.Context context,
            ConfigSubmitPayload request,
            ConfigResultPayload.Status status,
            String message) {
        // Sends to the submitting player with the request's requestId and turns a null message,
        // such as a null validation message, into an empty string.
        ServerPlayNetworking.send(
                context.player(),
                new ConfigResultPayload(request.requestId(), status, message == null ? "" : message));
    }
}

package net.ralrovex.config;

/**
 * What a handler's validate returns: whether the value may be applied, and why not when it may not.
 */
public record ValidationResult(boolean valid, String message) {
}

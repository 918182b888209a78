// Stand-in for Minecraft's MutableText: a literal, or a key translated through class_2477 when read.
package net.minecraft;

public record class_5250(String value, boolean translatable) implements class_2561 {
	@Override
	public String getString() {
		return translatable ? class_2477.method_10517().method_48307(value) : value;
	}
}

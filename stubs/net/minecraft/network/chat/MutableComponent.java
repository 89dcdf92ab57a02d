// Stand-in for Minecraft's MutableComponent: its text, then its style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private String style = "";
	private String color = "";

	MutableComponent(String text) {
		this.text = text;
	}

	public MutableComponent withStyle(ChatFormatting format) {
		style = " {" + format.name().toLowerCase() + "}";
		return this;
	}

	public MutableComponent withColor(int color) {
		this.color = String.format(" {color #%06X}", color);
		return this;
	}

	@Override
	public String toString() {
		// Minecraft's toString differs; this one gives text, then " {bold}", then " {color
		// #RRGGBB}".
		return text + style + color;
	}
}

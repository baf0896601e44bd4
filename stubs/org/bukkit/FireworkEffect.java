// Stand-in for the Bukkit API (stubs/), not the real one: the look of a firework's burst.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type {
		BALL, BURST
	}

	private final Type type;
	private final List<Color> colors, fadeColors;
	private final boolean trail, flicker;

	private FireworkEffect(Builder b) {
		type = b.type;
		colors = new ArrayList<>(b.colors);
		fadeColors = new ArrayList<>(b.fadeColors);
		trail = b.trail;
		flicker = b.flicker;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return type + " " + colors + " fading to " + fadeColors + (trail ? ", trail" : "") + (flicker ? ", flicker" : "");
	}

	public static final class Builder {
		private Type type = Type.BALL;
		private final List<Color> colors = new ArrayList<>(), fadeColors = new ArrayList<>();
		private boolean trail, flicker;

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder withFade(Color color) {
			fadeColors.add(color);
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		/**
		 * Builds even with no colour added, unlike Bukkit, whose FireworkEffect refuses to be made
		 * without a colour.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(this);
		}
	}
}

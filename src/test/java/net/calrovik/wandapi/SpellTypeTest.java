package net.calrovik.wandapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.junit.Test;

public class SpellTypeTest extends ServerTestBase {

	/**
	 * Splits the output on any line break and keeps the lines that begin with start, in print
	 * order.
	 */
	private static List<String> lines(String out, String start) {
		return Arrays.stream(out.split("\\R")).filter(l -> l.startsWith(start)).collect(Collectors.toList());
	}

	@Test
	public void leapLaunchesThePlayerWithTheEffectEachIntervalUntilLanding() throws Exception {
		// Pitch -45 tilts the view up, since pitch 90 is straight down, so the leap goes forward
		// and upward.
		type("look 0 -45");
		String out = cast(p -> WandMaker.getSpellTypeManager().makeLeap(p, 3, loc -> loc.getWorld().playEffect(loc, Effect.SMOKE, 0), 1));
		List<String> effects = lines(out, "effect SMOKE");
		assertTrue(player.isOnGround());
		assertTrue(player.getLocation().getZ() > 5);
		// About 18 ticks in the air, an effect every third, and one more where the player lands.
		assertTrue(effects.size() > 4 && effects.size() < 9);
		// The final effect plays where the player landed.
		assertEquals("effect SMOKE 0 at " + player.getLocation(), effects.get(effects.size() - 1));
		// No task is still scheduled once the player has landed.
		assertEquals(0, server.tick());
	}

	@Test
	public void sparkPlaysBothEffectsAtTheBlockLookedAt() throws Exception {
		world.getBlockAt(0, 65, 5).setType(Material.STONE);
		String out = cast(p -> WandMaker.getSpellTypeManager().makeSpark(p, 20, loc -> loc.getWorld().playEffect(loc, Effect.SMOKE, 1), loc -> loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 2)));
		// Both effects use the block's integer location.
		assertTrue(out.contains("effect SMOKE 1 at world(0.0, 65.0, 5.0)"));
		assertTrue(out.contains("effect ENDER_SIGNAL 2 at world(0.0, 65.0, 5.0)"));
	}

	private String trail(int maxDistance) throws Exception {
		return cast(p -> WandMaker.getSpellTypeManager().makeTrail(p, 1, maxDistance, 1, loc -> loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 0), loc -> loc.getWorld().playEffect(loc, Effect.SMOKE, 0)));
	}

	@Test
	public void trailPlaysAlongTheLineOfSightForMaxDistancePlusOneSpots() throws Exception {
		String out = trail(2);
		// With maxDistance 2 there are three spots, two blocks apart at z 7, 9 and 11, all at y
		// 65.
		assertEquals(Arrays.asList("effect SMOKE 0 at world(0.0, 65.0, 7.0)", "effect SMOKE 0 at world(0.0, 65.0, 9.0)", "effect SMOKE 0 at world(0.0, 65.0, 11.0)"), lines(out, "effect SMOKE"));
		assertEquals(3, lines(out, "effect ENDER_SIGNAL 0 at").size());
	}

	@Test
	public void trailEndsAtTheFirstSolidBlock() throws Exception {
		world.getBlockAt(0, 65, 10).setType(Material.STONE);
		// The stone at z 10 ends the trail after the spots at z 7 and 9, well short of maxDistance
		// 10.
		assertEquals(2, lines(trail(10), "effect SMOKE").size());
	}
}

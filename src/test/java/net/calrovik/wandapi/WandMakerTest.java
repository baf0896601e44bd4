package net.calrovik.wandapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.Firework;
import org.bukkit.entity.LivingEntity;
import org.junit.Test;

public class WandMakerTest extends ServerTestBase {

	@Test
	public void playFireworkBurstsWithTheTypeAndColoursAtTheLocation() {
		printed();
		WandMaker.playFirework(new Location(world, 1, 70, 2), FireworkEffect.Type.BURST, Color.RED, Color.YELLOW, true, false);
		// Red is the colour and yellow the fade, and the true and false give a trail without
		// flicker.
		assertTrue(printed().contains("firework bursts at world(1.0, 70.0, 2.0): [BURST [#FF0000] fading to [#FFFF00], trail]"));
	}

	@Test
	public void getEntitiesWithinTheRadiusExclusiveAndGetMonstersWithinThreeInclusive() {
		Location center = new Location(world, 0.5, 64, 10.5);
		world.spawn(center, Firework.class);
		LivingEntity one = world.spawn(new Location(world, 0.5, 64, 11.5), LivingEntity.class);
		LivingEntity two = world.spawn(new Location(world, 0.5, 64, 12.5), LivingEntity.class);
		LivingEntity three = world.spawn(new Location(world, 0.5, 64, 13.5), LivingEntity.class);
		world.spawn(new Location(world, 0.5, 64, 14), LivingEntity.class);
		// Around z 10.5 the living entities lie 1, 2, 3 and 3.5 away, so radius 2 keeps only the
		// one at distance 1, and the firework at the centre is not returned.
		assertEquals(Arrays.asList(one), plugin.getEntities(2, center));
		// getMonsters keeps distance 3 but not 3.5.
		assertEquals(Arrays.asList(one, two, three), WandMaker.getMonsters(center));
	}
}

/*
 * Fires click and sneak input at the loaded plug-in and checks how a held wand selects and casts
 * its bound spells. Right-click steps the selection forward, or backward while sneaking, and wraps
 * at both ends; left-click casts the selected spell; selected() pulls the spell names out of the
 * select messages in order.
 */
package net.calrovik.wandapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class InteractTest extends ServerTestBase {

	/** The spells named by the select messages in what the lines printed. */
	private List<String> selected(String... lines) throws Exception {
		List<String> names = new ArrayList<>();
		// Each match adds the word before the message's full stop, so the list keeps the order in
		// which the selections were made.
		Matcher m = Pattern.compile("You have selected a new spell: (\\w+)\\.").matcher(type(lines));
		while (m.find())
			names.add(m.group(1));
		return names;
	}

	@Test
	public void rightClickSelectsTheNextSpellAndIsCancelled() throws Exception {
		hold(new Alpha(), new Beta());
		type("/wm bind alpha", "/wm bind beta");
		wand.setBlockbreak(Material.REDSTONE_BLOCK);
		// Empties the capture so that out holds only what the click below prints.
		printed();
		// The event is built by hand because the console only sends air clicks, and keeping it
		// lets the test read its cancelled flag.
		PlayerInteractEvent click = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK);
		server.getPluginManager().callEvent(click);
		String out = printed();
		// 152 is REDSTONE_BLOCK's id in the stub Material, so the blockbreak material goes out as
		// step-sound data at the player's location.
		assertTrue(out.contains("effect STEP_SOUND 152 at world(0.5, 64.0, 0.5)"));
		assertTrue(out.contains("to Alex: [WM] You have selected a new spell: Beta."));
		assertTrue(click.isCancelled());
	}

	@Test
	public void leftClickCastsTheSelectedSpell() throws Exception {
		hold(new Alpha(), new Beta());
		type("/wm bind alpha", "/wm bind beta");
		String out = type("left");
		assertTrue(out.contains("to Alex: Alpha cast"));
		assertFalse(out.contains("Beta cast"));
	}

	@Test
	public void aStackOfTwoWandsBindsAndCasts() throws Exception {
		hold(new Alpha());
		// hold already gave one wand, so a second getwand makes the stack in hand two.
		type("/wm getwand testwand");
		assertEquals(2, player.getItemInHand().getAmount());
		assertTrue(type("/wm bind alpha", "left").contains("to Alex: Alpha cast"));
	}

	@Test
	public void anotherItemWithTheWandsNameIsNoWand() {
		ItemStack stone = new ItemStack(Material.STONE);
		stone.setItemMeta(wand.getWand().getItemMeta());
		player.getInventory().addItem(stone);
		// The server logs a listener's failure to standard error.
		PrintStream stderr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err, true));
		// The stone carries the wand's name but not its material, and the click must pass without
		// the listener failing.
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		System.setErr(stderr);
		assertEquals("", err.toString());
	}

	@Test
	public void rightClickWithNothingBoundSaysSo() throws Exception {
		hold(new Alpha());
		assertTrue(type("right").contains("You haven't bound any spells yet, please bind first before casting."));
	}

	@Test
	public void steppingWrapsForwardAndSneakingBackward() throws Exception {
		hold(new Alpha(), new Beta(), new Gamma());
		type("/wm bind alpha", "/wm bind beta", "/wm bind gamma");
		assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), selected("right", "right", "right"));
		// Sneaking turns the step backward: from Alpha, where the wrap left it, to Gamma and then
		// Beta.
		assertEquals(Arrays.asList("Gamma", "Beta"), selected("sneak", "right", "right"));
	}

	@Test
	public void oneBoundSpellStaysSelected() throws Exception {
		hold(new Alpha(), new Beta());
		type("/wm bind alpha");
		assertEquals(Arrays.asList("Alpha", "Alpha"), selected("right", "sneak", "right"));
	}

	@Test
	public void unbindClearsTheSelection() throws Exception {
		hold(new Alpha(), new Beta(), new Gamma());
		type("/wm bind alpha", "/wm bind beta", "/wm bind gamma", "right");
		type("/wm unbind gamma");
		// Beta was selected, yet after Gamma is unbound the left-click casts Alpha, the first
		// bound spell.
		assertTrue(type("left").contains("to Alex: Alpha cast"));
	}
}

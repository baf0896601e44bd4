package net.calrovik.wandapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandTest extends ServerTestBase {

	@Test
	public void enablesFromPluginYmlAndBothCommandsReachTheExecutor() throws Exception {
		assertSame(plugin, WandMaker.getMain());
		assertTrue(type("/wandmaker").contains("to Alex: [WM] WandMaker is an API, made by:"));
		assertTrue(type("/wm").contains("to Alex: [WM] WandMaker is an API, made by:"));
	}

	@Test
	public void creditsGoToPlayerAndConsole() throws Exception {
		// A line with a slash comes from Alex and one without comes from the console, so the
		// credits must reach both senders.
		String out = type("/wm", "wm");
		assertTrue(out.contains("to Alex: [WM] Developer: wanddev."));
		assertTrue(out.contains("to console: [WM] Developer: wanddev."));
	}

	@Test
	public void getwandPutsTheWandInHandMatchedWithoutColourAndCase() throws Exception {
		// The wand was registered as gold-coloured "TestWand", so asking for "TESTWAND" only works
		// if the name is compared without colour codes and case.
		String out = type("op", "/wm getwand TESTWAND");
		assertTrue(out.contains("to Alex: [WM] The TestWand has been added to your inventory."));
		assertEquals(wand.getWand(), player.getItemInHand());
	}

	@Test
	public void bindOneSpellAndAll() throws Exception {
		hold(new Alpha(), new Beta());
		assertTrue(type("/wm bind alpha").contains("Succesfully bound the spell Alpha to your wand."));
		assertTrue(type("/wm bind all").contains("Succesfully bound all spells."));
		assertEquals(2, bound().size());
	}

	@Test
	public void unbindOneSpellAndAll() throws Exception {
		hold(new Alpha(), new Beta());
		// Binding all twice still leaves only Beta after Alpha is unbound, so a repeated bind adds
		// no second copy.
		type("/wm bind all", "/wm bind all");
		assertTrue(type("/wm unbind ALPHA").contains("Succesfully unbound the spell Alpha from your wand."));
		assertEquals(1, bound().size());
		assertTrue(bound().get(0) instanceof Beta);
		assertTrue(type("/wm unbind all").contains("Succesfully unbound all spells."));
		assertTrue(type("right").contains("You haven't bound any spells yet"));
	}

	@Test
	public void getwandRefusals() throws Exception {
		assertTrue(type("/wm getwand testwand").contains("You have no permissions for doing that!"));
		assertNull(player.getItemInHand());
		type("op");
		assertTrue(type("/wm getwand").contains("Correct usage: /wm getwand <wandname>"));
		assertTrue(type("/wm getwand otherwand").contains("has not been found in the WM Database."));
		assertNull(player.getItemInHand());
		// Without a slash the line is the console's, and getwand prints nothing back to it.
		assertEquals("", type("wm getwand testwand"));
	}

	@Test
	public void bindAndUnbindRefusals() throws Exception {
		hold(new Alpha());
		assertTrue(type("/wm bind delta").contains("The spell you tried to bind was not found"));
		assertTrue(type("/wm unbind delta").contains("The spell you tried to unbind was not found"));
		assertTrue(type("/wm bind").contains("Correct usage: /wm bind <spellname>"));
	}
}

/*
 * Per-player record of spell bindings keyed by wand display name: usedWands keeps the ordered
 * bound spell names and currentSpell the selected one. Names are simple class names, turned back
 * into Spell objects by matching the wand's registeredSpells. getNextSpell and getPreviousSpell
 * cycle through the bound list with wraparound and store the new selection. Those two and
 * getBoundSpells need a usedWands entry for the wand, and cycling also needs a currentSpell entry;
 * hasBoundSpells seeds that entry with the first bound name.
 */
package net.calrovik.wandapi.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrovik.wandapi.Spell;
import net.calrovik.wandapi.Wand;

import org.bukkit.entity.Player;

public class UserDatabase {

	/**
	 * List order is bind order and sets the cycle order; bindSpell keeps names unique and
	 * unbindSpell drops a list once it empties.
	 */
	public Map<String, List<String>> usedWands = new HashMap<>();
	public Map<String, String> currentSpell = new HashMap<>();
	Player p;

	public UserDatabase(Player p) {
		this.p = p;
	}

	/**
	 * Returns null if the wand has no selection or the stored name matches no registered spell.
	 */
	public Spell getCurrentSpell(Wand w) {
		return stringToSpell(currentSpell.get(w.getName()),w);
	}
	/**
	 * A null name never matches, so it yields null.
	 */
	private Spell stringToSpell(String string, Wand w) {
		for (Spell spell : w.registeredSpells) {
			if (spell.getClass().getSimpleName().equals(string)) {
				return spell;
			}
		}
		return null;
	}
	public Spell getNextSpell(Wand w) {
		// A lone bound spell is returned without touching currentSpell.
		if(usedWands.get(w.getName()).size() == 1) {
			//Only 1 spell.
			return stringToSpell(usedWands.get(w.getName()).get(0),w);
		}
		// With [A, B, C] bound and C selected, C is last, so the selection wraps to A.
		if (isLastForward(w,stringToSpell(currentSpell.get(w.getName()),w))) {
			//The next spell is the first spell.
			Spell spell = stringToSpell(usedWands.get(w.getName()).get(0),w);
			currentSpell.put(w.getName(), spell.getClass().getSimpleName());
			return spell;
		}
		// With A selected, indexOf gives 0 and the next index is 1, so B becomes current.
		int nextSpellNumber = usedWands.get(w.getName()).indexOf(currentSpell.get(w.getName())) + 1;
		//The next spell is the following one in the bound list.
		Spell nextSpell = stringToSpell(usedWands.get(w.getName()).get(nextSpellNumber),w);
		currentSpell.put(w.getName(), nextSpell.getClass().getSimpleName());
		return nextSpell;
	}
	public boolean isLastForward(Wand w, Spell spell) {
		// Probes the slot after the spell's position; get throws when that slot is past the end. A
		// spell not in the list gives index -1, so slot 0 is probed and false comes back for any
		// non-empty list.
		int n = usedWands.get(w.getName()).indexOf(spell.getClass().getSimpleName()) + 1;
		try {
			usedWands.get(w.getName()).get(n);
			return false;
		} catch (IndexOutOfBoundsException ex) {
			return true;
		}
	}
	public Spell getPreviousSpell(Wand w) {
		if(usedWands.get(w.getName()).size() == 1) {
			//Only 1 spell.
			return stringToSpell(usedWands.get(w.getName()).get(0),w);
		}
		// With [A, B, C] bound and A selected, there is no slot before A, so the selection wraps
		// to C.
		if (isLastBackward(w,stringToSpell(currentSpell.get(w.getName()),w))) {
			//The previous spell is the last spell.
			Spell spell = stringToSpell(usedWands.get(w.getName()).get(usedWands.get(w.getName()).size() - 1),w);
			currentSpell.put(w.getName(), spell.getClass().getSimpleName());
			return spell;
		}
		int previousSpellNumber = usedWands.get(w.getName()).indexOf(currentSpell.get(w.getName())) - 1;
		//The previous spell is the preceding one in the bound list.
		Spell previousSpell = stringToSpell(usedWands.get(w.getName()).get(previousSpellNumber),w);
		currentSpell.put(w.getName(), previousSpell.getClass().getSimpleName());
		return previousSpell;
	}
	public boolean isLastBackward(Wand w, Spell spell) {
		// A spell not in the list gives -1, so slot -2 is probed and true comes back.
		int currentNumber = usedWands.get(w.getName()).indexOf(spell.getClass().getSimpleName());
		int n = currentNumber - 1;
		try {
			usedWands.get(w.getName()).get(n);
			return false;
		} catch (IndexOutOfBoundsException ex) {
			return true;
		}
	}
	public void unbindSpell(Wand w, Spell spell) {
		// Only a name actually bound to this wand is removed.
		if(usedWands.containsKey(w.getName()) && usedWands.get(w.getName()).contains(spell.getClass().getSimpleName())) {
			List<String> spells = usedWands.get(w.getName());
			spells.remove(spell.getClass().getSimpleName());
			usedWands.put(w.getName(), spells);
			// An emptied list is dropped, so hasBoundSpells reports false after the last unbind.
			if (usedWands.get(w.getName()).isEmpty()) {
				usedWands.remove(w.getName());
			}
		}
		// The selection is cleared on every call, even when nothing was removed, so the next
		// hasBoundSpells picks the first remaining name.
		if (currentSpell.containsKey(w.getName())) {
			currentSpell.remove(w.getName());
		}
	}

	/**
	 * Appends at the end unless the name is already bound; the first bind creates the list. The
	 * selection is not changed.
	 */
	public void bindSpell(Wand w, Spell spell) {
		if(usedWands.containsKey(w.getName())){
			List<String> spellList = usedWands.get(w.getName());
			if (!spellList.contains(spell.getClass().getSimpleName()))
				spellList.add(spell.getClass().getSimpleName());
			usedWands.put(w.getName(), spellList);
		} else {
			List<String> spellList = new ArrayList<>();
			spellList.add(spell.getClass().getSimpleName());
			usedWands.put(w.getName(), spellList);
		}
	}
	/**
	 * Existing selection wins; otherwise the first bound name is selected, so the check can change
	 * state.
	 */
	public boolean hasBoundSpells(Wand w) {
		if (currentSpell.containsKey(w.getName())) {
			return true;
		} else if (usedWands.containsKey(w.getName())) {
			currentSpell.put(w.getName(), usedWands.get(w.getName()).get(0));
			return true;
		} else {
			return false;
		}
	}
	public boolean hasBound(Wand w, Spell spell) {
		// Compares resolved Spell objects with List.contains, so equals on the spell decides.
		if (getBoundSpells(w).contains(spell)) {
			return true;
		} else {
			return false;
		}
	}
	
	public List<Spell> getBoundSpells(Wand w) {
		List<Spell> boundSpells = new ArrayList<>();
		// A stored name that no longer matches a registered spell adds a null entry.
		for (String searchSpell : usedWands.get(w.getName())) {
			boundSpells.add(stringToSpell(searchSpell,w));
		}
		return boundSpells;
	}
	
	public Player getPlayer() {
		return p;
	}
	public String getPlayerName() {
		return p.getName();
	}
	
}

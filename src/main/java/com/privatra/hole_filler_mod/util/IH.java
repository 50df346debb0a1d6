/*
 * Provides inventory helpers for checking, removing, adding and dropping items one unit at a time.
 * Removal picks the matching slot with the fewest items. Adding picks the fullest stack with room,
 * then the first empty slot, and the slot is chosen again for every unit. Every method with a
 * creative flag returns at once when it is set, reporting success without touching an inventory.
 * Several checks and takes do the same for class_1802.field_8831 when the server's allow_free_dirt
 * setting is on. List forms walk the inventories in order, pass each one the amount still missing,
 * and stop once the amount is met.
 */
package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data_types.OneWayBlocks;
import com.privatra.hole_filler_mod.data_types.SimilarBlockPattern;
import com.privatra.hole_filler_mod.data_types.SimilarBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;

public class IH {
    /**
     * Removes one unit from the player's inventory, using method_31549().field_7477 as the
     * creative flag, and returns whether it succeeded.
     */
    public static boolean TakeFromPlayer(class_1657 player, class_1792 item) {
        return Take(player.method_31548(), item, player.method_31549().field_7477, false);
    }

    // best slot for taking items from an inventory
    public static int GetBestSlotForTaking(class_1263 inv, class_1792 item) {
        if (inv == null) {
            return -1;
        }

        // With free dirt enabled the result is slot 0, even when that slot holds something else.
        if (item == class_1802.field_8831 && HfmConfig.GetServerData().server_enforced.allow_free_dirt.value) {
            return 0;
        }

        int bestSlot = -1;
        int lowestCount = Integer.MAX_VALUE;
        for (int i = 0; i < inv.method_5439(); ++i) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7909() == item) {
                // take from the slot with the fewest items first
                if (stack.method_7947() < lowestCount) {
                    // Strict less-than keeps the earliest slot among ties: count 3 in slot 2 and
                    // count 3 in slot 7 give slot 2.
                    bestSlot = i;
                    lowestCount = stack.method_7947();
                }
            }
        }
        return bestSlot;
    }

    public static boolean PlayerHas(class_1657 player, class_1792 item) {
        return Has(player.method_31548(), item, player.method_31549().field_7477);
    }

    /**
     * Sums matching counts across all inventories and stops once the total reaches amount, with no
     * free-dirt shortcut. The total is only compared after a matching slot, so an amount of 0
     * still needs one match.
     */
    public static boolean Has(List<class_1263> invs, class_1792 item, int amount, boolean creative) {
        if (creative) {
            return true;
        }

        int count = 0;
        for (class_1263 inv : invs) {
            for (int i = 0; i < inv.method_5439(); ++i) {
                class_1799 stack = inv.method_5438(i);
                if (stack.method_7909() == item) {
                    count += stack.method_7947();
                    if (count >= amount) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean Has(class_1263 inv, class_1792 item, int amount, boolean creative) {
        if (creative) {
            return true;
        }

        int count = 0;
        for (int i = 0; i < inv.method_5439(); ++i) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7909() == item) {
                count += stack.method_7947();
                if (count >= amount) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Without an amount, a single item is enough. For a block item the check widens to every block
     * SimilarBlocks lists for it, so holding a similar block counts. An item whose
     * class_2248.method_9503 gives class_2246.field_10124 is looked up directly.
     */
    public static boolean Has(class_1263 inv, class_1792 item, boolean creative) {
        if (creative) {
            return true;
        }

        if (item == class_1802.field_8831 && HfmConfig.GetServerData().server_enforced.allow_free_dirt.value) {
            return true;
        }

        class_2248 block = class_2248.method_9503(item);
        if (block == class_2246.field_10124) {
            return GetBestSlotForTaking(inv, item) != -1;
        }

        SimilarBlockPattern pattern = SimilarBlocks.Get(block);
        List<class_2248> blocks = pattern.GetBlocks(block);

        for (class_2248 b : blocks) {
            if (GetBestSlotForTaking(inv, b.method_8389()) != -1) {
                return true;
            }
        }
        return false;
    }

    // Take amount from Inventories without taking too many.
    public static int Take(List<class_1263> invs, class_1792 item, int amount, boolean creative, boolean simulate) {
        if (creative) {
            return amount;
        }
        
        if (item == class_1802.field_8831 && HfmConfig.GetServerData().server_enforced.allow_free_dirt.value) {
            return amount;
        }

        // Each inventory is asked only for what is still missing: with amount 10 and 6 taken from
        // the first, the second is asked for 4. The result can fall short of amount.
        int taken = 0;
        for (var inv : invs) {
            taken += Take(inv, item, amount - taken, creative, simulate);
            if (taken >= amount) {
                break;
            }
        }
        return taken;
    } 

    // Take specified amount if possible. return amount actually taken
    static int Take(class_1263 inv, class_1792 item, int amount, boolean creative, boolean simulate) {
        if (creative) {
            return amount;
        }
        int taken = 0;
        // A simulated take drains nothing, so it counts what the inventory holds, up to amount.
        if (simulate && inv != null) {
            for (int i = 0; i < inv.method_5439() && taken < amount; ++i) {
                class_1799 stack = inv.method_5438(i);
                if (stack.method_7909() == item) {
                    taken = Math.min(amount, taken + stack.method_7947());
                }
            }
            return taken;
        }
        // Removes one unit per round and picks the slot again each time, so the smallest stacks
        // empty first. The loop stops early when nothing matches.
        for (int i = 0; i < amount; ++i) {
            int slot = GetBestSlotForTaking(inv, item);
            if (slot == -1) {
                break;
            }

            class_1799 stack = inv.method_5438(slot);
            if (!simulate) {
                stack.method_7934(1);
            }
            ++taken;
        }
        
        return taken;
    }
    
    static boolean Take(class_1263 inv, class_1792 item, boolean creative, boolean simulate) {
        if (creative) {
            return true;
        }

        if (item == class_1802.field_8831 && HfmConfig.GetServerData().server_enforced.allow_free_dirt.value) {
            return true;
        }

        if (inv == null) {
            return false;
        }

        int slot = GetBestSlotForTaking(inv, item);
        if (slot == -1) {
            return false;
        }
        class_1799 stack = inv.method_5438(slot);
        if (!simulate) {
            stack.method_7934(1);
        }
        return true;
    }

    /**
     * Inventories are tried first and choices second, so the first inventory holding any choice
     * wins, even if a later inventory holds block itself. One unit of the winning item is removed
     * unless simulate is set, and null means nothing matched. In creative, block itself is
     * returned without consulting the choices.
     */
    public static class_2248 TryTakeSimilarBlock(List<class_1263> invs, class_2248 block, boolean creative, boolean simulate) {
        if (creative) {
            return block;
        }

        if (block == null) {
            return null;
        }

        List<class_2248> blockChoices = GetBlockChoices(block);
        for (var inv : invs) {
            if (inv == null) {
                continue;
            }

            // This loop term may need work.
            for (int i = 0; i < blockChoices.size(); ++i) {
                class_2248 b = blockChoices.get(i);
                class_1792 item = b.method_8389();
                if (Take(inv, item, creative, simulate)) {
                    return b;
                }
            }
        }
        return null;
    }

    // return reasonably close to block in terms of similarity
    static List<class_2248> GetBlockChoices(class_2248 block) {
        // Maps the block through OneWayBlocks.Get before the similarity lookup, so the choices are
        // those of the mapped block.
        block = OneWayBlocks.Get(block);
        SimilarBlockPattern similarBlockPattern = SimilarBlocks.Get(block);
        return similarBlockPattern.GetBlocks(block);
    }
    
    /**
     * With room left in stacks of 10 and 30 of this item, the stack of 30 is chosen. A result of
     * -1 means no stack has room and no slot is empty.
     */
    public static int GetBestSlotForAdding(class_1263 inv, class_1792 item) {
        int bestSlot = -1;
        int firstEmptySlot = -1;
        int highestCount = -1;

        // Prefer the fullest stack of this item that still has room, otherwise the first empty slot.
        for (int i = 0; i < inv.method_5439(); ++i) {
            class_1799 itemInSlot = inv.method_5438(i);
            if (itemInSlot.method_7960() && firstEmptySlot == -1) {
                firstEmptySlot = i;
            }

            if (itemInSlot.method_31574(item) && itemInSlot.method_7947() < itemInSlot.method_7914()) {
                int count = itemInSlot.method_7947();
                if (count > highestCount) {
                    highestCount = count;
                    bestSlot = i;
                }
            }
        }
        return bestSlot == -1 ? firstEmptySlot : bestSlot;
    }

    public static boolean Add(class_1263 inv, class_1792 item, boolean creative, boolean simulate) {
        // this if statement may need to be changed up since it should be up to the caller to decide?
        if (simulate) {
            return true;
        }

        if (creative) {
            return true;
        }

        int slot = GetBestSlotForAdding(inv, item);
        if (slot == -1) {
            return false;
        }
        class_1799 stack = inv.method_5438(slot);
        if (stack.method_7960()) {
            inv.method_5447(slot, new class_1799(item));
        } else {
            stack.method_7933(1);
        }
        return true;
    }

    // return amount added
    public static int Add(class_1263 inv, class_1792 item, int amount, boolean creative, boolean simulate) {
        if (creative) {
            return amount;
        }
        int added = 0;
        // Adds one unit at a time and picks the slot again for each, so once a stack fills, the
        // next unit goes to another slot. Units that fail are simply not counted.
        for (int i = 0; i < amount; ++i) {
            if (Add(inv, item, creative, simulate)) {
                ++added;
            }
        }
        return added;
    }

    // duplicate method, still needs generics
    // return amount added
    public static int Add(List<class_1263> invs, class_1792 item, int amount, boolean creative, boolean simulate) {
        if (creative) {
            return amount;
        }

        int added = 0;
        for (class_1263 inv : invs) {
            // Null inventories are skipped, and each later one is asked only for the amount still
            // missing.
            if (inv == null) {
                continue;
            }

            added += Add(inv, item, amount - added, creative, simulate);
            if (added >= amount) {
                break;
            }
        }
        return added;
    }

    public static void AddOrDropAtFeet(class_1657 player, List<class_1263> invs, class_1792 item, int amount, boolean creative, boolean simulate) {
		if (creative) {
			return;
		}

        // A null list becomes an empty one, so nothing is added and the whole amount is dropped.
        // In simulate mode Add reports everything as added, so nothing drops.
        if (invs == null) {
            invs = new ArrayList<class_1263>();
        }

		int added = Add(invs, item, amount, creative, simulate);
		if (added < amount) {
			DropAtFeet(player, item, amount - added);
		}
	}

    public static void DropAtFeet(class_1657 player, class_1792 item, int amount) {
        if (player == null) {
            return;
        }
        // Drops in chunks of at most item.method_7882(): 100 units with a limit of 64 spawn 64,
        // then 36. Each chunk is a new class_1542 at the player's coordinates in
        // player.method_73183(), and an amount of 0 or less drops nothing.
        for (int remaining = amount; remaining > 0;) {
            // can't drop more than a max stack at a time.
            int dropAmount = Math.min(remaining, item.method_7882());
            player.method_73183().method_8649(
                new class_1542(
                    player.method_73183(),
                    player.method_23317(),
                    player.method_23318(),
                    player.method_23321(),
                    new class_1799(item, dropAmount)
                )
            );
            remaining -= dropAmount;
        } 
    }
}

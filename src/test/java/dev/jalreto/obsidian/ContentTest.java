/*
 * Checks what loading the built mod produces: registry contents and their order, the ObjectHolder
 * fields, the item group, the block's drop, the tool and armour repair ingredients and armour
 * values, and the apple's effects and its procedure's handling of a missing entity. ModTest loads
 * the mod once before these tests, and each test then reads the shared registries and static
 * holders.
 */
package dev.jalreto.obsidian;

import static org.junit.jupiter.api.Assertions.*;

import dev.jalreto.obsidian.block.ReinforcedobsidianBlock;
import dev.jalreto.obsidian.item.*;
import dev.jalreto.obsidian.itemgroup.ObsidianmodItemGroup;
import dev.jalreto.obsidian.procedures.ObsidianappleFoodEatenProcedure;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.potion.*;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.Test;

class ContentTest extends ModTest {
	/**
	 * Vanilla obsidian, used to probe each tool tier's and armour material's repair ingredient.
	 */
	private final ItemStack obsidian = new ItemStack(Blocks.field_150343_Z, 1);

	private static String paths(IForgeRegistry<?> registry) {
		// Gives the keys in registry iteration order with the mod's namespace removed, so
		// obsidian_mod_remake:obsidianapple becomes obsidianapple, while keys in other namespaces
		// stay whole.
		return registry.getEntries().keySet().stream().map(key -> key.toString().replace("obsidian_mod_remake:", "")).collect(Collectors.toList()).toString();
	}

	@Test
	void loadRegistersEverythingInSortOrderAndFillsEveryHolder() {
		assertEquals("[reinforcedobsidian]", paths(ForgeRegistries.BLOCKS));
		// The block's item comes first and the apple, with sort id 34, comes last, so changing a
		// sort id reorders this expected list.
		assertEquals("[reinforcedobsidian, obsidianbow, obsidian_pickaxe, obsidian_axe, obsidian_sword, obsidian_shovel, obsidian_hoe, obsidian_armor_helmet, obsidian_armor_chestplate, obsidian_armor_leggings, "
				+ "obsidian_armor_boots, obsidianapple]", paths(ForgeRegistries.ITEMS));
		assertEquals("[entitybulletobsidianbow]", paths(ForgeRegistries.ENTITIES));
		// A null here means nothing was registered under the name the holder's ObjectHolder gives.
		for (Object holder : new Object[]{ReinforcedobsidianBlock.block, ObsidianbowItem.item, ObsidianbowItem.arrow, ObsidianPickaxeItem.item, ObsidianAxeItem.item, ObsidianSwordItem.item, ObsidianShovelItem.item,
				ObsidianHoeItem.item, ObsidianArmorItem.helmet, ObsidianArmorItem.body, ObsidianArmorItem.legs, ObsidianArmorItem.boots, ObsidianappleItem.item})
			assertNotNull(holder);
	}

	@Test
	void tabShowsObsidianAndHoldsEveryItem() {
		assertEquals("minecraft:obsidian", ObsidianmodItemGroup.tab.func_78016_d().func_77973_b().getRegistryName().toString());
		// Covers every registered item, the block's own item included, and compares the group by
		// identity.
		ForgeRegistries.ITEMS.getEntries().values().forEach(item -> assertSame(ObsidianmodItemGroup.tab, item.getGroup()));
	}

	@Test
	void reinforcedObsidianWithNoLootTableDropsOneOfItself() {
		// Block's own func_220076_a returns an empty list, so this single stack has to come from
		// ReinforcedobsidianBlock's override.
		List<ItemStack> drops = ReinforcedobsidianBlock.block.func_220076_a(new BlockState(), new LootContext.Builder());
		assertEquals(1, drops.size());
		assertEquals("obsidian_mod_remake:reinforcedobsidian", drops.get(0).func_77973_b().getRegistryName().toString());
		assertEquals(1, drops.get(0).func_190916_E());
	}

	@Test
	void toolsAreOfTheirKindsAndRepairedWithObsidian() {
		assertTrue(ObsidianPickaxeItem.item instanceof PickaxeItem && ObsidianAxeItem.item instanceof AxeItem && ObsidianShovelItem.item instanceof ShovelItem && ObsidianHoeItem.item instanceof HoeItem
				&& ObsidianSwordItem.item instanceof SwordItem);
		for (Item tool : new Item[]{ObsidianPickaxeItem.item, ObsidianAxeItem.item, ObsidianShovelItem.item, ObsidianHoeItem.item, ObsidianSwordItem.item})
			assertTrue(((TieredItem) tool).tier.func_200924_f().test(obsidian));
	}

	@Test
	void armourTakesDurabilityProtectionAndTextureLayerBySlot() {
		// Each row holds a piece, its func_200896_a value, its func_200902_b value and its texture
		// ending; the first values are 36 times 11, 16, 15 and 13.
		Object[][] pieces = {{ObsidianArmorItem.helmet, 396, 4, "layer_1.png"}, {ObsidianArmorItem.body, 576, 10, "layer_1.png"}, {ObsidianArmorItem.legs, 540, 12, "layer_2.png"}, {ObsidianArmorItem.boots, 468, 4, "layer_1.png"}};
		for (Object[] piece : pieces) {
			ArmorItem armor = (ArmorItem) piece[0];
			assertEquals(piece[1], armor.material.func_200896_a(armor.slot));
			assertEquals(piece[2], armor.material.func_200902_b(armor.slot));
			assertTrue(armor.material.func_200898_c().test(obsidian));
			// ArmorItem's own getArmorTexture gives null, so passing proves ObsidianArmorItem
			// overrides it, even with a null entity and a null type.
			assertTrue(armor.getArmorTexture(new ItemStack(armor, 1), null, armor.slot, null).endsWith((String) piece[3]));
		}
	}

	@Test
	void eatingAnAppleUsesOneAndGivesItsFourEffects() {
		World world = new World(false);
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		ItemStack apples = new ItemStack(ObsidianappleItem.item, 2);
		// Two apples go in, and finishing one returns the same stack with 1 left.
		assertEquals(1, apples.func_77973_b().func_77654_b(apples, world, player).func_190916_E());
		for (Effect effect : new Effect[]{Effects.field_76424_c, Effects.field_76420_g, Effects.field_76422_e, Effects.field_76428_l})
			assertEquals("3000 1", player.effects.get(effect).duration + " " + player.effects.get(effect).amplifier);
		// The second use takes the last apple, so the stack is now empty.
		assertTrue(apples.func_77973_b().func_77654_b(apples, world, player).func_190926_b());
	}

	@Test
	void appleProcedureLogsAMissingEntityAndPassesOverANullOne() {
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Autoflush, plus the reset between calls, limits each check to the output of a single
		// call.
		System.setErr(new PrintStream(captured, true));
		try {
			ObsidianappleFoodEatenProcedure.executeProcedure(Collections.emptyMap());
			assertTrue(captured.toString().contains("Failed to load dependency entity"));
			captured.reset();
			// singletonMap accepts a null value, so the key is present but null, and nothing may
			// be printed.
			ObsidianappleFoodEatenProcedure.executeProcedure(Collections.singletonMap("entity", null));
			assertEquals("", captured.toString());
		} finally {
			// Restores the real stream even when an assertion fails, so later tests print
			// normally.
			System.setErr(err);
		}
	}
}

/*
 * Registers one shovel item built on an anonymous IItemTier that returns constants. The tier and
 * the item are both constructed inside the supplier, so each invocation yields fresh instances.
 * After registration, the holder field receives the item registered under obsidian_shovel.
 */
package dev.jalreto.obsidian.item;

import dev.jalreto.obsidian.ObsidianModRemakeModElements;
import dev.jalreto.obsidian.itemgroup.ObsidianmodItemGroup;

import net.minecraft.block.Blocks;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.registries.ObjectHolder;

@ObsidianModRemakeModElements.ModElement.Tag
public class ObsidianShovelItem extends ObsidianModRemakeModElements.ModElement {
	@ObjectHolder("obsidian_mod_remake:obsidian_shovel")
	public static final Item item = null;
	public ObsidianShovelItem(ObsidianModRemakeModElements instance) {
		super(instance, 26);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ShovelItem(new IItemTier() {
			public int func_200926_a() {
				return 1000;
			}

			public float func_200928_b() {
				return 10f;
			}

			// Returns 0f, as the hoe and pickaxe tiers do, while the axe tier returns 7f and the
			// sword tier 8f.
			public float func_200929_c() {
				return 0f;
			}

			public int func_200925_d() {
				return 3;
			}

			public int func_200927_e() {
				return 14;
			}

			public Ingredient func_200924_f() {
				return Ingredient.func_193369_a(new ItemStack(Blocks.field_150343_Z, 1));
			}
		}, 1, -3f, new Item.Properties().func_200916_a(ObsidianmodItemGroup.tab)) {
		}.setRegistryName("obsidian_shovel"));
	}
}

/*
 * Registers one sword item built on an anonymous IItemTier that returns constants. The tier and
 * the item are both constructed inside the supplier, so each invocation yields fresh instances.
 * After registration, the holder field receives the item registered under obsidian_sword.
 */
package dev.jalreto.obsidian.item;

import dev.jalreto.obsidian.ObsidianModRemakeModElements;
import dev.jalreto.obsidian.itemgroup.ObsidianmodItemGroup;

import net.minecraft.block.Blocks;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.registries.ObjectHolder;

@ObsidianModRemakeModElements.ModElement.Tag
public class ObsidianSwordItem extends ObsidianModRemakeModElements.ModElement {
	@ObjectHolder("obsidian_mod_remake:obsidian_sword")
	public static final Item item = null;
	public ObsidianSwordItem(ObsidianModRemakeModElements instance) {
		super(instance, 25);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 1000;
			}

			public float func_200928_b() {
				return 10f;
			}

			// Returns 8f, the highest value for this method among the tool tiers in this package.
			public float func_200929_c() {
				return 8f;
			}

			// Returns 2, where every other tool tier in this package returns 3.
			public int func_200925_d() {
				return 2;
			}

			public int func_200927_e() {
				return 14;
			}

			public Ingredient func_200924_f() {
				return Ingredient.func_193369_a(new ItemStack(Blocks.field_150343_Z, 1));
			}
		}, 3, -3f, new Item.Properties().func_200916_a(ObsidianmodItemGroup.tab)) {
		}.setRegistryName("obsidian_sword"));
	}
}

/*
 * Element with sort id 34 that adds one supplier of FoodItemCustom. That is a food item in the
 * mod's tab, and its func_77654_b runs ObsidianappleFoodEatenProcedure with the eater under the
 * key "entity".
 */
package dev.jalreto.obsidian.item;

import dev.jalreto.obsidian.ObsidianModRemakeModElements;
import dev.jalreto.obsidian.itemgroup.ObsidianmodItemGroup;
import dev.jalreto.obsidian.procedures.ObsidianappleFoodEatenProcedure;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@ObsidianModRemakeModElements.ModElement.Tag
public class ObsidianappleItem extends ObsidianModRemakeModElements.ModElement {
	/**
	 * Forge fills this after item registration with the entry named
	 * obsidian_mod_remake:obsidianapple; null is not a compile-time constant, so reads see the
	 * injected value.
	 */
	@ObjectHolder("obsidian_mod_remake:obsidianapple")
	public static final Item item = null;
	public ObsidianappleItem(ObsidianModRemakeModElements instance) {
		super(instance, 34);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}
	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(ObsidianmodItemGroup.tab).func_221540_a(new Food.Builder().func_221456_a(4).func_221454_a(0.3f).func_221453_d()));
			// The name must match the holder's path, or the holder stays null.
			setRegistryName("obsidianapple");
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
			// The super call comes first, so the stack has already been used when the procedure
			// runs.
			ItemStack retval = super.func_77654_b(itemstack, world, entity);
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", entity);
			ObsidianappleFoodEatenProcedure.executeProcedure(dependencies);
			return retval;
		}
	}
}

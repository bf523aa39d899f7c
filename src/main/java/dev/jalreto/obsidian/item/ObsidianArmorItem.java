/*
 * Builds one armor material and four armor items, one each for head, chest, legs and feet, each
 * queued as a supplier on the element item list. The material is created once per initElements
 * call and captured by all four suppliers, so every piece shares the same values. After
 * registration, each holder field below receives the item whose registry name matches its path.
 * The four getArmorTexture overrides are identical and choose a texture layer from the slot passed
 * in.
 */
package dev.jalreto.obsidian.item;

import dev.jalreto.obsidian.ObsidianModRemakeModElements;
import dev.jalreto.obsidian.itemgroup.ObsidianmodItemGroup;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@ObsidianModRemakeModElements.ModElement.Tag
public class ObsidianArmorItem extends ObsidianModRemakeModElements.ModElement {
	@ObjectHolder("obsidian_mod_remake:obsidian_armor_helmet")
	public static final Item helmet = null;
	@ObjectHolder("obsidian_mod_remake:obsidian_armor_chestplate")
	public static final Item body = null;
	@ObjectHolder("obsidian_mod_remake:obsidian_armor_leggings")
	public static final Item legs = null;
	@ObjectHolder("obsidian_mod_remake:obsidian_armor_boots")
	public static final Item boots = null;
	public ObsidianArmorItem(ObsidianModRemakeModElements instance) {
		super(instance, 33);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "obsidian_armor";
			}

			public float func_200901_e() {
				return 3f;
			}

			// The slot's func_188454_b value indexes a four-entry table, and the entry is
			// multiplied by 36. For example, index 2 gives 16 * 36 = 576 and index 0 gives 13 * 36
			// = 468. Any index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
			public int func_200896_a(EquipmentSlotType slot) {
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 36;
			}

			// Uses the same indexing as the method above but without scaling, so index 1 gives 12
			// and indices 0 and 3 both give 4.
			public int func_200902_b(EquipmentSlotType slot) {
				return new int[]{4, 12, 10, 4}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 9;
			}

			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				// Built from one stack of Blocks.field_150343_Z, the same ingredient each tool
				// tier in this package returns.
				return Ingredient.func_193369_a(new ItemStack(Blocks.field_150343_Z, 1));
			}
		};
		// The lambda captures the single material above, and the item itself is only constructed
		// when the supplier is invoked.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ObsidianmodItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				String layer = "obsidian_mod_remake:textures/models/armor/armor_layer_1_texture_files_.png_layer_";
				// Example: a LEGS slot yields the prefix plus "2.png", and every other slot yields
				// the prefix plus "1.png". The choice depends only on the slot argument, not on
				// which of the four pieces this is.
				layer += (slot == EquipmentSlotType.LEGS ? 2 : 1) + ".png";
				return layer;
			}
		}.setRegistryName("obsidian_armor_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ObsidianmodItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				String layer = "obsidian_mod_remake:textures/models/armor/armor_layer_1_texture_files_.png_layer_";
				layer += (slot == EquipmentSlotType.LEGS ? 2 : 1) + ".png";
				return layer;
			}
		}.setRegistryName("obsidian_armor_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ObsidianmodItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				String layer = "obsidian_mod_remake:textures/models/armor/armor_layer_1_texture_files_.png_layer_";
				layer += (slot == EquipmentSlotType.LEGS ? 2 : 1) + ".png";
				return layer;
			}
		}.setRegistryName("obsidian_armor_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ObsidianmodItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				String layer = "obsidian_mod_remake:textures/models/armor/armor_layer_1_texture_files_.png_layer_";
				layer += (slot == EquipmentSlotType.LEGS ? 2 : 1) + ".png";
				return layer;
			}
		}.setRegistryName("obsidian_armor_boots"));
	}
}

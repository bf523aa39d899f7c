/*
 * Registers one block and a matching block item in the shared element lists, and exposes the
 * registered block through a static holder field. initElements queues two suppliers: one builds
 * CustomBlock, and the other builds a BlockItem that reads that holder field. The block must
 * therefore be registered, and the holder filled, before the item supplier runs. CustomBlock drops
 * one of itself when the inherited drop logic yields nothing.
 */
package dev.jalreto.obsidian.block;

import dev.jalreto.obsidian.ObsidianModRemakeModElements;
import dev.jalreto.obsidian.itemgroup.ObsidianmodItemGroup;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ObjectHolder;

@ObsidianModRemakeModElements.ModElement.Tag
public class ReinforcedobsidianBlock extends ObsidianModRemakeModElements.ModElement {
	@ObjectHolder("obsidian_mod_remake:reinforcedobsidian")
	public static final Block block = null;
	public ReinforcedobsidianBlock(ObsidianModRemakeModElements instance) {
		super(instance, 7);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// block is read only when this supplier runs, not when it is queued. If the holder is
		// still null at that point, block.getRegistryName() throws NullPointerException.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ObsidianmodItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(2f, 10f).func_200951_a(0).harvestLevel(3).harvestTool(ToolType.PICKAXE));
			setRegistryName("reinforcedobsidian");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Example: when super yields an empty list, the result is an immutable one-element
			// list holding one stack of this block. A non-empty list is returned unchanged.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}

/*
 * Creates the shared creative tab in initElements and stores it in the static tab field, which
 * ItemRanged reads when its item properties are built, so tab stays null until this element
 * initializes. The tab shows a Blocks.field_150343_Z icon and has no search bar.
 */
package dev.jalreto.obsidian.itemgroup;

import dev.jalreto.obsidian.ObsidianModRemakeModElements;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@ObsidianModRemakeModElements.ModElement.Tag
public class ObsidianmodItemGroup extends ObsidianModRemakeModElements.ModElement {
	public static ItemGroup tab;

	public ObsidianmodItemGroup(ObsidianModRemakeModElements instance) {
		super(instance, 9);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabobsidianmod") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(Blocks.field_150343_Z, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}

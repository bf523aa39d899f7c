// Stand-in for Minecraft 1.15.2.
package net.minecraft.item;

public class Items {
	/**
	 * Never registered here, so its registry name is null.
	 */
	public static final Item field_151032_g = new Item(new Item.Properties());
}

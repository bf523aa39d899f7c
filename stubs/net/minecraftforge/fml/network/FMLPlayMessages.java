// Stand-in for Forge 1.15.2.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLPlayMessages {
	public static class SpawnEntity implements IPacket<Object> {
		/**
		 * Only type and position are kept here, while Forge also sends id, UUID, rotation and
		 * velocity.
		 */
		private final ResourceLocation typeId;
		private final double x, y, z;

		SpawnEntity(Entity entity) {
			typeId = entity.getType().getRegistryName();
			x = entity.func_226277_ct_();
			y = entity.func_226278_cu_();
			z = entity.func_226281_cx_();
		}

		// The client's handling of the packet.
		public Entity handle(World world) {
			Entity entity = ForgeRegistries.ENTITIES.getValue(typeId).customClientSpawn(this, world);
			entity.func_70107_b(x, y, z);
			world.func_217376_c(entity);
			return entity;
		}
	}
}

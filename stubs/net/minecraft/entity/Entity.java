// Stand-in for Minecraft 1.15.2.
package net.minecraft.entity;

import net.minecraft.network.IPacket;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	public Vec3d look = new Vec3d(0, 0, 1);
	public Vec3d motion = new Vec3d(0, 0, 0);
	public boolean removed;
	public int fire;
	protected float eyeHeight;
	private final EntityType<?> type;
	private double x, y, z;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		field_70170_p = world;
	}

	public EntityType<?> getType() {
		return type;
	}

	public void func_70107_b(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double func_226277_ct_() {
		return x;
	}

	public double func_226278_cu_() {
		return y;
	}

	public double func_226281_cx_() {
		return z;
	}

	public float func_70047_e() {
		return eyeHeight;
	}

	public Vec3d func_70040_Z() {
		return look;
	}

	public void func_70106_y() {
		removed = true;
	}

	public void func_174810_b(boolean silent) {
	}

	/**
	 * Always overwrites fire, unlike Minecraft, which only ever raises it.
	 */
	public void func_70015_d(int seconds) {
		fire = seconds * 20;
	}

	/**
	 * Empty here, unlike Minecraft's per-tick update.
	 */
	public void func_70071_h_() {
	}

	public IPacket<?> func_213297_N() {
		// The game's own spawn packets are not modelled.
		return null;
	}
}

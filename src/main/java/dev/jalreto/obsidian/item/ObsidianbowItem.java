/*
 * Registers a ranged item and a custom arrow entity type, sets up a sprite renderer for that arrow
 * on the client, and provides two static shoot helpers that spawn it. When a server player
 * releases the item, ItemRanged looks for an Items.field_151032_g stack, fires through the first
 * shoot overload, and takes from that stack unless the player's field_75098_d flag is set. Both
 * shoot overloads build the arrow from the injected `arrow` type, so they and the renderer
 * registration need the registry entries to exist first. The second overload aims at a given
 * target instead of along the shooter's look vector.
 */
package dev.jalreto.obsidian.item;

import dev.jalreto.obsidian.ObsidianModRemakeModElements;
import dev.jalreto.obsidian.itemgroup.ObsidianmodItemGroup;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@ObsidianModRemakeModElements.ModElement.Tag
public class ObsidianbowItem extends ObsidianModRemakeModElements.ModElement {
	/**
	 * Both fields are final and null in source; Forge's ObjectHolder injection assigns them once
	 * registry entries with these names exist, and every use of `arrow` below depends on that
	 * having happened.
	 */
	@ObjectHolder("obsidian_mod_remake:obsidianbow")
	public static final Item item = null;
	@ObjectHolder("obsidian_mod_remake:entitybulletobsidianbow")
	public static final EntityType arrow = null;
	public ObsidianbowItem(ObsidianModRemakeModElements instance) {
		super(instance, 15);
	}

	@Override
	public void initElements() {
		// Only suppliers are stored here; the item and the entity type are built when these are
		// called, and that is when ItemRanged reads ObsidianmodItemGroup.tab.
		elements.items.add(() -> new ItemRanged());
		// The custom client factory builds the entity through the (SpawnEntity, World)
		// constructor, which pairs with the Forge spawning packet the entity returns; tracking
		// range is 64, the update interval is 1, and velocity updates are on.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletobsidianbow").setRegistryName("entitybulletobsidianbow"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Client-only; draws the arrow as a flat sprite from the stack the entity reports through
		// IRendersAsItem, and needs `arrow` to be injected already.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(ObsidianmodItemGroup.tab).func_200918_c(100));
			setRegistryName("obsidianbow");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Acts only when world.field_72995_K is false and the user is a ServerPlayerEntity;
			// any other living user releases without effect.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				// The predicate matches Items.field_151032_g, and the identity checks below treat
				// the ItemStack.field_190927_a constant as meaning nothing was found.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == Items.field_151032_g);
				// fall back to searching the main inventory for arrows
				if (stack == ItemStack.field_190927_a)
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == Items.field_151032_g) {
							stack = teststack;
							break;
						}
					}
				// Fires when the field_75098_d flag is set, even with no stack found, or when a
				// stack was found; in the first case stack may still be the empty constant, but
				// that branch never touches it.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 3 gives a launch speed of 6 in shoot, damage and knockback are fixed
					// at 5, and the sound pitch there falls between about 2.17 and 2.5.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 3F, 5, 5);
					// Applies func_222118_a with amount 1 to the used item stack, with a callback
					// that calls func_213334_d for the player's active hand.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						// With the flag set, nothing is taken from stack and the spawned arrow
						// gets CREATIVE_ONLY pickup.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// Tests a fresh one-count stack of the item, not stack itself, so this
						// branch depends only on the item type.
						if (new ItemStack(Items.field_151032_g, 1).func_77984_f()) {
							// One is taken from stack, func_196085_b is reset to 0, and an emptied
							// stack is removed from the inventory, but only when func_96631_a
							// returns true.
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b())
									entity.field_71071_by.func_184437_d(stack);
							}
						} else {
							// In the plain case, one is taken and the stack is dropped from the
							// inventory once it is empty.
							stack.func_190918_g(1);
							if (stack.func_190926_b())
								entity.field_71071_by.func_184437_d(stack);
						}
					}
				}
			}
		}
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet itself is not read; the type comes from the injected `arrow` field.
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawning packet so the client builds this entity through the custom
			// client factory registered in initElements.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// Client-only stack that SpriteRenderer draws for the projectile; it is
			// Blocks.field_201940_ji, not the stack returned by func_184550_j.
			return new ItemStack(Blocks.field_201940_ji, 1);
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(Items.field_151032_g, 1);
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			// The superclass update and func_212360_k run before the check, so removal happens
			// only after this tick's handling.
			super.func_70071_h_();
			this.func_212360_k();
			// remove the arrow once it is stuck in a block
			if (this.field_70254_i)
				this.func_70106_y();
		}
	}
	/**
	 * Aims along the shooter's look vector at speed power*2 with zero inaccuracy, sets damage,
	 * knockback and func_70015_d(100), spawns the arrow, then plays the shoot sound at the
	 * shooter. Pitch is 1/(r*0.5+1)+power/2 for r in [0,1): with power 3, r=0 gives 2.5 and r near
	 * 1 gives about 2.17.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		entityarrow.func_70015_d(100);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a(null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims from entity at target with speed 6 and inaccuracy 12, using fixed damage 5 and
	 * knockback 5; a fresh Random sets the pitch, which falls in about (0.67, 1].
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		// dy starts as an absolute height: the target's y plus func_70047_e, minus 1.1. The
		// arrow's own y is subtracted in the aim call below.
		double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// Adds 0.2 of the horizontal distance to lift the shot: with dx 3 and dz 4 the distance is
		// 5, so the vertical component gains 1.0.
		entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 6f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(5);
		entityarrow.func_70240_a(5);
		entityarrow.func_70243_d(false);
		entityarrow.func_70015_d(100);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}

/*
 * Tests the obsidian bow and its arrow entity: drawing and releasing as survival, creative and
 * client players, which stack arrows come from, wear until the bow breaks, and a mob's aimed shot.
 * It also covers the arrow's hit, its tick, its spawn packet and its renderer. JUnit builds a new
 * instance for each test, nested ones included, so each test gets a fresh server World and a bare
 * mob with eye height 0.
 */
package dev.jalreto.obsidian.item;

import static org.junit.jupiter.api.Assertions.*;

import dev.jalreto.obsidian.ModTest;

import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity.PickupStatus;
import net.minecraft.item.*;
import net.minecraft.util.Hand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.FMLPlayMessages;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class BowTest extends ModTest {
	private final World world = new World(false);
	private final LivingEntity mob = new LivingEntity(null, world) {
	};

	/**
	 * Puts one bow in main-hand slot field_70461_c, which is 0 unless changed, and the given count
	 * of field_151032_g in inventory slot 5.
	 */
	private ServerPlayerEntity player(World world, boolean creative, int arrows) {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		player.field_71075_bZ.field_75098_d = creative;
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ObsidianbowItem.item, 1));
		player.field_71071_by.field_70462_a.set(5, new ItemStack(Items.field_151032_g, arrows));
		return player;
	}

	// Releases the drawn bow and answers the arrow it fired, or null.
	private ObsidianbowItem.ArrowCustomEntity release(ServerPlayerEntity player) {
		ItemStack bow = player.func_184586_b(Hand.MAIN_HAND);
		// Cleared first so that entities.get(0) is this release's shot and not one left from an
		// earlier release in the same test.
		player.field_70170_p.entities.clear();
		bow.func_77973_b().func_77615_a(bow, player.field_70170_p, player, 0);
		return player.field_70170_p.entities.isEmpty() ? null : (ObsidianbowItem.ArrowCustomEntity) player.field_70170_p.entities.get(0);
	}

	@Nested
	class Bow {
		@Test
		void survivalPlayerDrawsThenFiresOneArrowFromTheInventory() {
			ServerPlayerEntity player = player(world, false, 3);
			// A unit look vector; the expected motion values 3.6 and 4.8 are this vector times 6,
			// since func_70186_c scales the normalised direction by the velocity.
			player.look = new Vec3d(0, 0.6, 0.8);
			ItemStack bow = player.func_184586_b(Hand.MAIN_HAND);
			assertEquals("SUCCESS", bow.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND).type.name());
			assertEquals(Hand.MAIN_HAND, player.func_184600_cs());
			// Drawing alone spawns nothing; the arrow only appears on release.
			assertTrue(world.entities.isEmpty());
			ObsidianbowItem.ArrowCustomEntity arrow = release(player);
			assertEquals(3.6, arrow.motion.field_72448_b, 1e-9);
			assertEquals(4.8, arrow.motion.field_72449_c, 1e-9);
			assertEquals(5, arrow.damage);
			assertEquals(5, arrow.knockback);
			assertTrue(arrow.fire > 0);
			assertEquals(PickupStatus.ALLOWED, arrow.field_70251_a);
			// One arrow comes from slot 5's three.
			assertEquals(2, player.field_71071_by.field_70462_a.get(5).func_190916_E());
			assertEquals(1, bow.func_77952_i());
		}

		@Test
		void arrowsInTheOffHandGoFirstAndAnEmptiedStackLeavesItsSlot() {
			ServerPlayerEntity player = player(world, false, 3);
			player.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151032_g, 1));
			assertNotNull(release(player));
			// assertSame requires the shared empty stack in the off-hand, not just a stack shrunk
			// to zero, while slot 5 keeps all three.
			assertSame(ItemStack.field_190927_a, player.func_184586_b(Hand.OFF_HAND));
			assertEquals(3, player.field_71071_by.field_70462_a.get(5).func_190916_E());
		}

		@Test
		void onlyACreativePlayerFiresWithoutArrowsAndNothingFiresOnAClient() {
			ServerPlayerEntity creative = player(world, true, 0);
			// The creative player fires with no arrows, but the arrow gets CREATIVE_ONLY pickup
			// and the bow's func_77952_i stays 0.
			assertEquals(PickupStatus.CREATIVE_ONLY, release(creative).field_70251_a);
			assertEquals(0, creative.func_184586_b(Hand.MAIN_HAND).func_77952_i());
			assertNull(release(player(world, false, 0)));
			// A World built with true counts as a client, where a release fires nothing even with
			// arrows.
			assertNull(release(player(new World(true), false, 3)));
		}

		@Test
		void breaksOnItsHundredthShot() {
			ServerPlayerEntity player = player(world, false, 64);
			// 128 arrows across slots 5 and 6 cover all 100 shots.
			player.field_71071_by.field_70462_a.set(6, new ItemStack(Items.field_151032_g, 64));
			ItemStack bow = player.func_184586_b(Hand.MAIN_HAND);
			// Shots 1 to 99: the bow has to survive these and break on the 100th release.
			for (int shot = 1; shot < 100; shot++)
				release(player);
			assertFalse(bow.func_190926_b());
			release(player);
			assertTrue(bow.func_190926_b());
		}

		@Test
		void mobShotIsAimedAtTheTargetWithAnArc() {
			ServerPlayerEntity target = new ServerPlayerEntity(world);
			target.func_70107_b(10, 0, 0);
			// The mob's eye height is 0, so the arrow starts at y -0.1.
			ObsidianbowItem.ArrowCustomEntity arrow = ObsidianbowItem.shoot(mob, target);
			assertSame(arrow, world.entities.get(0));
			// The arrow leaves 0.1 below the mob's eyes and aims 0.2 higher per block of distance.
			double aimY = 1.62 - 1.1 + 0.1 + 10 * 0.2;
			// Worked through: aimY is 2.62 and the distance is sqrt(106.8644), about 10.3375, so
			// motion y is about 1.5207 and x about 5.8041.
			assertEquals(6 * aimY / Math.sqrt(10 * 10 + aimY * aimY), arrow.motion.field_72448_b, 1e-6);
			assertEquals(6 * 10 / Math.sqrt(10 * 10 + aimY * aimY), arrow.motion.field_72450_a, 1e-6);
			assertEquals(5, arrow.damage);
			assertEquals(5, arrow.knockback);
		}
	}

	@Nested
	class Arrow {
		private final ObsidianbowItem.ArrowCustomEntity arrow = new ObsidianbowItem.ArrowCustomEntity(ObsidianbowItem.arrow, world);

		@Test
		void hitOnAMobLeavesNoArrowStuckInIt() {
			// The game's hit sticks one arrow in the mob, then calls func_184548_a.
			mob.func_85034_r(3);
			// Three arrows are stuck before the hit and two after, so this call takes back the one
			// the hit added.
			arrow.func_184548_a(mob);
			assertEquals(2, mob.func_85035_bI());
		}

		@Test
		void inTheGroundItIsRemovedOnItsNextTick() {
			arrow.func_70071_h_();
			assertFalse(arrow.removed);
			arrow.field_70254_i = true;
			arrow.func_70071_h_();
			assertTrue(arrow.removed);
		}

		@Test
		void spawnPacketBuildsItAgainOnAClientWorld() {
			mob.func_70107_b(1, 2, 3);
			// Shot from a mob at (1,2,3) with eye height 0, so it starts at y 1.9.
			Entity shot = new ObsidianbowItem.ArrowCustomEntity(ObsidianbowItem.arrow, mob, world);
			World client = new World(true);
			// The cast needs ArrowCustomEntity to return an FMLPlayMessages.SpawnEntity, since
			// Entity's own func_213297_N gives null.
			Entity built = ((FMLPlayMessages.SpawnEntity) shot.func_213297_N()).handle(client);
			assertTrue(built instanceof ObsidianbowItem.ArrowCustomEntity);
			assertSame(ObsidianbowItem.arrow, built.getType());
			assertSame(built, client.entities.get(0));
			// An equal y shows the packet carries the shot's position to the client.
			assertEquals(1.9, built.func_226278_cu_(), 1e-9);
		}

		@Test
		void rendersAsASpriteOfItsItemStack() {
			// The factory registered for the arrow's type has to make a SpriteRenderer.
			assertTrue(RenderingRegistry.factories.get(ObsidianbowItem.arrow).createRenderFor(new EntityRendererManager()) instanceof SpriteRenderer);
			assertFalse(arrow.func_184543_l().func_190926_b());
			// The sprite's stack has to hold the item linked to Blocks.field_201940_ji.
			assertSame(Blocks.field_201940_ji.func_199767_j(), arrow.func_184543_l().func_77973_b());
		}
	}
}

/*
 * Applies four potion effects to the entity passed in the dependencies map under "entity". Each
 * effect lasts 3000 ticks (150 seconds) at amplifier 1, is not ambient and shows no particles. A
 * missing key prints an error to standard error and returns, while a key that is present with a
 * null value returns silently.
 */
package dev.jalreto.obsidian.procedures;

import dev.jalreto.obsidian.ObsidianModRemakeModElements;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

@ObsidianModRemakeModElements.ModElement.Tag
public class ObsidianappleFoodEatenProcedure extends ObsidianModRemakeModElements.ModElement {
	public ObsidianappleFoodEatenProcedure(ObsidianModRemakeModElements instance) {
		super(instance, 35);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				System.err.println("Failed to load dependency entity for procedure ObsidianappleFoodEaten!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each effect has its own instanceof check, so an entity that is not a LivingEntity
		// receives none of them and no error is reported.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76424_c, 3000, 1, false, false));
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76420_g, 3000, 1, false, false));
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76422_e, 3000, 1, false, false));
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76428_l, 3000, 1, false, false));
	}
}

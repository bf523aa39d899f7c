package dev.jalreto.obsidian;

import java.nio.file.Paths;

import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;

// Loads the built mod once for all tests, as the start loads it.
public abstract class ModTest {
	private static boolean loaded;

	@BeforeAll
	protected static void load() throws Exception {
		// The shared flag stops each test class from loading the mod again.
		if (!loaded)
			ModLoader.load(Paths.get("target/classes"));
		loaded = true;
	}
}

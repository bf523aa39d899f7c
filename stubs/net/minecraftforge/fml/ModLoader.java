// Stand-in for Forge 1.15.2: the host's part that loads a mod.
package net.minecraftforge.fml;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.forgespi.language.ModFileScanData.AnnotationData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import sun.misc.Unsafe;

public class ModLoader {
	/**
	 * Only these three registries get Register events, while Forge fires one for every registry,
	 * sound events included.
	 */
	private static final IForgeRegistry<?>[] REGISTRIES = {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES};
	public static String activeNamespace = "minecraft";

	// Loads the mod in a folder or jar as the game does.
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void load(Path path) throws Exception {
		Path root = Files.isDirectory(path) ? path : FileSystems.newFileSystem(path, (ClassLoader) null).getPath("/");
		String modsToml = new String(Files.readAllBytes(root.resolve("META-INF/mods.toml")), "UTF-8");
		ModFileScanData scanData = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator)
				new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
					private Type classType;

					public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
						classType = Type.getObjectType(name);
					}

					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						return record(descriptor, null);
					}

					public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
						return new FieldVisitor(Opcodes.ASM9) {
							public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
								return record(annotation, name);
							}
						};
					}

					// Enum values, array values and method annotations are not recorded, unlike
					// Forge's scanner.
					private AnnotationVisitor record(String descriptor, String memberName) {
						Map<String, Object> values = new HashMap<>();
						scanData.getAnnotations().add(new AnnotationData(Type.getType(descriptor), classType, memberName, values));
						return new AnnotationVisitor(Opcodes.ASM9) {
							public void visit(String name, Object value) {
								values.put(name, value);
							}
						};
					}
				}, ClassReader.SKIP_CODE);
		}
		ModList.get().scanData.add(scanData);
		ClassLoader loader = new URLClassLoader(new URL[]{path.toUri().toURL()}, ModLoader.class.getClassLoader());
		// Only the first modId in mods.toml is read, while Forge reads every mods entry.
		activeNamespace = modsToml.split("modId\\s*=\\s*\"")[1].split("\"")[0];
		for (AnnotationData annotation : scanData.getAnnotations())
			if (annotation.getAnnotationType().equals(Type.getType(Mod.class)) && activeNamespace.equals(annotation.values.get("value")))
				Class.forName(annotation.getClassType().getClassName(), true, loader).getConstructor().newInstance();
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		for (IForgeRegistry registry : REGISTRIES) {
			bus.post(new RegistryEvent.Register(registry));
			for (AnnotationData annotation : scanData.getAnnotations())
				if (annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class)) && annotation.memberName != null) {
					Field field = Class.forName(annotation.getClassType().getClassName(), true, loader).getDeclaredField(annotation.memberName);
					Object value = registry.getValue(new ResourceLocation((String) annotation.values.get("value")));
					// The holders are static final, so Forge writes them through Unsafe.
					if (value != null && registry.type.isAssignableFrom(field.getType()))
						unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
				}
		}
		bus.post(new FMLCommonSetupEvent());
	}

	// The start.
	public static void main(String[] args) throws Exception {
		load(Paths.get(args[0]));
		for (IForgeRegistry<?> registry : REGISTRIES)
			registry.getEntries().keySet().stream().filter(key -> key.getNamespace().equals(activeNamespace)).forEach(key -> System.out.println(registry.type.getSimpleName() + " " + key));
		for (ItemGroup group : ItemGroup.GROUPS)
			System.out.println("ItemGroup " + group.label + " icon " + group.func_78016_d().func_77973_b().getRegistryName() + " items "
					+ ForgeRegistries.ITEMS.getEntries().values().stream().filter(item -> item.getGroup() == group).map(Item::getRegistryName).collect(Collectors.toList()));
	}
}

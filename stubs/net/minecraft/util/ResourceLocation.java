// Stand-in for Minecraft 1.15.2.
package net.minecraft.util;

public class ResourceLocation {
	private final String namespace;
	private final String path;

	/**
	 * Names are not validated here, unlike Minecraft, which throws on invalid characters.
	 */
	public ResourceLocation(String location) {
		namespace = location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft";
		path = location.substring(location.indexOf(':') + 1);
	}

	public String getNamespace() {
		return namespace;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation && toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}

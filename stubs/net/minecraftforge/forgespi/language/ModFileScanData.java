// Stand-in for Forge 1.15.2.
package net.minecraftforge.forgespi.language;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.Type;

public class ModFileScanData {
	private final List<AnnotationData> annotations = new ArrayList<>();

	public List<AnnotationData> getAnnotations() {
		return annotations;
	}

	/**
	 * No target element type is kept here, unlike Forge's AnnotationData.
	 */
	public static class AnnotationData {
		private final Type annotationType;
		private final Type classType;
		public final String memberName;
		public final Map<String, Object> values;

		public AnnotationData(Type annotationType, Type classType, String memberName, Map<String, Object> values) {
			this.annotationType = annotationType;
			this.classType = classType;
			this.memberName = memberName;
			this.values = values;
		}

		public Type getAnnotationType() {
			return annotationType;
		}

		public Type getClassType() {
			return classType;
		}
	}
}

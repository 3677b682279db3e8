package com.pelnotra.xionianrevolution.spideranimationapi.math;

import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Helper class for JOML-specific mathematical operations.
 */
public class JomlHelper {

	/**
	 * These constants are mutable; callers must copy before mutating, as the code here does, or
	 * the axis changes for every user.
	 */
	public static final Vector3f FORWARD_VECTOR = new Vector3f(0, 0, 1);
	public static final Vector3f UP_VECTOR = new Vector3f(0, 1, 0);
	public static final Vector3f RIGHT_VECTOR = new Vector3f(1, 0, 0);
	public static final Vector3f LEFT_VECTOR = new Vector3f(-1, 0, 0);
	public static final Vector3f DOWN_VECTOR = new Vector3f(0, -1, 0);


	/**
	 * Converts a Minecraft Vec3 to a JOML Vector3f.
	 */
	public static Vector3f toJoml(Vec3 vec) {
		// Components are narrowed from double to float, losing precision far from the origin.
		return new Vector3f((float)vec.f_82479_, (float)vec.f_82480_, (float)vec.f_82481_);
	}

	/**
	 * Converts a JOML Vector3f to a Minecraft Vec3.
	 */
	public static Vec3 toMinecraft(Vector3f vec) {
		return new Vec3(vec.x(), vec.y(), vec.z());
	}

	/**
	 * Calculates the horizontal (XZ-plane) distance between two points.
	 */
	public static float horizontalDistance(Vector3f a, Vector3f b) {
		float dx = a.x - b.x;
		float dz = a.z - b.z;
		// Y is ignored. Example: (0,5,0) to (3,9,4) gives 5.
		return (float) Math.sqrt(dx * dx + dz * dz);
	}

	/**
	 * Calculates the vertical (Y-axis) distance between two points.
	 */
	public static float verticalDistance(Vector3f a, Vector3f b) {
		return Math.abs(a.y - b.y);
	}

	/**
	 * Rotates a vector by a quaternion.
	 * @param vec The vector to rotate.
	 * @param quat The quaternion (rotation).
	 * @return The rotated vector.
	 */
	public static Vector3f rotate(Vector3f vec, Quaternionf quat) {
		return quat.transform(new Vector3f(vec));
	}

	/**
	 * Normalizes a vector.
	 */
	public static Vector3f normalize(Vector3f vec) {
		return new Vector3f(vec).normalize();
	}

	/**
	 * Returns the yaw (rotation around Y-axis) in radians.
	 */
	public static float getYaw(Vector3f v) {
		// Example: +Z gives 0 and +X gives -π/2; Y is ignored.
		return (float) Math.atan2(-v.x, v.z);
	}

	/**
	 * Returns the pitch (rotation around X-axis) in radians.
	 */
	public static float getPitch(Vector3f v) {
		// Example: +Y gives π/2; the result stays within [-π/2, π/2] because the second argument
		// is never negative.
		return (float) Math.atan2(v.y, Math.sqrt(v.x * v.x + v.z * v.z));
	}

	/**
	 * Rotates a point (as Vector3f) around an origin point (as Vector3f) by a given angle around the Y-axis.
	 *
	 * @param point The point to rotate (Vector3f).
	 * @param angleRadians The angle to rotate by (in radians).
	 * @param origin The center of rotation (Vector3f).
	 * @return The new, rotated position (as Vector3f).
	 */
	public static Vector3f rotateAroundY(Vector3f point, float angleRadians, Vector3f origin) {
		// Translate point to origin
		Vector3f translatedPoint = new Vector3f(point).sub(origin);

		// Create a quaternion for Y-axis rotation
		Quaternionf yRotation = new Quaternionf().rotateAxis(angleRadians, UP_VECTOR);

		// Apply rotation
		yRotation.transform(translatedPoint);

		// Translate back
		translatedPoint.add(origin);

		// The input vectors are left unchanged; a new vector is returned.
		return translatedPoint;
	}

	/**
	 * Checks if a vector is very close to zero.
	 * @param vec The vector to check.
	 * @param epsilon The small value to consider "zero".
	 * @return True if the vector is considered zero, false otherwise.
	 */
	public static boolean isZero(Vector3f vec, float epsilon) {
		// Strictly less than epsilon; comparing squares avoids a square root. Example: epsilon
		// 0.01 compares the squared length with 0.0001.
		return vec.lengthSquared() < epsilon * epsilon; // Use lengthSquared for performance
	}
}
